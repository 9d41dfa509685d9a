/*
 * Holds per-route purchase details for a combined itinerary: a position index, a purchase id, an
 * invoice type and an invoice tip. Purchase id and invoice type have setters, while index and tip
 * can only be read. isItinerarySupportPost derives a yes-or-no answer from invoiceType alone.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;

@Keep
public class INTLCombineRouteInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int index;
    private String purchaseId;
    private int invoiceType;
    private String invoiceTip;

    public INTLCombineRouteInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6aa982d5385ec52812cc1043d0216525",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6aa982d5385ec52812cc1043d0216525", new Class[0], void.class);
        }
    }

    public int getIndex() {
        return index;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceTip() {
        return invoiceTip;
    }

    public boolean isItinerarySupportPost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c630fc9b21fcfb260efd54175b0fd878",
                4611686018427387904L, new Class[0], boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c630fc9b21fcfb260efd54175b0fd878", new Class[0], boolean.class)).booleanValue();
        }
        // True only for invoiceType 3 or 4; any other value, including the default 0, gives false.
        // The int is autoboxed and compared with equals against the boxed list entries, e.g. 4
        // matches and 5 does not.
        return Arrays.asList(3, 4).contains(invoiceType);
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }
}
