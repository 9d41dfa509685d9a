/*
 * Describes a GET request for nearby-route price listings. The nested Service declares the call,
 * which takes a header map and a query map and yields an Observable of NHResult wrapping
 * NearRoutesResponse. An instance carries the search fields plus the two maps handed to
 * Service.execute, and the constructor creates those maps so entries can be put into them before
 * the call.
 */
package com.meituan.android.intl.flight.nethawk.request;

import com.meituan.android.intl.flight.nethawk.bean.CommonParam;
import com.meituan.android.intl.flight.nethawk.bean.NHResult;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.HeaderMap;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class GetNearAirline {

    public static ChangeQuickRedirect patchRedirect;
    public CommonParam commonParam;
    public String arrivalCity;
    public String cabinClass;
    public String departureCity;
    public int pageIndex;
    public Map<String, String> headerParams;
    public String travelDate;
    public String arrivalDate;
    public Map<String, String> queryParams;

    public interface Service {
        @GET("/native/v1/price/list/nearline")
        Observable<NHResult<NearRoutesResponse>> execute(@HeaderMap Map<String, String> headerMap, @QueryMap Map<String, String>
                queryMap);
    }

    public GetNearAirline() {
        super();
        // When a patch handles this constructor, the early return skips the setup below, so
        // headerParams and queryParams stay null.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "50d6d364697d95d18e05bdd141b88547", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "50d6d364697d95d18e05bdd141b88547", new Class[0], Void.TYPE);
            return;
        }
        // The maps start empty, so a call made without adding entries sends no extra headers or
        // query parameters.
        this.headerParams = new HashMap<>();
        this.queryParams = new HashMap<>();
    }
}
