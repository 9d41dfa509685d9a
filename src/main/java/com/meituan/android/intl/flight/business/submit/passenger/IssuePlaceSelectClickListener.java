/*
 * Turns a tap into a call to the activity's static startSelectActivity, passing the activity it
 * was built with. It keeps no state beyond that reference.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens the selector with the value 2222.
 */
public final class IssuePlaceSelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never reassigned. The listener keeps the activity reachable
     * for as long as the view holds the listener.
     */
    public final FlightNewPassengerEditActivity this$0;

    public IssuePlaceSelectClickListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // When a patch is installed, the patched handler runs and this code does not open the
        // selector. Only one of the two paths runs per tap.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d6d6353dab6e44adac8cffd7f4285984", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d6d6353dab6e44adac8cffd7f4285984", new Class[]{View.class}, Void.TYPE);
        } else {
            // 2222 is what tells this selector apart from the one opened with 1231. Changing it
            // must be matched wherever that value is read.
            FlightNewPassengerEditActivity.startSelectActivity(this.this$0, 2222);
        }
    }
}
