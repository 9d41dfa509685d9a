/*
 * Routes a tap to the activity's static handleSaveClick and keeps only the activity reference, so
 * one instance can back any number of views.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener tied to one activity. A tap goes to the activity's save handling, unless a patch
 * registered in changeQuickRedirect takes the call instead.
 */
public final class PassengerEditSaveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to handleSaveClick on each tap and never reassigned.
     */
    public final FlightNewPassengerEditActivity activity;

    public PassengerEditSaveClickListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(View view) {
        // A patched handler replaces the save call entirely; the else branch makes sure save does
        // not also run.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "15bc150e163f48b2a63d582c3e764eb0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "15bc150e163f48b2a63d582c3e764eb0", new Class[]{View.class}, Void.TYPE);
        } else {
            FlightNewPassengerEditActivity.handleSaveClick(this.activity);
        }
    }
}
