/*
 * Delivery option read from JSON: name, type, two fees, description, calendar tips, a
 * free-shipping flag, vouchers and merge-delivery details. Only calendarTips and vouchers have
 * setters; the other fields keep their parsed values.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 配送方式
 */
@Keep
public class ExpressInfo {
    /**
     * 配送方式描述
     */
    private String name;

    /**
     * 配送方式类型
     */
    private int type;

    /**
     * 运费
     */
    @SerializedName(value = "price0")
    private int localPrice;

    private int htp;

    /**
     * 配送说明文案
     */
    private String expressDesc;

    /**
     * 其它方式邮费
     */
    @SerializedName(value = "price1")
    private int otherPrice;
    private String calendarTips;

    /**
     * 是否支持包邮
     */
    private boolean isSupportFree;

    /**
     * 抵用券
     */
    private List<Voucher> vouchers;

    // 合并配送相关
    @SerializedName("extMap")
    private MergeExpressInfo mergeExpressInfo;

    public String getCalendarTips() {
        return calendarTips;
    }

    public void setCalendarTips(String calendarTips) {
        this.calendarTips = calendarTips;
    }
    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Filled from the JSON key "price0", so renaming the field does not change what is parsed.
     */
    public int getLocalPrice() {
        return localPrice;
    }

    /**
     * Filled from the JSON key "price1".
     */
    public int getOtherPrice() {
        return otherPrice;
    }

    public int getHtp() {
        return htp;
    }

    public String getExpressDesc() {
        return expressDesc;
    }

    /**
     * Gson matches the field name isSupportFree, so the JSON key must carry the "is" prefix.
     */
    public boolean isSupportFree() {
        return isSupportFree;
    }

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    /**
     * Parsed from the JSON object "extMap"; stays null when that key is absent.
     */
    public MergeExpressInfo getMergeExpressInfo() {
        return mergeExpressInfo;
    }
}
