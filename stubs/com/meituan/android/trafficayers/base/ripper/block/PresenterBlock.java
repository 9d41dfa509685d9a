// Stand-in for the maker's block framework: a container block wrapping a presenter (owner block) on a bus (see hplus RipperBlock).
package com.meituan.android.trafficayers.base.ripper.block;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.Presenter;

public class PresenterBlock extends com.meituan.android.hplus.ripper.block.RipperBlock {

    public PresenterBlock(Presenter presenter, RipperEventBus eventBus) {
        super(presenter, eventBus);
    }
}
