/*
 * Holds two sign strings filled from the JSON keys forward and backward. Having no setters, its
 * fields are set only by reflective deserialization, and Serializable lets the whole pair be
 * passed around as one value.
 */
package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class GoBackSign implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("forward")
    private String forwardSign;

    @SerializedName("backward")
    private String backwardSign;

    /**
     * When the PatchProxy hook reports a replacement for this constructor, it is run through
     * accessDispatch; otherwise construction does nothing extra.
     */
    public GoBackSign() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89bff16d0f712661f9f8d97f9509d535", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89bff16d0f712661f9f8d97f9509d535", new Class[0], Void.TYPE);
        }
    }

    public String getForwardSign() {
        return forwardSign;
    }

    public String getBackwardSign() {
        return backwardSign;
    }
}
