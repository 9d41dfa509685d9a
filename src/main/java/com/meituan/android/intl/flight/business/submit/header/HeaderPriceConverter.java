/*
 * Maps a price-check result onto HeaderPriceDetail, returning null when either the result or its
 * price detail is missing. Fares, taxes, tips and guarantee entries are copied directly, while
 * flight info comes from the price detail. Return-leg adult fields are filled only for combined
 * round trips.
 */
package com.meituan.android.intl.flight.business.submit.header;

import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.android.trafficayers.utils.CollectionUtils;

/**
 * 将价格校验结果转换为提交页头部价格数据
 */
public final class HeaderPriceConverter implements Converter<INTLPriceCheckResult, HeaderPriceDetail> {
    @Override
    public final HeaderPriceDetail convert(INTLPriceCheckResult data) {
        if(data == null || data.getPriceDetail() == null) {
            return null;
        }

        boolean hasInsurance = false;
        // hasInsurance is true only when the insurance list is non-empty and its first entry is
        // non-null, so a list like [null, x] still yields false.
        if (!CollectionUtils.isEmpty(data.getInsurances()) && data.getInsurances().get(0) != null) {
            hasInsurance = true;
        }

        HeaderPriceDetail detail = new HeaderPriceDetail();

        detail.hasInsurance = hasInsurance;
        detail.adultPrice = data.getAdultPrice();
        detail.adultHasProfitPrice = data.getAdultHasProfitPrice();
        detail.childPrice = data.getChildPrice();
        detail.childHasProfitPrice = data.getChildHasProfitPrice();
        detail.adultTax = data.getAdultTax();
        detail.childTax = data.getChildTax();
        detail.tips = data.getTips();

        detail.goBack = data.getPriceDetail().isGoBack();
        detail.forwardFlights = data.getPriceDetail().getForwardFlights();
        detail.backwardFlights = data.getPriceDetail().getBackwardFlights();

        // This value replaces the goBack taken from the price detail above, so the result-level
        // flag is the one returned.
        detail.goBack = data.isGoBack();
        detail.combineGoBackType = data.isCombineGoBackType();
        // Back-leg fares need both the combined flag and a backward OTA; otherwise backAdultPrice,
        // backAdultHasProfitPrice and backAdultTax stay at 0.
        if (detail.combineGoBackType && data.getPriceDetail().getBackwardOta() != null) {
            detail.backAdultPrice = data.getBackAdultPrice();
            detail.backAdultHasProfitPrice = data.getBackAdultHasProfitPrice();
            detail.backAdultTax = data.getBackAdultTax();
        }
        detail.guaranteeInfos = data.getGuaranteeInfo();

        return detail;
    }
}
