// Stand-in for the host's app configuration: a fixed client id for this install.
package com.meituan.hotel.android.compat.config;

public final class HotelConfig {
    private static final HotelConfig INSTANCE = new HotelConfig();

    public static HotelConfig getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return "local-client";
    }
}
