// Stand-in for the maker's scroll-state tracker: keeps whether a list is scrolling.
package com.meituan.android.trafficayers.utils;

public final class ScrollStateUtils {
    private static volatile boolean scrolling;

    private ScrollStateUtils() {
    }

    public static void onScrolling() {
        scrolling = true;
    }

    public static void onScrollIdle() {
        scrolling = false;
    }

    public static boolean isScrolling() {
        return scrolling;
    }
}
