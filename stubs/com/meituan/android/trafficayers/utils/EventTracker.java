// Stand-in for the maker's analytics tracker: analytics are not sent here, every call does nothing.
package com.meituan.android.trafficayers.utils;

public final class EventTracker {
    private EventTracker() {
    }

    public static void track(Object... args) {
    }

    public static void trackClick(Object... args) {
    }

    public static void trackEvent(Object... args) {
    }

    public static void logClick(Object... args) {
    }

    public static void logPageView(Object... args) {
    }

    public static void setPageName(Object... args) {
    }

    public static void trackClickWithExtras(Object... args) {
    }

    public static void trackClickWithLabel(Object... args) {
    }

    public static void trackClickWithTitle(Object... args) {
    }

    public static void trackPageClick(Object... args) {
    }

    public static void trackPageEvent(Object... args) {
    }
}
