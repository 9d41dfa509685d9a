// Stand-in for the maker's block framework: a model built with its key and the channel (host) whose bus it serves.
package com.meituan.android.hplus.ripper.model;

import com.meituan.android.hplus.ripper.block.Channel;

public class BaseModel implements RipperModel {
    protected final String key;
    /** The host: its avoidStateLoss() ends a request when the host is destroyed. */
    protected final Channel avoidStateLoss;
    private RipperEventBus bus;

    public BaseModel(String key, Channel channel) {
        this.key = key;
        this.avoidStateLoss = channel;
        this.bus = channel != null ? channel.getEventBus() : null;
        if (this.bus != null) {
            this.bus.registerModel(this);
        }
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setEventBus(RipperEventBus bus) {
        this.bus = bus;
    }

    public RipperEventBus getEventBus() {
        return bus;
    }

    /** The request's work; a subclass does it here. */
    @Override
    public void loadData() {
    }

    /** Publishes a result (a value or a Throwable) under the key. */
    public void publish(Object data) {
        if (bus != null) {
            bus.post(key, data);
        }
    }
}
