package com.meituan.android.intl.flight.business.list.selectgo;

import com.meituan.android.flight.reuse.views.FlightDateScrollView;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightINTLSelectGoListFragment$2 implements FlightDateScrollView.OnItemClickListener<ShowInfo> {
    public static ChangeQuickRedirect quickRedirect;
    public final FlightINTLSelectGoListFragment fragment;

    public FlightINTLSelectGoListFragment$2(FlightINTLSelectGoListFragment flightINTLSelectGoListFragment) {
        this.fragment = flightINTLSelectGoListFragment;
    }

    @Override
    public final void onClick(ShowInfo showInfo, int index) {
        if (PatchProxy.isSupport(new Object[]{showInfo, Integer.valueOf(index)}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{ShowInfo.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{showInfo, Integer.valueOf(index)}, this, quickRedirect, false,
                    "", new Class[]{ShowInfo.class, Integer.TYPE}, void.class);
            return;
        }
        FlightINTLSelectGoListFragment.getPresenterForDate(this.fragment).onDelayChanged(showInfo.date);
    }
}
