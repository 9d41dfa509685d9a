package com.meituan.android.intl.flight.business.submit.passenger;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Sizes the expand view to the measure view's measured height once a layout pass has run, because
 * measured height is only meaningful after measuring.
 */
public final class PassengerListAdapter$4 implements ViewTreeObserver.OnGlobalLayoutListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PassengerListAdapter adapter;
    public final PassengerListAdapter.ViewHolder holder;

    public PassengerListAdapter$4(PassengerListAdapter passengerListAdapter, PassengerListAdapter.ViewHolder viewHolder) {
        this.adapter = passengerListAdapter;
        this.holder = viewHolder;
    }

    @Override
    public final void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b27ec790ae7fbce654989040e311801f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b27ec790ae7fbce654989040e311801f", new Class[0], Void.TYPE);
            return;
        }
        // Removed first so this runs once; the setLayoutParams below requests another layout,
        // which would otherwise call back here again.
        PassengerListAdapter.ViewHolder.getDeleteLayout(this.holder).getViewTreeObserver().removeGlobalOnLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = PassengerListAdapter.ViewHolder.getDeleteLayout(this.holder).getLayoutParams();
        layoutParams.height = PassengerListAdapter.ViewHolder.getInfoLayout(this.holder).getMeasuredHeight();
        PassengerListAdapter.ViewHolder.getDeleteLayout(this.holder).setLayoutParams(layoutParams);
    }
}
