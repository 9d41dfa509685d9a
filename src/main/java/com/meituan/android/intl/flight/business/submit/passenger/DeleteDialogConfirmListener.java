/*
 * Positive button of the delete confirmation dialog. It sends the activity's working passenger to
 * the delete request by setting the edit mode and calling submitPassengerChange, whose success
 * answer then reports DELETE to the caller.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Confirms deletion: closes the dialog, switches to DELETE mode and submits.
 */
public final class DeleteDialogConfirmListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity this$0;

    public DeleteDialogConfirmListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A registered patch runs instead, and neither the mode nor the request is touched.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "8e21c8f736bcafaaaf07081ea9716d5d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "8e21c8f736bcafaaaf07081ea9716d5d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog closes before the request starts, so it cannot be tapped again while the
        // request runs.
        dialogInterface.dismiss();
        // The mode is switched before submitPassengerChange is called, so the submission sees
        // DELETE.
        FlightNewPassengerEditActivity.setEditMode(this.this$0, FlightNewPassengerEditActivity.EditMode.DELETE);
        // On failure the mode stays DELETE, so a later save from this screen would also post a
        // delete.
        FlightNewPassengerEditActivity.submitPassengerChange(this.this$0);
    }
}
