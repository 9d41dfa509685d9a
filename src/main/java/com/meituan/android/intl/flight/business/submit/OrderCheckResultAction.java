/*
 * Success callback of the order check request: it passes each result to the block's static
 * handleOrderCheckResult, but only while the block still has a context.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.intl.flight.model.international.INTLOrderCheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes an order check result on to the block's handler.
 */
public final class OrderCheckResultAction implements Action1<INTLOrderCheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; its context field decides whether a result is handled.
     */
    public final FlightINTLSubmitBlock block;

    public OrderCheckResultAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    public final void call(INTLOrderCheckResult iNTLOrderCheckResult) {
        if (PatchProxy.isSupport(new Object[]{iNTLOrderCheckResult}, this, changeQuickRedirect, false, "311f0ba6a9ae0f8906697f984fd33cab", 4611686018427387904L, new Class[]{INTLOrderCheckResult.class}, Void.TYPE)) {
            // After the redirect test, the context check drops results that arrive once the
            // context is null.
            PatchProxy.accessDispatch(new Object[]{iNTLOrderCheckResult}, this, changeQuickRedirect, false, "311f0ba6a9ae0f8906697f984fd33cab", new Class[]{INTLOrderCheckResult.class}, Void.TYPE);
        } else if (this.block.context != null) {
            // The result, null or not, is passed on unchanged.
            FlightINTLSubmitBlock.handleOrderCheckResult(this.block, iNTLOrderCheckResult);
        }
    }
}
