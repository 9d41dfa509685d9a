// Stand-in for the maker's list inside a scrolling page: a ListView as tall as all its rows (it
// measures them unbounded instead of scrolling itself).
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AutoResizeHeightListView extends ListView {
    public AutoResizeHeightListView(Context context) {
        super(context);
    }

    public AutoResizeHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
