// Stand-in for the host's payment SDK settings: holds the payment server's base URL.
package com.meituan.android.paycommon.lib.settings;

import android.content.Context;

public final class PaySettings {
    private static PaySettings instance;
    public final Config config = new Config();
    private String baseUrl;

    public static PaySettings getInstance() {
        return instance;
    }

    public static synchronized PaySettings init(Context context) {
        if (instance == null) {
            instance = new PaySettings();
        }
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static final class Config {
        public String baseUrl = "https://pay.example";
    }
}
