/*
 * Reacts to an event whose value is never read: each call looks up the TextView in viewRef and
 * hides it if it is still showing. Repeated events are harmless, because the visibility check lets
 * only the first one change anything.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Hides the tip text when the subscribed event fires. The view is held weakly so a pending
 * subscription does not keep it alive.
 */
public final class DemoTipHideAction implements Action1<Object>
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final INTLCameraPassportFragment fragment;
    /**
     * Raw WeakReference that call casts to TextView. It must refer to a TextView, or that cast
     * throws ClassCastException.
     */
    public final WeakReference viewRef;
    
    public DemoTipHideAction(final INTLCameraPassportFragment fragment, final WeakReference viewRef) {
        this.fragment = fragment;
        this.viewRef = viewRef;
    }
    
    @Override
    public final void call(final Object o) {
        // A redirect replaces the whole body, and the return keeps the local hide from also
        // running.
        if (PatchProxy.isSupport(new Object[] { o }, (Object)this, changeQuickRedirect, false, "245320e20186064b8c889b6ee8ffd779", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, (Object)this, changeQuickRedirect, false, "245320e20186064b8c889b6ee8ffd779", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        final TextView textView = (TextView)this.viewRef.get();
        // A collected view, or one that is already hidden,
        // is left alone.
        if (textView != null && textView.getVisibility() == View.VISIBLE) {
            textView.setVisibility(View.GONE);
        }
    }
}
