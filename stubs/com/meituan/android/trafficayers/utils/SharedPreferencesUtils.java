// Stand-in for the maker's other shared preferences helper (same file as SharedPreferenceUtils).
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtils {
    private SharedPreferencesUtils() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return SharedPreferenceUtils.getSharedPreferences(context);
    }
}
