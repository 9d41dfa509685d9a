// Stand-in for the maker's corner mark (a small coloured label on a card's corner).
package com.meituan.android.flight.reuse.views.corner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class CornerMarkView extends TextView {
    public CornerMarkView(Context context) {
        this(context, null);
    }

    public CornerMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }

    /** The mark's colour: color ("#RRGGBB"), else the colour resource fallbackRes. */
    public void setMarkColor(String color, int fallbackRes) {
        int value;
        try {
            value = TextUtils.isEmpty(color) ? getResources().getColor(fallbackRes) : Color.parseColor(color);
        } catch (RuntimeException e) {
            value = getResources().getColor(fallbackRes);
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(value);
        setBackground(background);
    }
}
