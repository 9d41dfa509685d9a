/*
 * Gson-mapped response of an international flight list query. It carries the status fields apicode
 * and msg, the query id and price token, the route's cities, airport and airline lists, notices
 * and tips, a subscription object, sections, and the flights, both as flightList and as two
 * SingleFlightListBean segments. A static block fills EXCEPTION_CODES once per class load, and
 * isCodeValid checks apicode against that list. Several String getters turn null into "", and
 * getHasShare and getHasStop return true when their integer flags are 0.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.intl.flight.model.bean.filter.SectionItem;
import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.intl.flight.nethawk.bean.SubscribeInsertVo;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票列表信息返回
 */
@Keep
public class FlightListResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    //报错信息
    @ConvertField(a = "apicode", b = "apicode")
    private String apicode;
    @ConvertField(a = "msg", b = "msg")
    private String msg;
    @SerializedName("queryid")
    private String queryId;
    //出发城市
    private String depart;
    //到达城市
    private String arrive;
    /**
     * Filled from the JSON key flightAuthToken; getPriceToken returns "" when it is absent.
     */
    @SerializedName("flightAuthToken")
    private String priceToken;
    @SerializedName("nearFlightMessage")
    private String nearFlightMessage;
    @SerializedName("arriveCityDesc")
    private String arriveCity;
    @SerializedName("departCityDesc")
    private String departCity;
    @SerializedName("arriveAirportList")
    private List<String> arriveAirports;
    @SerializedName("departAirportList")
    private List<String> departAirports;
    @SerializedName("coList")
    private List<String> coList;
    @SerializedName("special_notice")
    private Desc specialNotice;
    /**
     * Taken from "no_share"; getHasShare returns true when this is 0, which includes a missing
     * key, since an int field defaults to 0.
     */
    @SerializedName("no_share")
    private int hasShare;
    /**
     * Taken from "no_stop"; getHasStop follows the same rule, so 0 or a missing key gives true.
     */
    @SerializedName("no_stop")
    private int hasStop;
    private String lowestPrice;
    protected String isolateLabelText;

    private List<Desc> noticeList;
    private SubscribeInsertVo subscriber;
    private List<SectionItem> sections;
    //服务器提示内容
    private Tips tips;

    public FlightListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4cc5412bf6f36ded8470ce606577f493", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4cc5412bf6f36ded8470ce606577f493", new Class[0], void.class);
        }
    }

    /**
     * Besides setSections, the only setter here; it replaces the parsed subscriber after the
     * response is built.
     */
    public void setNewSubscriber(SubscribeInsertVo subscriber) {
        this.subscriber = subscriber;
    }

    public String getLowestPrice() {
        return this.lowestPrice;
    }

    public SubscribeInsertVo getSubscriber() {
        return subscriber;
    }

    @SerializedName("flightList")
    private List<OtaFlightInfo> flightItemInfoList;

    /**
     * Filled by field name, since there is no SerializedName. getFirstSegment returns this list
     * holder and getSecondSegment returns the next one.
     */
    private SingleFlightListBean canBuyBabyAndChildOrOnlyAdult;
    private SingleFlightListBean canNotBuyBabyOrChild;

    /**
     * Static list shared by all instances and filled once when the class is initialised. Lookups
     * through contains scan it in order.
     */
    private static final ArrayList<String> EXCEPTION_CODES = new ArrayList<>();
    static {
        // When PatchProxy takes over this static block, the adds below are skipped, so the list is
        // filled only on the undiverted path.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e8bd3044a875204de772573d967ebd61", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e8bd3044a875204de772573d967ebd61", new Class[0], void.class);
        } else {
            EXCEPTION_CODES.add("10000");
            EXCEPTION_CODES.add("10011");
            EXCEPTION_CODES.add("10012");
            EXCEPTION_CODES.add("10018");
            EXCEPTION_CODES.add("10020");
            EXCEPTION_CODES.add("10021");
            EXCEPTION_CODES.add("10022");
            EXCEPTION_CODES.add("10023");
            EXCEPTION_CODES.add("10024");
            EXCEPTION_CODES.add("10030");
            EXCEPTION_CODES.add("90002");
        }
    }

    public SingleFlightListBean getFirstSegment() {
        return this.canBuyBabyAndChildOrOnlyAdult;
    }

    public SingleFlightListBean getSecondSegment() {
        return this.canNotBuyBabyOrChild;
    }

    public List<SectionItem> getSections() {
        return sections;
    }

    public void setSections(List<SectionItem> sections) {
        this.sections = sections;
    }

    public List<Desc> getNoticeList() {
        return noticeList;
    }

    public boolean isCodeValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b72d04d53cd56e14787404ba18059922", 4611686018427387904L, new Class[0], boolean.class))
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b72d04d53cd56e14787404ba18059922", new Class[0], boolean.class)).booleanValue();
        // True only when apicode equals one of the listed strings. For example, "10011" gives true
        // and "0" gives false; a null apicode gives false, since the list holds no null.
        return EXCEPTION_CODES.contains(apicode);
    }

    public String getQueryId() {
        // getQueryId, getDepart, getArrive and getPriceToken all return "" instead of null, so
        // callers can use the value without a null check.
        return queryId == null ? "" : queryId;
    }

    public List<String> getCoList() {
        return coList;
    }

    public String getDepart() {
        return depart == null ? "" : depart;
    }

    public String getArrive() {
        return arrive == null ? "" : arrive;
    }

    public String getDepartCity() {
        return departCity;
    }

    public List<String> getDepartAirports() {
        return departAirports;
    }

    public String getArriveCity() {
        return arriveCity;
    }

    public List<String> getArriveAirports() {
        return arriveAirports;
    }

    public String getNearFlightMessage() {
        return nearFlightMessage;
    }

    public Desc getSpecialNotice() {
        return specialNotice;
    }

    /**
     * Returns true for a no_share value of 0 and false for any other value, including negatives.
     */
    public boolean getHasShare() {
        return hasShare == 0;
    }

    public boolean getHasStop() {
        return hasStop == 0;
    }

    public String getMsg() {
        return msg;
    }

    public Tips getTips() {
        return tips;
    }

    public String getApiCode() {
        return apicode;
    }

    public String getPriceToken() {
        return priceToken == null ? "" : priceToken;
    }

    /**
     * Holds one flight list; getFlightList returns it as parsed, so it can be null.
     */
    @Keep
    public final static class SingleFlightListBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<OtaFlightInfo> flightList;

        public SingleFlightListBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d509873c3631ebea060e3c25b1d34716", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d509873c3631ebea060e3c25b1d34716", new Class[0], void.class);
            }
        }

        public final List<OtaFlightInfo> getFlightList() {
            return flightList;
        }
    }

    /**
     * Server tip exposed through public fields with no accessors; the meaning of each type value
     * is not set here.
     */
    public static class Tips {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public String content;

        public Tips() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d22abdf29e7a39109cdb2055ad3f88a", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d22abdf29e7a39109cdb2055ad3f88a", new Class[0], void.class);
            }
        }
    }
}
