// Stand-in for the maker's city pair of a flight search page (codes and names of both ends).
package com.meituan.android.flight.reuse.model;

import java.io.Serializable;

public class FlightPageInfo implements Serializable {
    public String departCode;
    public String departName;
    public String arriveCode;
    public String arriveName;

    public FlightPageInfo() {
    }

    public FlightPageInfo(String departCode, String departName, String arriveCode, String arriveName) {
        this.departCode = departCode;
        this.departName = departName;
        this.arriveCode = arriveCode;
        this.arriveName = arriveName;
    }
}
