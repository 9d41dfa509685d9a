// Stand-in for the maker's formatting and parsing helper (phone and card numbers in groups,
// lenient number parsing).
package com.meituan.android.trafficayers.utils;

public final class PhoneFormatUtils {
    private PhoneFormatUtils() {
    }

    /** Splits text (spaces removed) into groups of the given sizes joined by separator; the rest
     * after the last group stays in it. */
    public static String format(String text, int[] groupSizes, String separator) {
        if (text == null) {
            return "";
        }
        String plain = text.replace(separator, "").replace(" ", "");
        StringBuilder sb = new StringBuilder();
        int start = 0;
        for (int i = 0; i < groupSizes.length && start < plain.length(); i++) {
            int end = i == groupSizes.length - 1 ? plain.length() : Math.min(plain.length(), start + groupSizes[i]);
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(plain, start, end);
            start = end;
        }
        return sb.toString();
    }

    public static int parseInt(String value, int defaultValue) {
        try {
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int toInt(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static float parseFloat(String value, float defaultValue) {
        return NumberParseUtils.parseFloat(value, defaultValue);
    }

    /** value read as a whole number (of seconds); defaultValue when it cannot be read. */
    public static long parseSeconds(String value, long defaultValue) {
        try {
            return value == null ? defaultValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
