/*
 * Retrofit interceptor that adds a fixed set of common query parameters to each request URL: query
 * id, platform, device and version, source tags, login state, user fields when logged in, and city
 * id. A parameter is added only when the original URL does not already carry that name, so values
 * set by the caller win. If the URL has no parameter-name set or no application context is
 * available, the request goes on unchanged. getInstance hands out one shared instance created on
 * first use.
 */
package com.meituan.android.intl.flight.retrofit;

import android.content.Context;

import com.meituan.android.intl.flight.model.FlightPrefs;
import com.meituan.android.singleton.ContextSingleton;
import com.meituan.hotel.android.compat.config.AppConfig;
import com.meituan.hotel.android.compat.geo.GeoProvider;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.HttpUrl;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

public class QueryParamInterceptor implements Interceptor {

    public static ChangeQuickRedirect changeQuickRedirect;

    public QueryParamInterceptor() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "2b256befd919d7cf61197a3675172c2c",
                6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "2b256befd919d7cf61197a3675172c2c",
                    new Class[]{}, Void.TYPE);
        }
    }

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static QueryParamInterceptor sInstance;

    /**
     * Checks without locking first, then again under the class lock so two threads starting
     * together create only one instance.
     */
    public static QueryParamInterceptor getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "159895231876fcc2c403757894bcbe72",
                4611686018427387904L, new Class[]{}, QueryParamInterceptor.class)) {
            return (QueryParamInterceptor) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "159895231876fcc2c403757894bcbe72",
                    new Class[]{}, QueryParamInterceptor.class);
        }
        if (sInstance == null) {
            synchronized (QueryParamInterceptor.class) {
                if (sInstance == null) {
                    sInstance = new QueryParamInterceptor();
                }
            }
        }
        return sInstance;
    }


    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        if (PatchProxy.isSupport(new Object[]{chain}, this, changeQuickRedirect, false, "19311fb2e87154060ae1b9ad192be706",
                4611686018427387904L, new Class[]{Chain.class}, RawResponse.class)) {
            return (RawResponse) PatchProxy.accessDispatch(new Object[]{chain}, this, changeQuickRedirect, false, "19311fb2e87154060ae1b9ad192be706",
                    new Class[]{Chain.class}, RawResponse.class);
        }
        Request request = chain.request();
        HttpUrl httpUrl = HttpUrl.parse(request.url());
        // Both conditions must hold for anything to be added; otherwise control drops to the final
        // line and the original request is sent as is.
        if (httpUrl.queryParameterNames() != null && ContextSingleton.getInstance() != null) {
            Context context = ContextSingleton.getInstance();
            HttpUrl.Builder builder = httpUrl.newBuilder();

            // Every check runs against the parsed original URL, not the builder, so e.g.
            // "...?category=ios" keeps ios and no second category is added.
            if (!hasQueryParameter("queryId", httpUrl)) {
                builder.addQueryParameter("queryId", FlightPrefs.getQueryId(context));
            }

            if (!hasQueryParameter("category", httpUrl)) {
                builder.addQueryParameter("category", "android");
            }

            if (!hasQueryParameter("deviceId", httpUrl)) {
                builder.addQueryParameter("deviceId", AppConfig.getInstance().getDeviceId());
            }

            if (!hasQueryParameter("versionName", httpUrl)) {
                builder.addQueryParameter("versionName", AppConfig.getInstance().getVersionName());
            }

            if (!hasQueryParameter("src", httpUrl)) {
                builder.addQueryParameter("src", "mt_native");
                // 固定的
            }

            if (!hasQueryParameter("fromId", httpUrl)) {
                builder.addQueryParameter("fromId", "kxmb_mt_android");
            }

            // Login state is read once and drives both the loginMode value and whether the user
            // fields below are added.
            boolean isLogin = PassportManager.getInstance(context).isLogin(context);
            if (!hasQueryParameter("loginMode", httpUrl)) {
                builder.addQueryParameter("loginMode", isLogin ? "1" : "0");
            }

            // Logged-out requests get loginMode=0 and no token, userId or account.
            if (isLogin) {
                if (!hasQueryParameter("token", httpUrl)) {
                    builder.addQueryParameter("token", PassportManager.getInstance(context).getToken(context));
                }

                if (!hasQueryParameter("userId", httpUrl)) {
                    builder.addQueryParameter("userId", "" + PassportManager.getInstance(context).getUserId(context));
                }

                if (!hasQueryParameter("account", httpUrl)) {
                    // account carries the same user id value as userId.
                    builder.addQueryParameter("account", "" + PassportManager.getInstance(context).getUserId(context));
                }
            }


            if (!hasQueryParameter("cityId", httpUrl)) {
                // Added on every request, logged in or not, unless the URL already names cityId.
                builder.addQueryParameter("cityId", "" + GeoProvider.getInstance(context).getCityId());
            }

            HttpUrl url = builder.build();
            // Only the URL is replaced; the other request fields carry over through newBuilder().
            return chain.proceed(request.newBuilder().url(url.toString()).build());
        }
        return chain.proceed(request);
    }

    /**
     * Tests only whether the name appears among the URL's query parameter names; the value is
     * never looked at.
     */
    private boolean hasQueryParameter(String name, HttpUrl httpUrl) {
        if (PatchProxy.isSupport(new Object[]{name, httpUrl}, this, changeQuickRedirect, false, "234d880566ad36acd0ea2ec0e3f44444",
                4611686018427387904L, new Class[]{String.class, HttpUrl.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{name, httpUrl}, this, changeQuickRedirect, false, "234d880566ad36acd0ea2ec0e3f44444",
                    new Class[]{String.class, HttpUrl.class}, Boolean.TYPE)).booleanValue();
        }
        return httpUrl.queryParameterNames().contains(name);
    }
}
