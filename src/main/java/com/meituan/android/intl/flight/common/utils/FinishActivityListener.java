/*
 * Dialog button listener that finishes the activity held in a weak reference, or does nothing if
 * that activity has already been collected.
 */
package com.meituan.android.intl.flight.common.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class FinishActivityListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw WeakReference whose referent must be an Activity, or the cast in onClick throws. Holding
     * it weakly keeps a lingering dialog from keeping the activity in memory.
     */
    public final WeakReference activityReference;

    public FinishActivityListener(WeakReference weakReference) {
        this.activityReference = weakReference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if(PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "ec1fa42f6097d92a6fbc70813ebea1c5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "ec1fa42f6097d92a6fbc70813ebea1c5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The dialog and the button index are ignored, so any button wired to this listener
        // finishes the activity.
        Activity activity = (Activity) this.activityReference.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
