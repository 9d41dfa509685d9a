// Stand-in for the maker's logger: writes to the Android log.
package com.meituan.android.trafficayers.common;

import android.util.Log;

public final class ExceptionLogger {
    private static final String TAG = "flight";

    private ExceptionLogger() {
    }

    public static boolean isDebug() {
        return false;
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void debugLog(String message) {
        log(message);
    }

    public static void logDebug(String message) {
        log(message);
    }

    public static void logError(String message) {
        error(message);
    }
}
