/*
 * Holds the data for the bottom icon row. It keeps a lazily built, cached list of two fixed
 * entrance icons, a flag that turns on tracking in the view, and a click-state flag the view sets
 * before it hands a tap to the block.
 */
package com.meituan.android.intl.flight.business.homepage.bottom;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.homepage.FlightCardBottomIcon;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class BottomModel extends RipperPresenter {

    /**
     * robust flag
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    List<FlightCardBottomIcon> icons;

    private String blockUrl = "iapp://www.app.example/web?url=https%3A%2F%2Fi.app.example%2Fawp%2Fhfe%2Fblock%2F247%2Findex.html?from=rainbowicon";

    private String specialTicketUrl = "iapp://www.app.example/web?notitlebar=1&url=https://i.app.example/awp/h5/flight-discount/inter-index/index.html?_source_=app&from=rainbowicon";

    private String lowPriceUrl = "iapp://www.app.example/web?notitlebar=1&url=https://i.app.example/awp/h5/flight-domestic-product/low-priced-subscribe/index.html?_source_=app&_env_=hd&notitlebar=1";

    public boolean logEnabled = false;

    /**
     * 1 while an icon tap is being handled; the block resets it to 0.
     */
    public int clickState;

    public BottomModel() {
    }

    /**
     * Builds the list on the first call and returns that same instance afterwards, so every caller
     * shares one list; only a null field causes a rebuild.
     */
    public final List<FlightCardBottomIcon> getIcons() {
        if (icons == null) {
            icons = entrances();
        }
        return icons;
    }

    /**
     * Each call makes a new list holding two icons in a fixed order; the explicit indexes 0 and 1
     * give the same order as appending to an empty list.
     */
    private List<FlightCardBottomIcon> entrances() {
        List<FlightCardBottomIcon> icons = new ArrayList<>();
        icons.add(0, new FlightCardBottomIcon(0, 1, "#666666",
                "特价机票", specialTicketUrl,
                R.drawable.trip_iflight_homepage_rainbow_bottom_special_ticket));
        icons.add(1, new FlightCardBottomIcon(0, 1, "#666666",
                "低价提醒", lowPriceUrl,
                R.drawable.trip_iflight_homepage_rainbow_bottom_low_price_remind));
        return icons;
    }

}
