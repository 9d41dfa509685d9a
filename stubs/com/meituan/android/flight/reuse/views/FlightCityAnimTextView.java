// Stand-in for the host's city name view: a text view that can fade a new name in and tell its text's width.
package com.meituan.android.flight.reuse.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FlightCityAnimTextView extends TextView {
    public FlightCityAnimTextView(Context context) {
        super(context);
    }

    public FlightCityAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows text, fading it in. */
    public void setTextByAnimation(String text) {
        setText(text);
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(200L).start();
    }

    /** The width of the text drawn, in pixels. */
    public int getContentWidth() {
        return (int) getPaint().measureText(getText().toString());
    }
}
