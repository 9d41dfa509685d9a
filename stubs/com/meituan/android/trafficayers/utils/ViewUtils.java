// Stand-in for the maker's view helpers: rotation.
package com.meituan.android.trafficayers.utils;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void rotate(View view, float degrees) {
        if (view != null) {
            view.setRotation(degrees);
        }
    }
}
