// Stand-in for the maker's sectioned list: a ListView that keeps the current section's header row
// (a row whose type the adapter calls a route type) pinned at its top while the section scrolls.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class BlueSectionListView extends ListView {
    private boolean sectionHeaderEnabled = true;
    private View pinned;
    private int pinnedPosition = -1;

    /** An adapter whose rows of some types head sections. */
    public interface SectionAdapter {
        boolean isRouteType(int viewType);
    }

    public BlueSectionListView(Context context) {
        super(context);
    }

    public BlueSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSectionHeaderEnabled(boolean enabled) {
        sectionHeaderEnabled = enabled;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        int headers = getHeaderViewsCount();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (!sectionHeaderEnabled || !(adapter instanceof SectionAdapter) || getChildCount() == 0) {
            return;
        }
        int section = -1;
        for (int i = getFirstVisiblePosition() - headers; i >= 0 && section < 0; i--) {
            if (i < adapter.getCount() && ((SectionAdapter) adapter).isRouteType(adapter.getItemViewType(i))) {
                section = i;
            }
        }
        if (section < 0) {
            return;
        }
        if (section != pinnedPosition) {
            pinned = adapter.getView(section, null, this);
            pinned.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinned.layout(0, 0, pinned.getMeasuredWidth(), pinned.getMeasuredHeight());
            pinnedPosition = section;
        }
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), pinned.getHeight());
        pinned.draw(canvas);
        canvas.restore();
    }
}
