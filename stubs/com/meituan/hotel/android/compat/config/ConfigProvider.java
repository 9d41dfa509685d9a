// Stand-in for the host's app configuration: the device uuid and union id of this install.
package com.meituan.hotel.android.compat.config;

import java.util.UUID;

public final class ConfigProvider {
    private static final ConfigProvider INSTANCE = new ConfigProvider();
    private final String uuid = UUID.randomUUID().toString().replace("-", "");

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUnionId() {
        return "union-" + uuid;
    }
}
