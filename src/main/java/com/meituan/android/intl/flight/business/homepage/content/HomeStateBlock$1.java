package com.meituan.android.intl.flight.business.homepage.content;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.business.city.model.FlightHistorySearchBean;

/**
 * Same Gson type capture for FlightHistorySearchBean as InternationalFlightCardBlock$6.
 */
public final class HomeStateBlock$1 extends TypeToken<FlightHistorySearchBean> {
    public final HomeStateBlock homeState;

    public HomeStateBlock$1(HomeStateBlock homeStateBlock) {
        this.homeState = homeStateBlock;
    }
}
