/*
 * Error callback of the order check request on the submit page: it hides the loading indicator,
 * reports the failed request, and shows a fixed localized error through the block's
 * handleApiError.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a failed order check request, but only while the block still has a context.
 */
public final class OrderCheckErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its context and fragment are read on each call; a null context makes the whole handler do
     * nothing.
     */
    public final FlightINTLSubmitBlock block;

    public OrderCheckErrorAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "f157ab0f8c76ce31b6f8b63985d8f277", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            // When the context has gone, the else-if test fails and all three steps are skipped,
            // because getString needs a context.
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "f157ab0f8c76ce31b6f8b63985d8f277", new Class[]{Throwable.class}, Void.TYPE);
        } else if (this.block.context != null) {
            ((FlightINTLSubmitFragment) this.block.fragment).dismissLoading();
            // Reports the request as failed with code 599; the message is null when the throwable
            // is null.
            AnalyticsUtils.reportRequest("flight", this.block.context, "INTLSubmitOrderPage", false, 599, th != null ? th.getMessage() : null);
            // The loading indicator is dismissed first, then the error is shown under the fixed
            // code "90002" with a localized message.
            this.block.handleApiError("90002", this.block.context.getString(R.string.trip_iflight_pay_bank_check_exception));
        }
    }
}
