// Stand-in for the maker's drawable helper: colours, gradients and rounded backgrounds.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class DrawableUtils {
    private DrawableUtils() {
    }

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    /** Left-to-right gradient with corners of radiusDp * factor dp. */
    public static Drawable createGradient(Context context, int start, int end, float factor, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end});
        drawable.setCornerRadius(radiusDp * factor * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /** Rounded rectangle filled with fill, with a stroke of width strokeDp * factor dp. */
    public static Drawable createRoundDrawable(Context context, int fill, int stroke, float factor, int strokeDp) {
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke((int) Math.max(1, strokeDp * factor * density), stroke);
        drawable.setCornerRadius(2 * density);
        return drawable;
    }
}
