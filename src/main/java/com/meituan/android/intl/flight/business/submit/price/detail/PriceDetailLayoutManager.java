/*
 * Layout manager for the price detail list. It caps the list's measured height at 60% of the
 * screen height and reports which positions hold section headers. It keeps the given list by
 * reference, so getSectionIndices reflects the list's contents at the time of the call. The popup
 * is used only to reach a Context for the screen height.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PriceDetailLayoutManager extends FlightCellingLayoutManager {
    public static ChangeQuickRedirect patchRedirect;
    public final List items;
    public final PricePopup popup;

    public PriceDetailLayoutManager(PricePopup pricePopup, List list) {
        // Unlike the other constructors shown, this one runs no PatchProxy check before assigning
        // its fields.
        this.popup = pricePopup;
        this.items = list;
    }

    // Positions of the section headers in the item list.
    public final Set<Integer> getSectionIndices() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cb099052dd62c4458a3d7ca0fa7e2cb6", 4611686018427387904L, new Class[0], Set.class)) {
            return (Set) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cb099052dd62c4458a3d7ca0fa7e2cb6", new Class[0], Set.class);
        }
        // The set is rebuilt by a full scan on every call, and an empty list yields an empty set.
        // Example: [header, price, price, header] gives {0, 3}.
        HashSet hashSet = new HashSet();
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i) instanceof SectionHeaderItem) {
                hashSet.add(Integer.valueOf(i));
            }
        }
        return hashSet;
    }

    @Override
    public final int getMaxHeight() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6420069c5798d3a58e0b39ad30ad4e26", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6420069c5798d3a58e0b39ad30ad4e26", new Class[0], Integer.TYPE)).intValue();
        }
        // Example: on a screen 2000px tall, the ceiling is (int)(2000 * 0.6f) = 1200; the cast
        // truncates rather than rounds.
        return (int) (((float) DisplayUtils.getScreenHeight(PricePopup.getContext(this.popup))) * 0.6f);
    }
}
