/*
 * Abstract price line read by PriceAdapter, which fills a row from the title, price text, count
 * text and tag. The adapter uses the sign of getAmount to decide whether the tag is visible.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class PriceItem {
    public static ChangeQuickRedirect patchRedirect;

    public abstract int getAmount();

    public abstract int getCount();

    public abstract String getNumText();

    public abstract String getPrice();

    /**
     * Defaults to an empty tag; subclasses that show a prefix override it.
     */
    public String getPriceTag() {
        return "";
    }

    public abstract String getTitle();

    public PriceItem() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "30ce09ecd1d0639b555acfc932c9925a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "30ce09ecd1d0639b555acfc932c9925a", new Class[0], Void.TYPE);
        }
    }
}
