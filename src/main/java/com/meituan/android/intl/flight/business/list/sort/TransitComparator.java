/*
 * Orders flight results so items without a transit come before items with one, using isHasTransit
 * with the roundTrip flag. Items with the same transit status compare as 0, so a stable sort keeps
 * their existing relative order.
 */
package com.meituan.android.intl.flight.business.list.sort;

import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

public final class TransitComparator implements Comparator {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Passed unchanged to isHasTransit for both items, so both are judged by the same trip type.
     */
    public final boolean roundTrip;

    public TransitComparator(boolean isRoundTrip) {
        roundTrip = isRoundTrip;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (PatchProxy.isSupport(new Object[]{first, second}, this, changeRedirect, false, "fd2eb46e55b67d234b231d9386068f5f",
                4611686018427387904L, new Class[]{GoBackFlightInfo.class, GoBackFlightInfo.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, changeRedirect, false, "fd2eb46e55b67d234b231d9386068f5f",
                    new Class[]{GoBackFlightInfo.class, GoBackFlightInfo.class}, Integer.TYPE);
        }
        GoBackFlightInfo goBackFlightInfo = (GoBackFlightInfo) first;
        GoBackFlightInfo goBackFlightInfo2 = (GoBackFlightInfo) second;
        boolean isHasTransit = goBackFlightInfo.isHasTransit(roundTrip);
        // Reached only when exactly one item has a transit; that item gets 1 and sorts after the
        // other, e.g. a direct flight against a connecting one gives -1.
        if (isHasTransit != goBackFlightInfo2.isHasTransit(roundTrip)) {
            return isHasTransit ? 1 : -1;
        }
        return 0;
    }
}
