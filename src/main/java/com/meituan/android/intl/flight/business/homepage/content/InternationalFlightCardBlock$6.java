package com.meituan.android.intl.flight.business.homepage.content;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.business.city.model.FlightHistorySearchBean;

/**
 * Subclassing TypeToken lets Gson recover the FlightHistorySearchBean type at runtime despite
 * generic erasure.
 */
public final class InternationalFlightCardBlock$6 extends TypeToken<FlightHistorySearchBean> {
    public final InternationalFlightCardBlock cardBlock;

    public InternationalFlightCardBlock$6(InternationalFlightCardBlock internationalFlightCardBlock) {
        this.cardBlock = internationalFlightCardBlock;
    }
}
