package com.meituan.android.intl.flight.business.list.selectgo;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meituan.android.intl.flight.business.list.BaseFlightInternationalListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightINTLSelectGoListFragment$4 implements View.OnTouchListener {
    public static ChangeQuickRedirect quickRedirect;
    public final FlightINTLSelectGoListFragment fragment;

    public FlightINTLSelectGoListFragment$4(FlightINTLSelectGoListFragment flightINTLSelectGoListFragment) {
        this.fragment = flightINTLSelectGoListFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{v, event}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{View.class, MotionEvent.class},
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, quickRedirect,
                    false, "", new Class[]{View.class, MotionEvent.class},
                    Boolean.TYPE)).booleanValue();
        }
        switch (event.getAction()) {
            case 0:
                FlightINTLSelectGoListFragment.setTouchStartX(this.fragment, event.getRawX());
                break;
            case 1:
                float endX = event.getRawX();
                if (Math.abs(FlightINTLSelectGoListFragment.getTouchStartX(this.fragment) - endX) > ((float) ViewConfiguration.get(v.getContext()).getScaledTouchSlop())) {
                    if (this.fragment.getActivity() instanceof BaseFlightInternationalListActivity) {
                        ((BaseFlightInternationalListActivity) this.fragment.getActivity()).enableDateScroll();
                    }
                    FlightINTLSelectGoListFragment.getDateScrollView(this.fragment).setOnTouchListener(null);
                }
                FlightINTLSelectGoListFragment.setTouchStartX(this.fragment, 0.0f);
                break;
            case 2:
                if (FlightINTLSelectGoListFragment.getTouchStartX(this.fragment) == 0.0f) {
                    FlightINTLSelectGoListFragment.setTouchStartX(this.fragment, event.getRawX());
                    break;
                }
                break;
        }
        return false;
    }
}
