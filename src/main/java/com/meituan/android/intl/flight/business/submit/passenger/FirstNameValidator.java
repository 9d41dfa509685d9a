/*
 * Validator for the first-name row of the passenger edit screen. Before any check it collapses
 * runs of spaces in the typed name and writes the tidied text back into the row. It then asks the
 * activity whether a check is needed and, if so, runs PassengerValidator.validateSurname on the
 * name together with the last-name row's text and the activity's credential flag.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FirstNameValidator implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public FirstNameValidator(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override // com.meituan.android.intl.flight.common.utils.verify.VerifyValidator
    public final String validate(String target, boolean strictCheck, String order) {
        // A registered patch replaces the whole method, space clean-up included. target must not
        // be null, since replaceAll runs before any emptiness check.
        if (PatchProxy.isSupport(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "9d4763386ff6678bd57646125f9adddb", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "9d4763386ff6678bd57646125f9adddb", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        // Collapses runs of spaces, so "A  B" becomes "A B".
        String replaceAll = target.replaceAll(" +", " ");
        // Text with single spaces or none stays equal, so "ANNA MARIA" is left as it is.
        if (!TextUtils.equals(replaceAll, target)) {
            // Only when collapsing changed the text is the first-name field rewritten and the name
            // tip hidden.
            FlightNewPassengerEditActivity.getFirstNameItem(this.activity).setInputText(replaceAll, true);
            // The tip only hides when a rewrite happened.
            FlightNewPassengerEditActivity.getNameTipView(this.activity).setVisibility(View.GONE);
        }
        // The check runs on the original target, not the collapsed text, and passes the last-name
        // edit text with false. When no check is needed, a non-empty order gives "ignore_verify",
        // otherwise null.
        return FlightNewPassengerEditActivity.needVerify(this.activity, strictCheck, target) ? PassengerValidator.validateSurname(this.activity.getApplicationContext(), target, FlightNewPassengerEditActivity.getLastNameItem(this.activity).getRightEditText(), false, FlightNewPassengerEditActivity.getCredentialType(this.activity)) : !TextUtils.isEmpty(order) ? "ignore_verify" : null;
    }
}
