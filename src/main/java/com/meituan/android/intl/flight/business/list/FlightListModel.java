/*
 * Holds the search state for the flight list: the FlightSearchParams, departure and return times
 * in milliseconds kept in step with the params' date strings, the filter, and the calendar, list
 * and nearby-route results. The constructor moves stale dates forward before building the filter.
 * setDepartTime and setReturnTime update both the millisecond value and the date string.
 * getDaysUntilDepart and loadShowInfos share one calendar window that starts seven days before
 * departure but never before today.
 */
package com.meituan.android.intl.flight.business.list;

import android.text.TextUtils;

import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.intl.flight.business.list.filter.FilterModel;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesResponse;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class FlightListModel {
    public static ChangeQuickRedirect quickRedirect;
    public FlightCalenderResult calendarResult;
    public GoBackFlightInfo flightInfo;
    public FilterModel filter;
    /**
     * Millisecond form of params.departDate; code that changes one here changes the other too.
     */
    public long departTime;
    public ArrayList<String> historyKeys;
    public FLightINTLListResult listResult;
    public boolean initDone;
    public NearRoutesResponse nearRoutes;
    public FlightSearchParams params;
    public int lowestPrice;
    /**
     * Stays 0 when there is no return date, and setReturnTime depends on that to ignore updates
     * for one-way searches.
     */
    public long returnTime;

    public FlightListModel(FlightSearchParams flightSearchParams) {
        if (PatchProxy.isSupport(new Object[]{flightSearchParams}, this, quickRedirect, false, "", 6917529027641081856L, new Class[]{FlightSearchParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightSearchParams}, this, quickRedirect, false, "", new Class[]{FlightSearchParams.class}, Void.TYPE);
            return;
        }
        this.flightInfo = new GoBackFlightInfo();
        this.initDone = false;
        // params is read directly below, so it must be non-null and carry a depart date.
        this.params = flightSearchParams;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            // A depart date before yesterday moves to tomorrow; a return date before departure moves to three days after it.
            long timeInMillis = DateUtils.getToday().getTimeInMillis() - 86400000;
            this.departTime = DateUtils.parseDate(this.params.departDate).getTime();
            if (this.departTime < timeInMillis) {
                // Example: with today as day D, a depart date of D-2 is earlier than the D-1
                // cutoff, so it becomes D+1 and the string is reformatted to match.
                this.departTime = DateUtils.getToday().getTimeInMillis() + 86400000;
                this.params.departDate = DateUtils.formatDate(this.departTime);
            }
            if (!TextUtils.isEmpty(this.params.returnDate)) {
                this.returnTime = DateUtils.parseDate(this.params.returnDate).getTime();
                if (this.returnTime < this.departTime) {
                    // 259200000 ms is three days; for example, departure on day D+5 and return on
                    // day D+3 gives a new return on day D+8.
                    this.returnTime = this.departTime + 259200000;
                    this.params.returnDate = DateUtils.formatDate(this.returnTime);
                }
            }
        }
        // The filter's first flag is true only for tripType 1, and it is built even when the date
        // block above is dispatched through PatchProxy.
        this.filter = new FilterModel(this.params.tripType == 1, false, false, false);
    }

    public final int getDaysUntilDepart() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Integer.TYPE)).intValue();
        }
        long timeInMillis = DateUtils.getToday().getTimeInMillis();
        // 604800000 ms is seven days. Departure in 10 days gives a start 7 days before it, so the
        // result is 7; departure in 3 days clamps the start to today, so the result is 3.
        long startTime = this.departTime - 604800000;
        if (startTime < timeInMillis) {
            startTime = timeInMillis;
        }
        // Integer division drops any partial day.
        return (int) ((this.departTime - startTime) / 86400000);
    }

    public final void applyHistory(FlightINTLHistoryItemBean flightINTLHistoryItemBean) {
        if (PatchProxy.isSupport(new Object[]{flightINTLHistoryItemBean}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{FlightINTLHistoryItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightINTLHistoryItemBean}, this, quickRedirect, false, "", new Class[]{FlightINTLHistoryItemBean.class}, Void.TYPE);
        } else if (flightINTLHistoryItemBean != null) {
            // Makes a fresh params object so that history can fill a model that has none.
            if (this.params == null) {
                this.params = new FlightSearchParams();
            }
            this.params.cityPair = new FlightPageInfo(flightINTLHistoryItemBean.dptCityCode, flightINTLHistoryItemBean.dptCityName, flightINTLHistoryItemBean.arrCityCode, flightINTLHistoryItemBean.arrCityName);
            // Empty or null history dates are stored as "".
            this.params.departDate = TextUtils.isEmpty(flightINTLHistoryItemBean.dptDate) ? "" : flightINTLHistoryItemBean.dptDate;
            this.params.returnDate = TextUtils.isEmpty(flightINTLHistoryItemBean.retDate) ? "" : flightINTLHistoryItemBean.retDate;
            this.departTime = DateUtils.parseDate(this.params.departDate).getTime();
            // Without a return date in the history item, returnTime keeps its earlier value.
            if (!TextUtils.isEmpty(this.params.returnDate)) {
                this.returnTime = DateUtils.parseDate(this.params.returnDate).getTime();
            }
        }
    }

    public final void setDepartTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, quickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.departTime = time;
        // Keeps the date string in step with the new millisecond value.
        this.params.departDate = DateUtils.formatDate(time);
    }

    public final void setReturnTime(long time) {
        if (PatchProxy.isSupport(new Object[]{new Long(time)}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(time)}, this, quickRedirect, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else if (time != 0 && this.returnTime != 0) {
            this.returnTime = time;
            this.params.returnDate = DateUtils.formatDate(this.returnTime);
        }
    }

    public final List<ShowInfo> loadShowInfos() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], List.class);
        }
        long timeInMillis = DateUtils.getToday().getTimeInMillis();
        long startTime = this.departTime - 604800000;
        if (startTime < timeInMillis) {
            startTime = timeInMillis;
        }
        // Passes departTime as the selected day, the clamped start as the window start, 15, today
        // and the calendar prices to FlightErrorUtils.buildShowInfos.
        return FlightErrorUtils.buildShowInfos(this.departTime, 0, startTime, 15, timeInMillis, this.calendarResult, true);
    }
}
