/*
 * Rx error callback that only logs a fixed message when building the background BitmapDrawable
 * fails. It takes no recovery step, so the window keeps whatever background it already had.
 */
package com.meituan.android.intl.flight.common.utils;

import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BackgroundErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void call(Throwable throwable) {
        if(PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "5cf0d14722e222e8d1241c20212b86aa", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "5cf0d14722e222e8d1241c20212b86aa", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The throwable itself is not logged, only this fixed text.
            ExceptionLogger.error("Throwable get BitmapDrawable failed");
        }
    }
}
