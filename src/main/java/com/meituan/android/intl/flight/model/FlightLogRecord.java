/*
 * Holds one shared record of key booking details: title, time zone, passengers, contact, price and
 * the two order IDs. postFlightInfo fills in the title, the device time zone and both order IDs.
 * It logs the whole record as JSON in debug builds. It then builds a string map of location, fixed
 * client identifiers, the stored preference query ID and an optional token. Callers reach the
 * record through getInstance, so fields set by one call are still there on the next call.
 * logViewInfo, required by BlockPassengerAdapter, has an empty body.
 */
package com.meituan.android.intl.flight.model;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.ripper.block.BlockPassengerAdapter;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.hotel.android.compat.geo.GeoProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@Keep
public final class FlightLogRecord implements BlockPassengerAdapter {


    /**
     * 调试开关
     */
    private static final boolean IS_DEBUG = ExceptionLogger.isDebug();

    /**
     * 单例
     */
    private static FlightLogRecord flightRecord;


    /**
     * 标题
     */
    private String title;

    /**
     * 头部信息
     */
    private List<String> header;

    /**
     * 保险日志
     */
    private List<String> insuranceLogs;

    /**
     * 乘机人
     */
    private List<PlanePassengerData> passengerDatas;

    /**
     * 支付金额
     */
    private String totalPrice;

    /**
     * 手机时区
     */
    private String timezone;

    /**
     * 联系人
     */
    private ContactInfo contactInfo;

    /**
     * 去程订单ID
     */

    private String forwardOrderId;

    /**
     * 返程订单ID
     */

    private String backwardOrderId;


    /**
     * The constructor is public, so separate instances can still be created; only getInstance
     * hands out the shared one.
     */
    public FlightLogRecord() {
    }

    /**
     * 外部获取单例的方法
     */
    public static FlightLogRecord getInstance() {
        // The unlocked null check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (flightRecord == null) {
            synchronized (FlightLogRecord.class) {
                if (flightRecord == null) {
                    flightRecord = new FlightLogRecord();
                }
            }
        }
        return flightRecord;
    }


    /**
     * Overwrites title, time zone and both order IDs on the instance it is called on, replacing
     * values from any earlier call; passengers, contact and price keep whatever they held.
     */
    public final void postFlightInfo(final Context context, String title, String forwardOrderId, String backwardOrderId) {
        this.title = title;
        //  时区
        timezone = TimeZone.getDefault().getDisplayName();

        this.forwardOrderId = forwardOrderId;
        this.backwardOrderId = backwardOrderId;

        // Gson serializes the non-static instance fields, so the debug line shows passengers,
        // contact and price alongside the values just assigned.
        if (IS_DEBUG) {
            ExceptionLogger.debugLog("---------关键信息埋点-------------" + new Gson().toJson(this));
        }
        Map<String, String> map = new HashMap<>();
        // Longitude and latitude come from two separate GeoProvider lookups, each stored as its
        // String.valueOf text.
        map.put("lng", String.valueOf(GeoProvider.getInstance(context).getLongitude()));
        map.put("lat", String.valueOf(GeoProvider.getInstance(context).getLatitude()));
        map.put("version", "4");
        map.put("category", "android");
        map.put("clientSource", "kxmb_mt");
        map.put("fromid", "kxmb_mt_android");
        // This is the PREFERENCE_QUERY_ID value, with its client-ID-plus-timestamp fallback, not
        // the INTL_QUERY_ID written by setQueryId.
        map.put("queryId", FlightPrefs.getPreferenceQueryId(context));
        String token = FlightErrorUtils.getToken(context);
        // The token entry is added only when the token is non-null and non-empty.
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }

    }

    @Override
    public final void logViewInfo(RipperPresenter ripperPresenter) {

    }
}
