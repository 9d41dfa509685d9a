// Stand-in for the maker's jumping number text: shows a whole number, optionally counting up to it.
package com.meituan.android.flight.reuse.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class PriceJumpTextView extends AppCompatTextView {
    private ValueAnimator animator;

    public PriceJumpTextView(Context context) {
        super(context);
    }

    public PriceJumpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNum(int num) {
        if (animator != null) {
            animator.cancel();
        }
        setText(String.valueOf(num));
    }

    /** Counts from 0 up to num over a time that grows with jump (capped at 600ms). */
    public void setNumWithAnim(int num, int jump) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(0, num);
        animator.setDuration(Math.min(600, Math.max(100, jump / 10)));
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }
}
