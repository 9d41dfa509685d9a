package com.meituan.android.intl.flight.business.homepage.content;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InternationalFlightCardBlock$5 implements rx.functions.Action1<Boolean> {
    public static ChangeQuickRedirect quickRedirect;
    public final InternationalFlightCardBlock cardBlock;

    public InternationalFlightCardBlock$5(InternationalFlightCardBlock internationalFlightCardBlock) {
        this.cardBlock = internationalFlightCardBlock;
    }

    public final void call(Boolean bool) {
        // Hands the call to an installed hot patch, if any.
        if (PatchProxy.isSupport(new Object[]{bool}, this, quickRedirect, false, "ddff396b1d8335fa19e82fc858739cbd", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, quickRedirect, false, "ddff396b1d8335fa19e82fc858739cbd", new Class[]{Boolean.class}, Void.TYPE);
        } else if (bool != null) {
            ((FlightSearchCardBlock) this.cardBlock.view).getState().historyVisible = bool.booleanValue();
            ((FlightSearchCardBlock) this.cardBlock.view).getState().notifyChanged(6);
        }
    }
}
