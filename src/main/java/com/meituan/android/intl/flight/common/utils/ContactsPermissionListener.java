/*
 * Permission callback for contacts access that either opens the system contact picker or explains
 * a denial. On grant it sends a PICK intent for the contacts list from host, so that host receives
 * the result under requestCode. On denial it shows a dialog on activity. host and activity are
 * separate fields, so the picker and the dialog may come from different objects.
 */
package com.meituan.android.intl.flight.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;

import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.hotel.android.compat.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ContactsPermissionListener extends PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Object host;
    public final int requestCode;
    public final Activity activity;

    public ContactsPermissionListener(Object host, int requestCode, Activity activity) {
        // host must be an Activity or a support Fragment. Any other type throws ClassCastException
        // in onPermissionGranted, and the catch there swallows it.
        this.host = host;
        this.requestCode = requestCode;
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a711c4fdb9994cd6448a18264d8353aa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a711c4fdb9994cd6448a18264d8353aa", new Class[0], Void.TYPE);
            return;
        }
        // The superclass callback runs before the picker is launched, and likewise before the
        // dialog on denial.
        super.onPermissionGranted();
        // Any failure here, such as no app handling PICK (ActivityNotFoundException) or an
        // unexpected host type, is swallowed, so the user sees nothing happen.
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.PICK");
            intent.setData(ContactsContract.Contacts.CONTENT_URI);
            // A Fragment host gets the result in its own onActivityResult instead of its
            // activity's.
            if (this.host instanceof Activity) {
                ((Activity) this.host).startActivityForResult(intent, this.requestCode);
            } else {
                ((Fragment) this.host).startActivityForResult(intent, this.requestCode);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onPermissionDenied() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "50653fb1875a7c85b05703d9e63697f7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "50653fb1875a7c85b05703d9e63697f7", new Class[0], Void.TYPE);
            return;
        }
        super.onPermissionDenied();
        // The dialog asks the user to enable contacts permission in system settings; it does not
        // open the settings screen itself.
        DialogUtils.showDialog(this.activity, "提示", "您尚未开通通讯录权限,请至系统设置开通权限", 0, "知道了", null);
    }
}
