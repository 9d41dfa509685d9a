/*
 * Validates the card expiry row of the passenger edit screen. When the activity says the row needs
 * checking, the entered expiry goes to PassengerValidator.validateCardValidity with the trip's
 * depart and return times, and its answer, a message or null, is returned unchanged. Both times
 * come from the params the screen was opened with and are 0 when none were given.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Card-validity validator.
 */
public final class CardExpiryValidator implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public CardExpiryValidator(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override // com.meituan.android.intl.flight.common.utils.verify.VerifyValidator
    public final String validate(String target, boolean strictCheck, String order) {
        // A registered patch replaces the whole method; the flag is passed to PatchProxy as a
        // Byte, 1 or 0.
        if (PatchProxy.isSupport(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "2fddadc6048fc23bc040a36dc0e79861", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "2fddadc6048fc23bc040a36dc0e79861", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else if (FlightNewPassengerEditActivity.needVerify(this.activity, strictCheck, target)) {
            // Validity is judged against both the depart and return times read from the activity,
            // with target as the entered value.
            return PassengerValidator.validateCardValidity(this.activity.getApplicationContext(), FlightNewPassengerEditActivity.getDepartTime(this.activity), FlightNewPassengerEditActivity.getReturnTime(this.activity), target);
        } else {
            // When the check is skipped, a non-empty order gives "ignore_verify", otherwise null.
            if (TextUtils.isEmpty(order)) {
                return null;
            }
            return "ignore_verify";
        }
    }
}
