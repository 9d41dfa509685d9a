// Stand-in for the host's server time: the device clock (no server correction here).
package com.meituan.android.time;

public final class ServerTime {
    private ServerTime() {
    }

    public static long currentTimeMillis() {
        return ServerClock.currentTimeMillis();
    }
}
