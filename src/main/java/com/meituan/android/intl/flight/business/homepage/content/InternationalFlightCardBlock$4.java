package com.meituan.android.intl.flight.business.homepage.content;

import com.meituan.android.intl.flight.business.homepage.event.SelectDataEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InternationalFlightCardBlock$4 implements rx.functions.Action1<SelectDataEvent> {
    public static ChangeQuickRedirect quickRedirect;
    public final InternationalFlightCardBlock cardBlock;

    public InternationalFlightCardBlock$4(InternationalFlightCardBlock internationalFlightCardBlock) {
        this.cardBlock = internationalFlightCardBlock;
    }

    /**
     * Receives typed SelectDataEvent values and hands each one, including null, to
     * onSelectDataDone on the owning block. Any other emitted type would fail the cast at this
     * call.
     */
    public final void call(SelectDataEvent selectDataEvent) {
        // Hands the call to an installed hot patch, if any.
        if (PatchProxy.isSupport(new Object[]{selectDataEvent}, this, quickRedirect, false, "9f4ccddd61199f3da8ceffd2f5606aa4", 4611686018427387904L, new Class[]{SelectDataEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectDataEvent}, this, quickRedirect, false, "9f4ccddd61199f3da8ceffd2f5606aa4", new Class[]{SelectDataEvent.class}, Void.TYPE);
            return;
        }
        InternationalFlightCardBlock.onSelectDataDone(this.cardBlock, selectDataEvent);
    }
}
