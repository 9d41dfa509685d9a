// Stand-in for the host's build configuration.
package com.meituan.android.base;

public final class BaseConfig {
    public static String channel = "local";

    private BaseConfig() {
    }
}
