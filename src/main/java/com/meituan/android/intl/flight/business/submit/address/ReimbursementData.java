/*
 * Public-field holder for the invoice, address, insurance, combine-route and OTA price data that
 * ReimbursementPriceConverter builds from a price-check result.
 */
package com.meituan.android.intl.flight.business.submit.address;

import com.meituan.android.intl.flight.model.bean.ExpressInfo;
import com.meituan.android.intl.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.intl.flight.model.international.INTLCombineRouteInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaPriceInfo;
import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.List;

public class ReimbursementData {
    
    public boolean hasInsurance;
    /**
     * checkReimbursable treats 0 as the only value that can give a true result.
     */
    public int invoiceType;
    /**
     * Used only when an instance is built directly; the converter replaces it with the result's
     * tip, even a null one.
     */
    public String invoiceTip = "不提供行程单";
    public AddressBean address;
    public Reimbursement reimbursement;
    public ExpressInfo expressInfo;
    public int combineType;
    public List<INTLCombineRouteInfo> combineRouteInfoList;
    public boolean goItinerarySupportPost;
    //ota 的特殊处理部分
    public List<INTLOtaPriceInfo> otaPriceInfos;
}
