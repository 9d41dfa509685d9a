// Stand-in for the host's statistics SDK helper: the page key of a context.
package com.meituan.android.common.statistics.utils;

public final class AppUtil {
    private AppUtil() {
    }

    public static String generatePageInfoKey(Object page) {
        return page == null ? "" : page.getClass().getName() + "@" + System.identityHashCode(page);
    }
}
