/*
 * Holds one product entry: its display strings, its position index and a list of Desc details.
 * ItemListener lets a holder report when an entry is changed or selected. Unless PatchProxy
 * redirects the constructor, text starts as an empty string rather than null.
 */
package com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.itemview;

import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ProductItem {

    public static ChangeQuickRedirect patchRedirect;
    public List<Desc> details;
    public int index;
    public String name;
    public String subtitle;
    public String text;
    public String title;
    public String value;

    public ProductItem() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b8a9c70ff6d998cad287351caad6475d",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b8a9c70ff6d998cad287351caad6475d",
                    new Class[0], Void.TYPE);
        } else {
            this.text = "";
        }
    }

    public interface ItemListener {
        void onItemChanged(ProductItem productItem);

        void onItemSelected(ProductItem productItem);
    }
}
