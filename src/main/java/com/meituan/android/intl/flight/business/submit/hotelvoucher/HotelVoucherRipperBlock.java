package com.meituan.android.intl.flight.business.submit.hotelvoucher;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.trafficayers.base.ripper.block.BaseRipperBlock;

/**
 * Adds nothing to BaseRipperBlock; the constructor only passes the presenter and event bus
 * through.
 */
public final class HotelVoucherRipperBlock extends BaseRipperBlock {
    public HotelVoucherRipperBlock(Presenter presenter, RipperEventBus ripperEventBus) {
        super(presenter, ripperEventBus);
    }
}
