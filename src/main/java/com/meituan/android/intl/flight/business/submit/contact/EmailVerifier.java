/*
 * Validates the contact email for the VerifyLayout it is registered on, returning null when the
 * text passes and an error string otherwise. Empty input is skipped unless strictCheck is set.
 * Otherwise it reports an empty-email message or tests the text against a fixed pattern.
 */
package com.meituan.android.intl.flight.business.submit.contact;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Pattern;

public final class EmailVerifier implements VerifyValidator {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Only its context is used, to load the error strings.
     */
    public final ContactFormBlock formBlock;

    public EmailVerifier(ContactFormBlock contactFormBlock) {
        this.formBlock = contactFormBlock;
    }

    @Override
    public final String validate(String email, boolean strictCheck, String order) {
        if (PatchProxy.isSupport(new Object[]{email, Byte.valueOf(strictCheck ? (byte) 1 : (byte) 0), order}, this, patchRedirect, false, "7057d7218c2de89640e12ca607e08ce7", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{email, Byte.valueOf(strictCheck ? (byte) 1 : (byte) 0), order}, this, patchRedirect, false, "7057d7218c2de89640e12ca607e08ce7", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
        }
        // Same empty-input rule as PhoneVerifier: with strictCheck false and empty text, the result is null
        // or "ignore_verify" depending on order.
        if (!strictCheck && TextUtils.isEmpty(email)) {
            return TextUtils.isEmpty(order) ? null : "ignore_verify";
        }
        // The PassengerValidator redirect check below can hand the context and email to a
        // dispatched implementation whose result replaces the checks that follow.
        Context context = this.formBlock.context;
        if (PatchProxy.isSupport(new Object[]{context, email}, null, PassengerValidator.changeQuickRedirect, true, "918fef4f20c72cd80ddbe7a44226fc3f", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, email}, null, PassengerValidator.changeQuickRedirect, true, "918fef4f20c72cd80ddbe7a44226fc3f", new Class[]{Context.class, String.class}, String.class);
        }
        // Reached with empty text only when strictCheck is true, so an empty email is an error here.
        if (TextUtils.isEmpty(email)) {
            return context.getString(R.string.trip_iflight_error_contact_email_empty);
        }
        return Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$").matcher(email).matches() ? null : context.getString(R.string.trip_iflight_error_email_not_valid);
    }
}
