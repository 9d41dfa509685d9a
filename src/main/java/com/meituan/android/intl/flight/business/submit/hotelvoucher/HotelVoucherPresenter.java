/*
 * Typed RipperPresenter holding the INTLHotelCouponInfo that HotelVoucherPriceBlock stores and
 * HotelVoucherViewBlock reads to draw the cell.
 */
package com.meituan.android.intl.flight.business.submit.hotelvoucher;

import com.meituan.android.intl.flight.model.international.INTLHotelCouponInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;

public class HotelVoucherPresenter extends RipperPresenter<INTLHotelCouponInfo> {
}
