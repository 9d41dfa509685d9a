/*
 * Plain data holder wrapping the list of past search entries; @Keep stops code shrinkers from
 * removing or renaming it or its fields.
 */
package com.meituan.android.intl.flight.business.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class FlightINTLHistoryBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FlightINTLHistoryItemBean> userSearchHistory;
}
