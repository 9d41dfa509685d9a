/*
 * Validates the birthday row of the passenger edit screen. The activity first decides whether the
 * row needs checking at all; if it does, the check works on the activity's working passenger and
 * the trip's depart time, so the passenger must be synced with the rows before a strict check. The
 * answer is an error text, null for a pass, or the skip marker when no check runs.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Birthday validator. It reads birthday and type from the activity's passenger data, not from str.
 */
public final class BirthdayValidator implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;

    public BirthdayValidator(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override // com.meituan.android.intl.flight.common.utils.verify.VerifyValidator
    public final String validate(String target, boolean strictCheck, String order) {
        // strictCheck reaches PatchProxy boxed as a Byte, 1 for true and 0 for false, and a
        // registered patch replaces the whole method.
        if (PatchProxy.isSupport(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "b4030aaaf568e511f338a97251ee5031", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "b4030aaaf568e511f338a97251ee5031", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else if (FlightNewPassengerEditActivity.needVerify(this.activity, strictCheck, target)) {
            Context applicationContext = this.activity.getApplicationContext();
            // This is the activity's working copy that syncPassenger fills from the rows, so the
            // birthday checked is the row text as of the last sync.
            PlanePassengerData passengerData = FlightNewPassengerEditActivity.getPassengerData(this.activity);
            // The forward date the screen was opened with, or 0 when it came without params.
            long departTime = FlightNewPassengerEditActivity.getDepartTime(this.activity);
            // A second dispatch check, against the validator's own changeQuickRedirect, lets a
            // patch of that validator method replace the inline checks below.
            if (PatchProxy.isSupport(new Object[]{applicationContext, passengerData, new Long(departTime)}, null, PassengerValidator.changeQuickRedirect, true, "bb878448042030d8c3fd7319aeae9837", 4611686018427387904L, new Class[]{Context.class, PlanePassengerData.class, Long.TYPE}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{applicationContext, passengerData, new Long(departTime)}, null, PassengerValidator.changeQuickRedirect, true, "bb878448042030d8c3fd7319aeae9837", new Class[]{Context.class, PlanePassengerData.class, Long.TYPE}, String.class);
            }
            // birthday and age type only matter when the credential is not an ID card
            if (!passengerData.isIdCardType()) {
                // A missing birthday is reported before any age check.
                if (TextUtils.isEmpty(passengerData.getBirthday())) {
                    return applicationContext.getResources().getString(R.string.trip_iflight_error_empty_birth);
                }
                // The type is computed against the depart time. Type "2" gets the baby-not-sold
                // message and "4" the newborn one; every other type passes.
                if ("2".equals(passengerData.getType(departTime))) {
                    return applicationContext.getResources().getString(R.string.trip_iflight_error_baby_not_sold);
                }
                if ("4".equals(passengerData.getType(departTime))) {
                    return applicationContext.getResources().getString(R.string.trip_iflight_error_newborn_not_sold);
                }
            }
            // ID-card credentials, and types that pass, return null.
            return null;
        } else {
            // When the check is skipped, a non-empty order gives "ignore_verify", otherwise null.
            if (TextUtils.isEmpty(order)) {
                return null;
            }
            return "ignore_verify";
        }
    }
}
