/*
 * Validates the sex row. needVerify decides, from strictCheck and the input, whether to check at
 * all. If so, the sex value read from the activity's sex row decides the result. If not, the
 * result is "ignore_verify" when order is non-empty and null when it is empty.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Validator for the sex row. The input string is used only for the needVerify decision.
 */
public final class SexValidator implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Provides the sex row and the resources for the message.
     */
    public final FlightNewPassengerEditActivity activity;

    public SexValidator(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    @Override // com.meituan.android.intl.flight.common.utils.verify.VerifyValidator
    public final String validate(String target, boolean strictCheck, String order) {
        if (PatchProxy.isSupport(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "d7cf7da50481697103aff547f08c5ee8", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "d7cf7da50481697103aff547f08c5ee8", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        // The row is read twice, so this assumes it is the same row each time. Example: sex 0 with
        // verification due returns the empty-sex text.
        if (FlightNewPassengerEditActivity.needVerify(this.activity, strictCheck, target)) {
            // Only sex values 1 and 2 pass. Any other value returns the empty-sex message.
            if (FlightNewPassengerEditActivity.getSexItem(this.activity).getSex() == 1 || FlightNewPassengerEditActivity.getSexItem(this.activity).getSex() == 2) {
                return null;
            }
            return this.activity.getResources().getString(R.string.trip_iflight_error_empty_sex);
        } else if (!TextUtils.isEmpty(order)) {
            // The same marker the surname validator returns.
            return "ignore_verify";
        } else {
            // Also taken when order is null.
            return null;
        }
    }
}
