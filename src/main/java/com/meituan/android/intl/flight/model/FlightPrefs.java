/*
 * Reads and writes a few SharedPreferences entries for the flight module: a query ID under two
 * separate keys and a JSON-encoded international URL config. It also exposes a static in-memory
 * map as a process-wide cache. All methods are static and use the Context only to reach the
 * preferences.
 */
package com.meituan.android.intl.flight.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.intl.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.SharedPreferenceUtils;
import com.meituan.hotel.android.compat.config.HotelConfig;

import java.util.HashMap;

/**
 * 管理一些sharepreference以及内存级别的缓存
 */
@SuppressLint("CommitPrefEdits")
public final class FlightPrefs {

    /**
     * getCache returns this same map, so every caller reads and modifies one shared instance for
     * the life of the process.
     */
    private static HashMap<String, Object> cache = new HashMap<>();

    public static HashMap<String, Object> getCache() {
        return cache;
    }

    public FlightPrefs() {
    }

    public static void setQueryId(Context context, String queryId) {
        // Null or empty input is stored as "0", the same value getQueryId returns when nothing has
        // been saved.
        queryId = TextUtils.isEmpty(queryId) ? "0" : queryId;
        SharedPreferenceUtils.save(SharedPreferenceUtils.getSharedPreferences(context).edit().putString("INTL_QUERY_ID", queryId));
    }

    public static String getQueryId(Context context) {
        return SharedPreferenceUtils.getSharedPreferences(context).getString("INTL_QUERY_ID", "0");
    }

    /**
     * 读取PREFERENCE_QUERY_ID,缺省时由配置与时间拼接
     */
    public static String getPreferenceQueryId(Context context) {
        // The fallback is not written back, so while the key is unset it is rebuilt from the
        // client ID and timestamp on every call.
        return SharedPreferenceUtils.getSharedPreferences(context).getString("PREFERENCE_QUERY_ID", HotelConfig.getInstance().getClientId() + DateUtils.getTimestamp());
    }

    /**
     * 获取国际机票首页配置的Url
     */
    public static FlightHomeConfigResult.InternationalUrl getInternationalUrl(Context context) {
        FlightHomeConfigResult.InternationalUrl internationalUrl = null;
        try {
            // Any exception during the read or the parse is caught and leaves the result null, so
            // callers must handle null.
            String jsonStr = SharedPreferenceUtils.getSharedPreferences(context).getString("PREFERENCE_INTERNATIONAL_URL", "");
            internationalUrl = new Gson().fromJson(jsonStr, FlightHomeConfigResult.InternationalUrl.class);
        } catch (Exception e) {
        }
        return internationalUrl;
    }

}
