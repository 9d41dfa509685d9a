/*
 * Produces the message for the mobile-number field, working through checks in a fixed order.
 * Emptiness comes first, then the activity's mobile-verification switch, then whether the
 * passenger type requires a number, then strictCheck. The order argument is never read, so no
 * branch here returns "ignore_verify". The activity is read on every call, so changes to its
 * switch or passenger data take effect at once.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Checks a mobile number field. A non-empty value always goes to
 * PassengerValidator.validateMobile. An empty value gets a message only when mobile verification
 * is enabled, the passenger needs a number and z is true. Null means no message.
 */
public final class MobileValidator implements VerifyValidator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity consulted for the verification switch, the passenger record and its reference date.
     */
    public final FlightNewPassengerEditActivity this$0;

    public MobileValidator(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final String validate(String target, boolean strictCheck, String order) {
        // If a patch is installed, PatchProxy runs it, and its result replaces this body.
        if (PatchProxy.isSupport(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "f74de4795cb1d1b55c12b57125a8b823", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{target, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "f74de4795cb1d1b55c12b57125a8b823", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        } else {
            // Both null and "" count as empty here.
            if (TextUtils.isEmpty(target)) {
                // With verification off, an empty number is never reported, whatever the passenger
                // type.
                if (!FlightNewPassengerEditActivity.isMobileVerifyEnabled(this.this$0)) {
                    return null;
                }
                FlightNewPassengerEditActivity activity = this.this$0;
                // An empty value is accepted unless the passenger type requires it
                boolean skip;
                if (PatchProxy.isSupport(new Object[0], activity, FlightNewPassengerEditActivity.changeQuickRedirect, false, "467e0b8b84a3aa0f82343c45ddecdde8", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    // The patched method answers whether the number is needed, which is why its
                    // result is negated here.
                    skip = !((Boolean) PatchProxy.accessDispatch(new Object[0], activity, FlightNewPassengerEditActivity.changeQuickRedirect, false, "467e0b8b84a3aa0f82343c45ddecdde8", new Class[0], Boolean.TYPE)).booleanValue();
                } else if (!TextUtils.isEmpty(activity.getPassenger().getBirthday())) {
                    // The type is computed against activity.referenceDate, so the same birthday
                    // can give a different type for another reference date. Types "0" and "3"
                    // clear skip; any other result, null included, sets it. Example: type "3" with
                    // strictCheck true sends the empty value on to validateMobile.
                    skip = !"0".equals(activity.getPassenger().getType(activity.referenceDate))
                            && !"3".equals(activity.getPassenger().getType(activity.referenceDate));
                } else {
                    // With no birthday the type cannot be worked out, so the number is treated as
                    // required.
                    skip = false;
                }
                // With strictCheck false, an empty value passes even when the type requires a
                // number.
                if (skip || !strictCheck) {
                    return null;
                }
            }
            // Reached for every non-empty value, and for an empty value only once all the checks
            // above have passed. The verification switch is not consulted for non-empty values.
            return PassengerValidator.validateMobile(this.this$0.getApplicationContext(), target, true);
        }
    }
}
