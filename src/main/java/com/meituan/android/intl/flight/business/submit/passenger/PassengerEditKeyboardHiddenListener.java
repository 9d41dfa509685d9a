/*
 * Keyboard-state callback that, when the keyboard hides, hides three helper views the activity
 * exposes through static getters. The views are fetched anew on every call, so whatever the
 * activity holds at that moment is what gets hidden.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.view.View;
import com.meituan.android.intl.flight.common.utils.SoftKeyboardStateHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * When the soft keyboard hides, the suggestion, hint and tip views are hidden with it.
 */
public final class PassengerEditKeyboardHiddenListener implements SoftKeyboardStateHelper.KeyboardStateListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose getters supply the views. It is fixed at construction.
     */
    public final FlightNewPassengerEditActivity this$0;

    public PassengerEditKeyboardHiddenListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onKeyboardHidden() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c60c795da7133a7831774f532f1654f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c60c795da7133a7831774f532f1654f2", new Class[0], Void.TYPE);
            // The return keeps the body from running again after a patch has handled the event.
            return;
        }
        // Each view is checked for null on its own, so a missing view does not stop the others
        // from being hidden. GONE, so the hidden views take no layout space.
        if (FlightNewPassengerEditActivity.getSuggestionView(this.this$0) != null) {
            // The getter is called twice, once for the check and once for the call. This relies on
            // it returning the same view both times.
            FlightNewPassengerEditActivity.getSuggestionView(this.this$0).setVisibility(View.GONE);
        }
        if (FlightNewPassengerEditActivity.getHintView(this.this$0) != null) {
            // The hint view is hidden even when the suggestion view was absent.
            FlightNewPassengerEditActivity.getHintView(this.this$0).setVisibility(View.GONE);
        }
        if (FlightNewPassengerEditActivity.getTipView(this.this$0) != null) {
            FlightNewPassengerEditActivity.getTipView(this.this$0).setVisibility(View.GONE);
        }
    }
}
