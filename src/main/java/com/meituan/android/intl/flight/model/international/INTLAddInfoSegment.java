/*
 * Groups add-on products for one flight segment, identified by segmentKey, title and type, with
 * departure and arrival airports and the productDetail list of INTLAddInfoProduct entries.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class INTLAddInfoSegment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String segmentKey;
    public String segmentTitle;
    public int segmentType;
    public String depAirport;
    public String arrAirport;
    public List<INTLAddInfoProduct> productDetail;
}
