package com.meituan.android.intl.flight.business.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class FlightCardFragment$3
        implements Action1<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightCardFragment owner;

    public FlightCardFragment$3(FlightCardFragment flightcardfragment) {
        this.owner = flightcardfragment;
    }

    /**
     * The emitted value is ignored; any emission triggers a re-measure.
     */
    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "12f6cbcb3b7c86c166183acadb26c5d8", 0x4000000000000000L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "12f6cbcb3b7c86c166183acadb26c5d8", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (FlightCardFragment.getCardHeightChangedListener(owner) != null && FlightCardFragment.getContainerLayout(owner) != null) {
            // Posting defers the height read to a later UI-thread turn, after layout has taken the
            // new content into account. Nothing is posted while the listener or the container is
            // null.
            FlightCardFragment.getContainerLayout(owner).post(new FlightCardFragment$3$1(this));
        }
    }
}
