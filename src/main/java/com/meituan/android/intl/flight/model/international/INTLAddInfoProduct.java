/*
 * Describes one purchasable add-on product with name, image, integer price and value, an int
 * selected field, unit and category. The only logic, setCustomId, builds customId from the product
 * name and a caller-supplied index.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class INTLAddInfoProduct {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productName;
    public String imgUrl;
	public int price;
	public int productVal;
	public int selected;
    public String productUnit;
    public String customId;
    public String categoryName;

    public INTLAddInfoProduct() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8476dd90bc6a1be99d8b8b27c20b5850",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8476dd90bc6a1be99d8b8b27c20b5850", new Class[0], void.class);
        }
    }

    public void setCustomId(String index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "bc413bc01c97f0aa4eba78b7d74e1897",
                4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false,
                    "bc413bc01c97f0aa4eba78b7d74e1897", new Class[]{String.class}, void.class);
            return;
        }
        // The id is productName, a # and the index, e.g. productName "Bag" with index "2" gives
        // "Bag#2"; a null productName or index becomes the text null through string concatenation,
        // and the index is not kept anywhere else.
        customId = productName + "#" + index;
    }
}
