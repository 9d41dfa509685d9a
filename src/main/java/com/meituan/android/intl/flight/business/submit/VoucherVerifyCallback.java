/*
 * Builds the voucher verify request for the submit fragment. Campaign ids of types 1 and 0 from
 * the whiteboard's active data, the voucher provider's info, the total base price and the order
 * extra info all go into one VoucherParams. The verify activity is then started from the fragment
 * itself, so the fragment, not this callback, receives the answer.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.flight.reuse.business.voucher.FlightVoucherFragment;
import com.meituan.android.flight.reuse.business.voucher.FlightVoucherVerifyActivity;
import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;
import com.meituan.android.flight.reuse.business.voucher.voucherblock.VoucherBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;

import java.util.List;

/**
 * Opens voucher verification with the current campaign ids, base price and order extra info.
 */
public final class VoucherVerifyCallback implements VoucherBlock.Callback {
    public final FlightINTLSubmitFragment fragment;

    public VoucherVerifyCallback(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.fragment = flightINTLSubmitFragment;
    }

    @Override
    public final void startVoucherVerify() {
        // Any failure, such as missing orderData or an unexpected whiteboard type, is swallowed,
        // so the tap simply does nothing.
        try {
            // Verification only opens when the state's data list has entries.
            if (!CollectionUtils.isEmpty(this.fragment.getState().getPassengers())) {
                // Fields not set below keep the defaults VoucherParams is constructed with, so
                // with no active data both campaign ids stay as built.
                FlightVoucherFragment.VoucherParams params = new FlightVoucherFragment.VoucherParams();
                // The list is read as a raw List. The loop below casts each element to
                // ActiveBeen.Item, so an element of any other type throws a ClassCastException
                // that the catch swallows.
                List list = (List) this.fragment.getWhiteBoard().getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
                if (!CollectionUtils.isEmpty(list)) {
                    // If several items share a type, the last one's id wins. Types other than 0
                    // and 1 are ignored.
                    for (ActiveBeen.Item item : (List<ActiveBeen.Item>) list) {
                        // For items of type 1 with id 7, type 0 with id 3 and type 1 with id 9,
                        // activeIdOfTypeOne ends as 9 and activeIdOfTypeZero as 3.
                        if (item.getActiveType() == 1) {
                            params.activeIdOfTypeOne = item.getId();
                            continue;
                        }
                        if (item.getActiveType() == 0) {
                            params.activeIdOfTypeZero = item.getId();
                        }
                    }
                }
                // The page event is tracked before the params are finished, so it is sent even
                // when a later step throws and verification never opens.
                EventTracker.trackPageEvent(this.fragment.getActivity(), "b_x3dlumgb", "40000225", null);
                params.voucherInfo = FlightINTLSubmitFragment.getVoucherProvider(this.fragment).getVoucherInfo();
                // This stays null when the whiteboard holds no total base price.
                params.totalBasePrice = (Integer) this.fragment.getWhiteBoard().getData("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Integer.class);
                params.verifyFlag = true;
                // Read straight from the fragment state; if orderData is not loaded yet this
                // throws and the tap ends silently.
                params.extraInfo = this.fragment.getState().orderData.extraInfo;
                // The verify result comes back under request code 1333.
                this.fragment.startActivityForResult(FlightVoucherVerifyActivity.buildIntent(params), 1333);
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
