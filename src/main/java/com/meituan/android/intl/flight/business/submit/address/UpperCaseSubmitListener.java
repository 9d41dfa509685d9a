/*
 * Runs after verification succeeds and stores the tax number from its edit field in the tax submit
 * block, trimmed and upper-cased. This happens only if the tax number verify flag is enabled and
 * the tax verify block is a ReimbursementBlock.
 */
package com.meituan.android.intl.flight.business.submit.address;

import com.meituan.android.intl.flight.common.utils.verify.VerifyCallback;

public final class UpperCaseSubmitListener implements VerifyCallback {

    private final IntlAddressView addressView;

    public UpperCaseSubmitListener(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final void onSuccess() {
        if (IntlAddressView.isTitleVerifyEnabled(addressView, IntlAddressView.getTaxNumberVerify(addressView)) && IntlAddressView.getTaxVerifyBlock(addressView) instanceof ReimbursementBlock) {
            ReimbursementBlock block = (ReimbursementBlock) IntlAddressView.getTaxSubmitBlock(addressView);
            // Trimming happens before upper-casing, so " ab12cd " becomes "AB12CD". toUpperCase()
            // uses the default locale.
            block.setReimburseTaxNumber(IntlAddressView.getTaxNumberEdit(addressView).getText().toString().trim().toUpperCase());
        }
    }
}
