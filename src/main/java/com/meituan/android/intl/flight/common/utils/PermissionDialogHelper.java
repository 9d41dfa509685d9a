/*
 * Holder with no members beyond its redirect hook; it can be instantiated but provides no
 * behaviour.
 */
package com.meituan.android.intl.flight.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor only consults PatchProxy and does nothing else.
     */
    public PermissionDialogHelper() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8889ca4a700140c4dad6fd4f4237e6f8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8889ca4a700140c4dad6fd4f4237e6f8", new Class[0], Void.TYPE);
        }
    }
}
