/*
 * Runs after verification succeeds and copies the trimmed company title text into the company
 * submit block. This happens only if the company title verify flag is enabled and the company
 * verify block is a ReimbursementBlock.
 */
package com.meituan.android.intl.flight.business.submit.address;

import com.meituan.android.intl.flight.common.utils.verify.VerifyCallback;

public final class TrimmedSubmitListener implements VerifyCallback {

    private final IntlAddressView addressView;

    public TrimmedSubmitListener(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final void onSuccess() {
        if (IntlAddressView.isTitleVerifyEnabled(addressView, IntlAddressView.getCompanyTitleVerify(addressView)) && IntlAddressView.getCompanyVerifyBlock(addressView) instanceof ReimbursementBlock) {
            ReimbursementBlock block = (ReimbursementBlock) IntlAddressView.getCompanySubmitBlock(addressView);
            // Only outer whitespace is removed, so " Acme Ltd " is stored as "Acme Ltd".
            block.setReimburseTitle(IntlAddressView.getCompanyTitleEdit(addressView).getText().toString().trim());
        }
    }
}
