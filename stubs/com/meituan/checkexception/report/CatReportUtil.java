// Stand-in for the host's crash reporting: reports are not sent here, they go to the Android log.
package com.meituan.checkexception.report;

import android.util.Log;

import com.meituan.checkexception.report.been.ExceptionLog;

public final class CatReportUtil {
    private CatReportUtil() {
    }

    public static void report(Class<?> source, String tag, ExceptionLog log) {
        Log.w(source.getSimpleName(), tag + ": " + log.message);
    }

    public static void report(Class<?> source, ExceptionLog log) {
        Log.w(source.getSimpleName(), log.message);
    }
}
