// Stand-in for the host's location service: the city the user is in (no location here: the default city 1).
package com.meituan.hotel.android.compat.geo;

import android.content.Context;

public final class GeoManager {
    private static final GeoManager INSTANCE = new GeoManager();
    private long cityId = 1L;

    public static GeoManager getInstance(Context context) {
        return INSTANCE;
    }

    public long getCityId() {
        return cityId;
    }
}
