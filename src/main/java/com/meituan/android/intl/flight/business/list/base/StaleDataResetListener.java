/*
 * Dialog click listener for stale list data; it logs the click against the presenter's Activity
 * and then asks the presenter to reset.
 */
package com.meituan.android.intl.flight.business.list.base;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Every dialog button (i is ignored) logs the click and resets the presenter.
 */
public final class StaleDataResetListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightIntlListBasePresenter presenter;

    public StaleDataResetListener(FlightIntlListBasePresenter flightIntlListBasePresenter) {
        this.presenter = flightIntlListBasePresenter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A registered redirect replaces the whole handler, so neither the logging nor the reset
        // below runs.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "65c1a2963e52c698713c1c918400833a", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "65c1a2963e52c698713c1c918400833a", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            // This return is needed because the normal path is not in an else branch.
            return;
        }
        // The presenter's context must be an Activity, or this cast throws.
        EventTracker.trackClickWithExtras((Activity) this.presenter.context, "b_9556s0cu", "40006768", (Map) null);
        // The reset comes after the click is logged, so if the Activity cast above throws, the
        // presenter is not reset.
        this.presenter.reset();
    }
}
