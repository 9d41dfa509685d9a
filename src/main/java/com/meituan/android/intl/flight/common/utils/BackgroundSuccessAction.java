/*
 * Rx success callback that installs the emitted BitmapDrawable as the activity's window
 * background.
 */
package com.meituan.android.intl.flight.common.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BackgroundSuccessAction implements Action1<BitmapDrawable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;

    public BackgroundSuccessAction(Activity activity) {
        this.activity = activity;
    }

    public final void call(BitmapDrawable bitmapDrawable) {
        if(PatchProxy.isSupport(new Object[]{bitmapDrawable}, this, changeQuickRedirect, false, "523717f658fbef7f00259a4595c9e6ec", 4611686018427387904L, new Class[]{BitmapDrawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmapDrawable}, this, changeQuickRedirect, false, "523717f658fbef7f00259a4595c9e6ec", new Class[]{BitmapDrawable.class}, Void.TYPE);
        } else if (this.activity != null && this.activity.getWindow() != null) {
            this.activity.getWindow().setBackgroundDrawable(bitmapDrawable);
        }
    }
}
