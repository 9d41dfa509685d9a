package com.meituan.android.intl.flight.common.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.android.trafficayers.utils.StatusBarUtils;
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

    /** A failed request's message for the user: the error's own text, or the network one. */
    public static String getErrorMessage(Throwable error) {
        if (error == null || error instanceof java.io.IOException || TextUtils.isEmpty(error.getMessage())) {
            return "网络异常，请稍后重试";
        }
        return error.getMessage();
    }

    /** A toolbar under a translucent status bar: the action bar height (heightRes) plus the status bar's, as top padding. */
    public static void setToolbarHeight(Activity activity, int heightRes, View toolbar) {
        if (activity == null || toolbar == null) {
            return;
        }
        int statusBar = StatusBarUtils.getStatusBarHeight(activity);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        params.height = activity.getResources().getDimensionPixelSize(heightRes) + statusBar;
        toolbar.setLayoutParams(params);
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBar, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }
}
