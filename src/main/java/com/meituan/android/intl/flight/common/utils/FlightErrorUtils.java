package com.meituan.android.intl.flight.common.utils;

import android.content.Context;

import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.hotel.android.compat.passport.PassportManager;

/**
 * The module's small shared helpers: number parsing of the server's text fields and the signed-in
 * user's token.
 */
public final class FlightErrorUtils {
    private FlightErrorUtils() {
    }

    /** The number in text, or 0 when there is none. */
    public static int parseInt(String text) {
        return PhoneFormatUtils.parseInt(text, 0);
    }

    public static int toInt(String text) {
        return parseInt(text);
    }

    /** Seats left, as the server writes them. */
    public static int parseTicket(String ticket) {
        return parseInt(ticket);
    }

    /** The signed-in user's token, or null when logged out. */
    public static String getToken(Context context) {
        return PassportManager.getInstance(context).getToken(context);
    }
}
