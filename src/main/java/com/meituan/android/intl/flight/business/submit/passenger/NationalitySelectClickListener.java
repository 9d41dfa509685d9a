/*
 * Turns a tap into a call to the activity's startSelectActivity with 1231. Apart from that value
 * and its patch key, it behaves like the listener that uses 2222.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens the selector with the value 1231.
 */
public final class NationalitySelectClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity given to startSelectActivity. It is set once at construction.
     */
    public final FlightNewPassengerEditActivity this$0;

    public NationalitySelectClickListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // If a patch runs, this code does not open the selector. Only one of the two paths runs
        // per tap.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5133c503cdabdf0f16d2c9659a62dbb3", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5133c503cdabdf0f16d2c9659a62dbb3", new Class[]{View.class}, Void.TYPE);
        } else {
            // 1231 is what tells this selector apart from the one opened with 2222. Changing it
            // must be matched wherever that value is read.
            FlightNewPassengerEditActivity.startSelectActivity(this.this$0, 1231);
        }
    }
}
