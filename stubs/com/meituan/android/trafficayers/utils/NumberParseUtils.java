// Stand-in for the maker's number parsing helper.
package com.meituan.android.trafficayers.utils;

public final class NumberParseUtils {
    private NumberParseUtils() {
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return value == null ? defaultValue : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
