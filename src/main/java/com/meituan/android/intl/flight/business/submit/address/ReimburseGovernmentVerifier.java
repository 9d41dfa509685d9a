/*
 * Returns the localized government-empty error for null or empty text, gated by
 * isTitleVerifyEnabled on the person title verify flag. With that flag off, every input returns
 * null.
 */
package com.meituan.android.intl.flight.business.submit.address;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;

public final class ReimburseGovernmentVerifier implements VerifyValidator {

    private final IntlAddressView addressView;

    public ReimburseGovernmentVerifier(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final String validate(String text, boolean show, String tips) {
        if (IntlAddressView.isTitleVerifyEnabled(addressView, IntlAddressView.getPersonTitleVerify(addressView))) {
            Context context = ((ViewRipperBlock) addressView).context;
            // Only null or "" counts as empty here. A value such as " " is not empty, so it gets
            // null rather than the error.
            return TextUtils.isEmpty(text) ? context.getString(R.string.trip_iflight_reimburse_government_empty_error) : null;
        }
        return null;
    }
}
