/*
 * Hands a presenter and the page's ripper event bus straight to PresenterBlock, adding no state or
 * behavior of its own.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.header;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.presenter.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.PresenterBlock;

public final class OtaHeaderBlockBase extends PresenterBlock {

    public OtaHeaderBlockBase(RipperPresenter presenter, RipperEventBus ripperEventBus) {
        super(presenter, ripperEventBus);
    }

}
