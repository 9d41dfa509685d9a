/*
 * Validates a company title for the address view by passing the text and the view's context to
 * PassengerValidator.validateCompanyName. This happens only when isTitleVerifyEnabled accepts the
 * company title verify flag; otherwise it returns null and gives no message.
 */
package com.meituan.android.intl.flight.business.submit.address;

import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;

public final class DelegatingVerifier implements VerifyValidator {

    private final IntlAddressView addressView;

    public DelegatingVerifier(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final String validate(String text, boolean show, String tips) {
        if (IntlAddressView.isTitleVerifyEnabled(addressView, IntlAddressView.getCompanyTitleVerify(addressView))) {
            // The cast to ViewRipperBlock gives access to the view's context field, which is used
            // to resolve messages.
            return PassengerValidator.validateCompanyName(((ViewRipperBlock) addressView).context, text);
        }
        return null;
    }
}
