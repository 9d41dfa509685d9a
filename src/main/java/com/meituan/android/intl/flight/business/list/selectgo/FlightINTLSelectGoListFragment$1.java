package com.meituan.android.intl.flight.business.list.selectgo;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightINTLSelectGoListFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect quickRedirect;
    public final FlightINTLSelectGoListFragment fragment;

    public FlightINTLSelectGoListFragment$1(FlightINTLSelectGoListFragment flightINTLSelectGoListFragment) {
        this.fragment = flightINTLSelectGoListFragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "",
                    new Class[0], void.class);
            return;
        }
        FlightINTLSelectGoListFragment.getPresenter(this.fragment).onCalendarResult((FlightCalenderResult) null);
        if (Build.VERSION.SDK_INT >= 16) {
            FlightINTLSelectGoListFragment.getDateScrollView(this.fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            FlightINTLSelectGoListFragment.getDateScrollView(this.fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }
}
