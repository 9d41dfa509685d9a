// Stand-in for the maker's activity lifecycle recorder: records nothing.
package com.meituan.android.trafficayers.utils;

public final class ActivityLifecycleUtils {
    private ActivityLifecycleUtils() {
    }

    public static void onResume(Class<?> page) {
    }
}
