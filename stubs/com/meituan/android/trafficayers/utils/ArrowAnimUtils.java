// Stand-in for the maker's arrow animation helper: turns an arrow view up (expand) or down (collapse).
package com.meituan.android.trafficayers.utils;

import android.view.View;

public final class ArrowAnimUtils {
    private ArrowAnimUtils() {
    }

    public static void expand(View arrow) {
        if (arrow != null) {
            arrow.animate().rotation(180f).setDuration(200).start();
        }
    }

    public static void collapse(View arrow) {
        if (arrow != null) {
            arrow.animate().rotation(0f).setDuration(200).start();
        }
    }
}
