// Stand-in for the maker's shared flight API client: the calendar prices of a route, fetched over
// the host's call factory and read from the envelope's data.
package com.meituan.android.flight.reuse.retrofit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.singleton.CallFactorySingleton;
import com.sankuai.meituan.retrofit2.Converter;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rx.Observable;

public final class FlightReuseRetrofit {
    private static FlightReuseRetrofit instance;
    private final Service service;

    interface Service {
        @GET("/native/v1/price/calendar")
        Observable<FlightCalenderResult> calendar(@Query("departCode") String departCode, @Query("arriveCode") String arriveCode,
                                                  @Query("backwardDate") String backwardDate, @Query("date") Long date,
                                                  @Query("type") String type);
    }

    private FlightReuseRetrofit() {
        final Gson gson = new Gson();
        // The base URL is a fixed placeholder host in this stub.
        service = new Retrofit.Builder().baseUrl("https://flight-api.example")
                .callFactory(CallFactorySingleton.getInstance("flight_reuse"))
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Every response type goes through FlightGsonResponseConverter with a null
                        // context; no request converter is added.
                        return new FlightGsonResponseConverter<>(gson, gson.getAdapter(TypeToken.get(type)), type, null);
                    }
                }).build().create(Service.class);
    }

    /**
     * The context argument is ignored in this stub.
     */
    public static synchronized FlightReuseRetrofit getInstance(Context context) {
        if (instance == null) {
            instance = new FlightReuseRetrofit();
        }
        return instance;
    }

    /** A date of -1 or less is left out of the request, like the null return date. */
    public Observable<FlightCalenderResult> getCalendarInfoRequest(String departCode, String arriveCode, String backwardDate, long date, String type) {
        return service.calendar(departCode, arriveCode, backwardDate, date < 0 ? null : date, type);
    }
}
