/*
 * Dialog button handler that records a tracking event and then lets the owning activity continue
 * with what the user typed, through the static continueWithCurrentInput.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button that logs a click and continues with the input as entered. Unlike the sibling
 * listeners, it does not call dismiss itself.
 */
public final class KeepNameInputListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that both the tracker and continueWithCurrentInput receive. It is fixed at
     * construction.
     */
    public final FlightNewPassengerEditActivity this$0;

    public KeepNameInputListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "a201f0735ccf163fbee73eac60113f13", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "a201f0735ccf163fbee73eac60113f13", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            // Without this return, the click would be tracked and handled a second time after the
            // patch ran.
            return;
        }
        // Tracking comes first, so the event is logged even if continuing fails. The
        // dialogInterface and which arguments are not used.
        EventTracker.trackClick(this.this$0, "b_bmlbbti1", "40125691", null);
        FlightNewPassengerEditActivity.continueWithCurrentInput(this.this$0);
    }
}
