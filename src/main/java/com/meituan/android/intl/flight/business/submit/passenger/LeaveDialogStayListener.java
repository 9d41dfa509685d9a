/*
 * Handles the other button of the same kind of dialog. It logs its own tracking event, hands code
 * 2 to an optional ResultCallback and dismisses the dialog. Apart from the event id and the code,
 * its steps are the same as those of the listener that reports 1.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.DialogInterface;

import com.meituan.android.intl.flight.common.utils.ResultCallback;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Counterpart of the listener that reports 1. This one logs its own event, reports code 2 and
 * closes the dialog. Keep the two codes distinct.
 */
public final class LeaveDialogStayListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity this$0;
    /**
     * Set at construction and may be null.
     */
    public final ResultCallback val$callback;

    public LeaveDialogStayListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity, ResultCallback resultCallback) {
        this.this$0 = flightNewPassengerEditActivity;
        this.val$callback = resultCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "e7bc328834c464c8916903742710036e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "e7bc328834c464c8916903742710036e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            // The early return keeps the tracked click, the result and the dismissal from
            // repeating after a patch.
            return;
        }
        EventTracker.trackClick(this.this$0, "b_pj4r0l39", "40125691", null);
        // A null callback is skipped, and the dialog is still dismissed.
        if (this.val$callback != null) {
            // No extra data is passed; the value 2 alone carries the choice.
            this.val$callback.onResult(2, null);
        }
        dialogInterface.dismiss();
    }
}
