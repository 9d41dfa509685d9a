// Stand-in for the maker's calendar price result: the route's lowest fare per day ("yyyy-MM-dd").
package com.meituan.android.flight.reuse.model;

import java.io.Serializable;
import java.util.Map;

public class FlightCalenderResult implements Serializable {
    public Map<String, Integer> prices;
}
