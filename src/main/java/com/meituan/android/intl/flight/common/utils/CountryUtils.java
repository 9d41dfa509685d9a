/*
 * Parses the bundled JSON country list and flattens its grouped entries into a code-to-name map.
 * Each call reads and parses the file again and returns a new map that the caller owns.
 */
package com.meituan.android.intl.flight.common.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.flight.reuse.business.city.model.FlightCity;
import com.meituan.android.flight.reuse.business.city.model.FlightCityListInfo;
import com.meituan.android.trafficayers.utils.AssetUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Country names by code, from the bundled country list that the country picker shows.
 */
public final class CountryUtils {
    private CountryUtils() {
    }

    public static HashMap<String, String> getCountryNameMap(Context context) {
        HashMap<String, String> names = new HashMap<>();
        // A missing or unparsable file leaves info null or without groups. The method then returns
        // an empty map instead of throwing.
        FlightCityListInfo info = new Gson().fromJson(AssetUtils.readAssetFile("trip_iflight_countrys.json", context), FlightCityListInfo.class);
        if (info != null && info.getCharCityMap() != null) {
            // Groups are walked in the order the map's values come back. A code that appears in
            // two groups keeps the name that was put last.
            for (List<FlightCity> group : info.getCharCityMap().values()) {
                for (FlightCity city : group) {
                    names.put(city.getCityCode(), city.getCityName());
                }
            }
        }
        return names;
    }
}
