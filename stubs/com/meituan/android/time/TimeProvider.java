// Stand-in for the host's time source: the server clock.
package com.meituan.android.time;

public final class TimeProvider {
    private TimeProvider() {
    }

    public static long currentTimeMillis() {
        return ServerClock.currentTimeMillis();
    }
}
