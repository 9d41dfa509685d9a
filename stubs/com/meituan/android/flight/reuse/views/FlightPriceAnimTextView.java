// Stand-in for the maker's animated price text: a new price counts up from the shown one to it.
package com.meituan.android.flight.reuse.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FlightPriceAnimTextView extends AppCompatTextView {
    private ValueAnimator animator;

    public FlightPriceAnimTextView(Context context) {
        super(context);
    }

    public FlightPriceAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts from the shown number to price (text that is not a number is set at once). */
    public void setTextByAnimation(final String price) {
        if (animator != null) {
            animator.cancel();
        }
        int from;
        int to;
        try {
            from = getText().length() == 0 ? 0 : Integer.parseInt(getText().toString());
            to = Integer.parseInt(price);
        } catch (NumberFormatException e) {
            setText(price);
            return;
        }
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
