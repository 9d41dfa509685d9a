// Stand-in for the host's location service: no device location here, so no fix (0, 0) and no city.
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public final class GeoProvider {
    private static final GeoProvider INSTANCE = new GeoProvider();

    public static GeoProvider getInstance(Context context) {
        return INSTANCE;
    }

    public double getLatitude() {
        return 0;
    }

    public double getLongitude() {
        return 0;
    }

    public long getCityId() {
        return -1;
    }
}
