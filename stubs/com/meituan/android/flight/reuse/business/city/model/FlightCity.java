// Stand-in for the maker's city bean: a place that can be picked (here a country), with its
// Chinese name, English name, pinyin and code.
package com.meituan.android.flight.reuse.business.city.model;

import com.meituan.android.trafficayers.business.city.bean.ICityData;

import java.io.Serializable;

public class FlightCity implements ICityData, Serializable {
    private String cityName;
    private String cityCode;
    private String cityPinyin;
    private String countryEName;

    @Override
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public String getCountryEName() {
        return countryEName;
    }
}
