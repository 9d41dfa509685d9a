/*
 * Detail data of a hotel coupon: two titles, a tag, an image URL and an ordered list of
 * INTLHotelCouponDescription entries; that element type is Serializable too.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLHotelCouponDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<INTLHotelCouponDescription> descriptionList;
    public String  firstTitle;
    public String  secondTitle;
    public String  tag;
    public String  imageUrl;
}
