/*
 * Redraws the whole submit page whenever the insurance status changes, by setting every change
 * flag in the fragment state and calling updateView.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.intl.flight.business.submit.insurance.InsuranceStatus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Any insurance status change redraws the whole page; the status value itself is not read.
 */
public final class InsuranceChangedAction implements Action1<InsuranceStatus> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its fragment is cast to FlightINTLSubmitFragment on each call, so it must be one.
     */
    public final FlightINTLSubmitBlock block;

    public InsuranceChangedAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    /**
     * insuranceStatus is never read, so a null status also triggers the full redraw.
     */
    public final void call(InsuranceStatus insuranceStatus) {
        if (PatchProxy.isSupport(new Object[]{insuranceStatus}, this, changeQuickRedirect, false, "c0cea9732f14ab1c40de99b3a7ac4c93", 4611686018427387904L, new Class[]{InsuranceStatus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceStatus}, this, changeQuickRedirect, false, "c0cea9732f14ab1c40de99b3a7ac4c93", new Class[]{InsuranceStatus.class}, Void.TYPE);
            // With a registered redirect, accessDispatch handles the call and no redraw happens.
            return;
        }
        ((FlightINTLSubmitFragment) this.block.fragment).getState().setChangedFlags(65535);
        ((FlightINTLSubmitFragment) this.block.fragment).updateView();
    }
}
