/*
 * Sorts lists of flight results in place with Collections.sort, building a fresh comparator on
 * each call. sortGoBackFlights orders by the forward leg's departure or arrival time text,
 * ascending or descending, then by total price, then by flight time; sortByPriceAndDepart orders
 * by total price, then by departure time. Time strings are compared with a Collator for the
 * default locale, and signOf turns float differences into -1, 0 or 1 for these comparators and for
 * FlightTimeComparator. Each method first asks PatchProxy whether a replacement is registered and,
 * if so, dispatches to it and skips its own body.
 */
package com.meituan.android.intl.flight.business.list.sort;

import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 往返排序器
 */
public final class GoBackFlightSorter {

    /**
     * Dispatch target that PatchProxy checks for the constructor and the static methods of this
     * class.
     */
    public static ChangeQuickRedirect changeRedirect;

    public GoBackFlightSorter() {
        if (PatchProxy.isSupport(new Object[0],
                this,
                changeRedirect,
                false,
                "161af73e3de96be5d5a8f0ba5dd9c498",
                6917529027641081856L,
                new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0],
                    this,
                    changeRedirect,
                    false,
                    "161af73e3de96be5d5a8f0ba5dd9c498",
                    new Class[0],
                    void.class);
        }
    }

    /**
     * Maps a float difference to a comparator result: positive gives 1, negative gives -1, and
     * zero or NaN gives 0. A fraction such as 0.25 still yields 1, where an int cast would
     * truncate it to 0 and report a false tie.
     */
    public static int signOf(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)},
                null,
                changeRedirect,
                true,
                "e2eee31f09f5da1a384dea0c906116d6",
                4611686018427387904L,
                new Class[]{float.class},
                int.class)) {
            return (int) PatchProxy.accessDispatch(new Object[]{new Float(f)},
                    null,
                    changeRedirect,
                    true,
                    "e2eee31f09f5da1a384dea0c906116d6",
                    new Class[]{float.class},
                    int.class);
        }
        return f > 0 ? 1 : ((f < 0) ? -1 : 0);
    }

    /**
     * isGoBack adds the backward leg's time into each item's flight time, and byDepartTime picks
     * the forward leg's departure or arrival time as the primary key. byAsc flips only that
     * primary key; the price and flight-time tie-breaks stay ascending either way.
     */
    public static void sortGoBackFlights(List<GoBackFlightInfo> flightList, boolean isGoBack, boolean byAsc,
                                         boolean byDepartTime) {
        if (PatchProxy.isSupport(new Object[]{flightList, new Byte(isGoBack ? (byte) 1 : (byte) 0),
                        new Byte(byAsc ? (byte) 1 : (byte) 0), new Byte(byDepartTime ? (byte) 1 : (byte) 0)},
                null,
                changeRedirect,
                true,
                "9d6b5005130a93d27ed2e984bca9b874",
                4611686018427387904L,
                new Class[]{List.class, boolean.class, boolean.class, boolean.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{flightList, new Byte(isGoBack ? (byte) 1 : (byte) 0),
                            new Byte(byAsc ? (byte) 1 : (byte) 0), new Byte(byDepartTime ? (byte) 1 : (byte) 0)},
                    null,
                    changeRedirect,
                    true,
                    "9d6b5005130a93d27ed2e984bca9b874",
                    new Class[]{List.class, boolean.class, boolean.class, boolean.class},
                    void.class);
            // Returning here keeps the list from being sorted a second time after the replacement
            // has run.
            return;
        }
        // One Collator is created per call and captured by the comparator, so every comparison
        // during this sort reuses it.
        final Collator collator = Collator.getInstance();
        Collections.sort(flightList, new Comparator<GoBackFlightInfo>() {

            // The anonymous comparator has its own dispatch field, which is checked at the top of
            // compare.
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public int compare(GoBackFlightInfo a, GoBackFlightInfo b) {
                if (PatchProxy.isSupport(new Object[]{a, b},
                        this,
                        changeRedirect,
                        false,
                        "1ab9f401ed60ae4be1e3dd17d75b45f6",
                        4611686018427387904L,
                        new Class[]{GoBackFlightInfo.class, GoBackFlightInfo.class},
                        int.class)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{a, b},
                            this,
                            changeRedirect,
                            false,
                            "1ab9f401ed60ae4be1e3dd17d75b45f6",
                            new Class[]{GoBackFlightInfo.class, GoBackFlightInfo.class},
                            int.class);
                }
                float flightTime1 = isGoBack ? a.getForward().getFlightTimeFloat()
                        + a.getBackward().getFlightTimeFloat()
                        : a.getForward().getFlightTimeFloat();

                float flightTime2 = isGoBack ? b.getForward().getFlightTimeFloat()
                        + b.getBackward().getFlightTimeFloat()
                        : b.getForward().getFlightTimeFloat();

                // Both differences are computed up front, though they are used only when the time
                // strings compare equal.
                int priceDiff = a.getTotalPrice() - b.getTotalPrice();
                float flightTimeDiff = flightTime1 - flightTime2;
                // Descending order is produced by swapping the arguments to collator.compare
                // rather than negating the result. Order follows collation of the time strings,
                // e.g. "09:30" before "10:15" when ascending.
                int departOrArriveDiff = byAsc
                        ? byDepartTime
                        ? collator.compare(a.getForward().getDepartTime(), b.getForward().getDepartTime())
                        : collator.compare(a.getForward().getArriveTime(), b.getForward().getArriveTime())
                        : byDepartTime
                        ? collator.compare(b.getForward().getDepartTime(), a.getForward().getDepartTime())
                        : collator.compare(b.getForward().getArriveTime(), a.getForward().getArriveTime());
                // Example: equal departure text with prices 1200 and 1500 gives priceDiff -300, so
                // a comes first; if the prices also match, flight times 3.5 and 4.0 give
                // signOf(-0.5) = -1.
                if (departOrArriveDiff != 0) {
                    return departOrArriveDiff;
                } else if (priceDiff != 0) {
                    return priceDiff;
                } else {
                    return signOf(flightTimeDiff);
                }
            }
        });
    }


    /**
     * Cheapest first; at the same price, the earlier forward departure time text comes first.
     * Neither the backward leg nor the flight time is consulted.
     */
    public static void sortByPriceAndDepart(List<GoBackFlightInfo> flightList) {

        if (PatchProxy.isSupport(new Object[]{flightList},
                null,
                changeRedirect,
                true,
                "a39c7da999bf2db7ec0851749d0731bc",
                4611686018427387904L,
                new Class[]{List.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{flightList},
                    null,
                    changeRedirect,
                    true,
                    "a39c7da999bf2db7ec0851749d0731bc",
                    new Class[]{List.class},
                    void.class);
            // Returning here skips the local sort once the replacement has handled the list.
            return;
        }
        final Collator collator = Collator.getInstance();
        Collections.sort(flightList, new Comparator<GoBackFlightInfo>() {

            public static ChangeQuickRedirect changeRedirect;

            @Override
            public int compare(GoBackFlightInfo a, GoBackFlightInfo b) {
                if (PatchProxy.isSupport(new Object[]{a, b},
                        this,
                        changeRedirect,
                        false,
                        "79597744f0c5ca7a10b7ad928464e2a6",
                        4611686018427387904L,
                        new Class[]{GoBackFlightInfo.class, GoBackFlightInfo.class},
                        int.class)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{a, b},
                            this,
                            changeRedirect,
                            false,
                            "79597744f0c5ca7a10b7ad928464e2a6",
                            new Class[]{GoBackFlightInfo.class, GoBackFlightInfo.class},
                            int.class);
                }
                int priceDiff = a.getTotalPrice() - b.getTotalPrice();
                return priceDiff != 0 ? priceDiff :
                        collator.compare(a.getForward().getDepartTime(), b.getForward().getDepartTime());
            }
        });

    }
}
