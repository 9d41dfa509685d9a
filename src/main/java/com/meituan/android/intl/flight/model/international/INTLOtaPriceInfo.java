/*
 * Holds an adult and child fare breakdown as raw strings and hands each amount out as an int
 * parsed at read time. Each getter passes its string to NumberParseUtils.parseFloat with 0.0f as
 * the second argument and casts the float to int. Nothing is cached, so every call parses again.
 * The two Eq checks compare face price with net price by calling those same getters. Every method
 * except setPrice first asks PatchProxy whether the shared changeQuickRedirect takes the call, and
 * if so returns the dispatched result instead of running its own body.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.utils.NumberParseUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class INTLOtaPriceInfo {
    /**
     * Static, so one value serves all instances; it is the redirect passed to each PatchProxy
     * guard below, and while isSupport reports false the plain method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String titleTag;
    private String price; //成人票面价
    private String insurancePrice; //成人保险
    private String tax; // 税费
    private String priceNoTaxNoInsurance; //成人价格，不包含税费，保险费
    private String childPrice; //儿童票面价
    private String childTax; // 儿童税费
    private String childPriceNoTaxNoInsurance; //儿童价格，不包含税费，保险费
    private int campaignType ;

    /**
     * Besides the PatchProxy guard this constructor does nothing, so all String fields start as
     * null and campaignType starts as 0 until written.
     */
    public INTLOtaPriceInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee5d344e6f2ec0f8c6fc152d288d629f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee5d344e6f2ec0f8c6fc152d288d629f", new Class[0], Void.TYPE);
        }
    }

    public int getInsurancePrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2596c1d47c6f03ba409241956353098e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2596c1d47c6f03ba409241956353098e", new Class[0], Integer.TYPE)).intValue();
        }
        // The int cast truncates toward zero, so a stored "35.9" gives 35; a float holds whole
        // numbers exactly only up to 16777216, so larger amounts may come back slightly off.
        return (int) NumberParseUtils.parseFloat(this.insurancePrice, 0.0f);
    }

    public int getPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "444de39a5f6ebd3c6d8222877ab6dce6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "444de39a5f6ebd3c6d8222877ab6dce6", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) NumberParseUtils.parseFloat(this.price, 0.0f);
    }

    public int getTax() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8e2b40b138f30b842419cd4229aab91", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8e2b40b138f30b842419cd4229aab91", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) NumberParseUtils.parseFloat(this.tax, 0.0f);
    }

    public int getPriceNoTaxNoInsurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "279a286b491e12f97d283e5e57c42ebb", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "279a286b491e12f97d283e5e57c42ebb", new Class[0], Integer.TYPE)).intValue();
        }
        // Net price with tax and insurance removed; isAdultPriceEq compares it with getPrice.
        return (int) NumberParseUtils.parseFloat(this.priceNoTaxNoInsurance, 0.0f);
    }

    public int getChildPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a455c00e3c0fd9642cc8fd55cdac0376", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a455c00e3c0fd9642cc8fd55cdac0376", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) NumberParseUtils.parseFloat(this.childPrice, 0.0f);
    }

    public int getChildTax() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1bc28bb886b2d9ba352f21eac74f790", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1bc28bb886b2d9ba352f21eac74f790", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) NumberParseUtils.parseFloat(this.childTax, 0.0f);
    }

    public int getChildPriceNoTaxNoInsurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7560216f04af2c74d9258a35293e6f50", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7560216f04af2c74d9258a35293e6f50", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) NumberParseUtils.parseFloat(this.childPriceNoTaxNoInsurance, 0.0f);
    }

    /**
     * The only writer in this class for a private amount; the value is kept as given and only
     * parsed when getPrice or isAdultPriceEq reads it.
     */
    public void setPrice(String rawPrice) {
        this.price = rawPrice;
    }

    /**
     * Compares after truncation, so price "1000.8" and net price "1000.2" both read as 1000 and
     * count as equal.
     */
    public boolean isAdultPriceEq() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38edec1e5b4646b3f633b9b484a2f92d", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38edec1e5b4646b3f633b9b484a2f92d", new Class[0], Boolean.TYPE)).booleanValue() : getPrice() == getPriceNoTaxNoInsurance();
    }

    /**
     * Same check for the child fare, built on getChildPrice and getChildPriceNoTaxNoInsurance,
     * with the same truncation before comparing.
     */
    public boolean isChildPriceEq() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2b4c56033c6ec03a4c2f779a07bfc703", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2b4c56033c6ec03a4c2f779a07bfc703", new Class[0], Boolean.TYPE)).booleanValue() : getChildPrice() == getChildPriceNoTaxNoInsurance();
    }
}
