// Stand-in for the maker's view id helper: a fresh id for a view made in code.
package com.meituan.android.trafficayers.utils;

import android.view.View;

public final class ViewIdUtils {
    private ViewIdUtils() {
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
