/*
 * One nearby-route entry: origin and destination codes and names, go and back dates, an icon URL,
 * a numeric price, tax and total, a trip type and a train banner.
 */
package com.meituan.android.intl.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class NearRoutesView implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String backDate;
    public String fromCity;
    public String fromCityName;
    public String goDate;
    public String iconUrl;
    public double price;
    public double tax;
    public String toCity;
    public String toCityName;
    public double totalPrice;
    public int tripType;
    public String trainBanner;
}
