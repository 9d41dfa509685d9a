/*
 * Orders flight results by flight time, shortest first, and breaks ties by total price, lower
 * first. The roundTrip flag is fixed at construction and decides whether the backward leg's time
 * is added to the forward leg's for both items.
 */
package com.meituan.android.intl.flight.business.list.sort;

import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

public final class FlightTimeComparator implements Comparator {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * When true, an item's time is its forward plus backward flight time; when false, only the
     * forward leg counts.
     */
    public final boolean roundTrip;

    public FlightTimeComparator(boolean isRoundTrip) {
        roundTrip = isRoundTrip;
    }

    @Override
    public final int compare(Object first, Object second) {
        // If PatchProxy reports a replacement for this method, that result is returned and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[]{first, second}, this, changeRedirect, false, "bd825f4dee72608b8e486e6052f64ef0",
                4611686018427387904L, new Class[]{GoBackFlightInfo.class, GoBackFlightInfo.class}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{first, second}, this, changeRedirect, false, "bd825f4dee72608b8e486e6052f64ef0",
                    new Class[]{GoBackFlightInfo.class, GoBackFlightInfo.class}, Integer.TYPE);
        }
        GoBackFlightInfo goBackFlightInfo = (GoBackFlightInfo) first;
        GoBackFlightInfo goBackFlightInfo2 = (GoBackFlightInfo) second;
        float flightTimeFloat = roundTrip ? goBackFlightInfo.getForward().getFlightTimeFloat()
                + goBackFlightInfo.getBackward().getFlightTimeFloat()
                : goBackFlightInfo.getForward().getFlightTimeFloat();
        float flightTimeFloat2 = roundTrip ? goBackFlightInfo2.getForward().getFlightTimeFloat()
                + goBackFlightInfo2.getBackward().getFlightTimeFloat()
                : goBackFlightInfo2.getForward().getFlightTimeFloat();
        // The sign of f goes through GoBackFlightSorter.signOf, e.g. 3.5 - 5.0 = -1.5 gives -1, so
        // the shorter trip sorts first; only an exact tie of 0 falls through to the price
        // difference.
        float f = flightTimeFloat - flightTimeFloat2;
        return f != 0 ? GoBackFlightSorter.signOf(f) : goBackFlightInfo.getTotalPrice() - goBackFlightInfo2.getTotalPrice();
    }
}
