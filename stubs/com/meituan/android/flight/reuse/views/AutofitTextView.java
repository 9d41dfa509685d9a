// Stand-in for the maker's auto-fitting text view: a one-line text shrinks, down to its minimum size, until it fits the width.
package com.meituan.android.flight.reuse.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class AutofitTextView extends TextView {
    private float minTextSize;
    private float maxTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        // The largest size is fixed at the text size the view was built with; a later setTextSize
        // is overridden in onMeasure.
        maxTextSize = getTextSize();
    }

    /** The smallest size in pixels. */
    public void setMinTextSize(int px) {
        minTextSize = px;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (width > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            float size = maxTextSize;
            getPaint().setTextSize(size);
            while (size > minTextSize && getPaint().measureText(getText().toString()) > width) {
                size = Math.max(minTextSize, size - 1);
                getPaint().setTextSize(size);
            }
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
