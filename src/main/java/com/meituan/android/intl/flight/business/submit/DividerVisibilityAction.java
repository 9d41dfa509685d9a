/*
 * Updates the submit page when divider visibility changes: it marks flag 101 as changed, stores
 * the received pair in the fragment state's eventBus field and then redraws.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.intl.flight.business.submit.event.BoolIntPair;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Stores the pair as eventBus and redraws only the flagged sections.
 */
public final class DividerVisibilityAction implements Action1<BoolIntPair> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block's fragment must be a FlightINTLSubmitFragment; every state access below casts it.
     */
    public final FlightINTLSubmitBlock block;

    public DividerVisibilityAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    /**
     * A null pair is stored as is; nothing here checks it.
     */
    public final void call(BoolIntPair boolIntPair) {
        if (PatchProxy.isSupport(new Object[]{boolIntPair}, this, changeQuickRedirect, false, "12019fc3ec0bef3cece82c89e2fcf08d", 4611686018427387904L, new Class[]{BoolIntPair.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{boolIntPair}, this, changeQuickRedirect, false, "12019fc3ec0bef3cece82c89e2fcf08d", new Class[]{BoolIntPair.class}, Void.TYPE);
            // The order below matters: the flags and eventBus must be set before updateView runs,
            // or the redraw would not pick up this change.
            return;
        }
        ((FlightINTLSubmitFragment) this.block.fragment).getState().setChangedFlags(101);
        ((FlightINTLSubmitFragment) this.block.fragment).getState().eventBus = boolIntPair;
        ((FlightINTLSubmitFragment) this.block.fragment).updateView();
    }
}
