/*
 * Serializable holder for the OTA detail page: a title, tip, update time, an enabled flag and the
 * list of flight segments. Segments are built from OtaFlightInfo through
 * OtaFlightSegment.fromFlightInfo(), which maps the source getters onto display fields and formats
 * the stop text.
 */
package com.meituan.android.intl.flight.business.ota.detail.view;

import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * ota的详情页数据
 */
public class OtaDetailData implements Serializable {
    public static ChangeQuickRedirect patchRedirect;

    public List<OtaFlightSegment> flights;// 航班详情

    public String title;

    public boolean enabled;//是否可用


    public String tip;

    public long updateTime;

    /**
     * enabled starts as true, so a new page counts as usable until a caller clears it. The other
     * fields keep Java defaults: null lists and strings, and 0 for updateTime.
     */
    public OtaDetailData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ac97aac259c870d42582df130028847e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ac97aac259c870d42582df130028847e", new Class[0], Void.TYPE);
            return;
        }
        enabled = true;
    }

    /**
     * One flight leg as display strings; fromFlightInfo() fills every one of its public fields.
     */
    public static class OtaFlightSegment implements Serializable {
        public static ChangeQuickRedirect patchRedirect;

        public String arriveAirport; // 到达机场信息

        public String arriveStation; // 到达站

        public String arriveTime; // 到达时间

        public String departAirport; // 出发机场信息

        public String departStation; // 出发站

        public String departTime; // 出发时间

        public String flightNumber; // 航班号

        public String airlineName; // 航空公司名称

        public String imageUrl; // 图片

        public String planeType; //飞机型号

        public String stopInfo; // 经停信息

        public String shareFlightNumber;// 共享航班

        public String shareCompany;// 共享航空公司

        public String shareCompanyLogo;// 共享航空公司Logo


        public OtaFlightSegment() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed7ca06c02944316574ccea77a64d6ae", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed7ca06c02944316574ccea77a64d6ae", new Class[0], Void.TYPE);
            }
        }


        /**
         * Returns null for a null info, otherwise a new segment with every field copied. A few
         * names differ from the source, e.g. getCoName() feeds airlineName, getFn() flightNumber,
         * getPlaneTypeInfo() planeType and getImage() imageUrl.
         */
        public static OtaFlightSegment fromFlightInfo(OtaFlightInfo info) {
            if (PatchProxy.isSupport(new Object[]{info}, null, patchRedirect, true, "0968c1d30263dd2b6851bad77c037338", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, OtaFlightSegment.class)) {
                return (OtaFlightSegment) PatchProxy.accessDispatch(new Object[]{info}, null, patchRedirect, true, "0968c1d30263dd2b6851bad77c037338", new Class[]{OtaFlightInfo.class}, OtaFlightSegment.class);
            }
            if (info == null) {
                return null;
            }
            OtaFlightSegment segment = new OtaFlightSegment();
            segment.departTime = info.getDepartTime();
            segment.arriveTime = info.getArriveTime();
            segment.departStation = info.getDepartStation();
            segment.departAirport = info.getDepartAirport();
            segment.arriveStation = info.getArriveStation();
            segment.arriveAirport = info.getArriveAirport();
            segment.airlineName = info.getCoName();
            segment.flightNumber = info.getFn();
            segment.planeType = info.getPlaneTypeInfo();
            segment.shareFlightNumber = info.getShareFn();
            segment.shareCompany = info.getShareCompany();
            segment.shareCompanyLogo = info.getShareCompanyLogo();
            segment.imageUrl = info.getImage();
            // stopInfo is never left null here: a flight with a stop gets the labelled city text,
            // a direct flight gets the empty string.
            if (info.isStop()) {
                segment.stopInfo = getStopCityInfo(info.getStopCity());
            } else {
                segment.stopInfo = "";
            }
            return segment;
        }

        private static String getStopCityInfo(String stopCity) {
            if (PatchProxy.isSupport(new Object[]{stopCity}, null, patchRedirect, true, "28725010b53ec03b9b868f41fdcd3602", 4611686018427387904L, new Class[]{String.class}, String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[]{stopCity}, null, patchRedirect, true, "28725010b53ec03b9b868f41fdcd3602", new Class[]{String.class}, String.class);
            }
            // Prefixes the city with the "经停 " label and a space; e.g. a stop city of "X" yields
            // "经停 X".
            return "经停 " + stopCity;
        }
    }

}
