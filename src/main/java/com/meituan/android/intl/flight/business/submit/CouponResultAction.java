/*
 * Handles the coupon lookup result on the submit page: it publishes how many coupons can be used
 * and then passes the selected coupons to the block's dispatchCoupons. A null result skips the
 * count event, but dispatchCoupons still runs, with a null list.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.flight.reuse.business.voucher.active.PandoraActiveResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * Success callback of the coupon lookup; dispatchCoupons runs on every call, whatever the result.
 */
public final class CouponResultAction implements Action1<PandoraActiveResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightINTLSubmitBlock block;

    public CouponResultAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    /**
     * A null result still calls dispatchCoupons, with a null list, but skips the usable-count
     * event.
     */
    public final void call(PandoraActiveResult pandoraActiveResult) {
        // With a registered redirect, accessDispatch runs and no event or dispatch happens here.
        if (PatchProxy.isSupport(new Object[]{pandoraActiveResult}, this, changeQuickRedirect, false, "7d9792ffc09e904c3aa066726dc004f8", 4611686018427387904L, new Class[]{PandoraActiveResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pandoraActiveResult}, this, changeQuickRedirect, false, "7d9792ffc09e904c3aa066726dc004f8", new Class[]{PandoraActiveResult.class}, Void.TYPE);
        } else if (pandoraActiveResult != null) {
            // The usable count is published before the selected coupons are dispatched.
            this.block.putEvent("ACTIVE_DATA_NUMBER_EVENT", Integer.valueOf(pandoraActiveResult.usableActiveCount()));
            // getSelectedActives is passed as returned; any null or empty list is left for
            // dispatchCoupons to handle.
            FlightINTLSubmitBlock.dispatchCoupons(this.block, pandoraActiveResult.getSelectedActives());
        } else {
            // The explicit null tells dispatchCoupons that no selection came back.
            FlightINTLSubmitBlock.dispatchCoupons(this.block, (List) null);
        }
    }
}
