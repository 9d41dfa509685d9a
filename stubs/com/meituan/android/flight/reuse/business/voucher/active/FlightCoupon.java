// Stand-in for the maker's voucher library: a coupon (discount of type 0) with its minimum order amount.
package com.meituan.android.flight.reuse.business.voucher.active;

import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;

public class FlightCoupon extends ActiveBeen.ActiveItem {
    public int minMoney;

    public int getMinMoney() {
        return minMoney;
    }
}
