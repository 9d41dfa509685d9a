// Stand-in for the maker's scroll view that tells when a scroll has come to rest.
package com.meituan.android.trafficayers.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ResponsiveScrollView extends ScrollView {
    private OnEndScrollListener onEndScrollListener;
    private final Runnable endCheck = new Runnable() {
        @Override
        public void run() {
            if (onEndScrollListener != null) {
                onEndScrollListener.onEndScroll(ResponsiveScrollView.this);
            }
        }
    };

    public interface OnEndScrollListener {
        void onEndScroll(ScrollView scrollView);
    }

    public ResponsiveScrollView(Context context) {
        super(context);
    }

    public ResponsiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnEndScrollListener(OnEndScrollListener listener) {
        this.onEndScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        removeCallbacks(endCheck);
        postDelayed(endCheck, 100);
    }
}
