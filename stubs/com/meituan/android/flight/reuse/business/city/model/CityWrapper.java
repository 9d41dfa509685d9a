// Stand-in for the host's city bean: a city's name, code, pinyin and whether it lies abroad.
package com.meituan.android.flight.reuse.business.city.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CityWrapper implements Serializable {
    private String name;
    private String cityCode;
    private String pinyin;
    private boolean international;

    public CityWrapper() {
    }

    public CityWrapper(String name, String cityCode, boolean international) {
        this.name = name;
        this.cityCode = cityCode;
        this.international = international;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    /** The same city: equal codes (names when neither has a code). */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CityWrapper)) {
            return false;
        }
        CityWrapper c = (CityWrapper) o;
        return TextUtils.isEmpty(cityCode) && TextUtils.isEmpty(c.cityCode) ? TextUtils.equals(name, c.name) : TextUtils.equals(cityCode, c.cityCode);
    }

    @Override
    public int hashCode() {
        return cityCode != null ? cityCode.hashCode() : name != null ? name.hashCode() : 0;
    }

    @Override
    public String toString() {
        return name + "(" + cityCode + ")";
    }
}
