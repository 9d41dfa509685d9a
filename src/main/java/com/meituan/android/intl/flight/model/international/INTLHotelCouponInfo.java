/*
 * Summary of a hotel coupon with tag, title and description, linking to the fuller
 * INTLHotelCouponDetail; all fields are public with no logic.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class INTLHotelCouponInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String tag;
    public String title;
    public String desc;

    public INTLHotelCouponDetail hotelCouponDetail;
}
