// Stand-in for the host's call factories: every key runs over the shared OkHttp client.
package com.meituan.android.singleton;

import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallFactorySingleton {
    private static final Map<String, RawCall.Factory> FACTORIES = new ConcurrentHashMap<>();

    private CallFactorySingleton() {
    }

    public static RawCall.Factory getInstance(String key) {
        return FACTORIES.computeIfAbsent(key, k -> OkHttpCallFactory.create(HttpClientSingleton.getInstance().getOkHttpClient()));
    }
}
