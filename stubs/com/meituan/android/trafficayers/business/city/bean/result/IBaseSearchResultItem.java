// Stand-in for the maker's city-list framework: one row of a search result.
package com.meituan.android.trafficayers.business.city.bean.result;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

import java.util.List;

public interface IBaseSearchResultItem {
    String getTitle();

    List<String> getGrayInfo();

    ICityData convertToCity();
}
