// Stand-in for the maker's block framework: the model of a block: a state (see RipperPresenter) that can also serve a
// request under a key, publishing its result on the bus (dispatch) when the key is requested.
package com.meituan.android.trafficayers.base.ripper.block;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Channel;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.model.RipperModel;

public class BlockModel<T> extends RipperPresenter<T> implements RipperModel {
    protected Context context;
    protected String key;
    /** The host: its avoidStateLoss() ends a request when the host is destroyed. */
    protected Channel avoidStateLoss;
    private RipperEventBus bus;

    public BlockModel() {
    }

    public BlockModel(Context context, String key, Channel channel) {
        this.context = context;
        this.key = key;
        this.avoidStateLoss = channel;
        this.bus = channel != null ? channel.getEventBus() : null;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setEventBus(RipperEventBus bus) {
        this.bus = bus;
    }

    /** The request's work; a subclass does it here. */
    @Override
    public void loadData() {
    }

    /** Publishes a result (a value or a Throwable) under the key. */
    public void dispatch(Object result) {
        if (bus != null) {
            bus.post(key, result);
        }
    }
}
