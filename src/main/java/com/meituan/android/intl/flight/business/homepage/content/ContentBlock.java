/*
 * A final block that adds no behavior of its own and only passes its parent presenter and event
 * bus to the BaseBlock constructor.
 */
package com.meituan.android.intl.flight.business.homepage.content;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.BlockPresenter;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;

public final class ContentBlock extends BaseBlock {

    public ContentBlock(BlockPresenter parent, RipperEventBus eventBus) {
        super(parent, eventBus);
    }

}
