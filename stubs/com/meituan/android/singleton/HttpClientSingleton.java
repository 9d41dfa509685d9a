// Stand-in for the host's shared OkHttp client. The setting FLIGHT_API (system property, else
// environment variable), e.g. http://127.0.0.1:8731, sends every request to that server, keeping
// path and query.
package com.meituan.android.singleton;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public final class HttpClientSingleton {
    private static final HttpClientSingleton INSTANCE = new HttpClientSingleton();
    private final OkHttpClient client = new OkHttpClient();

    private HttpClientSingleton() {
        client.interceptors().add(chain -> {
            Request request = chain.request();
            HttpUrl api = apiBase();
            if (api == null) {
                return chain.proceed(request);
            }
            HttpUrl url = request.httpUrl();
            HttpUrl target = api.newBuilder().encodedPath(url.encodedPath()).encodedQuery(url.encodedQuery()).build();
            return chain.proceed(request.newBuilder().url(target).build());
        });
    }

    public static HttpClientSingleton getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** The base that FLIGHT_API names, or null when it is not set. */
    public static HttpUrl apiBase() {
        String api = System.getProperty("FLIGHT_API", System.getenv("FLIGHT_API"));
        return api == null || api.isEmpty() ? null : HttpUrl.parse(api);
    }
}
