// Stand-in for the maker's block framework: an owner block bound to its host fragment F: setHost(F) ends in bindFragment(F).
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Block;

public class TrafficRipperBlock<F> extends RipperBlock<Block> {
    public F host;
    public F fragment;

    public TrafficRipperBlock(Context context) {
        super(context);
    }

    public void setHost(F host) {
        bindFragment(host);
    }

    /** A subclass subscribes here (after calling super). */
    public void bindFragment(F fragment) {
        this.host = fragment;
        this.fragment = fragment;
    }
}
