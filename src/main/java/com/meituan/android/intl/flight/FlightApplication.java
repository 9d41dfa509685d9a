/*
 * Application subclass whose onCreate calls the platform onCreate, stores itself in
 * AppContextHolder.appContext and writes a debug log line. Each step sits behind a PatchProxy
 * check, so a registered patch can replace the whole method or only the storing of the context.
 */
package com.meituan.android.intl.flight;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightApplication extends Application{
    public static ChangeQuickRedirect patchRedirect;

    public FlightApplication() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "199a246541ce8aeded53fd30ab1c1a63", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "199a246541ce8aeded53fd30ab1c1a63", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "993267eb07d17b7c1ffd66123bacfc17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "993267eb07d17b7c1ffd66123bacfc17", new Class[0], Void.TYPE);
        } else {
            super.onCreate();
            // A static-style check on AppContextHolder's redirect, with no target object and the
            // application as the argument. If a patch takes it, appContext is not assigned here.
            if (PatchProxy.isSupport(new Object[]{this}, null, AppContextHolder.patchRedirect, true, "4b2e4d278945e132bb4ef68f22eefa7d", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{this}, null, AppContextHolder.patchRedirect, true, "4b2e4d278945e132bb4ef68f22eefa7d", new Class[]{Application.class}, Void.TYPE);
            } else {
                AppContextHolder.appContext = this;
                // A second redirect point, reached only after appContext has been assigned.
                if (PatchProxy.isSupport(new Object[]{this}, null, AppContextHolder.patchRedirect, true, "cc0ccb1f4fcd6120f701bbcca3bab5bd", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{this}, null, AppContextHolder.patchRedirect, true, "cc0ccb1f4fcd6120f701bbcca3bab5bd", new Class[]{Application.class}, Void.TYPE);
                }
            }
            // Logged on every unpatched onCreate, after the context is stored.
            roboguice.util.Ln.d("**********************FlightApplication*************onCreate");
        }
    }

}
