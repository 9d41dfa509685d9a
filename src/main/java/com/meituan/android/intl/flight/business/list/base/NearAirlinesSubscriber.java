/*
 * Receives the near-airline list response and passes it, together with its message, to the
 * presenter's loadNearAirlines with a final argument of true; completion and errors do nothing.
 */
package com.meituan.android.intl.flight.business.list.base;

import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

/**
 * Subscriber for the near-airline list request. Only onNext acts.
 */
public final class NearAirlinesSubscriber extends Subscriber<FLightINTLListResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; every result delivered to onNext goes to this presenter.
     */
    public final FlightIntlListBasePresenter presenter;

    public NearAirlinesSubscriber(FlightIntlListBasePresenter flightIntlListBasePresenter) {
        this.presenter = flightIntlListBasePresenter;
    }

    /**
     * Nothing is needed on completion, because each emitted result is fully handled in onNext as
     * it arrives.
     */
    @Override
    public final void onCompleted() {
    }

    /**
     * Errors are ignored: the list is not reloaded and no message is shown.
     */
    public final void onError(Throwable e) {
    }

    @Override
    public final void onNext(FLightINTLListResult fLightINTLListResult) {
        // If isSupport reports a registered redirect, accessDispatch runs instead and the
        // presenter is not called for this result.
        if (PatchProxy.isSupport(new Object[]{fLightINTLListResult}, this, changeQuickRedirect, false, "0c91b1e942955a84452671d72444d1c3", 4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fLightINTLListResult}, this, changeQuickRedirect, false, "0c91b1e942955a84452671d72444d1c3", new Class[]{FLightINTLListResult.class}, Void.TYPE);
        } else {
            // A null result would throw on getMsg(), because only non-null values are expected
            // here.
            this.presenter.loadNearAirlines(fLightINTLListResult, fLightINTLListResult.getMsg(), true);
        }
    }
}
