/*
 * Handles a tap on one entry of the card type dialog. The tapped entry's text becomes the selected
 * card type on the activity, the edit is recorded, and the dialog is dismissed.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.DialogInterface;
import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog item listener. strings must be the same array, in the same order, as the dialog's items.
 */
public final class CardTypeItemClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;
    /**
     * Kept by reference; the activity builds it from the card type string array and passes the
     * same array to setItems.
     */
    public final SpannableString[] strings;

    public CardTypeItemClickListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity, SpannableString[] spannableStringArr) {
        this.activity = flightNewPassengerEditActivity;
        this.strings = spannableStringArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // When a patch is registered it runs instead, and nothing below happens, including the
        // dismiss.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "31a27f9ac30209386a6fc9f3177a7d23", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "31a27f9ac30209386a6fc9f3177a7d23", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog's index picks the text, so an index outside strings throws here. The value is
        // applied before the change is reported, and the dialog closes last.
        FlightNewPassengerEditActivity.applySelectedItem(this.activity, this.strings[which].toString());
        // Marks the screen changed and syncs the rows into the passenger; that sync leaves the
        // card type code set just before untouched.
        FlightNewPassengerEditActivity.onFieldChanged(this.activity);
        dialogInterface.dismiss();
    }
}
