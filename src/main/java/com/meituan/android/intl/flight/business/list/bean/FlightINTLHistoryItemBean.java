/*
 * Plain data holder for one past flight search: departure and arrival city codes and names, dates
 * with weekday labels, a price string and an integer trip type.
 */
package com.meituan.android.intl.flight.business.list.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class FlightINTLHistoryItemBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String arrCityCode;
    public String arrCityName;
    public String dptCityCode;
    public String dptCityName;
    public String dptDate;
    public String dptDayOfWeek;
    public String priceWithTax;
    public String retDate;
    public String retDayOfWeek;
    public int tripType;
}
