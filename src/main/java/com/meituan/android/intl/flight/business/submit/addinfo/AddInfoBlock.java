/*
 * Ripper block for the add-info part of submission; it only hands its presenter and event bus to
 * BaseBlock and adds no behaviour.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.Presenter;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;

public final class AddInfoBlock extends BaseBlock {

    public AddInfoBlock(Presenter presenter, RipperEventBus eventBus) {
        super(presenter, eventBus);
    }
}
