/*
 * Answers whether the user is signed in, through PassportManager, unless a redirect installed in
 * changeQuickRedirect takes over the call.
 */
package com.meituan.android.intl.flight.common.utils;

import android.content.Context;

import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightUserUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Whether the user is signed in with the host's account. */
    public static boolean isLogin(Context context) {
        // When PatchProxy.isSupport says yes, the redirected Boolean is unboxed and returned in
        // place of the PassportManager lookup.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "", new Class[]{Context.class}, Boolean.TYPE)).booleanValue();
        }
        return PassportManager.getInstance(context).isLogin(context);
    }
}
