/*
 * Declares the network calls behind the international flight screens, covering price validation,
 * ordering, passengers, list and OTA queries, uploads, home page cards and history. Each method
 * returns an rx Observable of a typed bean. In most of them, the dynamic values travel in a
 * QueryMap that is added to the query string already written into the path. Form posts pair
 * FormUrlEncoded with Field parameters, the upload pairs Multipart with a Part, and many calls add
 * a fixed header through Headers.
 */
package com.meituan.android.intl.flight.retrofit;

import com.meituan.android.intl.flight.business.homepage.bean.RainBowINTLFlightFTDBean;
import com.meituan.android.intl.flight.business.homepage.bean.RainBowINTLFlightIconBean;
import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryBean;
import com.meituan.android.intl.flight.model.bean.ExpressPrice;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.model.international.FlightINTLRecommend;
import com.meituan.android.intl.flight.model.international.INTLIDScanResponse;
import com.meituan.android.intl.flight.model.international.INTLOrderCheckResult;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.intl.flight.model.international.INTLOtaListBean;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Headers;
import com.sankuai.meituan.retrofit2.http.Multipart;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Part;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;

public interface FlightINTLService {
  /**
   * The whole asynVerifyReq string goes out as one form field. The header with value 60000 is
   * attached only to methods that carry this annotation; others, such as getINTLPageBackRefreshReq
   * or getINTLRecommend, send no such header.
   */
  @POST("/native/v2/ticket/validateInfo?fromId=kxmb_mt_android")
  @FormUrlEncoded
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<INTLPriceCheckResult> getFirstCheckPriceResult(@Field("asynVerifyReq") String asynVerifyReq);

  /**
   * Takes the same form field and yields the same INTLPriceCheckResult type as
   * getFirstCheckPriceResult, differing only in the endpoint path.
   */
  @POST("/native/v2/ticket/validation?fromId=kxmb_mt_android")
  @FormUrlEncoded
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<INTLPriceCheckResult> getRealFirstCheckPriceResult(@Field("asynVerifyReq") String asynVerifyReq);

  /**
   * Sends the queryMap entries in the URL and the content string as the only form body field.
   */
  @POST("/native/v2/order/create?fromId=kxmb_mt_android")
  @FormUrlEncoded
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<INTLOrderCheckResult> getINTLCheckOrderPrice(@QueryMap Map<String, String> queryMap, @Field("content") String content);

  /**
   * The operation argument fills the braced path segment; for example, operation "add" makes the
   * last path segment add, ahead of the fixed fromId query. The edited passenger comes back as one
   * PlanePassengerData.
   */
  @POST("/native/v1/passenger/{operation}?fromId=kxmb_mt_android")
  @FormUrlEncoded
  rx.Observable<PlanePassengerData> editINTLPassengerInfo(@Path("operation") String operation, @QueryMap Map<String, String> queryMap, @Field("content") String content);

  /**
   * Nine separate Query parameters; the boolean and the int are turned into text, so wellChoice
   * true and deliveryType 2 become wellChoice=true and deliveryType=2. The fixed key here is
   * written fromid in lower case.
   */
  @GET("/getexpressprice/android/4/kxmb_mt/?fromid=kxmb_mt_android")
  rx.Observable<ExpressPrice> getExpressPrice(@Query("siteno") String siteno, @Query("regioncode") String regionCode, @Query("sitenoArray") String sitenoArray, @Query("otaSignArray") String otaSignArray, @Query("login") String login, @Query("token") String token, @Query("wellChoice") boolean wellChoice, @Query("wellChoiceArray") String wellChoiceArray, @Query("deliveryType") int deliveryType);

  @GET("/native/v1/price/list/optional/go?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<FLightINTLListResult> getINTLSelectGoListResult(@QueryMap Map<String, String> map);

  @GET("/native/v1/price/list/optional/bk?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<FLightINTLListResult> getINTLSelectBackListResult(@QueryMap Map<String, String> map);

  /**
   * Shares FLightINTLListResult with the other list queries but carries no fixed header.
   */
  @GET("/native/v1/price/list/back?fromId=kxmb_mt_android")
  rx.Observable<FLightINTLListResult> getINTLPageBackRefreshReq(@QueryMap Map<String, String> map);

  @GET("/native/v1/price/list/rt?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<FLightINTLListResult> getINTLGoBackListResult(@QueryMap Map<String, String> map);

  @GET("/native/v1/price/list/ow?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<FLightINTLListResult> getINTLListResult(@QueryMap Map<String, String> map);

  @GET("/native/v1/price/recommend?fromId=kxmb_mt_android")
  rx.Observable<FlightINTLRecommend> getINTLRecommend(@QueryMap Map<String, String> map);

  /**
   * The upload travels as one prebuilt MultipartBody.Part, and Retrofit accepts Part parameters
   * only on a method marked Multipart.
   */
  @Multipart
  @POST("/native/v1/passport/scan")
  rx.Observable<INTLIDScanResponse> passportScan(@QueryMap Map<String, String> map, @Part MultipartBody.Part part);

  @GET("/native/v2/ota/detail?fromId=kxmb_mt_android")
  rx.Observable<INTLOtaDetailGoBackBean> getINTLOtaDetail(@QueryMap Map<String, String> map);

  /**
   * Returns a List of the same PlanePassengerData type that editINTLPassengerInfo returns singly;
   * the fixed key is again spelled fromid.
   */
  @GET("/native/v1/passenger/list?fromid=kxmb_mt_android")
  rx.Observable<List<PlanePassengerData>> getINTLPassengerList(@QueryMap Map<String, String> map);

  @GET("/native/v1/price/homePageIcon?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<RainBowINTLFlightIconBean> getINTLCardBottomIcon(@QueryMap Map<String, String> map);

  @GET("/native/v1/price/defaultFtd?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<RainBowINTLFlightFTDBean> getINTLCardFtd(@QueryMap Map<String, String> map);

  /**
   * This query and the next differ only in their final path segment and share INTLOtaListBean.
   */
  @GET("/native/v2/ota/ow?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<INTLOtaListBean> getINTLOtaSingleList(@QueryMap Map<String, String> map);

  @GET("/native/v2/ota/rt?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<INTLOtaListBean> getINTLOtaGoBackList(@QueryMap Map<String, String> map);

  @GET("/native/user/searchHistory?fromId=kxmb_mt_android")
  @Headers("retrofit-mt-request-timeout:60000")
  rx.Observable<FlightINTLHistoryBean> getINTLSearchHistory(@QueryMap Map<String, String> map);
}
