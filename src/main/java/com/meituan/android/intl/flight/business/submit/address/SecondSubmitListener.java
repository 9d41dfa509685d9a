/*
 * Runs after verification succeeds and copies the trimmed person title text into the person submit
 * block. This happens only if the person title verify flag is enabled and the person verify block
 * is a ReimbursementBlock.
 */
package com.meituan.android.intl.flight.business.submit.address;

import com.meituan.android.intl.flight.common.utils.verify.VerifyCallback;

public final class SecondSubmitListener implements VerifyCallback {

    private final IntlAddressView addressView;

    public SecondSubmitListener(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public final void onSuccess() {
        if (IntlAddressView.isTitleVerifyEnabled(addressView, IntlAddressView.getPersonTitleVerify(addressView)) && IntlAddressView.getPersonVerifyBlock(addressView) instanceof ReimbursementBlock) {
            ReimbursementBlock block = (ReimbursementBlock) IntlAddressView.getPersonSubmitBlock(addressView);
            // Only outer whitespace is removed, so " Li Wei " is stored as "Li Wei".
            block.setReimburseTitle(IntlAddressView.getPersonTitleEdit(addressView).getText().toString().trim());
        }
    }
}
