// Stand-in for the maker's page bookkeeping (page stack statistics): nothing is recorded here.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void onActivityCreate(Activity activity) {
    }

    public static void onPageResume(Class<?> page) {
    }
}
