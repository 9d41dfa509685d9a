// Stand-in for the maker's scroll-touch tracker (image loading pauses while a finger is down): keeps the state.
package com.meituan.android.trafficayers.utils;

public final class ScrollTouchHelper {
    private static volatile boolean touching;

    private ScrollTouchHelper() {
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
