/*
 * Describes one journey in the international flight results, extending OtaFlightInfo with dates,
 * airport names, 0/1 stop and transfer flags and a list of FlightSegment legs. isTransit is
 * overridden to read this class's transfer flag, so code working with the parent type sees the
 * international value. getFlightCompanys and getPlaneSizes walk the segments in order and collect
 * one value per segment into a new list. FlightSegment holds each leg's carrier, station, time and
 * codeshare data and can be copied with clone, while Stop lists intermediate stops inside a
 * segment.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class FlightINTLOtaFlightInfo extends OtaFlightInfo{
    /**
     * Checked by each PatchProxy guard in the outer class; the nested FlightSegment keeps its own
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String departDate;
    private String departAirportName;
    private String arriveDate;
    private String arriveAirportName;
    private int diffDay;
    /**
     * Only 1 marks a stop or a transfer; isINTLStop and isTransit map any other value to false.
     */
    private int isStop;
    private int isTransfer;
    private List<FlightSegment> segments;
    private List<String> stopCities;
    private List<String> transferCities;

    /**
     * Kept as a string and converted only when getSeatCount is called.
     */
    private String seatCount;
    private String departDayOfWeek;
    private String arriveDayOfWeek;

    public FlightINTLOtaFlightInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11111d6688b14b18bc63e278b6c744dc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11111d6688b14b18bc63e278b6c744dc", new Class[0], Void.TYPE);
        }
    }

    /**
     * Produces one entry per segment in segment order. A journey flown twice on the same carrier
     * therefore yields that short name twice, and a segment without a short name contributes null.
     * When CollectionUtils reports the segments empty, a fresh empty list is returned. Each call
     * builds a new list, so changes made by the caller are not kept.
     */
    public List<String> getFlightCompanys(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bbe9116f98d36327d0266a805d687e1", 4611686018427387904L, new Class[0], List.class)){
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bbe9116f98d36327d0266a805d687e1", new Class[0], List.class);
        }else if(CollectionUtils.isEmpty(segments)){
            return new ArrayList<>();
        } else {
            List<String> falu = new ArrayList<>();
            for (FlightSegment fs : segments) {
                falu.add(fs.getCarrierShortName());
            }
            return falu;
        }

    }

    /**
     * Same walk as getFlightCompanys, collecting planeSize from each segment. The ints are boxed
     * into the list, and a segment whose size was never set contributes 0.
     */
    public List<Integer> getPlaneSizes(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee415ae303cdcba3fd4c51b01904be06", 4611686018427387904L, new Class[0], List.class)){
            return (List<Integer>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee415ae303cdcba3fd4c51b01904be06", new Class[0], List.class);
        }else if(CollectionUtils.isEmpty(segments)){
            return new ArrayList<>();
        } else {
            List<Integer> falu = new ArrayList<>();
            for (FlightSegment fs : segments) {
                falu.add(fs.getPlaneSize());
            }
            return falu;
        }
    }

    public String getDepartDate() {
        return departDate;
    }

    public String getDepartAirportName() {
        return departAirportName;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public String getArriveAirportName() {
        return arriveAirportName;
    }

    public int getDiffDay() {
        return diffDay;
    }

    public boolean isINTLStop() {
        return isStop == 1;
    }

    /**
     * Replaces the parent's answer with this class's transfer flag, so callers holding an
     * OtaFlightInfo get the 1-means-transfer rule for these results.
     */
    @Override
    public boolean isTransit() {
        return isTransfer == 1;
    }

    /**
     * Returns the stored list itself, so changes made through it also change what
     * getFlightCompanys and getPlaneSizes produce.
     */
    public List<FlightSegment> getSegments() {
        return segments;
    }

    public List<String> getStopCities() {
        return stopCities;
    }

    public List<String> getTransferCities() {
        return transferCities;
    }

    @Keep
    public static class FlightSegment implements Serializable,Cloneable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private int isTransferChangeAirport;//是否是中转换航站楼 0-否 1-是
        private String transferTip;//中转提示
        private String transferCity;//中转城市
        private String transferStopTime;//中转停靠时长
        private String fn;
        private String carrierName;
        private String carrierShortName;
        private String carrierLogo;
        private String departAirportCode;
        private String departStation;
        private String departTime;
        private String departDate;
        private String arriveAirportCode;
        private String arriveStation;
        private String arriveTime;
        private String arriveDate;
        /**
         * Collected per segment by the outer getPlaneSizes.
         */
        private int planeSize;
        private String planeType;
        private int isShare;
        private String shareFn;
        private String shareCarrierName;
        private String shareCarrierShortName;
        private String departCityName;
        private String departAirportName;
        private String arriveCityName;
        private String arriveAirportName;
        private List<Stop> stops; //经停点机场

        public FlightSegment() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df5a01e059072c5a2e41dd9f1b74af14", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df5a01e059072c5a2e41dd9f1b74af14", new Class[0], Void.TYPE);
            }
        }

        public int getIsTransferChangeAirport() {
            return isTransferChangeAirport;
        }

        public String getTransferTip() {
            return transferTip;
        }

        public void setTransferTip(String transferTip) {
            this.transferTip = transferTip;
        }

        public String getFn() {
            return fn;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public String getCarrierShortName() {
            return carrierShortName;
        }

        public String getDepartAirportCode() {
            return departAirportCode;
        }

        public String getDepartAirportName() {
            return departAirportName;
        }

        public String getDepartStation() {
            return departStation;
        }

        public String getDepartTime() {
            return departTime;
        }

        public String getDepartDate() {
            return departDate;
        }

        public String getArriveAirportCode() {
            return arriveAirportCode;
        }

        public String getArriveAirportName() {
            return arriveAirportName;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public String getArriveTime() {
            return arriveTime;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public int getPlaneSize() {
            return planeSize;
        }

        public String getPlaneType() {
            return planeType;
        }

        public int getIsShare() {
            return isShare;
        }

        public String getShareFn() {
            return shareFn;
        }

        public String getShareCarrierName() {
            return shareCarrierName;
        }

        public String getShareCarrierShortName() {
            return shareCarrierShortName;
        }

        public String getCarrierLogo() {
            return carrierLogo;
        }

        public String getTransferCity() {
            return transferCity;
        }

        public String getTransferStopTime() {
            return transferStopTime;
        }

        public List<Stop> getStops() {
            return stops;
        }

        public void setFn(String fn) {
            this.fn = fn;
        }

        public void setCarrierLogo(String carrierLogo) {
            this.carrierLogo = carrierLogo;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public void setDepartAirportName(String departAirportName) {
            this.departAirportName = departAirportName;
        }

        public void setDepartTime(String departTime) {
            this.departTime = departTime;
        }

        public void setCarrierShortName(String carrierShortName) {
            this.carrierShortName = carrierShortName;
        }

        public void setIsShare(int isShare) {
            this.isShare = isShare;
        }

        public void setShareFn(String shareFn) {
            this.shareFn = shareFn;
        }

        public void setArriveAirportName(String arriveAirportName) {
            this.arriveAirportName = arriveAirportName;
        }

        public void setArriveTime(String arriveTime) {
            this.arriveTime = arriveTime;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public void setShareCarrierName(String shareCarrierName) {
            this.shareCarrierName = shareCarrierName;
        }

        public void setDepartStation(String departStation) {
            this.departStation = departStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        public void setStops(List<Stop> stops) {
            this.stops = stops;
        }

        public String getDepartCityName() {
            return departCityName;
        }

        public String getArriveCityName() {
            return arriveCityName;
        }

        @Override
        public Object clone() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2adc81d4bd79ae5f3bec5ac75980e91", 4611686018427387904L, new Class[0], Object.class)) {
                return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2adc81d4bd79ae5f3bec5ac75980e91", new Class[0], Object.class);
            } else {
                FlightSegment flightSegment = null;
                try {
                    flightSegment = (FlightSegment) super.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return flightSegment;
            }
        }
    }

    /**
     * Converts seatCount through PhoneFormatUtils.parseInt, passing 0 as the default argument.
     */
    public int getSeatCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fa9ce09c3db24cdf3b09ed8e4b63108", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fa9ce09c3db24cdf3b09ed8e4b63108", new Class[0], Integer.TYPE)).intValue();
        } else {
            return PhoneFormatUtils.parseInt(seatCount, 0);
        }

    }

    public String getDepartDayOfWeek() {
        return departDayOfWeek;
    }

    public String getArriveDayOfWeek() {
        return arriveDayOfWeek;
    }

    @Keep
    public static class Stop implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        public String stopTime;
        public String stopCity;
    }

}
