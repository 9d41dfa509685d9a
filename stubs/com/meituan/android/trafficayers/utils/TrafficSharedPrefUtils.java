// Stand-in for the maker's shared preferences helper: the module's preferences file and a string set
// read as a copy the caller may change.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashSet;
import java.util.Set;

public final class TrafficSharedPrefUtils {
    public static ChangeQuickRedirect quickRedirect;

    private TrafficSharedPrefUtils() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return SharedPreferenceUtils.getSharedPreferences(context);
    }

    public static Set<String> getStringSet(SharedPreferences preferences, String key) {
        return new HashSet<>(preferences.getStringSet(key, new HashSet<String>()));
    }
}
