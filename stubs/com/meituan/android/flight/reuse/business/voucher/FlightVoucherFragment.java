// Stand-in for the maker's voucher library: the voucher screen's fragment; only its launch parameters are used.
package com.meituan.android.flight.reuse.business.voucher;

import java.io.Serializable;

public class FlightVoucherFragment {

    /** What the voucher screen starts with: the chosen discounts, the order's base price and info. */
    public static class VoucherParams implements Serializable {
        public String activeIdOfTypeZero;
        public String activeIdOfTypeOne;
        public String voucherInfo;
        public Integer totalBasePrice;
        public boolean verifyFlag;
        public String extraInfo;
    }
}
