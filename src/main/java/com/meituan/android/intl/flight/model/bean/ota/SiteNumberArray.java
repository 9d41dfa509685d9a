/*
 * Holds the forward and backward site numbers that Gson reads from the JSON keys 'forward' and
 * 'backward', exposed through two getters. The constructor only gives PatchProxy a chance to
 * redirect it; otherwise both fields stay null until deserialization sets them, and either stays
 * null if its key is absent.
 */
package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SiteNumberArray implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("forward")
    private String forwardSiteNumber;
    @SerializedName("backward")
    private String backwardSiteNumber;

    public SiteNumberArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81853ca098101101d2df1a69479d181f",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "81853ca098101101d2df1a69479d181f", new Class[0], void.class);
        }
    }

    public String getForwardSiteNumber() {
        return forwardSiteNumber;
    }

    public String getBackwardSiteNumber() {
        return backwardSiteNumber;
    }
}
