package com.meituan.android.intl.flight.business.homepage.content;

import com.meituan.android.intl.flight.business.homepage.CardToggleController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener that starts a search on the owning card block whenever the card is toggled.
 */
public final class FlightSearchCardBlock$1 implements CardToggleController.ToggleListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightSearchCardBlock this$0;

    public FlightSearchCardBlock$1(FlightSearchCardBlock block) {
        this.this$0 = block;
    }

    @Override
    public final void onToggle() {
        // If a patch is registered for this method, it runs instead of the search below.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bd0f5decaf762f3d6d45bc369edf63a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bd0f5decaf762f3d6d45bc369edf63a7", new Class[0], Void.TYPE);
        } else {
            FlightSearchCardBlock.submitSearch(this.this$0);
        }
    }
}
