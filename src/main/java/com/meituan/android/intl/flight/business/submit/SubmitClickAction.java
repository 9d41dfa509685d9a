/*
 * Handles a tap on the submit button: if the current price check data is a combined transit
 * result, the tap is logged, and then the order is always submitted through the block.
 */
package com.meituan.android.intl.flight.business.submit;

import android.app.Activity;

import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * The emitted value is ignored; every emission counts as one submit tap.
 */
public final class SubmitClickAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightINTLSubmitBlock block;

    public SubmitClickAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    public final void call(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "998f370b882e54efc2ac3c318270ccf1", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "998f370b882e54efc2ac3c318270ccf1", new Class[]{Object.class}, Void.TYPE);
            // A registered redirect replaces both the tracking and the submission.
            return;
        }
        // The null check must stay before the cast. Only combine-transit results are tracked, and
        // the order is submitted either way.
        if (((FlightINTLSubmitFragment) this.block.fragment).getState().getData() != null && ((INTLPriceCheckResult) ((FlightINTLSubmitFragment) this.block.fragment).getState().getData()).isCombineTransitType()) {
            // Logging needs the block's context to be an Activity; if this cast throws,
            // submitOrder is not reached.
            EventTracker.trackEvent((Activity) this.block.context, "b_r5towf8t", "40000225", (Map) null);
        }
        // Submission runs after the tracking call, whether or not tracking fired.
        this.block.submitOrder();
    }
}
