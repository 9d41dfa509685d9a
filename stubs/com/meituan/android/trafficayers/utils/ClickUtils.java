// Stand-in for the maker's double-tap guard: a tap within 500 ms of the last accepted one is a repeat.
package com.meituan.android.trafficayers.utils;

import android.os.SystemClock;

public final class ClickUtils {
    private static long last;

    private ClickUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (last != 0 && now >= last && now - last < 500) {
            return true;
        }
        last = now;
        return false;
    }

    public static boolean isFastClick() {
        return isFastDoubleClick();
    }
}
