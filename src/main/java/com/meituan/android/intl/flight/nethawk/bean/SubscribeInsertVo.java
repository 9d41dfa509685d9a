/*
 * Subscribe response bean with a date range, display text and a URL, all as strings.
 */
package com.meituan.android.intl.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class SubscribeInsertVo implements NHResponse, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String dateRange;
    public String text;
    public String url;
}
