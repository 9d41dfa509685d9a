package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class OtaDetailPageData implements Serializable {

    /**
     * These are the two values meant for otaListRequestType. NORMAL is the default that the
     * constructor assigns.
     */
    public static final String REQUEST_TYPE_NORMAL = "REQUEST_TYPE_NORMAL";
    public static final String REQUEST_TYPE_MILITARY = "REQUEST_TYPE_MILITARY";
    /**
     * Every PatchProxy.isSupport check below is passed this field. When that check is true, the
     * method body is skipped and the dispatched result is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //出发城市名
    private String departCityName;
    //到达城市名
    private String arriveCityName;
    //往返的itineraries
    private String itineraries;
    //去程 departairport
    private String forwardDepAirport;
    //去程 arrivalairport
    private String forwardArrAirport;
    //去程 cabin
    private String forwardCabin;
    //返程 departairport
    private String backwardDepAirport;
    //返程 arrivalairport
    private String backwardArrAirport;
    //返程 cabin
    private String backwardCabin;
    //去程 sign
    private String forwardSign;
    //返程 sign
    private String backwardSign;
    //去程 fn
    private String forwardFn;
    //返程 fn
    private String backwardFn;
    //是否有返回，判断单程往返的标准
    private boolean slfOfRoundTrip;
    //详情页的机票信息
    private OtaFlightInfo flightInfo;
    //各种数据埋点或上报
    public String isRoundTrip;
    /**
     * Like isRoundTrip above, these are public fields with no accessors, and any of them may be
     * null. isRoundTrip is a String and is never derived from slfOfRoundTrip in this class.
     */
    public String cabinType;
    public String filter;
    public String priceToken;
    public String ticKetType;
    public String sourceFrom;
    /**
     * The list is stored by reference as assigned and may be null.
     */
    public List<Desc> transNotice;

    /**
     * 此字段用与区分特惠列表页的请求类型，默认为普通请求
     */
    private String otaListRequestType;

    /**
     * If the PatchProxy check is true, the default below is not applied and otaListRequestType
     * stays null.
     */
    public OtaDetailPageData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e9350f0f33100b0e1aa7f9313fa4bc78", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e9350f0f33100b0e1aa7f9313fa4bc78", new Class[0], Void.TYPE);
        } else {
            // This default keeps getOtaListRequestType non-null until a caller sets some other
            // value, null included.
            otaListRequestType = REQUEST_TYPE_NORMAL;
        }
    }

    /**
     * @return the departCityName
     */
    public String getDepartCityName() {
        return departCityName;
    }

    /**
     * @param departCityName the departCityName to set
     */
    public void setDepartCityName(String departCityName) {
        this.departCityName = departCityName;
    }

    /**
     * @return the arriveCityName
     */
    public String getArriveCityName() {
        return arriveCityName;
    }

    /**
     * @param arriveCityName the arriveCityName to set
     */
    public void setArriveCityName(String arriveCityName) {
        this.arriveCityName = arriveCityName;
    }

    /**
     * @return the itineraries
     */
    public String getItineraries() {
        return itineraries;
    }

    /**
     * @param itineraries the itineraries to set
     */
    public void setItineraries(String itineraries) {
        this.itineraries = itineraries;
    }

    /**
     * @return the forwardDepAirport
     */
    public String getForwardDepAirport() {
        return forwardDepAirport;
    }

    /**
     * @param forwardDepAirport the forwardDepAirport to set
     */
    public void setForwardDepAirport(String forwardDepAirport) {
        this.forwardDepAirport = forwardDepAirport;
    }

    /**
     * @return the forwardArrAirport
     */
    public String getForwardArrAirport() {
        return forwardArrAirport;
    }

    /**
     * @param forwardArrAirport the forwardArrAirport to set
     */
    public void setForwardArrAirport(String forwardArrAirport) {
        this.forwardArrAirport = forwardArrAirport;
    }

    public String getForwardCabin() {
        return forwardCabin;
    }

    public void setForwardCabin(String forwardCabin) {
        this.forwardCabin = forwardCabin;
    }

    /**
     * @return the backwardDepAirport
     */
    public String getBackwardDepAirport() {
        return backwardDepAirport;
    }

    /**
     * @param backwardDepAirport the backwardDepAirport to set
     */
    public void setBackwardDepAirport(String backwardDepAirport) {
        this.backwardDepAirport = backwardDepAirport;
    }

    /**
     * @return the backwardArrAirport
     */
    public String getBackwardArrAirport() {
        return backwardArrAirport;
    }

    /**
     * @param backwardArrAirport the backwardArrAirport to set
     */
    public void setBackwardArrAirport(String backwardArrAirport) {
        this.backwardArrAirport = backwardArrAirport;
    }

    public String getBackwardCabin() {
        return backwardCabin;
    }

    public void setBackwardCabin(String backwardCabin) {
        this.backwardCabin = backwardCabin;
    }

    /**
     * @return the forwardSign
     */
    public String getForwardSign() {
        return forwardSign;
    }

    /**
     * @param forwardSign the forwardSign to set
     */
    public void setForwardSign(String forwardSign) {
        this.forwardSign = forwardSign;
    }

    /**
     * @return the backwardSign
     */
    public String getBackwardSign() {
        return backwardSign;
    }

    /**
     * @param backwardSign the backwardSign to set
     */
    public void setBackwardSign(String backwardSign) {
        this.backwardSign = backwardSign;
    }

    /**
     * @return the forwardFn
     */
    public String getForwardFn() {
        return forwardFn;
    }

    /**
     * @param forwardFn the forwardFn to set
     */
    public void setForwardFn(String forwardFn) {
        this.forwardFn = forwardFn;
    }

    /**
     * @return the backwardFn
     */
    public String getBackwardFn() {
        return backwardFn;
    }

    /**
     * @param backwardFn the backwardFn to set
     */
    public void setBackwardFn(String backwardFn) {
        this.backwardFn = backwardFn;
    }

    /**
     * @return the slfOfRoundTrip
     */
    public boolean isSlfOfRoundTrip() {
        return slfOfRoundTrip;
    }

    /**
     * @param slfOfRoundTrip the slfOfRoundTrip to set
     */
    public void setSlfOfRoundTrip(boolean slfOfRoundTrip) {
        this.slfOfRoundTrip = slfOfRoundTrip;
    }

    public OtaFlightInfo getFlightInfo() {
        return flightInfo;
    }

    public void setFlightInfo(OtaFlightInfo flightInfo) {
        this.flightInfo = flightInfo;
    }

    /**
     * Returns true only when sourceFrom is an exact, case-sensitive match for "_bmthomecate".
     * TextUtils.equals treats a null sourceFrom as a plain false.
     */
    public boolean isFromN6() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ddc84ce100578cac52f03e60b2c7a7b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ddc84ce100578cac52f03e60b2c7a7b", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals(sourceFrom, "_bmthomecate");
    }

    public String getOtaListRequestType() {
        return otaListRequestType;
    }

    /**
     * The value is not checked against the REQUEST_TYPE_ constants, so any string or null is
     * stored as given.
     */
    public void setOtaListRequestType(String otaListRequestType) {
        this.otaListRequestType = otaListRequestType;
    }
}
