/*
 * Carries one flight search's inputs and flags: the city pair, depart and return date strings,
 * trip type, preferred airports and recent cities, the selected flight and preference config. It
 * also gives two trip-type checks, isRoundTrip for tripType 2 and isMultiCity for tripType 3.
 * tripType starts at 0, so neither check is true until it is set.
 */
package com.meituan.android.intl.flight.business.list;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.bean.homepage.FlightHomeConfigResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightSearchParams {
    public static ChangeQuickRedirect quickRedirect;
    public FlightPageInfo cityPair;
    public boolean dateChanged;
    public String departDate;
    public boolean filterApplied;
    public boolean hasPreferredCity;
    public boolean hasResult;
    public FlightHomeConfigResult.InterPrefer interPrefer;
    public List<String> preferredAirports;
    public List<String> recentCities;
    public String returnDate;
    public GoBackFlightInfo selectedFlight;
    /**
     * Elsewhere 1 is treated as one-way: it selects the single list and sets the filter's first
     * flag.
     */
    public int tripType;

    public FlightSearchParams() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // These false values match the field defaults, so a new object reports no date change, no
        // filter and no result.
        this.dateChanged = false;
        this.filterApplied = false;
        this.hasResult = false;
    }

    public final boolean isRoundTrip() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when tripType is 2.
        return this.tripType == Integer.parseInt("2");
    }

    public final boolean isMultiCity() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True only when tripType is 3.
        return this.tripType == Integer.parseInt("3");
    }
}
