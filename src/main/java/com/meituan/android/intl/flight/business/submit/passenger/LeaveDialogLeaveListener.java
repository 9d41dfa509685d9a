/*
 * Handles one button of a two-button dialog. It logs the click, reports result code 1 to an
 * optional ResultCallback, then dismisses the dialog.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.DialogInterface;

import com.meituan.android.intl.flight.common.utils.ResultCallback;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button that logs a click, reports code 1 to the callback and closes the dialog. The
 * sibling listener reports 2 instead, so the caller tells the two buttons apart only by this code.
 */
public final class LeaveDialogLeaveListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity this$0;
    /**
     * Callback supplied by the code that built the dialog. Null is allowed and means no result is
     * reported.
     */
    public final ResultCallback val$callback;

    public LeaveDialogLeaveListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity, ResultCallback resultCallback) {
        this.this$0 = flightNewPassengerEditActivity;
        this.val$callback = resultCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "262c023546041156a57194c8c00760b1", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "262c023546041156a57194c8c00760b1", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            // Returning here keeps the tracking, callback and dismissal from running after a patch
            // has handled the click.
            return;
        }
        EventTracker.trackClick(this.this$0, "b_o5vsvaga", "40125691", null);
        // The callback may be null. The dialog is still dismissed in that case.
        if (this.val$callback != null) {
            // The second argument is always null, so receivers must decide from the code alone.
            this.val$callback.onResult(1, null);
        }
        // Dismissal comes after the callback, so the callback runs while the dialog is still
        // showing. If onResult throws, the dialog stays open.
        dialogInterface.dismiss();
    }
}
