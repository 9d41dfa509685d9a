// Stand-in for the maker's voucher library: the container block of the voucher row on the page's bus.
package com.meituan.android.flight.reuse.business.voucher.voucherblock;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.trafficayers.base.ripper.block.BaseRipperBlock;

public class VoucherRipperBlock extends BaseRipperBlock {
    public VoucherRipperBlock(VoucherViewBlock presenter, RipperEventBus eventBus) {
        super(presenter, eventBus);
    }
}
