// Stand-in for the maker's Retrofit-like client: service calls become rx.Observables run on a scheduler.
package com.sankuai.meituan.retrofit2.adapter.rxjava;

import rx.Observable;
import rx.Scheduler;

public final class RxJavaCallAdapterFactory {
    private final Scheduler scheduler;

    private RxJavaCallAdapterFactory(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static RxJavaCallAdapterFactory createWithScheduler(Scheduler scheduler) {
        return new RxJavaCallAdapterFactory(scheduler);
    }

    public <T> Observable<T> adapt(Observable<T> call) {
        return scheduler == null ? call : call.subscribeOn(scheduler);
    }
}
