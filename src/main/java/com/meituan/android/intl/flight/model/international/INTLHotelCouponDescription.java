/*
 * One entry in a hotel coupon's description: an icon URL, a short text, a list of detailed lines
 * and a title, all public fields of a Serializable holder.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLHotelCouponDescription implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String  iconUrl;
    public String  simpleDesc; // 简单描述

    public List<String> detailDescList; // 详细描述
    public String  title;
}
