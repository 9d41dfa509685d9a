// Stand-in for the maker's page-visit recorder (crash context): records nothing.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;

public final class PageRecorder {
    private PageRecorder() {
    }

    public static void recordCreate(Activity activity) {
    }

    public static void recordResume(Class<?> page) {
    }
}
