/*
 * Response bean from the low-price add call: a date range, a lowest price as an int, display text
 * and a URL.
 */
package com.meituan.android.intl.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class LowPriceAddResp implements NHResponse, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String dateRange;
    public int lowestPrice;
    public String text;
    public String url;
}
