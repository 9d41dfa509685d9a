/*
 * Plain holder for insurance-section state, filled from a price-check result and read by the block
 * when building change events; selected defaults to true.
 */
package com.meituan.android.intl.flight.business.submit.insurance;

import com.meituan.android.intl.flight.model.international.INTLInsurance;

/**
 * 保险数据.
 */

public class InsuranceData {
    /**
     * 总保险价格.
     */
    public int totalPrice;
    /**
     * 乘机人数量.
     */
    public int passengerCount;

    /**
     * 是否勾选保险.
     */
    public boolean selected = true;

    public INTLInsurance insurance;

    public boolean hasInsurance;

    public int adultPrice;
    public int adultProfitPrice;
    public boolean changed;
}
