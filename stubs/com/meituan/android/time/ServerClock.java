// Stand-in for the host's server clock: the device clock (no server correction here).
package com.meituan.android.time;

public final class ServerClock {
    private ServerClock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
