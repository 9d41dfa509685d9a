// Stand-in for the maker's city-list framework: an item that can be picked from the list.
package com.meituan.android.trafficayers.business.city.bean;

public interface ICityData {
    String getCityName();

    String getCityCode();
}
