/*
 * Validates the contact phone text for its VerifyLayout, returning what
 * PassengerValidator.validateMobile gives, except that empty input under a non-strict check is
 * skipped.
 */
package com.meituan.android.intl.flight.business.submit.contact;

import android.text.TextUtils;

import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneVerifier implements VerifyValidator {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies only the context handed to validateMobile, which is called with false as its third
     * argument.
     */
    public final ContactFormBlock formBlock;

    public PhoneVerifier(ContactFormBlock contactFormBlock) {
        this.formBlock = contactFormBlock;
    }

    @Override
    public final String validate(String phone, boolean strictCheck, String order) {
        // With strictCheck false and empty input there is no error: null when order is also empty, otherwise
        // the "ignore_verify" marker. In every other case the mobile check decides.
        return PatchProxy.isSupport(new Object[]{phone, Byte.valueOf(strictCheck ? (byte) 1 : (byte) 0), order}, this, patchRedirect, false, "c92c7338049ee39363f149e5f190db9d", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{phone, Byte.valueOf(strictCheck ? (byte) 1 : (byte) 0), order}, this, patchRedirect, false, "c92c7338049ee39363f149e5f190db9d", new Class[]{String.class, Boolean.TYPE, String.class}, String.class) : (!strictCheck && TextUtils.isEmpty(phone)) ? TextUtils.isEmpty(order) ? null : "ignore_verify" : PassengerValidator.validateMobile(this.formBlock.context, phone, false);
    }
}
