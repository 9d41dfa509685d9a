// Stand-in for the maker's city-list framework: lets a city page container handle a picked search result itself.
package com.meituan.android.trafficayers.business.city.controller;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

public interface CityContainerController {
    /** True when the controller handled the pick (the page then does not return it). */
    boolean onCityPicked(ICityData city);
}
