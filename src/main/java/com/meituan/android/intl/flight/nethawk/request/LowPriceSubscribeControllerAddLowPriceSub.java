/*
 * Carries the parameters of a form-encoded POST that adds a low-price subscription. The nested
 * Service sends three separately filled maps (headers, URL query entries and form body fields) and
 * returns an Observable of NHResult wrapping LowPriceAddResp. The constructor allocates all three
 * maps so entries only need to be added.
 */
package com.meituan.android.intl.flight.nethawk.request;

import com.meituan.android.intl.flight.nethawk.bean.CommonParam;
import com.meituan.android.intl.flight.nethawk.bean.LowPriceAddResp;
import com.meituan.android.intl.flight.nethawk.bean.NHResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * @description: 订阅提醒
 */
public final class LowPriceSubscribeControllerAddLowPriceSub {
    public CommonParam commonParam;
    public Map<String, String> fieldParams;
    public Map<String, String> headerParams;
    public Map<String, String> queryParams;
    public String subscribeCity;

    public static ChangeQuickRedirect patchRedirect;

    public interface Service {
        /**
         * The FieldMap entries go into the request body, and Retrofit accepts FieldMap only on a
         * FormUrlEncoded method, so that annotation must stay alongside it.
         */
        @POST("/native/v1/lowprice/subscribe/add")
        @FormUrlEncoded
        Observable<NHResult<LowPriceAddResp>> execute(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String> queryMap, @FieldMap Map<String, String> fieldMap);
    }

    public LowPriceSubscribeControllerAddLowPriceSub() {
        super();
        // If the patch dispatch runs, the early return skips the map setup below, and all three
        // maps remain null.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0da3bf0de387b52c8ed159f1dac13aab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0da3bf0de387b52c8ed159f1dac13aab", new Class[0], Void.TYPE);
            return;
        }
        // Each map is a separate HashMap, so a key put into one is never sent through the others.
        this.headerParams = new HashMap<>();
        this.queryParams = new HashMap<>();
        this.fieldParams = new HashMap<>();
    }
}
