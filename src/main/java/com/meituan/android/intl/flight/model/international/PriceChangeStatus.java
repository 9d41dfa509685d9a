/*
 * Holds the price-change result that the price check returns, read from JSON by Gson. Each int
 * flag counts as changed only when it equals 1, and its getter turns that into a boolean. The
 * string fields carry the old and new adult and child fares and taxes.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验价返回的价格变化信息
 */
@Keep
public class PriceChangeStatus {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("flightPriceChanged")
    private int priceChanged;
    private int taxChanged;
    @SerializedName("childFlightPriceChanged")
    private int childPriceChanged;
    private int childTaxChanged;
    private int cabinClassChanged;
    private int segmentChanged;

    /**
     * Amounts stay strings exactly as received; nothing here parses or compares them.
     */
    @SerializedName("oldFlightPrice")
    private String oldPrice;
    @SerializedName("newFlightPrice")
    private String newPrice;
    private String oldTax;
    private String newTax;
    @SerializedName("oldChildFlightPrice")
    private String oldChildPrice;
    @SerializedName("newChildFlightPrice")
    private String newChildPrice;
    private String oldChildTax;
    private String newChildTax;

    public PriceChangeStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84dd141fa267e7ea52bd321baf3c8aa4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84dd141fa267e7ea52bd321baf3c8aa4", new Class[0], Void.TYPE);
        }
    }

    /**
     * Any value other than 1, such as 0 or 2, returns false.
     */
    public boolean isPriceChanged() {
        return priceChanged == 1;
    }

    public boolean isTaxChanged() {
        return taxChanged == 1;
    }

    public boolean isChildPriceChanged() {
        return childPriceChanged == 1;
    }

    public boolean isChildTaxChanged() {
        return childTaxChanged == 1;
    }

    public boolean isSegmentChanged() {
        return segmentChanged == 1;
    }

    public boolean isCabinClassChanged() {
        return cabinClassChanged == 1;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getOldTax() {
        return oldTax;
    }

    public String getNewTax() {
        return newTax;
    }

    public String getOldChildPrice() {
        return oldChildPrice;
    }

    public String getNewChildPrice() {
        return newChildPrice;
    }

    public String getOldChildTax() {
        return oldChildTax;
    }

    public String getNewChildTax() {
        return newChildTax;
    }
}
