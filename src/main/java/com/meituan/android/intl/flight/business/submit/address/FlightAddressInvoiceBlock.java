/*
 * Holds the address, invoice and express-post state for a flight order, and works out the total
 * express fee. onBind takes a ReimbursementData and keeps addressBean when hasAddress is set. It
 * also splits agent ids into post and non-post lists from submitParams, using siteInfos and
 * otherSiteInfos for combine types 1 and 2, and siteNo alone otherwise. The ripper below reads
 * these lists and fields to build express requests and invoice codes. getExpressPrice needs
 * expressPrice to be set, and publishes its total on the white board.
 */
package com.meituan.android.intl.flight.business.submit.address;

import com.meituan.android.intl.flight.business.submit.SubmitInfo;
import com.meituan.android.intl.flight.model.bean.ExpressInfo;
import com.meituan.android.intl.flight.model.bean.ExpressPrice;
import com.meituan.android.intl.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.intl.flight.model.international.INTLCombineRouteInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaSiteResBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class FlightAddressInvoiceBlock extends RipperPresenter<ReimbursementData> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * When true, onBind leaves addressBean untouched, so binding a new result does not replace the
     * address already held.
     */
    public boolean hasAddress;
    public boolean priceInitialized = false;
    public AddressBean addressBean;
    public SubmitInfo submitParams;
    public ExpressPrice expressPrice;

    /**
     * Set by the ripper from checkReimbursable; true means neither the routes nor the autoExpress
     * choice call for posting.
     */
    public boolean noExpressNeeded;
    /**
     * Display tips, one per route, or one in the single-itinerary case; invoiceTypeCodes holds the
     * matching code at the same index.
     */
    public List<String> invoiceTypes;
    public List<String> invoiceTypeCodes;
    private int selectedIndex = -1;

    public ExpressInfo expressInfo;
    public Reimbursement reimbursement;
    /**
     * Agent ids used as express codes: postAgentIds comes from siteInfos or siteNo,
     * nonPostAgentIds from otherSiteInfos.
     */
    public List<String> postAgentIds;
    public List<String> nonPostAgentIds;

    /**
     * Starts on; the insurance-changed event overwrites it. While on, it forces express pricing
     * for routes that do not support post, and the invoice codes change with it.
     */
    boolean autoExpress = true;

    public FlightAddressInvoiceBlock() {
        invoiceTypes = new ArrayList<>();
        invoiceTypeCodes = new ArrayList<>();
        postAgentIds = new ArrayList<>();
        nonPostAgentIds = new ArrayList<>();
    }

    @Override
    public void onBind(ReimbursementData data) {
        super.onBind(data);
        if (!hasAddress) {
            addressBean = data.address;
        }
        expressInfo = data.expressInfo;
        reimbursement = data.reimbursement;
        // Cleared first so a rebind replaces the earlier ids instead of appending duplicates to
        // them.
        postAgentIds.clear();
        nonPostAgentIds.clear();

        // submitParams must be set before binding. The single-agent branch reads siteNo (the agent
        // id) without a null check.
        if (data.combineType == 1 || data.combineType == 2) {
            if (submitParams.siteInfos != null) {
                for (INTLOtaSiteResBean.SiteInfo siteInfo : submitParams.siteInfos) {
                    postAgentIds.add(siteInfo.agentId);
                }
            }
            if (submitParams.otherSiteInfos != null) {
                for (INTLOtaSiteResBean.SiteInfo siteInfo : submitParams.otherSiteInfos) {
                    nonPostAgentIds.add(siteInfo.agentId);
                }
            }
        } else {
            postAgentIds.add(submitParams.siteNo);
        }

    }


    public boolean isTypeOne() {
        return data != null && ((ReimbursementData) data).combineType == 1;
    }

    public boolean isTypeTwo() {
        return data != null && ((ReimbursementData) data).combineType == 2;
    }

    /**
     * Returns -1 while no expressPrice is set; otherwise returns the sum of the counted prices,
     * leaving out any price of -1.
     */
    public int getExpressPrice() {
        if (expressPrice == null) {
            return -1;
        }
        int totalExpressPrice = 0;
        if (isTypeTwo() || isTypeOne()) {
            if (((ReimbursementData) getData()).combineRouteInfoList != null) {
                int index = 0;
                for (INTLCombineRouteInfo intlCombineRouteInfo : ((ReimbursementData) getData()).combineRouteInfoList) {
                    // A route counts when it supports post or autoExpress is on. Example: routes
                    // [post, no post] with prices [30, 20] give 30 when autoExpress is off and 50
                    // when it is on.
                    if (intlCombineRouteInfo.isItinerarySupportPost() || autoExpress) {
                        if (expressPrice.getPriceByIndex(index) == -1) {
                            // 报错啦
                        } else {
                            totalExpressPrice += expressPrice.getPriceByIndex(index);
                        }

                    }
                    // index advances for every route, so it always matches the route's position in
                    // combineRouteInfoList, not the number of routes priced.
                    index++;
                }
            }

        } else {
            // A single itinerary uses only the price at index 0.
            if (autoExpress || hasExpress()) {
                int price = expressPrice.getPriceByIndex(0);
                if (price == -1) {
                    // 报错啦
                } else {
                    totalExpressPrice += price;
                }
            }
        }
        // Published even when it is 0, so listeners also see a zero total when nothing was priced.
        whiteBoard.publish("EXPRESS_PRICE_TOTAL", totalExpressPrice);
        return totalExpressPrice;
    }

    /**
     * False until data is bound; after that, it is the go itinerary's support-post flag.
     */
    public boolean hasExpress() {
        boolean hasExpress = false;
        if (getData() != null) {
            hasExpress = ((ReimbursementData) getData()).goItinerarySupportPost;
        }
        return hasExpress;
    }
}
