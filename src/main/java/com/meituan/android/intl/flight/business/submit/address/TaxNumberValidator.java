/*
 * Validates the tax number for the address view while isTitleVerifyEnabled accepts the tax number
 * verify flag. Null or empty text gets the empty error, and longer text gets the second tax-number
 * error. A 25-character number passes, while a 26-character one fails.
 */
package com.meituan.android.intl.flight.business.submit.address;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;

public final class TaxNumberValidator implements VerifyValidator {

    private final IntlAddressView addressView;

    public TaxNumberValidator(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final String validate(String text, boolean show, String tips) {
        if (IntlAddressView.isTitleVerifyEnabled(addressView, IntlAddressView.getTaxNumberVerify(addressView))) {
            Context context = ((ViewRipperBlock) addressView).context;
            // Null and empty text both stop here, so text.length() below never runs on null.
            if (TextUtils.isEmpty(text)) {
                return context.getString(R.string.trip_iflight_tax_number_empty_error);
            }
            // Tax numbers longer than 25 characters are rejected
            return text.length() > 25 ? context.getString(R.string.trip_iflight_tax_number_error2) : null;
        }
        return null;
    }
}
