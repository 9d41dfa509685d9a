/*
 * A final card block that adds no behaviour of its own to RipperCardBlock; it only passes the
 * presenter and event bus to the parent constructor.
 */
package com.meituan.android.intl.flight.business.homepage.bottom;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperCardBlock;

public final class FlightBottomCardBlock extends RipperCardBlock {

    public FlightBottomCardBlock(RipperPresenter presenter, RipperEventBus ripperEventBus) {
        super(presenter, ripperEventBus);
    }
}
