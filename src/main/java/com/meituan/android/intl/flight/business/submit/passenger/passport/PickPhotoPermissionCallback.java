/*
 * Runs the pick-image step only after permission is granted and the activity behind activityRef
 * still exists. A denial does nothing here.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.app.Activity;

import com.meituan.android.mtpermission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Permission result handler. It holds the activity weakly so that a late grant does not keep a
 * finished activity alive.
 */
public final class PickPhotoPermissionCallback implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw WeakReference that onGranted casts to Activity. Only whether it has been cleared
     * matters.
     */
    public final WeakReference activityRef;
    public final INTLCameraPassportFragment fragment;

    public PickPhotoPermissionCallback(final INTLCameraPassportFragment fragment, final WeakReference activityRef) {
        this.fragment = fragment;
        this.activityRef = activityRef;
    }

    @Override // com.meituan.android.mtpermission.PermissionCallback
    public final void onGranted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2e3d44b6fc97efc28a5b2ef232b470d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2e3d44b6fc97efc28a5b2ef232b470d", new Class[0], Void.TYPE);
        } else if ((Activity) this.activityRef.get() != null) {
            // Reached only when the permission is granted, no redirect is installed, and the
            // activity has not been collected.
            INTLCameraPassportFragment.pickImage(this.fragment);
        }
    }

    /**
     * Denial has an empty body, so no picker opens and nothing is reported.
     */
    @Override // com.meituan.android.mtpermission.PermissionCallback
    public final void onDenied(final ArrayList<String> list) {
    }
}
