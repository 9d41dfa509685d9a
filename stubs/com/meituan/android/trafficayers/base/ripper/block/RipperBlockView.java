// Stand-in for the maker's block framework: a view block drawn from its controller C (see ViewRipperBlock).
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

public class RipperBlockView<C extends RipperBlockController> extends ViewRipperBlock<C> {

    public RipperBlockView(Context context) {
        super(context);
    }

    public RipperBlockController getBlockController() {
        return getState();
    }

    @Override
    public Object getBlockState() {
        return getBlockController();
    }
}
