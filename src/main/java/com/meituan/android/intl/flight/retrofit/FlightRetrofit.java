/*
 * Gives the international flight screens one shared client for their HTTP endpoints, built on two
 * Retrofit objects with different base URLs. getInstance creates the singleton on first use, after
 * setting the debug flag that tells createRetrofit which call factory to use. Each service method
 * first calls PatchProxy.isSupport, and if that returns true it returns whatever accessDispatch
 * yields. Otherwise it passes its arguments unchanged to a FlightINTLService proxy and returns
 * that Observable. Every endpoint goes through iflightRetrofit except getExpressPrice, which uses
 * kuxunRetrofit.
 */
package com.meituan.android.intl.flight.retrofit;

import android.content.Context;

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
import com.meituan.android.intl.flight.nethawk.bean.NHResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.cache.RetrofitCache;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Implements FlightINTLService only by delegation. Callers can hold this object as the service,
 * while a proxy created from one of the Retrofit fields builds the real request.
 */
public final class FlightRetrofit implements FlightINTLService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned once by getInstance under the class lock and never reset. The Context from that
     * first call supplies both Retrofit objects' call factories and the cache directory.
     */
    private static FlightRetrofit instance;

    /**
     * Read only while the constructor builds the two Retrofit objects: true selects the provider's
     * default call factory, false the one obtained under "trip_flight". getInstance rewrites it on
     * every call, but once the instance exists a new value reaches none of the already-built
     * Retrofit objects.
     */
    private static boolean debugEnabled;

    /**
     * Kept in a field because SharedPreferences holds registered listeners only through weak
     * references; without this reference the listener could be collected and stop receiving
     * changes. It stays null unless the build condition in the constructor held.
     */
    private PaySdkUrlListener preferenceListener;

    /**
     * Built against the intl-flight base URL. getService and passportScan create their proxies
     * from it, so it serves every endpoint except getExpressPrice.
     */
    public Retrofit iflightRetrofit;
    /**
     * Built against the price-api base URL with the same call factory choice, converter,
     * interceptors and cache settings as iflightRetrofit. Only getExpressPrice creates a service
     * from it.
     */
    public Retrofit kuxunRetrofit;
    static {
        // Runs once when the class loads. Unless the PatchProxy check takes over, the flag starts
        // true, and getInstance assigns it again before any constructor can read it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "55c6b15aeaac4b6bbccf48d134555811", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "55c6b15aeaac4b6bbccf48d134555811", new Class[0], Void.TYPE);
        } else {
            debugEnabled = true;
        }
    }

    public FlightRetrofit(final Context context) {
        // When the PatchProxy check returns true, the dispatched call replaces the whole body
        // below, so neither Retrofit field is assigned here and no listener is registered.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "aeb24bcbfe82066918b039feeda8923a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "aeb24bcbfe82066918b039feeda8923a", new Class[]{Context.class}, Void.TYPE);
        } else {
            // Both calls read the same debugEnabled value, which getInstance set just before
            // calling this constructor, so the two clients always agree on the call factory.
            iflightRetrofit = createRetrofit(context, "https://intl-flight.example", debugEnabled);
            kuxunRetrofit = createRetrofit(context, "https://price-api.example", debugEnabled);
            // The constructor listens for changes to the "pay-demo" preferences only in a debug
            // build or when the build channel equals the given string. In every other build
            // preferenceListener stays null and nothing is registered.
            if ((com.sankuai.meituan.DebugConfig.debug || "meituaninternaltest".equals(com.meituan.android.base.BaseConfig.channel))){
                preferenceListener = new PaySdkUrlListener(context);
                context.getSharedPreferences("pay-demo", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(preferenceListener);
            }
        }
    }

    /**
     * Builds one fully configured Retrofit for a base URL. The caller passes debug in, and the
     * constructor uses the same value for both clients.
     */
    private Retrofit createRetrofit(final Context context, final String baseUrl, final boolean debug) {
        // The boolean travels in the PatchProxy argument array as a Byte of 1 or 0, while the
        // parameter type array names Boolean.TYPE.
        Retrofit retrofit;         if (PatchProxy.isSupport(new Object[]{context, baseUrl, new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "021f393f27a0476ef453684ffb7a6c27", 4611686018427387904L, new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class)) {
            retrofit = (Retrofit) PatchProxy.accessDispatch(new Object[]{context, baseUrl, new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "021f393f27a0476ef453684ffb7a6c27", new Class[]{Context.class, String.class, Boolean.TYPE}, Retrofit.class);
        } else {
            // When debug is true, the provider's default call factory is used; when it is false,
            // the factory is obtained under the name "trip_flight" for this Context.
            RawCall.Factory factory = debug ? CallFactoryProvider.getDefaultCallFactory(context)
                    : CallFactoryProvider.getCallFactory(context, "trip_flight");
            // Observables from this client subscribe on the rx io scheduler, so callers need not
            // move requests off the main thread themselves. The converter is the process-wide
            // factory from RetrofitConverters, bound to NHResponse. The four interceptors are
            // registered in the order listed. The cache is capped at 10 * 1024 * 1024 = 10,485,760
            // bytes in "flightcitycache" under the app cache dir, and both clients point at that
            // same folder.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rx.schedulers.Schedulers.io()))
                    .addConverterFactory(RetrofitConverters.getConverterFactory(context.getApplicationContext(), NHResponse.class)).callFactory(factory)
                    .addInterceptor(new com.meituan.checkexception.reponsecheck.ResponseCheckInterceptor())
                    .addInterceptor(QueryParamInterceptor.getInstance())
                    .addInterceptor(new com.meituan.capturepackage.utils.CapturePackageInterceptor(context))
                    .addInterceptor(com.meituan.android.iceberg.tag.net.IcebergTagInterceptor.create())
                    .cache(new RetrofitCache(new File(context.getCacheDir(), "flightcitycache"), 10 * 1024 * 1024))
                    .build();
        }
        return retrofit;
    }

    /**
     * Returns the shared instance and creates it on the first call. Every call, including those
     * after the instance exists, first initialises the capture-package helper and recomputes
     * debugEnabled.
     */
    public static FlightRetrofit getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "613bda2e3557cadf62521da7deabd1ba", 4611686018427387904L, new Class[]{Context.class}, FlightRetrofit.class)) {
            return (FlightRetrofit) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "613bda2e3557cadf62521da7deabd1ba", new Class[]{Context.class}, FlightRetrofit.class);
        }
        // Runs on every call with the caller's Context, before the singleton check, so it is not
        // limited to the first call.
        com.meituan.capturepackage.utils.CapturePackageHelper.init(context);
        // internal builds take the flag from the trip debug switch
        debugEnabled = true;
        // In any other build the flag stays true, so those builds use the default call factory.
        // For example, a debug build with the trip debug switch off sets false and so gets the
        // "trip_flight" factory, but only if this is the call that creates the instance.
        if (com.sankuai.meituan.DebugConfig.debug || "meituaninternaltest".equals(com.meituan.android.base.BaseConfig.channel)) {
            debugEnabled = com.meituan.tripdebug.TripDebugUtils.isSwitchOn(context);
        }
        // The unlocked test skips the lock once the instance exists. The second test inside the
        // lock stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (FlightRetrofit.class) {
                if (instance == null) {
                    // The constructor reads the static debugEnabled assigned earlier in this same
                    // call, which ties the flag to this construction.
                    instance = new FlightRetrofit(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates a fresh FlightINTLService proxy from iflightRetrofit on every call and caches none,
     * so each endpoint method below builds a proxy per request.
     */
    private FlightINTLService getService() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "307fe77e61833243080f4770d7e364c6", 4611686018427387904L, new Class[0], FlightINTLService.class) ? (FlightINTLService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "307fe77e61833243080f4770d7e364c6", new Class[0], FlightINTLService.class) : (FlightINTLService) iflightRetrofit.create(FlightINTLService.class);
    }

    /**
     * Like most methods below, forwards its query map unchanged to a new proxy. The Retrofit
     * Observable is deferred, so no request is sent until something subscribes.
     */
    @Override
    public final rx.Observable<FLightINTLListResult> getINTLListResult(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "519a3a52e70f13885ed85f6922824351", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "519a3a52e70f13885ed85f6922824351", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLListResult(map);
    }

    @Override
    public final rx.Observable<FLightINTLListResult> getINTLSelectGoListResult(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "7c52eb2bd9a350b3e9aeebeff60574cf", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "7c52eb2bd9a350b3e9aeebeff60574cf", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLSelectGoListResult(map);
    }

    @Override
    public final rx.Observable<FLightINTLListResult> getINTLSelectBackListResult(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "59a2321213f16334c7916c2545e893f8", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "59a2321213f16334c7916c2545e893f8", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLSelectBackListResult(map);
    }

    @Override
    public final rx.Observable<FLightINTLListResult> getINTLGoBackListResult(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "fe51204d4e0ddc5cd846704ba6a229b4", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "fe51204d4e0ddc5cd846704ba6a229b4", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLGoBackListResult(map);
    }

    @Override
    public final rx.Observable<FlightINTLHistoryBean> getINTLSearchHistory(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "a1fed73f7dcc6bc760ba52bd665408ff", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "a1fed73f7dcc6bc760ba52bd665408ff", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLSearchHistory(map);
    }

    @Override
    public final rx.Observable<FLightINTLListResult> getINTLPageBackRefreshReq(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "1e3a32a7e3044649bf6a1e750fadd362", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "1e3a32a7e3044649bf6a1e750fadd362", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLPageBackRefreshReq(map);
    }

    @Override
    public final rx.Observable<FlightINTLRecommend> getINTLRecommend(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "d867fd74fcc5438127b7d85d30c59287", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "d867fd74fcc5438127b7d85d30c59287", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLRecommend(map);
    }

    @Override
    public final rx.Observable<INTLOtaListBean> getINTLOtaGoBackList(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "a28865523243fee0c0b54a8dae7c9f93", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "a28865523243fee0c0b54a8dae7c9f93", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLOtaGoBackList(map);
    }

    @Override
    public final rx.Observable<INTLOtaListBean> getINTLOtaSingleList(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "4bf61d6f2bc31f68d3d7eb5308c8610f", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "4bf61d6f2bc31f68d3d7eb5308c8610f", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLOtaSingleList(map);
    }

    @Override
    public final rx.Observable<INTLOtaDetailGoBackBean> getINTLOtaDetail(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "4f5d2d2989472359851027fab32647fe", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "4f5d2d2989472359851027fab32647fe", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLOtaDetail(map);
    }

    /**
     * The single string is handed on as the asynVerifyReq argument; no encoding or validation
     * happens here.
     */
    @Override
    public final rx.Observable<INTLPriceCheckResult> getFirstCheckPriceResult(@Field("asynVerifyReq") String asynVerifyReq) {
        return PatchProxy.isSupport(new Object[]{asynVerifyReq}, this, changeQuickRedirect, false, "8758cddc7647bf46ed8d43d3ab934b51", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{asynVerifyReq}, this, changeQuickRedirect, false, "8758cddc7647bf46ed8d43d3ab934b51", new Class[]{String.class}, rx.Observable.class) : getService().getFirstCheckPriceResult(asynVerifyReq);
    }

    /**
     * Same shape as getFirstCheckPriceResult: the string is passed through unchanged, but to the
     * service's separate getRealFirstCheckPriceResult method.
     */
    @Override
    public final rx.Observable<INTLPriceCheckResult> getRealFirstCheckPriceResult(@Field("asynVerifyReq") String asynVerifyReq) {
        return PatchProxy.isSupport(new Object[]{asynVerifyReq}, this, changeQuickRedirect, false, "8036c614e0b6c30d7f2e10f235071453", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{asynVerifyReq}, this, changeQuickRedirect, false, "8036c614e0b6c30d7f2e10f235071453", new Class[]{String.class}, rx.Observable.class) : getService().getRealFirstCheckPriceResult(asynVerifyReq);
    }

    /**
     * All three arguments keep their order: operation is passed as the path argument, then the
     * query map and the content string, unchanged.
     */
    @Override
    public final rx.Observable<PlanePassengerData> editINTLPassengerInfo(@Path("operation") String operation, @QueryMap Map<String, String> map, @Field("content") String content) {
        return PatchProxy.isSupport(new Object[]{operation, map, content}, this, changeQuickRedirect, false, "54a5a61e411c389c6a470aeef782dc00", 4611686018427387904L, new Class[]{String.class, Map.class, String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{operation, map, content}, this, changeQuickRedirect, false, "54a5a61e411c389c6a470aeef782dc00", new Class[]{String.class, Map.class, String.class}, rx.Observable.class) : getService().editINTLPassengerInfo(operation, map, content);
    }

    /**
     * The PatchProxy type check names only Observable, so the generic List element type does not
     * affect which branch runs.
     */
    @Override
    public final rx.Observable<List<PlanePassengerData>> getINTLPassengerList(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "2bbd174d0cc8427a83b8e571bdd0fe22", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "2bbd174d0cc8427a83b8e571bdd0fe22", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLPassengerList(map);
    }

    /**
     * Forwards the query map and the content string in that order, with no change to either.
     */
    @Override
    public final rx.Observable<INTLOrderCheckResult> getINTLCheckOrderPrice(@QueryMap Map<String, String> map, @Field("content") String content) {
        return PatchProxy.isSupport(new Object[]{map, content}, this, changeQuickRedirect, false, "8bcda3809dceb789ea4546de6267191c", 4611686018427387904L, new Class[]{Map.class, String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map, content}, this, changeQuickRedirect, false, "8bcda3809dceb789ea4546de6267191c", new Class[]{Map.class, String.class}, rx.Observable.class) : getService().getINTLCheckOrderPrice(map, content);
    }

    @Override
    public final rx.Observable<RainBowINTLFlightFTDBean> getINTLCardFtd(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "24298af4d2968a96691b990f6535a10d", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "24298af4d2968a96691b990f6535a10d", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLCardFtd(map);
    }

    @Override
    public final rx.Observable<RainBowINTLFlightIconBean> getINTLCardBottomIcon(@QueryMap Map<String, String> map) {
        return PatchProxy.isSupport(new Object[]{map}, this, changeQuickRedirect, false, "cd5c158a9cd1141c2c8c5d130422254e", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map}, this, changeQuickRedirect, false, "cd5c158a9cd1141c2c8c5d130422254e", new Class[]{Map.class}, rx.Observable.class) : getService().getINTLCardBottomIcon(map);
    }

    /**
     * Builds its proxy straight from iflightRetrofit instead of through getService; the result is
     * the same kind of fresh proxy. The multipart part is passed on as given.
     */
    @Override
    public final rx.Observable<INTLIDScanResponse> passportScan(Map<String, String> map, MultipartBody.Part part) {
        return PatchProxy.isSupport(new Object[]{map, part}, this, changeQuickRedirect, false, "f56c45bb49851544f55cd249803605f1", 4611686018427387904L, new Class[]{Map.class, MultipartBody.Part.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{map, part}, this, changeQuickRedirect, false, "f56c45bb49851544f55cd249803605f1", new Class[]{Map.class, MultipartBody.Part.class}, rx.Observable.class) : ((FlightINTLService) iflightRetrofit.create(FlightINTLService.class)).passportScan(map, part);
    }

    /**
     * The only endpoint served by kuxunRetrofit, so its request goes to the price-api base URL,
     * not the intl-flight one.
     */
    @Override
    public final rx.Observable<ExpressPrice> getExpressPrice(String siteno, String regionCode, String sitenoArray, String otaSignArray, String login,
                                                    String token, boolean wellChoice, String wellChoiceArray, int deliveryType) {
        // In the PatchProxy argument array, wellChoice is boxed as a Byte of 1 or 0 and
        // deliveryType as an Integer, matching the Boolean.TYPE and Integer.TYPE entries. All nine
        // values are forwarded in their original order.
        return PatchProxy.isSupport(new Object[]{siteno, regionCode, sitenoArray, otaSignArray, login, token, new Byte(wellChoice ? (byte) 1 : (byte) 0), wellChoiceArray, new Integer(deliveryType)}, this, changeQuickRedirect, false, "38a5123e16b7d903b091963a2cf63ef1", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, Integer.TYPE}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{siteno, regionCode, sitenoArray, otaSignArray, login, token, new Byte(wellChoice ? (byte) 1 : (byte) 0), wellChoiceArray, new Integer(deliveryType)}, this, changeQuickRedirect, false, "38a5123e16b7d903b091963a2cf63ef1", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, Boolean.TYPE, String.class, Integer.TYPE}, rx.Observable.class) : ((FlightINTLService) kuxunRetrofit.create(FlightINTLService.class)).getExpressPrice(siteno, regionCode, sitenoArray, otaSignArray, login, token, wellChoice, wellChoiceArray, deliveryType);
    }
}
