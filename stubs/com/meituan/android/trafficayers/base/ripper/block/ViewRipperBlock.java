// Stand-in for the maker's block framework: a view block: creates its view (createView) and draws its state S in the
// draw hooks, again whenever S reports a change; its actions reach its owner block (getDispatcher(),
// getListener(), getBlock() ... all the owner).
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Block;

public class ViewRipperBlock<S extends RipperPresenter> extends Block {
    public S state;
    public S presenter;
    /** The owner block; the framework sets the names left null when the owner attaches. */
    public RipperBlock block;
    public RipperBlock ownerBlock;
    public RipperBlock parentBlock;
    public RipperBlock priceBlock;

    public ViewRipperBlock(Context context) {
        super(context);
    }

    void setOwner(RipperBlock owner) {
        if (block == null) {
            block = owner;
        }
        if (ownerBlock == null) {
            ownerBlock = owner;
        }
        if (parentBlock == null) {
            parentBlock = owner;
        }
        if (priceBlock == null) {
            priceBlock = owner;
        }
    }

    public S getState() {
        return state != null ? state : presenter;
    }

    public RipperPresenter getPresenter() {
        return getState();
    }

    public RipperPresenter getModel() {
        return getPresenter();
    }

    public RipperPresenter getBlockPresenter() {
        return getModel();
    }

    public RipperPresenter getViewPresenter() {
        return getBlockPresenter();
    }

    /** The state whose changes redraw this view. */
    @Override
    public Object getBlockState() {
        return getViewPresenter();
    }

    public RipperBlock getBlock() {
        return block;
    }

    public RipperBlock getRipperBlock() {
        return block;
    }

    public RipperBlock getParentBlock() {
        return block;
    }

    public RipperBlock getListener() {
        return block;
    }

    public RipperBlock getDispatcher() {
        return block;
    }
}
