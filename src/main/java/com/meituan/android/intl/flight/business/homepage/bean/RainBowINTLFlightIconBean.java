/*
 * Holds a list of icon entries, each with a name, image URL and link; FlightBottomIconBlock turns
 * them into FlightCardBottomIcon objects for the bottom icon row.
 */
package com.meituan.android.intl.flight.business.homepage.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class RainBowINTLFlightIconBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RainBowINTLFlightBaseBean> icon;

    public class RainBowINTLFlightBaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String iconName;
        public String iconImgUrl;
        public String iconUrl;

    }
}
