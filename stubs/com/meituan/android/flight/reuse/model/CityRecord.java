// Stand-in for the maker's shared route bean: a departure and an arrival city, with the route's dates (yyyy-MM-dd).
package com.meituan.android.flight.reuse.model;

import com.meituan.android.flight.reuse.business.city.model.CityWrapper;

import java.io.Serializable;

public class CityRecord implements Serializable {
    private City depart;
    private City arrive;
    private String forwardDate;
    private String backwardDate;
    /** Set when the record is the server's fallback rather than a route chosen for the user. */
    private boolean isDefault;

    public static class City implements Serializable {
        public String name;
        public String code;
        /** 1: the city lies abroad. */
        public int isInternational;

        CityWrapper toWrapper() {
            return new CityWrapper(name, code, isInternational == 1);
        }
    }

    public void setDepart(City depart) {
        this.depart = depart;
    }

    public void setArrive(City arrive) {
        this.arrive = arrive;
    }

    public CityWrapper getDepartCity() {
        return depart != null ? depart.toWrapper() : null;
    }

    public CityWrapper getArriveCity() {
        return arrive != null ? arrive.toWrapper() : null;
    }

    public String getForwardDate() {
        return forwardDate;
    }

    public void setForwardDate(String forwardDate) {
        this.forwardDate = forwardDate;
    }

    public String getBackwardDate() {
        return backwardDate;
    }

    public void setBackwardDate(String backwardDate) {
        this.backwardDate = backwardDate;
    }

    /** A fallback record, or one that lacks a city code. */
    public boolean isDefault() {
        return isDefault || depart == null || arrive == null || depart.code == null || arrive.code == null;
    }
}
