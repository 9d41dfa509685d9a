/*
 * Serializable fee holder with a total in price and optional single fees in priceList.
 * getPriceByIndex reads one fee by index and returns -1 for any missing entry. Every accessor
 * first asks PatchProxy.isSupport and, if a redirect is installed, returns or runs
 * PatchProxy.accessDispatch instead of touching the fields.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Delivery fee answer: price is the total; priceList holds the single fees in leg order when
 * several answers are combined.
 */
@Keep
public class ExpressPrice implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at 0 until setPrice is called.
     */
    private int price;
    /**
     * Stays null until setPriceList is called, and getPriceByIndex treats null as having no
     * entries.
     */
    private List<Integer> priceList;

    public enum LoadingStatus {
        Loading,
        Completed
    }

    public ExpressPrice() {
        // The body is empty either way, so a redirect changes nothing about the new object's
        // fields.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf1e27e6fb485c522854e07bd82bc593", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf1e27e6fb485c522854e07bd82bc593", new Class[0], Void.TYPE);
        }
    }

    public int getPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8302745f4ff81b7c1f4f06ab21bd46cf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8302745f4ff81b7c1f4f06ab21bd46cf", new Class[0], Integer.TYPE)).intValue();
        }
        return price;
    }

    public void setPrice(int price) {
        // With a redirect installed, the return means the price field is not written.
        if (PatchProxy.isSupport(new Object[]{new Integer(price)}, this, changeQuickRedirect, false, "1535931ae7af68db42277968e014b37e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(price)}, this, changeQuickRedirect, false, "1535931ae7af68db42277968e014b37e", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.price = price;
    }

    public void setPriceList(List<Integer> priceList) {
        if (PatchProxy.isSupport(new Object[]{priceList}, this, changeQuickRedirect, false, "64ce3ed5c75bd32a7455726b4cb05ba6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{priceList}, this, changeQuickRedirect, false, "64ce3ed5c75bd32a7455726b4cb05ba6", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // The list is stored by reference, so later changes the caller makes to it show up in
        // getPriceByIndex.
        this.priceList = priceList;
    }

    /**
     * The single fee of one leg, or -1 when there is no list or no entry at that index.
     */
    public int getPriceByIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "a5b71acc9803b786f789681f49ce44fa", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "a5b71acc9803b786f789681f49ce44fa", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Example: with priceList [30, null, 20], index 1 gives -1, index 2 gives 20, and index 3
        // or -1 gives -1.
        if (priceList == null || index < 0 || index >= priceList.size() || priceList.get(index) == null) {
            return -1;
        }
        return priceList.get(index);
    }
}
