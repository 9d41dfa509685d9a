/*
 * Holds a section header whose title, tag text and tag background are set directly through public
 * fields rather than computed. PriceAdapter reads getTitle and getTag into the header row and
 * applies getBackground's result to the left tag view. Leaving the background field null makes
 * getBackground defer to SectionHeaderItem's default drawable.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DrawableSectionHeaderItem extends SectionHeaderItem {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Optional; left null, the inherited default background is used instead.
     */
    public Drawable background;
    public String tag;
    public String title;

    public DrawableSectionHeaderItem() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "542e9b365240e1fba37a74dad3a1ee9a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "542e9b365240e1fba37a74dad3a1ee9a", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    // Falls back to the default background when none was set.
    @Override
    public final Drawable getBackground(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "3e6c1afb9e6f6def06a38dbe72473db5", 4611686018427387904L, new Class[]{Context.class}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "3e6c1afb9e6f6def06a38dbe72473db5", new Class[]{Context.class}, Drawable.class);
        } else if (this.background == null) {
            // Example: an instance whose background was never assigned shows the same default
            // drawable as any other SectionHeaderItem.
            return super.getBackground(context);
        } else {
            return this.background;
        }
    }
}
