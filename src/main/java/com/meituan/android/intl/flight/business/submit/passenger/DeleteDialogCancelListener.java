/*
 * Negative button of the delete confirmation dialog on the passenger edit screen. It never touches
 * the activity, so the passenger and the edit mode stay as they were and no request starts.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button that only closes the dialog.
 */
public final class DeleteDialogCancelListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor.
     */
    public final FlightNewPassengerEditActivity this$0;

    public DeleteDialogCancelListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A registered patch replaces the handler. which is not consulted.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "d13b7f83d33f25082b4dbc2a6388c28f", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "d13b7f83d33f25082b4dbc2a6388c28f", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            // cancel rather than dismiss, so any cancel listener set on the dialog runs as if the
            // user backed out. The dialog closes either way.
            dialogInterface.cancel();
        }
    }
}
