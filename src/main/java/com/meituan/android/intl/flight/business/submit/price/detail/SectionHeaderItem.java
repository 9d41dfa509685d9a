/*
 * Abstract header row for the price list. Subclasses give the title and tag text, and
 * getBackground supplies the drawable behind the tag, which PriceAdapter applies to the left tag
 * view on every bind. Colours for the title, the tag text and the forward header fall back to
 * fixed values in PriceAdapter unless a PatchProxy redirect on this class supplies them.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meituan.android.trafficayers.utils.StyleUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class SectionHeaderItem {
    public static ChangeQuickRedirect patchRedirect;

    public abstract String getTag();

    public abstract String getTitle();

    public SectionHeaderItem() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7d935d4aff34131fb198a49ff61ec895", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7d935d4aff34131fb198a49ff61ec895", new Class[0], Void.TYPE);
        }
    }

    public Drawable getBackground(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3223dcdaf33653571b2d39258d673bca", 4611686018427387904L, new Class[]{Context.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3223dcdaf33653571b2d39258d673bca", new Class[]{Context.class}, Drawable.class);
        }
        // Default tag background built from two fixed colours, with 0.5f and 2 as the remaining
        // StyleUtils arguments. DrawableSectionHeaderItem overrides this and returns here only
        // when its own background field is null.
        return StyleUtils.createBackground(context, StyleUtils.parseColor("#38abfe"), StyleUtils.parseColor("#3396dd"), 0.5f, 2);
    }
}
