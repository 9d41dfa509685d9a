/*
 * Carries seat codes and ticket counts for adult, child and child-preferential fares. From these
 * it derives how many tickets the passengers count as when an order is submitted.
 */
package com.meituan.android.intl.flight.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

import java.io.Serializable;

/**
 * 提交订单时,机票册数相关信息(儿童/婴儿)
 */
@Keep
public class TicketInfo implements Serializable {

    /**
     * 是否支持儿童
     */
    public boolean isSupportChild;
    /**
     * 是否支持婴儿
     */
    public boolean isSupportBaby;

    /**
     * 是否是联程,联程时只计成人册数
     */
    public boolean isTwoSegment;

    /**
     * 是否使用儿童优先票
     */
    public boolean isUsedChildPreferential;

    /**
     * 成人SeatCode
     */
    public String adultSeatCode;
    /**
     * 成人册数
     */
    public int adultTicketNum;
    /**
     * 儿童SeatCode
     */
    public String childSeatCode;
    /**
     * 儿童册数
     */
    public int childTicketNum;
    /**
     * 儿童优先SeatCode
     */
    public String childPreferentialSeatCode;
    /**
     * 儿童优先册数
     */
    public int childPreferentialTicketNum;

    /**
     * 获取乘机人 等效 机票册数
     */
    public int getTotalTicketNum() {
        // Connecting trips count adults only. Otherwise isUsedChildPreferential picks which child
        // fields apply. Child tickets are added only when their seat code is set and differs from
        // the adult one. For example, adult 2 and child 1 with codes Y and C gives 3, while the
        // same code Y for both gives 2.
        if (isTwoSegment) {
            return adultTicketNum;
        } else {
            if (isUsedChildPreferential) {
                if (TextUtils.isEmpty(childPreferentialSeatCode) || adultSeatCode.equals(childPreferentialSeatCode)) {
                    return adultTicketNum;
                } else {
                    return adultTicketNum + childPreferentialTicketNum;
                }
            } else {
                if (TextUtils.isEmpty(childSeatCode) || adultSeatCode.equals(childSeatCode)) {
                    return adultTicketNum;
                } else {
                    return adultTicketNum + childTicketNum;
                }
            }
        }
    }
}
