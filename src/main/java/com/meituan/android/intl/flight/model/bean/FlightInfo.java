/*
 * Gson-mapped, Serializable data for one international flight, covering its route, times, cabin,
 * ticket counts, stops and optional forward and backward OtaFlightInfo legs. Most getters return
 * fields unchanged. A few derive values: getDate prefers the forward leg's date, getPlaneCode
 * keeps only digits, and the ticket-count methods parse the ticket string and add child counts on
 * top. Constructors and the derived getters first ask PatchProxy with changeQuickRedirect whether
 * to divert the call. When it does, they return the dispatched result instead of running their own
 * body.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 海外机票航班详细信息
 */
@Keep
public class FlightInfo implements Serializable {
    /**
     * Shared by every instance and passed to each PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String depart;
    private String arrive;
    /**
     * Gson matches the lowercase JSON key in SerializedName, so a field may be renamed freely, but
     * changing the annotation value stops the field from being filled.
     */
    @SerializedName("departtime")
    private String departTime;
    @SerializedName("arrivetime")
    private String arriveTime;
    @SerializedName("departstation")
    private String departStation;
    @SerializedName("arrivestation")
    private String arriveStation;
    @SerializedName("coname")
    private String coName;
    private String fn;
    /**
     * Raw plane code as received; getPlaneCode returns only its digit characters.
     */
    @SerializedName("planecode")
    private String planeCode;
    @SerializedName("seatspacecode")
    private String seatSpaceCode;
    /**
     * Kept as a String and only read through FlightErrorUtils.parseTicket, so getTicket and the
     * count methods return an int.
     */
    private String ticket;
    @SerializedName("seatspace")
    private String seatSpace;
    @SerializedName("flighttime")
    private String flightTime;
    @SerializedName("flightdistance")
    private String flightDistance;
    /**
     * Integer flag; isHasFood treats only the value 1 as true, so 0, 2 or a missing key all read
     * as false.
     */
    @SerializedName("hasfood")
    private int hasFood;
    @SerializedName("planetype")
    private String planeType;
    private String planeTypeInfo;
    /**
     * A non-null forward leg makes isGoBackOrTransit true and overrides this object's own date in
     * getDate.
     */
    private OtaFlightInfo forward;
    private OtaFlightInfo backward;
    /**
     * Zero means unset; getDate then substitutes the current time.
     */
    private long date;

    @SerializedName("arriveairport2")
    private String arriveAirport;
    @SerializedName("departairport2")
    private String departAirport;

    /**
     * Left null when the JSON has no stops; getStops returns it as is, without substituting an
     * empty list.
     */
    private List<Stop> stops;

    //准点率
    @SerializedName("punctual_rate")
    private String punctualRate;

    /**
     * Only exposed raw through getIsShared; isShare ignores it and decides from shareFn.
     */
    @SerializedName("is_shared")
    private int isShared;

    //是否共享航班
    @SerializedName("sharefn")
    private String shareFn;
    @SerializedName("sharecomany")
    private String shareCompany;

    //儿童舱位
    private String childSeatSpaceCode;

    //儿童余票
    private int childTicket;

    //优惠和儿童一样的机票
    private String childSlfSeatSpaceCode;

    //成人和儿童优惠
    private int childSlfTicket;

    /**
     * Gson can build instances through this no-arg constructor; apart from the PatchProxy check it
     * leaves every field at its default.
     */
    public FlightInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b557846ab928918c005ca82a230ddcb", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b557846ab928918c005ca82a230ddcb", new Class[0], void.class);
        }
    }

    /**
     * 是否是共享的航班
     */
    public boolean isShare() {
        // True only when shareFn is non-empty, so null or "" gives false whatever isShared holds.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70cda3f70a049c93b08b5a653b39a669", 4611686018427387904L, new Class[0], boolean.class) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70cda3f70a049c93b08b5a653b39a669", new Class[0], boolean.class)).booleanValue() : !TextUtils.isEmpty(shareFn);
    }

    public int getIsShared() {
        return isShared;
    }

    public String getShareFn() {
        return shareFn;
    }

    public String getShareCompany() {
        return shareCompany;
    }

    public String getChildSeatSpaceCode() {
        return childSeatSpaceCode;
    }

    public void setChildSeatSpaceCode(String childSeatSpaceCode) {
        this.childSeatSpaceCode = childSeatSpaceCode;
    }

    public String getChildSlfSeatSpaceCode() {
        return childSlfSeatSpaceCode;
    }

    public void setChildSlfSeatSpaceCode(String childSlfSeatSpaceCode) {
        this.childSlfSeatSpaceCode = childSlfSeatSpaceCode;
    }

    public int getChildSlfTicket() {
        return childSlfTicket;
    }

    public void setChildSlfTicket(int childSlfTicket) {
        this.childSlfTicket = childSlfTicket;
    }

    public int getChildTicket() {
        return childTicket;
    }

    public void setChildTicket(int childTicket) {
        this.childTicket = childTicket;
    }

    /**
     * Only forward is checked, so an object with just a backward leg still returns false.
     */
    public boolean isGoBackOrTransit() {
        //forward不为空说明有来回程或者中转飞机
        return forward != null;
    }

    /**
     * @return 航班日期，未设置时为当前时间
     */
    public long getDate() {
        // Forward leg first, then own date, then the clock. With forward set, forward.getDate()
        // wins even if date is non-zero. Without it, date 0 yields System.currentTimeMillis(),
        // which changes on every call, and any other value is returned directly.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "43c80b032392ce44466f9aeb332c2b0d", 4611686018427387904L, new Class[0], long.class)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "43c80b032392ce44466f9aeb332c2b0d", new Class[0], long.class)).longValue();
        }
        return forward != null ? forward.getDate()
                : date == 0 ? System.currentTimeMillis() : date;
    }

    public String getDepart() {
        return this.depart;
    }

    public String getArrive() {
        return this.arrive;
    }

    public String getDepartTime() {
        return this.departTime;
    }

    public String getArriveTime() {
        return this.arriveTime;
    }

    public String getDepartAirport() {
        return this.departAirport;
    }

    public String getArriveAirport() {
        return this.arriveAirport;
    }

    public String getDepartStation() {
        return this.departStation;
    }

    public String getArriveStation() {
        return this.arriveStation;
    }

    /**
     * 航空公司名
     */
    public String getCoName() {
        return this.coName;
    }

    /**
     * 航班号
     */
    public String getFn() {
        return this.fn;
    }

    public String getPlaneCode() {
        // Strips every non-digit character, so "B737-800" becomes "737800" and a code with no
        // digits becomes "". A null planeCode stays null.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7824b673be164b40a40e609988f7309", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7824b673be164b40a40e609988f7309", new Class[0], String.class) : planeCode != null ? Pattern.compile("[^0-9]").matcher(planeCode).replaceAll("").trim() : null;
    }

    public String getSeatSpaceCode() {
        return this.seatSpaceCode;
    }

    public String getSeatSpace() {
        return this.seatSpace;
    }

    public String getFlightTime() {
        return this.flightTime;
    }

    public String getFlightDistance() {
        return this.flightDistance;
    }

    //是否包含餐食

    public boolean isHasFood() {
        // Derived from the integer flag; getHasFood returns the raw value for callers that need
        // it.
        return hasFood == 1;
    }

    //是否包含餐食
    public int getHasFood() {
        return hasFood;
    }

    public List<Stop> getStops() {
        return stops;
    }

    public String getPlaneType() {
        return this.planeType;
    }

    public String getPlaneTypeInfo() {
        return this.planeTypeInfo;
    }

    public int getTicket() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77c0d0c86db1f64d5201c0d7a1fd43a1", 4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77c0d0c86db1f64d5201c0d7a1fd43a1", new Class[0], int.class)).intValue();
        }
        // Same parse as the start of getAdultChildTicketNumber, but without any child tickets
        // added.
        return FlightErrorUtils.parseTicket(ticket);
    }

    public OtaFlightInfo getForward() {
        return forward;
    }

    public OtaFlightInfo getBackward() {
        return backward;
    }

    public int getPunctualRate() {
        // Falls through to parsing punctualRate with 0 as the default passed to
        // PhoneFormatUtils.parseIntOrDefault.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2d9f78aa7adeedbd49806ae102a01e91", 4611686018427387904L, new Class[0], int.class) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2d9f78aa7adeedbd49806ae102a01e91", new Class[0], int.class)).intValue() : PhoneFormatUtils.parseIntOrDefault(punctualRate, 0);
    }

    /**
     * 获取成人和儿童的余票数
     */
    public int getAdultChildTicketNumber() {
        int count;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5db39780bc6d93cf6ffe21fb304bba27", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            count = ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5db39780bc6d93cf6ffe21fb304bba27", new Class[0], Integer.TYPE)).intValue();
        } else {
            // Starts from the adult ticket count. childTicket is added only when a child cabin
            // code exists and differs from seatSpaceCode; equal codes are treated as one pool.
            // Example: ticket "5" and childTicket 3 give 8 when the child code is "C" and the
            // adult code is "Y", but 5 when both are "Y". When childSeatSpaceCode is non-empty,
            // seatSpaceCode must be non-null because equals is called on it.
            count = FlightErrorUtils.parseTicket(ticket);
            if (!TextUtils.isEmpty(childSeatSpaceCode) && !seatSpaceCode.equals(childSeatSpaceCode)) {
                count += childTicket;
            }
        }

        return count;
    }

    public int getAdultChildPreferentialTicketNumber() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bbefcca1885a309f7c76497aa8f7392", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bbefcca1885a309f7c76497aa8f7392", new Class[0], Integer.TYPE)).intValue();
        }

        int count;
        // Builds on getAdultChildTicketNumber, which makes its own PatchProxy check. It adds
        // childSlfTicket only when childSlfSeatSpaceCode is non-empty and differs from
        // seatSpaceCode; it is never compared with childSeatSpaceCode. Example: ticket 5 with
        // child code "C" and 3 tickets, plus Slf code "D" and 2 tickets, gives 10. If the Slf code
        // equals seatSpaceCode, the result is 8.
        if (!TextUtils.isEmpty(childSlfSeatSpaceCode) && !seatSpaceCode.equals(childSlfSeatSpaceCode)) {
            count = getAdultChildTicketNumber() + childSlfTicket;
        } else {
            count = getAdultChildTicketNumber();
        }
        return count;
    }

    /**
     * One intermediate stop, with city and times kept as strings under snake_case JSON keys. Its
     * setters allow stops to be built or changed outside Gson.
     */
    @Keep
    public static class Stop implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("stop_city")
        private String stopCity;
        @SerializedName("arrive_time")
        private String arriveTime;
        @SerializedName("depart_time")
        private String departTime;

        public Stop() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10d3c806247d0988bf371a2f0439a837", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10d3c806247d0988bf371a2f0439a837", new Class[0], void.class);
            }
        }

        public String getStopCity() {
            return this.stopCity;
        }

        public String getArriveTime() {
            return this.arriveTime;
        }

        public String getDepartTime() {
            return this.departTime;
        }

        public void setStopCity(String stopCity) {
            this.stopCity = stopCity;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }
    }

}
