/*
 * Supplies the surname rule for the passenger form's validation. The result is one of three
 * things: a message string to show, null for no message, or the marker "ignore_verify". The
 * activity's needVerify and whether order is empty decide which one comes back.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Name validator that pairs with the one above. It passes the first-name edit text and true to
 * validateSurname.
 */
public final class LastNameValidator implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the context, the first-name row and the credential type used in each check. It is
     * fixed at construction.
     */
    public final FlightNewPassengerEditActivity activity;

    public LastNameValidator(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    /**
     * When verification applies, the surname is checked together with the current first-name text
     * and the credential type, so a change to either can change the outcome. A null order counts
     * as empty, so with needVerify false it yields null rather than the marker.
     */
    @Override // com.meituan.android.intl.flight.common.utils.verify.VerifyValidator
    public final String validate(String target, boolean strictCheck, String order) {
        // validateSurname runs when needVerify holds. Otherwise the result is "ignore_verify" if
        // order is non-empty, else null.
        return PatchProxy.isSupport(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "4e8d26bf33acdd6e8697d3e96ae5cef8", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "4e8d26bf33acdd6e8697d3e96ae5cef8", new Class[]{String.class, Boolean.TYPE, String.class}, String.class) : FlightNewPassengerEditActivity.needVerify(this.activity, strictCheck, target) ? PassengerValidator.validateSurname(this.activity.getApplicationContext(), target, FlightNewPassengerEditActivity.getFirstNameItem(this.activity).getRightEditText(), true, FlightNewPassengerEditActivity.getCredentialType(this.activity)) : !TextUtils.isEmpty(order) ? "ignore_verify" : null;
    }
}
