package com.meituan.android.intl.flight.business.submit.contact;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

/**
 * Validator for the email layout, with the email check done inline.
 */
public final class EmailVerifier implements VerifyValidator {
    public static ChangeQuickRedirect patchRedirect;
    public final ContactFormBlock formBlock;

    public EmailVerifier(ContactFormBlock contactFormBlock) {
        this.formBlock = contactFormBlock;
    }

    @Override
    public final String validate(String str, boolean z, String str2) {
        if (PatchProxy.isSupport(new Object[]{str, Byte.valueOf(z ? (byte) 1 : (byte) 0), str2}, this, patchRedirect, false, "7057d7218c2de89640e12ca607e08ce7", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str, Byte.valueOf(z ? (byte) 1 : (byte) 0), str2}, this, patchRedirect, false, "7057d7218c2de89640e12ca607e08ce7", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        // Same empty-input rule as PhoneVerifier: with z false and empty text, the result is null
        // or "ignore_verify" depending on str2.
        if (!z && TextUtils.isEmpty(str)) {
            return TextUtils.isEmpty(str2) ? null : "ignore_verify";
        }
        Context context = this.formBlock.context;
        // A patch on PassengerValidator's email check replaces the inline check below.
        if (PatchProxy.isSupport(new Object[]{context, str}, null, PassengerValidator.changeQuickRedirect, true, "918fef4f20c72cd80ddbe7a44226fc3f", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, str}, null, PassengerValidator.changeQuickRedirect, true, "918fef4f20c72cd80ddbe7a44226fc3f", new Class[]{Context.class, String.class}, String.class);
        }
        // Reached with empty text only when z is true, so an empty email is an error here.
        if (TextUtils.isEmpty(str)) {
            return context.getString(R.string.trip_iflight_error_contact_email_empty);
        }
        return Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$").matcher(str).matches() ? null : context.getString(R.string.trip_iflight_error_email_not_valid);
    }
}
