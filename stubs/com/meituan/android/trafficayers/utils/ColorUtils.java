// Stand-in for the maker's colour helpers: server colour strings ("#RRGGBB", "#AARRGGBB") with a resource fallback.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour text names, or black when it names none. */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }

    /** The colour text names, or the colour resource fallbackRes when it is empty or names none. */
    public static int getColor(Context context, String color, int fallbackRes) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (RuntimeException e) {
                // falls back below
            }
        }
        return context.getResources().getColor(fallbackRes);
    }

    public static int parseColor(Context context, String color, int fallbackRes) {
        return getColor(context, color, fallbackRes);
    }
}
