/*
 * Holds no state beyond the activity, so one instance can serve several views of that activity.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener tied to one activity. A tap goes to the activity's back handling, unless a patch
 * registered in changeQuickRedirect takes the call instead.
 */
public final class PassengerEditBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The only reference kept. It is passed to handleBackClick on each tap and never changed.
     */
    public final FlightNewPassengerEditActivity activity;

    public PassengerEditBackClickListener(FlightNewPassengerEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ff0794c314d3985118c343e821cfc763", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ff0794c314d3985118c343e821cfc763", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is dropped, so every view that shares this listener triggers the
            // same back handling.
            FlightNewPassengerEditActivity.handleBackClick(this.activity);
        }
    }
}
