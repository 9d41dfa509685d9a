package com.meituan.android.intl.flight.business.list.base;

import rx.functions.Action1;

/**
 * Empty error handler, so an RxJava 1 subscription does not throw OnErrorNotImplementedException.
 */
public final class FlightIntlListBasePresenter$5 implements Action1<Throwable> {
    public final FlightIntlListBasePresenter presenter;

    public FlightIntlListBasePresenter$5(FlightIntlListBasePresenter flightIntlListBasePresenter) {
        this.presenter = flightIntlListBasePresenter;
    }

    public final void call(Throwable th) {
    }
}
