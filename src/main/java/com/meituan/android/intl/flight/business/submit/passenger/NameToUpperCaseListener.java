/*
 * Acts on whatever row getUpperCaseItem returns when the button is pressed, so the activity, not
 * this listener, decides which field is converted. The conversion uses toUpperCase with the
 * device's default locale.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button that replaces the text of the upper-case item with its upper-cased form, then
 * closes the dialog.
 */
public final class NameToUpperCaseListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that supplies the row and the tracking context. It is set once.
     */
    public final FlightNewPassengerEditActivity this$0;

    public NameToUpperCaseListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "3ba4acccf0eb769ccc4745fd5bb87dda", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "3ba4acccf0eb769ccc4745fd5bb87dda", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Logged before the text changes, so the event is recorded even if the rewrite fails.
        EventTracker.trackClick(this.this$0, "b_jh1y0x8v", "40125691", null);
        // The same item is read and written. Focus stays on it, so the user sees the converted
        // text and can keep editing it.
        FlightNewPassengerEditActivity.getUpperCaseItem(this.this$0).setRightEditTextAndFocused(FlightNewPassengerEditActivity.getUpperCaseItem(this.this$0).getRightEditText().toUpperCase());
        // The dialog closes only after the new text is in place, so the user sees the converted
        // value as soon as the dialog goes away.
        dialogInterface.dismiss();
    }
}
