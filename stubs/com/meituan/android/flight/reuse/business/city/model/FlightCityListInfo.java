// Stand-in for the maker's city list bean: hot places first, then places grouped under their
// index letter, in the order the data gives.
package com.meituan.android.flight.reuse.business.city.model;

import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;

import java.util.List;
import java.util.Map;

public class FlightCityListInfo implements TrafficCityListStyleData {
    private List<FlightCity> hotCities;
    private Map<String, List<FlightCity>> charCityMap;

    @Override
    public List<FlightCity> getHotCities() {
        return hotCities;
    }

    @Override
    public Map<String, List<FlightCity>> getCharCityMap() {
        return charCityMap;
    }
}
