package com.meituan.android.intl.flight.business.homepage.content;

import com.meituan.android.flight.reuse.business.city.model.FlightHistorySearchBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InternationalFlightCardBlock$3 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect quickRedirect;
    public final InternationalFlightCardBlock cardBlock;

    public InternationalFlightCardBlock$3(InternationalFlightCardBlock internationalFlightCardBlock) {
        this.cardBlock = internationalFlightCardBlock;
    }

    public final void call(Object obj) {
        // Hands the call to an installed hot patch, if any.
        if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "8f5367fa758a6f4892d7c22b82ea544e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "8f5367fa758a6f4892d7c22b82ea544e", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // This restores the form from the stored search history. When none is stored, nothing
        // changes and no notification is sent.
        FlightHistorySearchBean flightHistorySearchBean = ((FlightSearchCardBlock) this.cardBlock.view).getState().searchHistory;
        if (flightHistorySearchBean != null) {
            ((FlightSearchCardBlock) this.cardBlock.view).getState().fromCity = flightHistorySearchBean.getFromCity();
            ((FlightSearchCardBlock) this.cardBlock.view).getState().toCity = flightHistorySearchBean.getToCity();
            ((FlightSearchCardBlock) this.cardBlock.view).getState().departDate = InternationalFlightCardBlock.getCityHelper(this.cardBlock).parseDepartDate(flightHistorySearchBean);
            ((FlightSearchCardBlock) this.cardBlock.view).getState().returnDate = InternationalFlightCardBlock.getCityHelper(this.cardBlock).parseReturnDate(flightHistorySearchBean);
            ((FlightSearchCardBlock) this.cardBlock.view).getState().notifyChanged(65535);
        }
    }
}
