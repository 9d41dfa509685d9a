// Stand-in for the maker's module-view tracking: registers nothing here.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.view.View;

public final class TrackUtils {
    private TrackUtils() {
    }

    public static void register(View view, String channel, Context context, String page, String cell) {
    }
}
