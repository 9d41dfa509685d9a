// Stand-in for the maker's shared preferences helper: one preferences file for the module.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceUtils {
    private SharedPreferenceUtils() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("traffic_flight", Context.MODE_PRIVATE);
    }

    public static void save(SharedPreferences.Editor editor) {
        editor.apply();
    }

    public static SharedPreferences getPreferences(Context context) {
        return getSharedPreferences(context);
    }
}
