// Stand-in for the maker's fast-tap guard: a tap within 500 ms of the last accepted one is a repeat.
package com.meituan.android.trafficayers.utils;

import android.os.SystemClock;

public final class FastClickUtils {
    private static long last;

    private FastClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (last != 0 && now - last < 500) {
            return true;
        }
        last = now;
        return false;
    }
}
