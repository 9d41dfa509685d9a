/*
 * Checks the card number row of the passenger edit screen. Only the number's shape is judged,
 * never which card type is selected. The pattern is compiled on every call and matches() must
 * cover the whole string, so a trailing space, as in "AB1234 ", fails, and only ASCII letters and
 * digits are accepted, so accented letters fail too. A row that is not checked yields null or
 * "ignore_verify" by the order argument.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

/**
 * Card-number validator.
 */
public final class CardNumValidator implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public CardNumValidator(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override // com.meituan.android.intl.flight.common.utils.verify.VerifyValidator
    public final String validate(String target, boolean strictCheck, String order) {
        // A registered patch replaces the whole method, with strictCheck passed to PatchProxy as a
        // Byte.
        if (PatchProxy.isSupport(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "0aa0d6b70a1d1cbf927beea11f9c161d", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "0aa0d6b70a1d1cbf927beea11f9c161d", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        // True on every strict check or when target has text, so only a strict check can reach the
        // empty-input hint below.
        if (FlightNewPassengerEditActivity.needVerify(this.activity, strictCheck, target)) {
            // Messages are loaded through the application context rather than the activity.
            Context applicationContext = this.activity.getApplicationContext();
            // A patch of the validator method, registered in PassengerValidator's
            // changeQuickRedirect, replaces the checks below.
            if (PatchProxy.isSupport(new Object[]{applicationContext, target}, null, PassengerValidator.changeQuickRedirect, true, "485074fdf5b86a1ea8dcf1a790b12da4", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{applicationContext, target}, null, PassengerValidator.changeQuickRedirect, true, "485074fdf5b86a1ea8dcf1a790b12da4", new Class[]{Context.class, String.class}, String.class);
            }
            // Empty or null input returns the credential hint instead of a format error. Otherwise
            // the whole string must match: "AB1234" passes, while "AB-1234" or any 16-character
            // value fails.
            if (TextUtils.isEmpty(target)) {
                return applicationContext.getString(R.string.trip_iflight_passenger_credentials_hint);
            }
            // card number: 1 to 15 letters or digits
            return Pattern.compile("[0-9a-zA-Z]{1,15}").matcher(target).matches() ? null : applicationContext.getString(R.string.trip_iflight_intl_cardnum_error);
        }
        // When the check is skipped, a non-empty order gives "ignore_verify", otherwise null.
        if (TextUtils.isEmpty(order)) {
            return null;
        }
        return "ignore_verify";
    }
}
