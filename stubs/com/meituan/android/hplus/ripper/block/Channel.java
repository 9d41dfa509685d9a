// Stand-in for the maker's block framework: where a model or block finds its keyed event bus and the lifetime of its host.
package com.meituan.android.hplus.ripper.block;

import com.meituan.android.hplus.ripper.model.RipperEventBus;

import rx.Observable;

public interface Channel {
    RipperEventBus getEventBus();

    <T> Observable.Transformer<T, T> avoidStateLoss();
}
