// Stand-in for the maker's block framework: a block in one of three uses: a container wrapping a presenter on a bus
// (BaseBlock(presenter, bus)); a request registered under a key on its host's bus that publishes its
// result under that key (BaseBlock(context, key, host), postData/setData); or the view block of an
// owner (BaseBlock(context)) drawing its block model M, redrawn when M reports a change.
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.block.Channel;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.hplus.ripper.presenter.Presenter;

public class BaseBlock<M extends BlockModel> extends com.meituan.android.hplus.ripper.block.RipperBlock implements RipperModel {
    protected M model;
    protected String key;
    /** The host: its avoidStateLoss() ends a request when the host is destroyed. */
    protected Channel avoidStateLoss;
    /** The owner block, when this is an owner's view block (set on attach when null). */
    public RipperBlock block;
    public RipperBlock priceBlock;

    public BaseBlock(Presenter presenter, RipperEventBus eventBus) {
        super(presenter, eventBus);
    }

    public BaseBlock(Context context, String key, BlockHost host) {
        super(context);
        this.key = key;
        this.avoidStateLoss = host;
        this.eventBus = host != null ? host.getEventBus() : null;
    }

    public BaseBlock(Context context) {
        super(context);
    }

    void setOwner(RipperBlock owner) {
        if (block == null) {
            block = owner;
        }
        if (priceBlock == null) {
            priceBlock = owner;
        }
    }

    /** The owner block: the wrapped presenter, or the owner this view block belongs to. */
    public RipperBlock getPresenter() {
        if (presenter instanceof RipperBlock) {
            return (RipperBlock) presenter;
        }
        return block != null ? block : priceBlock;
    }

    public RipperBlock getHost() {
        return getPresenter();
    }

    public BlockModel getBlockModel() {
        return model;
    }

    public BlockModel getBlock() {
        return getBlockModel();
    }

    /** The model whose changes redraw this block. */
    @Override
    public Object getBlockState() {
        return getBlock();
    }

    // ---- as a request ----

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setEventBus(RipperEventBus bus) {
        this.eventBus = bus;
    }

    /** The request's work; a subclass does it here. */
    @Override
    public void loadData() {
    }

    /** Publishes a result (a value or a Throwable) under the key. */
    public void postData(Object data) {
        RipperEventBus bus = getEventBus();
        if (bus != null) {
            bus.post(key, data);
        }
    }

    public void setData(Object data) {
        postData(data);
    }
}
