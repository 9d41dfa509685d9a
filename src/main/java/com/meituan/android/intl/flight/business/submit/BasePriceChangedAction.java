/*
 * Callback on the submit page that starts a coupon request each time the base price changes,
 * through the block's static sendCouponRequest.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Every emission starts a new coupon request; the integer value is not used.
 */
public final class BasePriceChangedAction implements Action1<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; each emission sends one request for this block.
     */
    public final FlightINTLSubmitBlock block;

    public BasePriceChangedAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    public final void call(Integer integer) {
        if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, "0117170d2bf8679845d3a200cc4f0efe", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, "0117170d2bf8679845d3a200cc4f0efe", new Class[]{Integer.class}, Void.TYPE);
        } else {
            // No check for repeats is made here, so two emissions in a row start two coupon
            // requests.
            FlightINTLSubmitBlock.sendCouponRequest(this.block);
        }
    }
}
