/*
 * Runs after verification succeeds and copies the trimmed government title text into the
 * government submit block. This happens only if the government title verify flag is enabled and
 * the government verify block is a ReimbursementBlock.
 */
package com.meituan.android.intl.flight.business.submit.address;

import com.meituan.android.intl.flight.common.utils.verify.VerifyCallback;

public final class ReimburseSubmitListener implements VerifyCallback {

    private final IntlAddressView addressView;

    public ReimburseSubmitListener(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final void onSuccess() {
        if (IntlAddressView.isTitleVerifyEnabled(addressView, IntlAddressView.getGovernmentTitleVerify(addressView)) && IntlAddressView.getGovernmentVerifyBlock(addressView) instanceof ReimbursementBlock) {
            ReimbursementBlock block = (ReimbursementBlock) IntlAddressView.getGovernmentSubmitBlock(addressView);
            // trim() strips leading and trailing whitespace, so "  Tax Bureau  " is stored as "Tax
            // Bureau".
            block.setReimburseTitle(IntlAddressView.getGovernmentTitleEdit(addressView).getText().toString().trim());
        }
    }
}
