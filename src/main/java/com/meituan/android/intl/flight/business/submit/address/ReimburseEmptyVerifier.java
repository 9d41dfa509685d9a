/*
 * Checks the government title text for the address view. When isTitleVerifyEnabled accepts the
 * government title verify flag, null or empty text yields the localized government-empty error.
 * Any other text, or a disabled flag, yields null.
 */
package com.meituan.android.intl.flight.business.submit.address;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;

public final class ReimburseEmptyVerifier implements VerifyValidator {

    private final IntlAddressView addressView;

    public ReimburseEmptyVerifier(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final String validate(String text, boolean show, String tips) {
        if (IntlAddressView.isTitleVerifyEnabled(addressView, IntlAddressView.getGovernmentTitleVerify(addressView))) {
            Context context = ((ViewRipperBlock) addressView).context;
            // TextUtils.isEmpty treats null and "" alike. Whitespace-only text such as " " is not
            // empty, so it returns null here.
            return TextUtils.isEmpty(text) ? context.getString(R.string.trip_iflight_reimburse_government_empty_error) : null;
        }
        return null;
    }
}
