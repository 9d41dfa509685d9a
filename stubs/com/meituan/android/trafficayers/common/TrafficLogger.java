// Stand-in for the maker's debug logger: writes to the Android log.
package com.meituan.android.trafficayers.common;

import android.util.Log;

public final class TrafficLogger {
    private TrafficLogger() {
    }

    public static void log(String message) {
        Log.d("TrafficLogger", String.valueOf(message));
    }
}
