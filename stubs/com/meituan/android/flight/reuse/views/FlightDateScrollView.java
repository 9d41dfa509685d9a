// Stand-in for the maker's date strip: a horizontal row of date items made by an Adapter; a tap selects the item
// and reports it to the OnItemClickListener; the ScrollCallback hears scrolling and whether the end is reached.
package com.meituan.android.flight.reuse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FlightDateScrollView extends HorizontalScrollView {
    private final LinearLayout container;
    private Adapter adapter;
    private OnItemClickListener listener;
    private ScrollCallback callback;
    private int currentItem = -1;
    private int moreWidth;

    public interface OnItemClickListener<T> {
        void onClick(T item, int position);
    }

    public interface ScrollCallback {
        /** atEnd: the strip is scrolled to its end, where only "more dates" is left. */
        void onReachEnd(boolean atEnd);

        void onScroll();
    }

    public abstract static class Adapter<T> {
        protected List<T> data;

        public Adapter(List<T> data) {
            this.data = data != null ? data : new ArrayList<T>();
        }

        public List<T> getData() {
            return data;
        }

        public int getCount() {
            return data.size();
        }

        public abstract View createView(int position, ViewGroup parent, Context context);

        /** Rebinds the item's view after its data changed. */
        public void bindView(int position, View view, Context context) {
        }
    }

    public FlightDateScrollView(Context context) {
        this(context, null);
    }

    public FlightDateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }

    /** Room kept free at the end of the strip (for the "more dates" button above it). */
    public void setMoreWidth(int width) {
        this.moreWidth = width;
        container.setPadding(0, 0, width, 0);
    }

    /** Makes the item views again from the adapter. */
    public void refresh() {
        container.removeAllViews();
        currentItem = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.createView(i, container, getContext());
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(position, true);
                    if (listener != null) {
                        listener.onClick(adapter.getData().get(position), position);
                    }
                }
            });
            container.addView(item);
        }
    }

    /** Marks the item selected and scrolls it into view; returns the scroll x it goes to. */
    public int selectItem(int position, boolean smooth) {
        if (position < 0 || position >= container.getChildCount()) {
            return getScrollX();
        }
        if (currentItem >= 0 && currentItem < container.getChildCount()) {
            container.getChildAt(currentItem).setSelected(false);
        }
        currentItem = position;
        if (container.isLayoutRequested()) {
            // items just made by refresh() have no place yet: lay the strip out at its own size first
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
        View item = container.getChildAt(position);
        item.setSelected(true);
        int x = Math.max(0, item.getLeft() - (getWidth() - moreWidth - item.getWidth()) / 2);
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
        return x;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public View getItemView(int position) {
        return container.getChildAt(position);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            callback.onScroll();
            callback.onReachEnd(l + getWidth() >= container.getWidth());
        }
    }
}
