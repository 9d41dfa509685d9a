package com.meituan.android.intl.flight.business.list.selectgo;

import com.meituan.android.flight.reuse.views.FlightDateScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightINTLSelectGoListFragment$3 implements FlightDateScrollView.ScrollCallback {
    public static ChangeQuickRedirect quickRedirect;
    public final FlightINTLSelectGoListFragment fragment;

    public FlightINTLSelectGoListFragment$3(FlightINTLSelectGoListFragment flightINTLSelectGoListFragment) {
        this.fragment = flightINTLSelectGoListFragment;
    }

    public final void onReachEnd(boolean animating) {
        if (PatchProxy.isSupport(new Object[]{new Byte(animating ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(animating ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "",
                    new Class[]{Boolean.TYPE}, void.class);
        } else if (animating) {
            if (!FlightINTLSelectGoListFragment.getAlphaAnimator(this.fragment).isRunning()) {
                FlightINTLSelectGoListFragment.getAlphaAnimator(this.fragment).start();
            }
        } else if (FlightINTLSelectGoListFragment.getAlphaAnimator(this.fragment).isRunning()) {
            FlightINTLSelectGoListFragment.getAlphaAnimator(this.fragment).cancel();
            FlightINTLSelectGoListFragment.getMoreDateIcon(this.fragment).setAlpha(1.0f);
        }
    }

    public final void onScroll() {
    }
}
