/*
 * Wraps a GET that converts text to pinyin through a URL supplied on each call rather than fixed
 * in an annotation. The constructor stores the target URL and an empty header map. execute then
 * builds a one-entry query map from textToConvert, creates the Service proxy from the given
 * Retrofit client, and calls it with the URL, the headers and that query. Unlike the sibling
 * requests, the response is PinYinConvertResp itself, not wrapped in NHResult.
 */
package com.meituan.android.intl.flight.nethawk.request;

import com.meituan.android.intl.flight.nethawk.bean.CommonParam;
import com.meituan.android.intl.flight.nethawk.bean.PinYinConvertResp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class PinYinControllerConvert {

    public static ChangeQuickRedirect patchRedirect;
    private String convertUrl;
    public CommonParam commonParam;
    public Map<String, String> headerParams;
    public String textToConvert;

    public interface Service {
        /**
         * GET carries no path here, so the Url argument is the whole request address, and execute
         * passes convertUrl into it.
         */
        @GET
        Observable<PinYinConvertResp> execute(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String>
                queryMap);
    }

    public PinYinControllerConvert() {
        super();
        // Taking this branch leaves convertUrl and headerParams unset (null).
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "dbdd102b7b9813a1d9ed622299803a07", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "dbdd102b7b9813a1d9ed622299803a07", new Class[0], Void.TYPE);
        } else {
            this.convertUrl = "https://api.example/native/v1/user/pinyin/convert";
            this.headerParams = new HashMap<>();
        }
    }

    /**
     * Sends textToConvert (as "name") to the convert URL through the given client.
     */
    public Observable<PinYinConvertResp> execute(Retrofit retrofit) {
        if (PatchProxy.isSupport(new Object[]{retrofit}, this, patchRedirect, false, "5f0c8e2d7a4b49e1a3c6d8f0b2e4a6c8", 4611686018427387904L, new Class[]{Retrofit.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{retrofit}, this, patchRedirect, false, "5f0c8e2d7a4b49e1a3c6d8f0b2e4a6c8", new Class[]{Retrofit.class}, Observable.class);
        }
        // A fresh map is built on every call, so only the name key is sent as a query parameter;
        // headerParams is passed as it stands.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("name", this.textToConvert);
        return ((Service) retrofit.create(Service.class)).execute(this.convertUrl, this.headerParams, queryMap);
    }
}
