/*
 * Section container for the insurance display; it passes its presenter and event bus to
 * TrafficBaseSectionBlock and adds no behaviour of its own.
 */
package com.meituan.android.intl.flight.business.submit.insurance;

import com.meituan.android.hplus.ripper.model.RipperEventBus;

/**
 * SectionBlock--保险展示组装器.
 */

public final class InsuranceSectionBlock extends com.meituan.android.trafficayers.base.ripper.block.TrafficBaseSectionBlock {


    public InsuranceSectionBlock(com.meituan.android.hplus.ripper.presenter.Presenter presenter, RipperEventBus ripperEventBus) {
        super(presenter, ripperEventBus);
    }
}
