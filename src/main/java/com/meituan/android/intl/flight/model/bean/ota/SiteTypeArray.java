/*
 * Holds forward and backward site types that Gson reads from the keys 'forward' and 'backward',
 * with the same shape and constructor redirect as SiteNumberArray.
 */
package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class SiteTypeArray implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("forward")
    private String forwardSiteType;
    @SerializedName("backward")
    private String backwardSiteType;

    public SiteTypeArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90d651024112cacd470e820de079ab85",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "90d651024112cacd470e820de079ab85", new Class[0], void.class);
        }
    }

    public String getForwardSiteType() {
        return forwardSiteType;
    }

    /**
     * Returns backwardSiteType, the value of the 'backward' key, despite the SiteNumber wording in
     * its name.
     */
    public String getBackwardSiteNumber() {
        return backwardSiteType;
    }

}
