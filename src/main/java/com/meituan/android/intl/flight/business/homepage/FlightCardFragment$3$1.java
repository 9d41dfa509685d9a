package com.meituan.android.intl.flight.business.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightCardFragment$3$1
        implements Runnable
{

    @Override
    public final void run()
    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba69ff85af9146bf726402b2b06b2e6e", 0x4000000000000000L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba69ff85af9146bf726402b2b06b2e6e", new Class[0], Void.TYPE);
            return;
        } else
        {
            int i = com.meituan.android.intl.flight.business.homepage.FlightCardFragment.getContainerLayout(parent.owner).getHeight();
            // This is the height change since the last run. For example, a cardHeight of 600 and a
            // new height of 720 give a delta of 120, reported as onCardHeightChanged(120, 720).
            int j = i - parent.owner.cardHeight;
            // cardHeight is stored before notifying, so the next run measures against this height.
            // A zero delta sends no callback.
            parent.owner.cardHeight = i;
            if (j != 0 && com.meituan.android.intl.flight.business.homepage.FlightCardFragment.getContainerLayout(parent.owner) != null)
                com.meituan.android.intl.flight.business.homepage.FlightCardFragment.getCardHeightChangedListener(parent.owner).onCardHeightChanged(j, i);
            return;
        }
    }

    public final FlightCardFragment$3 parent;

    public FlightCardFragment$3$1(FlightCardFragment$3 o) {
        parent = o;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
