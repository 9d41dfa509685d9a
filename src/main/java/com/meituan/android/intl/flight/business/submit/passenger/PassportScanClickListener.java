/*
 * Keeps nothing but the activity reference and hands every tap to that activity's static
 * handleClick, so all decisions about what the tap does are made there.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards the click to the activity's handleClick.
 */
public final class PassportScanClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set at construction; it is the only argument handleClick receives.
     */
    public final FlightNewPassengerEditActivity this$0;

    public PassportScanClickListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ce6f2613973f995640e2be290621678d", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            // When this dispatch runs, handleClick is not called.
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ce6f2613973f995640e2be290621678d", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked View is not passed on, so handleClick gets no information about which
            // view was clicked.
            FlightNewPassengerEditActivity.handleClick(this.this$0);
        }
    }
}
