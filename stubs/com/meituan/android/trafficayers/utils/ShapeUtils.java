// Stand-in for the maker's shape helpers: rounded and gradient backgrounds built as GradientDrawables.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** Fill colour, stroke colour and width (dp), corner radius (dp); topOnly rounds the top corners only, else the bottom ones. */
    public static GradientDrawable createRoundedBackground(Context context, int color, int strokeColor, int strokeWidthDp, int radiusDp, boolean topOnly) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        float density = context.getResources().getDisplayMetrics().density;
        if (strokeWidthDp > 0) {
            drawable.setStroke((int) (strokeWidthDp * density), strokeColor);
        }
        float r = radiusDp * density;
        drawable.setCornerRadii(topOnly ? new float[]{r, r, r, r, 0, 0, 0, 0} : new float[]{0, 0, 0, 0, r, r, r, r});
        return drawable;
    }

    /** A gradient from startColor to endColor; stroke width (dp) and radius (dp); round makes a pill of it. */
    public static GradientDrawable createGradientBackground(Context context, GradientDrawable.Orientation orientation, int startColor, int endColor, int strokeWidthDp, int radiusDp, boolean round) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
        float density = context.getResources().getDisplayMetrics().density;
        drawable.setCornerRadius(round ? 1000 * density : radiusDp * density);
        return drawable;
    }
}
