/*
 * Keeps the running Application in the static appContext, which FlightApplication.onCreate
 * assigns, and @SuppressLint silences the lint warning about a context in a static field. The
 * constructor does nothing unless a patch redirects it.
 */
package com.meituan.android.intl.flight;

import android.annotation.SuppressLint;
import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("StaticFieldLeak")
public final class AppContextHolder {
    public static ChangeQuickRedirect patchRedirect;
    public static Application appContext;

    public AppContextHolder() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9edbf0eb8a5e5bce73c033f52af00379", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9edbf0eb8a5e5bce73c033f52af00379", new Class[0], Void.TYPE);
        }
    }
}
