/*
 * Success callback for loading search history; it shows each loaded history object on the
 * presenter's view, with no checks or changes.
 */
package com.meituan.android.intl.flight.business.list.base;

import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryBean;
import com.meituan.android.intl.flight.business.list.FlightListContract.FlightListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Forwards loaded search history to the view unchanged, including null.
 */
public final class SearchHistoryAction implements Action1<FlightINTLHistoryBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its view field is read on every call, so that view must already be set when history arrives.
     */
    public final FlightIntlListBasePresenter presenter;

    /**
     * Only stores the presenter; nothing is loaded or shown until call runs.
     */
    public SearchHistoryAction(FlightIntlListBasePresenter flightIntlListBasePresenter) {
        this.presenter = flightIntlListBasePresenter;
    }

    /**
     * The view is cast to FlightListView, so any other view type fails with ClassCastException.
     */
    public final void call(FlightINTLHistoryBean history) {
        // When a redirect is registered, accessDispatch handles the call and showPayload is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{history}, this, changeQuickRedirect, false, "6295af50c5ab53222ae2f7b6960ede31", 4611686018427387904L, new Class[]{FlightINTLHistoryBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{history}, this, changeQuickRedirect, false, "6295af50c5ab53222ae2f7b6960ede31", new Class[]{FlightINTLHistoryBean.class}, Void.TYPE);
        } else {
            ((FlightListView) this.presenter.view).showPayload(history);
        }
    }
}
