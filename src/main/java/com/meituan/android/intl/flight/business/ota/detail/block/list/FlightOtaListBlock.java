/*
 * Declares a block with no behavior of its own; its constructor passes the presenter and event bus
 * straight to BaseRipperBlock.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.list;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.BaseRipperBlock;

public final class FlightOtaListBlock extends BaseRipperBlock {

    public FlightOtaListBlock(RipperPresenter presenter, RipperEventBus ripperEventBus) {
        super(presenter, ripperEventBus);
    }
}
