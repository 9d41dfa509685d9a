// Stand-in for the maker's touch-state helper: remembers whether a finger is down.
package com.meituan.android.trafficayers.utils;

public class TouchStateUtils {
    private static boolean touching;

    TouchStateUtils() {
    }

    public static void onTouchDown() {
        touching = true;
    }

    public static void onTouchUp() {
        touching = false;
    }

    public static boolean isTouching() {
        return touching;
    }
}
