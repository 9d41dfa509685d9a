package com.meituan.android.intl.flight.business.homepage.content;

import com.meituan.android.flight.reuse.model.CityRecord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InternationalFlightCardBlock$2 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect quickRedirect;
    public final InternationalFlightCardBlock cardBlock;

    public InternationalFlightCardBlock$2(InternationalFlightCardBlock internationalFlightCardBlock) {
        this.cardBlock = internationalFlightCardBlock;
    }

    public final void call(Object obj) {
        // Hands the call to an installed hot patch, if any.
        if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "f1e6c557b8bdfae43b9cdbe2bf8453e9", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "f1e6c557b8bdfae43b9cdbe2bf8453e9", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // The emitted value is ignored. Cities are reset first because buildSearchHistory reads
        // fromCity, toCity and the dates from the state. The rebuilt history therefore reflects
        // what resetCities left, and listeners are notified only after both steps.
        InternationalFlightCardBlock.resetCities(this.cardBlock, (CityRecord) null);
        ((FlightSearchCardBlock) this.cardBlock.view).getState().buildSearchHistory();
        ((FlightSearchCardBlock) this.cardBlock.view).getState().notifyChanged(65535);
    }
}
