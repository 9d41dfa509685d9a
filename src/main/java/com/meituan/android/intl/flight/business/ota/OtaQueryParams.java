/*
 * Wraps a string map of query parameters in a Serializable object so it can travel as an Intent
 * extra. Serialisation succeeds only when the map held in params is itself serializable.
 */
package com.meituan.android.intl.flight.business.ota;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Map;

public class OtaQueryParams implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, String> params;

    public OtaQueryParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "236a4ae4c12cd23a1348f4d9362242c0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "236a4ae4c12cd23a1348f4d9362242c0", new Class[0], Void.TYPE);
        }
    }
}
