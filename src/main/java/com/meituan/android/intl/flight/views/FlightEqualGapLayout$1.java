package com.meituan.android.intl.flight.views;

import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * One-shot listener that lays out the views once the layout has a measured width.
 */
public final class FlightEqualGapLayout$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect patchRedirect;
    public final FlightEqualGapLayout layout;
    public final List list;

    public FlightEqualGapLayout$1(FlightEqualGapLayout flightEqualGapLayout, List list) {
        this.layout = flightEqualGapLayout;
        this.list = list;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c24797cb05d25dc4de83525ebfda612d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c24797cb05d25dc4de83525ebfda612d", new Class[0], Void.TYPE);
            return;
        }
        // The listener is removed before laying out because the addView calls start another layout
        // pass. Without this it would run again and add the views twice.
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        FlightEqualGapLayout.layoutWithViews(this.layout, this.list);
    }
}
