// Stand-in for the maker's style helper: colours and rounded gradient backgrounds.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class StyleUtils {
    private StyleUtils() {
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    /** A left-to-right gradient from start to end with corner radius in dp (radiusDp * factor). */
    public static Drawable createBackground(Context context, int start, int end, float factor, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end});
        drawable.setCornerRadius(radiusDp * factor * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
