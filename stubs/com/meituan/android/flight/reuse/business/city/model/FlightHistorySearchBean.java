// Stand-in for the host's recent-search bean: a route with its departure and (round trip) return date, in millis.
package com.meituan.android.flight.reuse.business.city.model;

import com.meituan.android.trafficayers.utils.DateUtils;

import java.io.Serializable;

public class FlightHistorySearchBean implements Serializable {
    private CityWrapper fromCity;
    private CityWrapper toCity;
    private long departDate;
    private long backDate;

    public FlightHistorySearchBean(CityWrapper fromCity, CityWrapper toCity, long departDate) {
        this(fromCity, toCity, departDate, 0);
    }

    public FlightHistorySearchBean(CityWrapper fromCity, CityWrapper toCity, long departDate, long backDate) {
        this.fromCity = fromCity;
        this.toCity = toCity;
        this.departDate = departDate;
        this.backDate = backDate;
    }

    public CityWrapper getFromCity() {
        return fromCity;
    }

    public CityWrapper getToCity() {
        return toCity;
    }

    public long getDepartDate() {
        return departDate;
    }

    public long getBackDate() {
        return backDate;
    }

    /** One way: no return date. */
    public boolean isSingle() {
        return backDate <= 0;
    }

    /** The same search: same cities, same departure day, and the same return day (or both one way). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FlightHistorySearchBean)) {
            return false;
        }
        FlightHistorySearchBean b = (FlightHistorySearchBean) o;
        return same(fromCity, b.fromCity) && same(toCity, b.toCity) && DateUtils.isSameDay(departDate, b.departDate)
                && isSingle() == b.isSingle() && (isSingle() || DateUtils.isSameDay(backDate, b.backDate));
    }

    private static boolean same(CityWrapper a, CityWrapper b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return (fromCity != null ? fromCity.hashCode() : 0) * 31 + (toCity != null ? toCity.hashCode() : 0);
    }
}
