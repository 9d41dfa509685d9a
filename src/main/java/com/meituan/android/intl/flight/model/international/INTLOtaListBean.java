/*
 * Carries one response of the OTA offer query: the status code, the flight, the list of offer
 * items, reminders, notices and travel tips. isComplete marks whether this is the final result.
 * isCodeSuccess and isCodePastDue compare apicode against two fixed codes.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.intl.flight.model.bean.TitleContentBean;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.network.ConvertField;

import java.util.List;

@Keep
public class INTLOtaListBean {
    /**
     * ConvertField names the source and target key for apicode, and both are the same name here.
     */
    @ConvertField(source = "apicode", target = "apicode")
    private String apicode;

    /**
     * The list is only exposed here and is never read inside this class.
     */
    private List<Integer> intervals;
    private int isComplete; //如果为1，则为最终结果，则正常消费。
    private String queryId;
    private GoBackFlightInfo flight;
    private List<INTLOtaInfoItemBean> otaList;
    private Desc importantReminder;
    private String notice;
    private List<TitleContentBean> travelTips;

    public INTLOtaListBean() {
    }

    public String getApicode() {
        return apicode;
    }

    public GoBackFlightInfo getFlight() {
        return flight;
    }

    public void setFlight(GoBackFlightInfo flight) {
        this.flight = flight;
    }

    public List<INTLOtaInfoItemBean> getOtaList() {
        return otaList;
    }

    public Desc getImportantReminder() {
        return importantReminder;
    }

    public String getNotice() {
        return notice;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public List<Integer> getIntervals() {
        return intervals;
    }

    public String getQueryId() {
        return queryId;
    }

    public List<TitleContentBean> getTravelTips() {
        return travelTips;
    }

    /**
     * True only for the exact string "10000". A null apicode makes both code checks false because
     * the literal is the receiver.
     */
    public boolean isCodeSuccess() {
        return "10000".equals(apicode);
    }

    /**
     * Matches only "3011". All other codes, including success, return false here.
     */
    public boolean isCodePastDue() {
        return "3011".equals(apicode);
    }
}
