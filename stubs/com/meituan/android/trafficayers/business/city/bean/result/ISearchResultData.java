// Stand-in for the maker's city-list framework: the rows that answer one search.
package com.meituan.android.trafficayers.business.city.bean.result;

import java.util.List;

public interface ISearchResultData {
    List<? extends IBaseSearchResultItem> getResultItems();
}
