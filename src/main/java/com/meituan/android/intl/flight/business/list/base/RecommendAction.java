/*
 * Callback for the flight list's recommendation request; it forwards each delivered response to
 * the presenter's static handleRecommend, passing the presenter explicitly.
 */
package com.meituan.android.intl.flight.business.list.base;

import com.meituan.android.intl.flight.model.international.FlightINTLRecommend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes the recommendation response, including null, to the presenter's static handler.
 */
public final class RecommendAction implements Action1<FlightINTLRecommend> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and passed to the static handler as its first argument on every
     * call.
     */
    public final FlightIntlListBasePresenter presenter;

    public RecommendAction(FlightIntlListBasePresenter flightIntlListBasePresenter) {
        this.presenter = flightIntlListBasePresenter;
    }

    public final void call(FlightINTLRecommend flightINTLRecommend) {
        // When PatchProxy has a patch for this method, the patch runs instead of the handler call.
        if (PatchProxy.isSupport(new Object[]{flightINTLRecommend}, this, changeQuickRedirect, false, "f98efa4734b9b2bec80e382d67b441b4", 4611686018427387904L, new Class[]{FlightINTLRecommend.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightINTLRecommend}, this, changeQuickRedirect, false, "f98efa4734b9b2bec80e382d67b441b4", new Class[]{FlightINTLRecommend.class}, Void.TYPE);
        } else {
            // The handler is static, so the presenter is passed in; the response is not checked
            // here, and a null reaches the handler as is.
            FlightIntlListBasePresenter.handleRecommend(this.presenter, flightINTLRecommend);
        }
    }
}
