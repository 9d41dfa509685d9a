// Stand-in for the maker's context helper: the application context of a context.
package com.meituan.android.trafficayers.utils;

import android.content.Context;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getAppContext(Context context) {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
