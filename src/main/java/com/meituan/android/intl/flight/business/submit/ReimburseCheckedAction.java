/*
 * Records whether the backward flight is selected in the submit page state and redraws only the
 * section under change flag 2.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Records whether the backward flight is selected and redraws the section under flag 2.
 */
public final class ReimburseCheckedAction implements Action1<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its fragment must be a FlightINTLSubmitFragment for the casts below.
     */
    public final FlightINTLSubmitBlock block;

    public ReimburseCheckedAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    /**
     * A null Boolean throws NullPointerException when it is unboxed.
     */
    public final void call(Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "db3b1b85d159e94a754b7ba23f60bcea", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "db3b1b85d159e94a754b7ba23f60bcea", new Class[]{Boolean.class}, Void.TYPE);
            // This early return is needed because the normal path is not in an else branch.
            return;
        }
        ((FlightINTLSubmitFragment) this.block.fragment).getState().backwardSelected = bool.booleanValue();
        ((FlightINTLSubmitFragment) this.block.fragment).getState().setChangedFlags(2);
        ((FlightINTLSubmitFragment) this.block.fragment).updateView();
    }
}
