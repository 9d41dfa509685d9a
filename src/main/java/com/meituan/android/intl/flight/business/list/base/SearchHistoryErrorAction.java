/*
 * Error callback for the search history request; it accepts any throwable and does nothing.
 */
package com.meituan.android.intl.flight.business.list.base;

import rx.functions.Action1;

/**
 * Empty error handler, so an RxJava 1 subscription does not throw OnErrorNotImplementedException.
 */
public final class SearchHistoryErrorAction implements Action1<Throwable> {
    public final FlightIntlListBasePresenter presenter;

    public SearchHistoryErrorAction(FlightIntlListBasePresenter flightIntlListBasePresenter) {
        this.presenter = flightIntlListBasePresenter;
    }

    /**
     * Whatever history the view already shows stays, because this handler touches no state.
     */
    public final void call(Throwable th) {
    }
}
