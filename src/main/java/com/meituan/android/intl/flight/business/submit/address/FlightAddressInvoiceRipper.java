/*
 * Drives the address and invoice presenter from white-board events and builds the express and
 * invoice data it shows. A successful first price check is converted into ReimbursementData and
 * bound to the presenter. Its agent ids and address district are then written into the express
 * request. refreshPriceInfo next rebuilds the invoice tips, their codes and the no-express flag,
 * and only then is the view notified. An insurance change sets the presenter's autoExpress and
 * rebuilds the same values without a new price request. Results are published on the white board
 * under INVOICE_TYPE_LIST and IS_NEED_EXPRESS.
 */
package com.meituan.android.intl.flight.business.submit.address;

import android.content.Context;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceStatus;
import com.meituan.android.intl.flight.common.FlightCommonUtils;
import com.meituan.android.intl.flight.model.international.INTLCombineRouteInfo;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

/**
 * 国际的报销 ripper
 */
public final class FlightAddressInvoiceRipper extends ReimbursementBlock {

    public FlightAddressInvoiceRipper(Context context, com.meituan.android.intl.flight.business.submit.SubmitInfo submitInfo, ReimbursementBlock.AddressCallback addressCallback) {
        super(context, submitInfo, addressCallback);
    }

    public Converter getConverter() {
        return new ReimbursementPriceConverter();
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();

        subscribe("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            @Override
            public void call(INTLPriceCheckResult intlPriceCheckResult) {
                // A missing or failed price check leaves the presenter and the express request as
                // they were.
                if (intlPriceCheckResult == null || !intlPriceCheckResult.isSuccess()) {
                    return;
                }
                ReimbursementData reimbursementData = (ReimbursementData) convert(intlPriceCheckResult, ReimbursementData.class);
                ((IntlAddressView) view).getPresenter().onBind(reimbursementData);
                // Cleared before adding, so each price check replaces the previous codes rather
                // than extending them.
                expressPriceRequest.expressCodes.clear();
                // Only a go-back combination that is not transit also prices the non-post agents;
                // every other result uses postAgentIds alone.
                if (intlPriceCheckResult.isCombineTransitType() || !intlPriceCheckResult.isCombineGoBackType()) {
                    expressPriceRequest.addExpressCodes(((IntlAddressView) view).getPresenter().postAgentIds);
                } else {
                    expressPriceRequest.addExpressCodes(((IntlAddressView) view).getPresenter().postAgentIds);
                    expressPriceRequest.addExpressCodes(((IntlAddressView) view).getPresenter().nonPostAgentIds);
                }

                // The address district is the requests' region code, set only when an address is
                // set.
                if (((IntlAddressView) view).getPresenter().addressBean != null) {
                    expressPriceRequest.setFlightTime(((IntlAddressView) view).getPresenter().addressBean.getDistrict());
                }
                // Refresh first, so notifyChanged sees the new invoiceTypes and noExpressNeeded.
                refreshPriceInfo();
                ((IntlAddressView) view).getPresenter().notifyChanged(0xFFFF);
            }
        });

        // Only autoExpress, the tips and the no-express flag are recomputed here; no express price
        // request is sent.
        subscribe("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class, new Action1<InsuranceStatus>() {
            @Override
            public void call(InsuranceStatus insuranceStatus) {
                ((IntlAddressView) view).getPresenter().autoExpress = insuranceStatus.shouldShow();
                ((IntlAddressView) view).getPresenter().invoiceTypes = buildNoticeList(((IntlAddressView) view).getPresenter());
                ((IntlAddressView) view).getPresenter().noExpressNeeded = checkReimbursable
                        (((IntlAddressView) view).getPresenter());
                ((IntlAddressView) view).getPresenter().notifyChanged(0xFFFF);
            }
        });
    }

    @Override
    public void refreshPriceInfo() {
        ((IntlAddressView) view).getPresenter().invoiceTypes = buildNoticeList(((IntlAddressView) view).getPresenter());
        ((IntlAddressView) view).getPresenter().noExpressNeeded = checkReimbursable(((IntlAddressView) view).getPresenter());
        // The price request and the address-name fill wait until an address is set, while the tips
        // and noExpressNeeded are rebuilt on every call.
        if (((IntlAddressView) view).getPresenter().addressBean != null) {
            requestExpressPrice();
            FlightCommonUtils.fillAddressNames(context, ((IntlAddressView) view).getPresenter().addressBean);
        }
    }

    /**
     * Returns an empty list for an unbound presenter, without clearing or publishing
     * invoiceTypeCodes. Otherwise each addInvoiceTip call adds exactly one tip and one code, so
     * the returned list and the published codes stay index-aligned. After the null check, it reads
     * the view's presenter rather than the argument.
     */
    @Override
    public List<String> buildNoticeList(FlightAddressInvoiceBlock presenter) {
        List<String> invoiceTips;
        if (presenter.getData() == null) {
            return Collections.emptyList();
        }

        ((IntlAddressView) view).getPresenter().invoiceTypeCodes.clear();
        invoiceTips = new ArrayList<>();

        if (((IntlAddressView) view).getPresenter().isTypeOne() || (((IntlAddressView) view).getPresenter().isTypeTwo())) {
            if (((ReimbursementData) ((IntlAddressView) view).getPresenter().getData()).combineRouteInfoList != null) {
                for (INTLCombineRouteInfo intlCombineRouteInfo : ((ReimbursementData) ((IntlAddressView) view).getPresenter().getData
                        ()).combineRouteInfoList) {
                    addInvoiceTip(intlCombineRouteInfo.getInvoiceType(), intlCombineRouteInfo.getInvoiceTip(), invoiceTips);
                }
            }
        } else {
            addInvoiceTip(((ReimbursementData) ((IntlAddressView) view).getPresenter().getData()).invoiceType, ((ReimbursementData) ((IntlAddressView) view).getPresenter().getData
                    ()).invoiceTip, invoiceTips);

        }
        getWhiteBoard().publish("INVOICE_TYPE_LIST", ((IntlAddressView) view).getPresenter().invoiceTypeCodes);
        return invoiceTips;
    }

    private void addInvoiceTip(int invoiceType, String invoiceTip, List<String> invoiceTips) {
        // Types 1 to 4 may change the tip text. Example: with autoExpress on and tip X, type 3
        // gives code 1 and the tip X followed by the insurance label. Type 1 gives code 4 and the
        // label followed by X in full-width brackets.
        if (Arrays.asList(1, 2, 3, 4).contains(invoiceType)) {
            if (((IntlAddressView) view).getPresenter().autoExpress) {
                if (isExpressType(invoiceType)) {
                    ((IntlAddressView) view).getPresenter().invoiceTypeCodes.add("4");
                    invoiceTips.add(context.getResources().getString(R.string
                            .trip_iflight_insurance) + "（" + invoiceTip + "）");
                } else {
                    ((IntlAddressView) view).getPresenter().invoiceTypeCodes.add("1");
                    invoiceTips.add(invoiceTip + " + " + context.getResources().getString(R
                            .string.trip_iflight_insurance));
                }
            } else {
                // Without autoExpress, the tip is kept as is: types 1 and 2 map to code 3, and
                // types 3 and 4 to code 2.
                if (isExpressType(invoiceType)) {
                    ((IntlAddressView) view).getPresenter().invoiceTypeCodes.add("3");
                } else {
                    ((IntlAddressView) view).getPresenter().invoiceTypeCodes.add("2");
                }
                invoiceTips.add(invoiceTip);
            }
        } else {
            if (((IntlAddressView) view).getPresenter().autoExpress) {
                // 如果是非快递报销中的某一种，且勾选了快递报销，则报销凭证填充的时候，userValue 需要是 4
                ((IntlAddressView) view).getPresenter().invoiceTypeCodes.add("4");

            } else {
                // 如果是非快递报销中的某一种，且没有勾选快递报销，则报销凭证填充的时候，userValue 需要是 3
                ((IntlAddressView) view).getPresenter().invoiceTypeCodes.add("3");

            }
            invoiceTips.add(invoiceTip);

        }
    }

    /**
     * Types 1 and 2 are the express kinds; they pick the bracketed tip form and codes 4 or 3.
     */
    private boolean isExpressType(int invoiceType) {
        return invoiceType == 1 || invoiceType == 2;
    }

    /**
     * Returns true when no express is needed and publishes the opposite under IS_NEED_EXPRESS. An
     * unbound presenter publishes false and returns false.
     */
    @Override
    public boolean checkReimbursable(FlightAddressInvoiceBlock presenter) {
        boolean b = false;
        if (presenter.getData() == null) {
            getWhiteBoard().publish("IS_NEED_EXPRESS", false);
            return false;
        }
        boolean hasReimbursement = presenter.hasExpress();
        boolean autoExpress = presenter.autoExpress;
        if (((IntlAddressView) view).getPresenter().isTypeOne() || (((IntlAddressView) view).getPresenter().isTypeTwo())) {
            List<INTLCombineRouteInfo> combineRouteInfo = ((ReimbursementData) presenter
                    .getData()).combineRouteInfoList;
            b = shouldPost(combineRouteInfo);
            // Express is needed when any route supports post or autoExpress is on. Example: two
            // routes, neither supporting post, with autoExpress off return true and publish
            // IS_NEED_EXPRESS false; turning autoExpress on flips both.
            if (!b && !autoExpress) {
                b = true;
            } else {
                b = false;
            }
            getWhiteBoard().publish("IS_NEED_EXPRESS", !b);
        } else {
            // A single itinerary uses the go itinerary's support-post flag instead of scanning the
            // routes.
            if (!hasReimbursement && !autoExpress) {
                b = true;
            }

            getWhiteBoard().publish("IS_NEED_EXPRESS", !b);
        }
        return b;

    }

    /**
     * True as soon as any route supports post; a null or empty list gives false.
     */
    private boolean shouldPost(List<INTLCombineRouteInfo> combineRouteInfo) {
        if (!CollectionUtils.isEmpty(combineRouteInfo)) {
            for (INTLCombineRouteInfo intlCombineRouteInfo : combineRouteInfo) {
                if (intlCombineRouteInfo.isItinerarySupportPost()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onReimburseCheckedChanged(boolean isChecked) {
        // Only unchecking is tracked; the base handler runs in both cases.
        if (!isChecked) {
            EventTracker.trackClick("b_vXqk3", "提交订单页-国际机票", "勾选报销凭证（新）_click");
        }
        super.onReimburseCheckedChanged(isChecked);
    }
}
