package com.meituan.android.intl.flight.business.list.base;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassed so Gson can read the List<String> element type at runtime, which List.class alone
 * loses to erasure.
 */
public final class FlightBaseInternationalListFragment$1 extends TypeToken<List<String>> {
    public final FlightBaseInternationalListFragment fragment;

    public FlightBaseInternationalListFragment$1(FlightBaseInternationalListFragment flightInterListFragment) {
        this.fragment = flightInterListFragment;
    }
}
