// Stand-in for the maker's statistics helper: click and view events go nowhere here.
package com.meituan.android.trafficayers.utils;

import android.app.Activity;

import java.util.Map;

public final class StatisticsUtils {
    private StatisticsUtils() {
    }

    public static void clickEvent(Activity activity, String bid, String cid, Map<String, Object> values) {
    }

    public static void trackClick(Activity activity, String bid, String cid, Map<String, Object> values) {
    }

    public static void trackEvent(Activity activity, String bid, String cid, Map<String, Object> values) {
    }

    public static void trackEvent(String bid, String cid, String action) {
    }

    public static void trackAction(String cid, String act, String label, String value) {
    }
}
