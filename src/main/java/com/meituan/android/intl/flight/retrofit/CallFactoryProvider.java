/*
 * Caches one retrofit RawCall.Factory per URL string and hands out a single default factory. On
 * the first request for a URL it takes the OkHttpClient from HttpClientSingleton and adds an
 * interceptor that copies the request's Cache-Control header onto the response. It then applies
 * any customizer stored under the same URL key, attaches a 10 MB disk cache and wraps the client
 * with OkHttpCallFactory. Both getters read their cache without a lock first and re-check inside a
 * lock on the class, so each entry is built once even under concurrent calls. Each method first
 * lets PatchProxy run a registered replacement and return its result instead.
 */
package com.meituan.android.intl.flight.retrofit;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.android.singleton.HttpClientSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallFactoryProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first getDefaultCallFactory call; after that every call returns this
     * same instance.
     */
    private static RawCall.Factory defaultCallFactory;
    private static Map<String, RawCall.Factory> callFactories;
    /**
     * Read with the same URL key as callFactories, only while that URL's factory is being built;
     * an entry added after the build has no effect on the cached factory.
     */
    private static Map<String, CallFactoryCustomizer> customizers;

    static {
        // When no patch takes over, both maps are ConcurrentHashMap instances, which lets
        // getCallFactory read them without holding the class lock while another thread writes
        // under it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2aabbbb74a5ce03602b0aa6012262862",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2aabbbb74a5ce03602b0aa6012262862",
                    new Class[0], Void.TYPE);
        } else {
            callFactories = new ConcurrentHashMap();
            customizers = new ConcurrentHashMap();
        }
    }

    public CallFactoryProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64943095f1ee9fcb8eb4bfe461269fce",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64943095f1ee9fcb8eb4bfe461269fce",
                    new Class[0], Void.TYPE);
        }
    }

    /**
     * The context is only used on the first build for a URL, to locate the cache directory; later
     * calls return the cached factory and ignore it.
     */
    public static RawCall.Factory getCallFactory(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, "dc17d7b6aeeb9f80c889e14830fbfb99",
                4611686018427387904L, new Class[]{Context.class, String.class}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, "dc17d7b6aeeb9f80c889e14830fbfb99",
                    new Class[]{Context.class, String.class}, RawCall.Factory.class);
        }
        // Lock-free fast path for URLs that already have a factory.
        if (callFactories.get(url) != null) {
            return callFactories.get(url);
        }

        synchronized (CallFactoryProvider.class) {
            // Re-checked under the lock because another thread may have built this URL's factory
            // between the unlocked check and acquiring the lock.
            if (callFactories.get(url) == null) {
                OkHttpClient okHttpClient = HttpClientSingleton.getInstance().getOkHttpClient();
                // Inserted at index 0 so it runs ahead of the interceptors already on the client
                // and sees the response before they do.
                okHttpClient.interceptors().add(0, new Interceptor() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "c25c8e8a9a5b04e7ca72a1a1156a0b8b",
                                4611686018427387904L, new Class[]{Interceptor.Chain.class}, Response.class)) {
                            return (Response) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "c25c8e8a9a5b04e7ca72a1a1156a0b8b",
                                    new Class[]{Interceptor.Chain.class}, Response.class);
                        }
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        String cacheControlInfo = request.header("Cache-Control");
                        // Carry the request's Cache-Control header over to the response
                        if (!TextUtils.isEmpty(cacheControlInfo)) {
                            // The request's own Cache-Control value replaces whatever the server
                            // sent, so the HTTP cache stores the response under the caller's
                            // caching rules; setting the request keeps the response tied to this
                            // request.
                            Response.Builder builder = response.newBuilder().header("Cache-Control", request.header("Cache-Control"));
                            builder.request(request);
                            return builder.build();
                        }
                        // Without a Cache-Control header on the request the response passes
                        // through with its server headers untouched.
                        return response.newBuilder().build();
                    }
                });
                CallFactoryCustomizer customizer = customizers.get(url);
                if (customizer != null) {
                    // The customizer's returned client, not the argument, is the one that gets the
                    // cache and is wrapped below.
                    okHttpClient = customizer.customize(okHttpClient);
                }

                // 10 * 1024 * 1024 = 10,485,760 bytes, stored in a "responses" folder under the
                // app's cache directory.
                okHttpClient.setCache(new Cache(new File(context.getCacheDir(), "responses"), 10 * 1024 * 1024));
                callFactories.put(url, OkHttpCallFactory.create(okHttpClient));
            }
            // Returned from the map rather than from a local so a factory stored by another thread
            // is returned as is.
            return callFactories.get(url);
        }
    }


    /**
     * Uses the same double-checked pattern as getCallFactory; the factory comes from
     * CallFactorySingleton under the "nvnetwork" key and the context is not used.
     */
    public static RawCall.Factory getDefaultCallFactory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "2e4a67a0ef79046cc57137284764a495",
                4611686018427387904L, new Class[]{Context.class}, RawCall.Factory.class)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "2e4a67a0ef79046cc57137284764a495",
                    new Class[]{Context.class}, RawCall.Factory.class);
        }
        if (defaultCallFactory == null) {
            synchronized (CallFactoryProvider.class) {
                if (defaultCallFactory == null) {
                    defaultCallFactory = CallFactorySingleton.getInstance("nvnetwork");
                }
            }
        }
        return defaultCallFactory;
    }

    /**
     * Hook that receives the client after the Cache-Control interceptor has been added and returns
     * the client that will actually be cached and wrapped.
     */
    public interface CallFactoryCustomizer {
        OkHttpClient customize(OkHttpClient okHttpClient);
    }
}
