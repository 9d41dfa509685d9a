package com.meituan.android.intl.flight.business.homepage.content;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards each emitted value, untyped and unchanged, to the owning block's onCardConfigChanged.
 * The action holds a strong reference to that block for as long as the action itself is reachable.
 */
public final class InternationalFlightCardBlock$1 implements rx.functions.Action1<Object> {
    public static ChangeQuickRedirect quickRedirect;
    public final InternationalFlightCardBlock cardBlock;

    public InternationalFlightCardBlock$1(InternationalFlightCardBlock internationalFlightCardBlock) {
        this.cardBlock = internationalFlightCardBlock;
    }

    public final void call(Object obj) {
        // Hands the call to an installed hot patch, if any.
        if (PatchProxy.isSupport(new Object[]{obj}, this, quickRedirect, false, "81d94946fa35bd4bfaf48da40e6df310", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, quickRedirect, false, "81d94946fa35bd4bfaf48da40e6df310", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        InternationalFlightCardBlock.onCardConfigChanged(this.cardBlock, obj);
    }
}
