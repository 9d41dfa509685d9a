// Stand-in for the host's app configuration: this install's device id and version name.
package com.meituan.hotel.android.compat.config;

public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getDeviceId() {
        return "local-device";
    }

    public String getVersionName() {
        return "1.0.0";
    }
}
