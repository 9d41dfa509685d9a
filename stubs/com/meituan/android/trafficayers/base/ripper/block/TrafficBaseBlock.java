// Stand-in for the maker's block framework: an owner block (see RipperBlock).
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Block;

public class TrafficBaseBlock<V extends Block> extends RipperBlock<V> {

    public TrafficBaseBlock(Context context) {
        super(context);
    }
}
