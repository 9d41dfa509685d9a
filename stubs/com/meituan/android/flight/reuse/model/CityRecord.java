// Stand-in for the maker's shared route bean: a departure and an arrival city.
package com.meituan.android.flight.reuse.model;

import java.io.Serializable;

public class CityRecord implements Serializable {
    public static class City implements Serializable {
    }
}
