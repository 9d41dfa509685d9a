// Stand-in for the maker's city search result bean: the places that match a keyword.
package com.meituan.android.flight.reuse.business.city.model;

import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;

import java.util.Collections;
import java.util.List;

public class FlightSearchCityResult implements ISearchResultData {
    private List<FlightSearchCity> cities;
    private String word;

    public void setCities(List<FlightSearchCity> cities) {
        this.cities = cities;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    @Override
    public List<FlightSearchCity> getResultItems() {
        return cities;
    }

    public static class FlightSearchCity implements IBaseSearchResultItem {
        private String name;
        private String cityCode;

        public void setName(String name) {
            this.name = name;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        @Override
        public String getTitle() {
            return name;
        }

        @Override
        public List<String> getGrayInfo() {
            return Collections.singletonList(cityCode);
        }

        @Override
        public ICityData convertToCity() {
            FlightCity city = new FlightCity();
            city.setCityName(name);
            city.setCityCode(cityCode);
            return city;
        }
    }
}
