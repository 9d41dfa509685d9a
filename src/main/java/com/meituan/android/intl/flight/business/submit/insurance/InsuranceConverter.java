/*
 * Maps a price-check result into the InsuranceData the insurance block stores on its controller,
 * basing every insurance field on the first insurance in the result.
 */
package com.meituan.android.intl.flight.business.submit.insurance;

import com.meituan.android.intl.flight.model.international.INTLInsurance;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 保险convert.
 */
public final class InsuranceConverter implements Converter<INTLPriceCheckResult, InsuranceData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public InsuranceConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58011b64d92486b2924ea72e60044481", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58011b64d92486b2924ea72e60044481", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for a null result. Otherwise it returns a new InsuranceData, whose hasInsurance
     * is false when the insurance list is empty or its first entry is null; the other fields then
     * keep their defaults, so selected stays true. changed is not set here, so it stays false.
     */
    public InsuranceData convert(INTLPriceCheckResult data) {

        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "65bb7b505f071c2f5a85f824464406ed", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, InsuranceData.class)) {

            return (InsuranceData) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "65bb7b505f071c2f5a85f824464406ed", new Class[]{INTLPriceCheckResult.class}, InsuranceData.class);
        }

        InsuranceData insuranceData = null;
        if (data != null) {
            insuranceData = new InsuranceData();
            if (!CollectionUtils.isEmpty(data.getInsurances()) && data.getInsurances().get(0) != null) {
                INTLInsurance insurance = data.getInsurances().get(0);
                // 乘机人人数.
                if (CollectionUtils.isEmpty(data.getLastestPassengers()))
                    insuranceData.passengerCount = 0;
                else
                    insuranceData.passengerCount = data.getLastestPassengers().size();

                // 保险总价.
                if (data.isCombineType()) {
                    // For combine-type results the entries of combinePriceList are added onto the
                    // initial 0, so 30 and 45 give 75; the list must be non-null. Otherwise the
                    // single price is used.
                    for (int price : insurance.combinePriceList)
                        insuranceData.totalPrice += price;
                } else
                    insuranceData.totalPrice = insurance.price;

                // 是否勾选保险.
                insuranceData.insurance = data.getInsurances().get(0);
                insuranceData.hasInsurance = true;
                // selected is true only when defaultSelect equals 2, which replaces the default
                // true.
                insuranceData.selected = data.getInsurances().get(0).defaultSelect == 2;

                // 成人价格.
                if (data.getPriceDetail() != null && (data.getPriceDetail().isSingle() || data.getPriceDetail().isCombineGoback())) {
                    // Adult prices are copied only when the price detail exists and is single or
                    // combine-goback; in every other case they stay 0.
                    insuranceData.adultPrice = data.getAdultPrice();
                    insuranceData.adultProfitPrice = data.getAdultHasProfitPrice();
                }
            } else
                insuranceData.hasInsurance = false;
        }
        return insuranceData;
    }
}
