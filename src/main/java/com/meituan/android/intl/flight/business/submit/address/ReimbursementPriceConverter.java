/*
 * Converts a price-check result into a ReimbursementData, copying its insurance, invoice, address,
 * combine-route and OTA price fields. convert returns null for a null result. Otherwise it returns
 * a new instance whose otaPriceInfos list is never null.
 */
package com.meituan.android.intl.flight.business.submit.address;

import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 价格检查返回数据转 ReimbursementData 数据
 */
public final class ReimbursementPriceConverter implements Converter<INTLPriceCheckResult, ReimbursementData> {
    
    public static ChangeQuickRedirect quickRedirect;
    
    public ReimbursementPriceConverter() {

        // When PatchProxy does not take the call, the constructor does nothing.
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "7c49c4674eb1eb3624d79044e895be00", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "7c49c4674eb1eb3624d79044e895be00", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final ReimbursementData convert(final INTLPriceCheckResult priceCheckResult) {

        if (PatchProxy.isSupport(new Object[]{priceCheckResult}, this, quickRedirect, false, "10a42dcb334e86ed10dec177b559bc0a", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, ReimbursementData.class)) {
            return (ReimbursementData) PatchProxy.accessDispatch(new Object[]{priceCheckResult}, this, quickRedirect, false, "10a42dcb334e86ed10dec177b559bc0a", new Class[]{INTLPriceCheckResult.class}, ReimbursementData.class);
        }

        if (priceCheckResult == null) {
            return null;
        }

        final ReimbursementData data = new ReimbursementData();
        // hasInsurance needs a non-empty list whose first entry is non-null; a list of [null,
        // plan] gives false even though a later entry exists.
        data.hasInsurance = !CollectionUtils.isEmpty(priceCheckResult.getInsurances())
                && priceCheckResult.getInsurances().get(0) != null;
        data.invoiceType = priceCheckResult.getInvoiceType();
        // The tip is copied as is, so a null tip replaces the default text with null.
        data.invoiceTip = priceCheckResult.getInvoiceTip();
        // Only the first address is kept; an empty or null list gives null.
        data.address = CollectionUtils.isEmpty(priceCheckResult.getAddress()) ? null : priceCheckResult.getAddress().get(0);
        data.reimbursement = priceCheckResult.getInvoice();
        data.combineType = priceCheckResult.getCombineType();
        data.goItinerarySupportPost = priceCheckResult.isGoItinerarySupportPost();
        data.combineRouteInfoList = priceCheckResult.getCombineRouteInfoList();
        // Always a new list, so it is empty when there is no price detail. Forward OTA entries
        // come first, then backward ones: 2 forward and 1 backward give 3 entries in that order.
        data.otaPriceInfos = new ArrayList<>();
        if (priceCheckResult.getPriceDetail() != null) {
            if (!CollectionUtils.isEmpty(priceCheckResult.getPriceDetail().getForwardOta())) {
                data.otaPriceInfos.addAll(priceCheckResult.getPriceDetail().getForwardOta());
            }
            if (!CollectionUtils.isEmpty(priceCheckResult.getPriceDetail().getBackwardOta())) {
                data.otaPriceInfos.addAll(priceCheckResult.getPriceDetail().getBackwardOta());
            }
        }

        return data;
    }
}
