/*
 * Routes the two buttons of the submit tips dialog back into the submit flow. Viewing the product
 * specification becomes an event on the submit block, and continuing the order calls the submit
 * callback given at construction.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.intl.flight.business.submit.dialog.SubmitTipsDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the two actions of a SubmitTipsDialog: viewing the product specification and continuing the
 * order.
 */
public final class SubmitTipsActionListener implements SubmitTipsDialog.OnTipsActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives the SCAN_PRODUCT_SPECIFICATION event; nothing else is sent to it here.
     */
    public final FlightINTLSubmitBlock block;
    /**
     * The listener only ever calls its onSubmit, and only from onContinueOrder.
     */
    public final FlightINTLSubmitBlock.SubmitCallback callback;

    public SubmitTipsActionListener(FlightINTLSubmitBlock flightINTLSubmitBlock, FlightINTLSubmitBlock.SubmitCallback confirmCallback) {
        this.block = flightINTLSubmitBlock;
        this.callback = confirmCallback;
    }

    @Override
    public final void onScanProductClick() {
        // When a patch is registered for this method, PatchProxy runs it instead and the event is
        // not posted.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a419b7aa50581c458645a4efcf98298a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a419b7aa50581c458645a4efcf98298a", new Class[0], Void.TYPE);
        } else {
            // The event is sent with a null payload, so listeners must not expect one.
            this.block.putEvent("SCAN_PRODUCT_SPECIFICATION", (Object) null);
        }
    }

    @Override
    public final void onContinueOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7f2de497aebbc4817e8d43a8dac72ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7f2de497aebbc4817e8d43a8dac72ef", new Class[0], Void.TYPE);
        } else if (this.callback != null) {
            // Skipped when the listener was built without a callback, so continuing the order then
            // does nothing and the dialog's caller sees no submit.
            this.callback.onSubmit();
        }
    }
}
