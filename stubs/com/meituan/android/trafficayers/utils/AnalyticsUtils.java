// Stand-in for the maker's page analytics (page and cell names bound to views): records nothing.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.view.View;

import java.util.List;

public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static void bindPageInfo(View view, String business, Context context, String page, String cell) {
    }

    public static void tagView(View view, String business, Context context, String page, String cell) {
        bindPageInfo(view, business, context, page, cell);
    }

    public static void trackPage(String business, Context context, String page, List<String> cells) {
    }

    public static void report(String business, Context context, String page, boolean success, int code, String message) {
    }

    public static void reportRequest(String business, Context context, String page, boolean success, int code, String message) {
    }

    public static void trackPageCells(String business, Context context, String page, List<String> cells) {
    }

    public static void sendPageView(String business, Context context, String page, List<String> cells) {
    }
}
