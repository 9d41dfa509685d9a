/*
 * Holds one flight's data for the OTA detail page, filled either by Gson from JSON, where the
 * SerializedName keys and their alternates map the server's names onto fields, or by copying a
 * FlightInfo through the second constructor. Most string getters turn null into an empty string so
 * callers can use the value directly. A few methods derive values: a reporting map built from five
 * tags, a stop check, a flying time parsed from text such as "2h30m", and a date that falls back
 * to the current time. Methods that call PatchProxy.isSupport first check the static
 * changeQuickRedirect and return PatchProxy.accessDispatch's result instead of running their own
 * body when that check passes.
 */
package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.bean.FlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils2;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class OtaFlightInfo implements Serializable {
    public static final int WEIGHT_1 = 1;
    public static final int WEIGHT_2 = 2;
    public static final int WEIGHT_3 = 3;
    public static final int WEIGHT_4 = 4;
    /**
     * Shared by every instance; the PatchProxy checks in the constructors and methods below all
     * pass this field, so setting it affects them all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //出发机场
    @SerializedName("departairport2")
    private String departAirport;
    /**
     * Either the lower-case key or the camel-case alternate in the JSON fills this field, and the
     * same holds for the other fields declared with alternates.
     */
    @SerializedName(value = "departstation", alternate = "departStation")
    private String departstation;
    //到达机场
    @SerializedName("arriveairport2")
    private String arriveAirport;
    @SerializedName(value = "arrivestation", alternate = "arriveStation")
    private String arrivestation;
    //起飞时间
    @SerializedName(value = "departtime", alternate = "departTime")
    private String departTime;
    //到达时间
    @SerializedName(value = "arrivetime", alternate = "arriveTime")
    private String arriveTime;

    @SerializedName(value = "arriveairportcode", alternate = "arriveAirportCode")
    private String arriveAirportCode;
    @SerializedName(value = "departairportcode", alternate = "departAirportCode")
    private String departAirportCode;

    @SerializedName(value = "departcitycode", alternate = "departCityCode")
    private String departCityCode;
    @SerializedName(value = "arrivecitycode", alternate = "arriveCityCode")
    private String arriveCityCode;

    //停靠信息
    private List<FlightInfo.Stop> stops;
    /**
     * A value of 0 means no date was given: getDate then returns the current time instead.
     */
    private long date;
    //航空公司名称
    @SerializedName("coname")
    private String coName;
    private String cocode;
    //航班号
    private String fn;
    //飞机型号
    private String planeTypeInfo;
    //是否有食物
    @SerializedName("hasfood")
    private int hasFood;
    @SerializedName("seatspacecode")
    private String seatSpaceCode;
    /**
     * Filled by the FlightInfo constructor and setSeatspace, separately from seatSpaceCode, which
     * comes only from the "seatspacecode" JSON key.
     */
    private String seatspace;
    private String companyShortName;
    //分享的航班号
    @SerializedName("sharefn")
    private String shareFn;
    //分享的航空公司
    @SerializedName("sharecomany")
    private String shareCompany;
    //准点率
    @SerializedName("punctual_rate")
    private String punctualRate;
    //标签
    @SerializedName("specialActiveTag")
    private ActiveTag a1;
    @SerializedName("specialTypeTag")
    private ActiveTag a2;

    @SerializedName("discountProduct")
    protected ActiveTag a6;

    /**
     * Accepts either "realSiteNo" or "siteNo" from the JSON.
     */
    @SerializedName(value = "realSiteNo", alternate = "siteNo")
    private String realSiteNo;

    @SerializedName("serviceTag")
    private ActiveTag a3;
    @SerializedName("specialPriceTag")
    private ActiveTag a4;
    @SerializedName("cellTag")
    private ActiveTag a5;

    private String enss;
    private String ota;
    private String depart;
    private String arrive;
    private String label;
    private int price;
    private String dis;
    private String isSlf;
    /**
     * Kept as text and turned into a number only when getTicket is called.
     */
    private String ticket;
    private boolean isMember;

    private String siteType;
    private String siteNumber;
    private boolean isSuggestFn;
    private String useFirsrtPriceCache;
    private String jumpMessage;

    private String type;
    private String image;
    /**
     * The value 1 makes isSlfOfNormal return true; every other value, including the default 0,
     * makes it false.
     */
    private int priceType;
    private String segTime;
    /**
     * Three JSON spellings fill this field, which getHourAndMinFromFlyTime parses; flightTime
     * below is a different field, returned as is by getFlightTime.
     */
    @SerializedName(value = "flytime", alternate = {"flighttime", "flyTime"})
    private String flyTime;
    private String flightTime;
    private String flightInfoId;
    @SerializedName("stop_times")
    private int stopTimes;
    private String leadsUrl;
    private String shareCompanyLogo;

    /**
     * Leaves every field at its default; Gson can use this no-argument constructor before filling
     * fields from JSON.
     */
    public OtaFlightInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cee208bfccc23133d76426d4962d0a7c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cee208bfccc23133d76426d4962d0a7c", new Class[0], Void.TYPE);
        }
    }

    /**
     * flightInfo must be non-null. Only the route, times, date, stops, airline name, flight
     * number, plane type, food flag and seatspace are copied; codes, tags, price and the other
     * fields keep their defaults.
     */
    public OtaFlightInfo(FlightInfo flightInfo) {
        if (PatchProxy.isSupport(new Object[]{flightInfo}, this, changeQuickRedirect, false, "9e9221655d866d1824bb663c79b4ac01", 6917529027641081856L, new Class[]{FlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightInfo}, this, changeQuickRedirect, false, "9e9221655d866d1824bb663c79b4ac01", new Class[]{FlightInfo.class}, Void.TYPE);
            return;
        }
        departAirport = flightInfo.getDepartAirport();
        departstation = flightInfo.getDepartStation();
        arriveAirport = flightInfo.getArriveAirport();
        arrivestation = flightInfo.getArriveStation();
        departTime = flightInfo.getDepartTime();
        arriveTime = flightInfo.getArriveTime();
        date = flightInfo.getDate();
        stops = flightInfo.getStops();
        coName = flightInfo.getCoName();
        fn = flightInfo.getFn();
        planeTypeInfo = flightInfo.getPlaneTypeInfo();
        hasFood = flightInfo.getHasFood();
        seatspace = flightInfo.getSeatSpace();
    }

    public String getFlightTime() {
        return flightTime;
    }

    /**
     * Builds a map with one entry per tag a1 to a5 whose getMgeString result is non-empty, keyed
     * "A1" to "A5"; a null tag or an empty string leaves its key out, so with no tags set the map
     * is empty. A new map is built on each call.
     */
    public Map<String, Object> getMgeTagMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbaa3de07a41189230979f7daceb5607", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbaa3de07a41189230979f7daceb5607", new Class[0], Map.class);
        }
        Map<String, Object> tagTypeMap = new HashMap<>();
        if (a1 != null && !TextUtils.isEmpty(a1.getMgeString())) {
            tagTypeMap.put("A1", a1.getMgeString());
        }
        if (a2 != null && !TextUtils.isEmpty(a2.getMgeString())) {
            tagTypeMap.put("A2", a2.getMgeString());
        }
        if (a3 != null && !TextUtils.isEmpty(a3.getMgeString())) {
            tagTypeMap.put("A3", a3.getMgeString());
        }
        if (a4 != null && !TextUtils.isEmpty(a4.getMgeString())) {
            tagTypeMap.put("A4", a4.getMgeString());
        }
        if (a5 != null && !TextUtils.isEmpty(a5.getMgeString())) {
            tagTypeMap.put("A5", a5.getMgeString());
        }
        return tagTypeMap;
    }

    /**
     * Each tag setter returns this, so several tags can be set in one chained expression.
     */
    public OtaFlightInfo setA1(ActiveTag a1) {
        this.a1 = a1;
        return this;
    }

    public OtaFlightInfo setA2(ActiveTag a2) {
        this.a2 = a2;
        return this;
    }

    public OtaFlightInfo setA3(ActiveTag a3) {
        this.a3 = a3;
        return this;
    }

    public OtaFlightInfo setA4(ActiveTag a4) {
        this.a4 = a4;
        return this;
    }

    public OtaFlightInfo setA5(ActiveTag a5) {
        this.a5 = a5;
        return this;
    }

    public String getShareCompanyLogo() {
        return shareCompanyLogo;
    }

    public String getOta() {
        return ota;
    }

    public String getRealSiteNo() {
        return realSiteNo;
    }

    public ActiveTag getA1() {
        return a1;
    }

    public ActiveTag getA2() {
        return a2;
    }

    public ActiveTag getA3() {
        return a3;
    }

    public ActiveTag getA4() {
        return a4;
    }

    public ActiveTag getA5() {
        return a5;
    }

    /**
     * Like most string getters here, a null field comes back as "" so callers need no null check.
     */
    public String getFlightInfoId() {
        return flightInfoId == null ? "" : flightInfoId;
    }

    public void setDepartAirportCode(String departAirportCode) {
        this.departAirportCode = departAirportCode;
    }

    public String getDepartAirportCode() {
        return departAirportCode;
    }

    public void setArriveAirportCode(String arriveAirportCode) {
        this.arriveAirportCode = arriveAirportCode;
    }

    public String getArriveAirportCode() {
        return arriveAirportCode;
    }

    public void setShareFn(String shareFn) {
        this.shareFn = shareFn;
    }

    public String getShareFn() {
        return shareFn == null ? "" : shareFn;
    }

    public void setShareCompany(String shareCompany) {
        this.shareCompany = shareCompany;
    }

    public String getShareCompany() {
        return shareCompany == null ? "" : shareCompany;
    }

    public void setPunctualRate(String punctualRate) {
        this.punctualRate = punctualRate;
    }

    /**
     * Returns true only when CollectionUtils2.isEmpty reports the stop list as not empty; this is
     * the check to make before calling getStopCity.
     */
    public boolean isStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9467332e0529e455304ee2952e92963f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9467332e0529e455304ee2952e92963f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        if (CollectionUtils2.isEmpty(getStops())) {
            return false;
        }
        return true;
    }

    public String getType() {
        return type;
    }

    public void setDepartAirport(String departAirport) {
        this.departAirport = departAirport;
    }

    public String getDepartAirport() {
        return departAirport == null ? "" : departAirport;
    }

    public void setArriveAirport(String arriveAirport) {
        this.arriveAirport = arriveAirport;
    }

    public String getArriveAirport() {
        return arriveAirport == null ? "" : arriveAirport;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getDepartTime() {
        return departTime == null ? "" : departTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getArriveTime() {
        return arriveTime == null ? "" : arriveTime;
    }

    public void setStops(List<FlightInfo.Stop> stops) {
        this.stops = stops;
    }

    public List<FlightInfo.Stop> getStops() {
        return stops;
    }

    /**
     * Reads the first stop only, so the stop list must hold at least one entry; with a null list
     * or an empty one this call throws, which isStop guards against.
     */
    public String getStopCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d398038fa2fdc8e6dd3dbd464b2bfe1", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d398038fa2fdc8e6dd3dbd464b2bfe1", new Class[0], String.class);
        }
        return getStops().get(0).getStopCity();
    }

    public void setCoName(String coName) {
        this.coName = coName;
    }

    public String getCoName() {
        return coName == null ? "" : coName;
    }

    /**
     * Unlike the neighbouring getters, returns the raw field, which stays null when the JSON has
     * no "cocode".
     */
    public String getCoCode() {
        return cocode;
    }

    public void setFn(String fn) {
        this.fn = fn;
    }

    public String getFn() {
        return fn == null ? "" : fn;
    }

    public void setPlaneTypeInfo(String planeTypeInfo) {
        this.planeTypeInfo = planeTypeInfo;
    }

    public String getPlaneTypeInfo() {
        return planeTypeInfo == null ? "" : planeTypeInfo;
    }

    public void setHasFood(int hasFood) {
        this.hasFood = hasFood;
    }

    /**
     * Only the stored value 1 counts as having food; 0 or any other number returns false.
     */
    public boolean isHasFood() {
        return hasFood == 1;
    }

    public void setDepartStation(String departstation) {
        this.departstation = departstation;
    }

    public String getDepartStation() {
        return departstation == null ? "" : departstation;
    }

    public void setArriveStation(String arrivestation) {
        this.arrivestation = arrivestation;
    }

    public String getArriveStation() {
        return arrivestation == null ? "" : arrivestation;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public String getDepart() {
        return depart == null ? "" : depart;
    }

    public void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public String getArrive() {
        return arrive == null ? "" : arrive;
    }

    public String getImage() {
        return image;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Parses the stored ticket string with FlightErrorUtils.parseInt on each call instead of
     * keeping a number.
     */
    public int getTicket() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f9dc9718c20e6c442d23640ce86f039", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f9dc9718c20e6c442d23640ce86f039", new Class[0], Integer.TYPE)).intValue() : FlightErrorUtils.parseInt(ticket);
    }

    public void setSeatspace(String seatspace) {
        this.seatspace = seatspace;
    }

    public void setDate(long date) {
        if (PatchProxy.isSupport(new Object[]{new Long(date)}, this, changeQuickRedirect, false, "0fb90e5284bf950cb9cd20c7dec91f9a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(date)}, this, changeQuickRedirect, false, "0fb90e5284bf950cb9cd20c7dec91f9a", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.date = date;
        }
    }

    /**
     * When date is 0 the current time in milliseconds is returned, so an unset date yields a
     * different value on each call and is never stored back.
     */
    public long getDate() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9521f1330c5761ea668f571daa5dee3d", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9521f1330c5761ea668f571daa5dee3d", new Class[0], Long.TYPE)).longValue() : date == 0 ? System.currentTimeMillis() : date;
    }

    public String getFlyTime() {
        return flyTime;
    }

    /**
     * Splits flyTime into hours at index 0 and minutes at index 1, both 0 by default. For "2h30m"
     * the hours are the text before "h" ("2" gives 2) and the minutes run from after "h" up to,
     * but not including, the last character ("30" gives 30). For "45m" the minutes are everything
     * but the last character (45) and the hours stay 0. For "3h" only the hours are set. An empty
     * or null flyTime returns {0, 0}.
     */
    private int[] getHourAndMinFromFlyTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e69d099f6024aae6e448a4324721a10", 4611686018427387904L, new Class[0], int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e69d099f6024aae6e448a4324721a10", new Class[0], int[].class);
        }
        int[] hourAndMin = new int[2];
        if (!TextUtils.isEmpty(flyTime)) {
            StringBuilder sb = new StringBuilder(flyTime);
            if (flyTime.contains("h")) {
                // The parse is called with 0 as its second argument, so a part that cannot be read
                // is meant to stay at 0.
                hourAndMin[0] = PhoneFormatUtils.parseInt(sb.substring(0, sb.indexOf("h")), 0);
                if (flyTime.contains("m")) {
                    // Drops the last character, so the minutes are read correctly only when "m" is
                    // the final character of flyTime.
                    hourAndMin[1] = PhoneFormatUtils.parseInt(sb.substring(sb.indexOf("h") + 1, sb.length() - 1), 0);
                }
            } else if (flyTime.contains("m")) {
                hourAndMin[1] = PhoneFormatUtils.parseInt(sb.substring(0, sb.length() - 1), 0);
            }
        }
        return hourAndMin;
    }

    /**
     * Converts the parsed duration into decimal hours: "2h30m" gives 2 + 30 / 60 = 2.5, and "45m"
     * gives 0.75.
     */
    public float getFlightTimeFloat() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45c2d5a208d33c2664d5e03e1e710e3c", 4611686018427387904L, new Class[0], Float.TYPE)) {
            return ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45c2d5a208d33c2664d5e03e1e710e3c", new Class[0], Float.TYPE)).floatValue();
        }
        int[] timeMin = getHourAndMinFromFlyTime();
        float hour = (float) timeMin[0];
        return hour + ((((float) timeMin[1]) * 1.0f) / 60.0f);
    }

    public boolean isSlfOfNormal() {
        return priceType == 1;
    }

    /**
     * Always returns false for this type; no field here is consulted.
     */
    public boolean isTransit() {
        return false;
    }

    public ActiveTag getA6() {
        return a6;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * One label shown for a flight: a color, a type and two text parts. Gson fills all four, while
     * the two-argument constructor sets only content1 and color, leaving type and content2 null.
     */
    @Keep
    public static class ActiveTag implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String color;
        private String type;
        private String content1;
        private String content2;

        public ActiveTag() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a194d78118116906621c7dbc05932b51", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a194d78118116906621c7dbc05932b51", new Class[0], Void.TYPE);
            }
        }

        public ActiveTag(String content1, String color) {
            if (PatchProxy.isSupport(new Object[]{content1, color}, this, changeQuickRedirect, false, "5c2b47f12d82c7e978e19f299f1a00cb", 6917529027641081856L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{content1, color}, this, changeQuickRedirect, false, "5c2b47f12d82c7e978e19f299f1a00cb", new Class[]{String.class, String.class}, Void.TYPE);
                return;
            }
            this.content1 = content1;
            this.color = color;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getColor() {
            return color;
        }

        /**
         * Joins content1 and content2 with no separator, so content1 "A" and content2 "B" give
         * "AB"; getMgeTagMap uses this string as each tag's reported value.
         */
        public String getMgeString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3793e7a5907a843f57cb6b43b12a032c", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3793e7a5907a843f57cb6b43b12a032c", new Class[0], String.class);
            }
            return content1 + content2;
        }

        public String getType() {
            return type;
        }
    }

}
