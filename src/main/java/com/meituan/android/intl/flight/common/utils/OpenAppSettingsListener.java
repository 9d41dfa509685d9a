/*
 * Dialog button listener that sends the user to this app's system details settings screen, then
 * finishes the weakly held activity that showed the dialog. If that activity has already been
 * collected, the click does nothing.
 */
package com.meituan.android.intl.flight.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw WeakReference whose referent must be an Activity, or the cast in onClick throws.
     */
    public final WeakReference activityReference;

    public OpenAppSettingsListener(WeakReference weakReference) {
        this.activityReference = weakReference;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if(PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "23f45199453953107aa7c351ee63a71c", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "23f45199453953107aa7c351ee63a71c", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        Activity activity = (Activity) this.activityReference.get();
        if (activity != null) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // A package-scheme URI built from the activity's own package name selects this app's
            // settings page rather than a general one.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            // The settings screen is already started, so finishing here does not cancel it.
            // Returning from settings lands on the screen below this activity.
            activity.finish();
        }
    }
}
