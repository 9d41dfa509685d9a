/*
 * Wraps the reply to an ID scan request: apicode, a message and the INTLIDScanData payload, and
 * implements NHResponse. isSuccess reports whether the code marks success; the payload is read
 * separately through data.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.intl.flight.nethawk.bean.NHResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public final class INTLIDScanResponse implements NHResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson fills apicode from a JSON key named either apiCode or apicode, so both spellings reach
     * this field.
     */
    @SerializedName(alternate = {"apicode"}, value = "apiCode")
    public String apicode;
    public INTLIDScanData data;
    public String msg;

    public INTLIDScanResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c4ae3593dfa39f02dc2d1d47964d4df",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3c4ae3593dfa39f02dc2d1d47964d4df", new Class[0], void.class);
        }
    }

    public final boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e96c3c1e0c4c4c18a2c8ebdd456b8c72",
                4611686018427387904L, new Class[0], boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e96c3c1e0c4c4c18a2c8ebdd456b8c72", new Class[0], boolean.class)).booleanValue();
        }
        // Only the exact string 10000 counts as success; a null or any other code returns false.
        return "10000".equals(this.apicode);
    }
}
