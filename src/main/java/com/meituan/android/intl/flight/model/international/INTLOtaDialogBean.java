/*
 * Gathers what a dialog about one OTA offer needs from the flight and the chosen offer item. The
 * main constructor copies the site number, price, insurance charge, seat space and ticket count
 * from the item and the price id from the flight. It keeps the item and the query params by
 * reference. The no-argument constructor leaves all fields null, false or zero, so callers that
 * use it fill in values through the setters.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class INTLOtaDialogBean implements Serializable {

    private String priceId;
    private String siteNo;
    private boolean isGoBack;
    private int ticketNum;
    private boolean hasTax;
    private List<String> cabinList;
    private String price;
    private int insuranceCharge;

    private OtaQueryParams mQueryMap;

    public OtaQueryParams getQueryMap() {
        return mQueryMap;
    }

    private INTLOtaInfoItemBean otaItemInfo;

    public boolean isGoBack() {
        return isGoBack;
    }

    public INTLOtaDialogBean(GoBackFlightInfo info, INTLOtaInfoItemBean infoItemBean, boolean hasTax, boolean isGoBack, OtaQueryParams queryMap) {
        // The dialog's site number comes from showSiteNo, not from the item's siteNo.
        siteNo = infoItemBean.getShowSiteNo();
        this.isGoBack = isGoBack;
        this.hasTax = hasTax;
        priceId = info.getPriceId();
        price = infoItemBean.getPrice();
        // getInsurancePrice already turns the item's string value into an int.
        insuranceCharge = infoItemBean.getInsurancePrice();
        // After this constructor cabinList is never null. It holds the seat space only when that
        // text is non-empty, so it has either zero entries or one.
        cabinList = new ArrayList<>();
        if (!TextUtils.isEmpty(infoItemBean.getSeatSpace())) {
            cabinList.add(infoItemBean.getSeatSpace());
        }
        // The ticket count is parsed from the item's string ticket field, with 0 passed as the
        // fallback.
        ticketNum = PhoneFormatUtils.parseInt(infoItemBean.getTicket(), 0);
        otaItemInfo = infoItemBean;
        mQueryMap = queryMap;
    }

    /**
     * With this constructor cabinList and otaItemInfo stay null until they are set.
     */
    public INTLOtaDialogBean() {}

    public boolean isHasTax() {
        return hasTax;
    }

    public void setOtaItemInfo(INTLOtaInfoItemBean otaItemInfo) {
        this.otaItemInfo = otaItemInfo;
    }

    public INTLOtaInfoItemBean getOtaItemInfo() {
        return otaItemInfo;
    }

    public List<String> getCabinList() {
        return cabinList;
    }

    public String getPrice() {
        return price;
    }

    public int getInsuranceCharge() {
        return insuranceCharge;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setGoBack(boolean goBack) {
        isGoBack = goBack;
    }

    public void setMap(OtaQueryParams map) {
        mQueryMap = map;
    }
}
