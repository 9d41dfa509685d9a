// Stand-in for the maker's city-list framework: the data of the list page, hot items then groups.
package com.meituan.android.trafficayers.business.city.bean.list;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

import java.util.List;
import java.util.Map;

public interface TrafficCityListStyleData {
    List<? extends ICityData> getHotCities();

    Map<String, ? extends List<? extends ICityData>> getCharCityMap();
}
