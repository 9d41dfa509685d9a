/*
 * Reacts to the receiver-type radio group by switching the address view's title type and storing
 * the matching reimbursement type in a ReimbursementBlock. It then moves focus and the soft
 * keyboard to the matching title input. Nothing runs until the presenter holds data and the
 * title-type block is a ReimbursementBlock.
 */
package com.meituan.android.intl.flight.business.submit.address;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import com.meituan.android.intl.flight.R;

public class ReceiverTypeListener implements RadioGroup.OnCheckedChangeListener {

    private final IntlAddressView addressView;

    public ReceiverTypeListener(IntlAddressView addressView) {
        this.addressView = addressView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Both checks must pass. If presenter data is null or the block is another type, even
        // switchTitleType is skipped.
        if (addressView.getPresenter().getData() != null && IntlAddressView.getTitleTypeBlock(addressView) instanceof ReimbursementBlock) {
            IntlAddressView.switchTitleType(addressView, checkedId);
            // Company maps to type "2", person to "1" and government to "3". Any other id only
            // runs switchTitleType.
            if (checkedId == R.id.rb_company) {
                ((ReimbursementBlock) IntlAddressView.getCompanyTitleBlock(addressView)).setReimburseType("2");
                // Choosing company hides the person tips, so they do not stay visible under the
                // company field.
                IntlAddressView.getReimbursePersonTips(addressView).setVisibility(View.GONE);
                // Focus is requested, then touch focus is enabled, then showSoftInput is called
                // with flags 0, so the keyboard opens on the company title field.
                IntlAddressView.getCompanyTitleEdit(addressView).requestFocus();
                IntlAddressView.getCompanyTitleEdit(addressView).setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) IntlAddressView.getCompanyTitleEdit(addressView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(IntlAddressView.getCompanyTitleEdit(addressView), 0);
            } else if (checkedId == R.id.rb_person) {
                ((ReimbursementBlock) IntlAddressView.getPersonTitleBlock(addressView)).setReimburseType("1");
                IntlAddressView.getPersonTitleEdit(addressView).requestFocus();
                IntlAddressView.getPersonTitleEdit(addressView).setFocusableInTouchMode(true);
                ((ReimbursementBlock) IntlAddressView.getPersonTitleInputBlock(addressView)).setReimburseTaxNumber("");
                InputMethodManager imm = (InputMethodManager) IntlAddressView.getPersonTitleEdit(addressView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(IntlAddressView.getPersonTitleEdit(addressView), 0);
            } else if (checkedId == R.id.rb_government) {
                ((ReimbursementBlock) IntlAddressView.getGovernmentTitleBlock(addressView)).setReimburseType("3");
                IntlAddressView.getGovernmentTitleEdit(addressView).requestFocus();
                IntlAddressView.getGovernmentTitleEdit(addressView).setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) IntlAddressView.getGovernmentTitleEdit(addressView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(IntlAddressView.getGovernmentTitleEdit(addressView), 0);
                ((ReimbursementBlock) IntlAddressView.getTitleTipsBlock(addressView)).setReimburseTaxNumber("");
                IntlAddressView.getReimbursePersonTips(addressView).setVisibility(View.GONE);
            }
        }
    }

}
