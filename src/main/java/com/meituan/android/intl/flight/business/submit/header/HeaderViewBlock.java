/*
 * Thin view block that only forwards its presenter and event bus to RipperViewBlock.
 */
package com.meituan.android.intl.flight.business.submit.header;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.BasePresenter;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;

public final class HeaderViewBlock extends RipperViewBlock {
    public HeaderViewBlock(BasePresenter animatorProvider, RipperEventBus eventBus) {
        super(animatorProvider, eventBus);
    }

}
