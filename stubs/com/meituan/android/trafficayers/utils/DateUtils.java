// Stand-in for the maker's date helper. Dates are days in the default time zone, written
// "yyyy-MM-dd".
package com.meituan.android.trafficayers.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    /** Hot-patch hook that callers name in their guards (none installed). */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtils() {
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static SimpleDateFormat getFormat(String pattern) {
        return getDateFormat(pattern);
    }

    /** The date of text "yyyy-MM-dd"; today when it cannot be read. */
    public static Date parseDate(String text) {
        try {
            return getDateFormat("yyyy-MM-dd").parse(text);
        } catch (ParseException | NullPointerException e) {
            return getToday().getTime();
        }
    }

    public static long parseToMillis(String text) {
        return parseDate(text).getTime();
    }

    public static String formatDate(long millis) {
        return getDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    public static String convertDate(long millis) {
        return formatDate(millis);
    }

    public static String formatWeek(long millis) {
        return WEEK[getCalendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static Calendar getCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static Calendar toCalendar(long millis) {
        return getCalendar(millis);
    }

    /** Today at midnight. */
    public static Calendar getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar today() {
        return getToday();
    }

    public static Calendar getTodayCalendar() {
        return getToday();
    }

    public static long getTodayMillis() {
        return getToday().getTimeInMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(long a, long b) {
        return isSameDay(getCalendar(a), getCalendar(b));
    }
}
