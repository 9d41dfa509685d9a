/*
 * Describes one OTA offer: its channel, price and tax text, seat space, tickets, labels and
 * display tags. Most fields are strings with plain getters. A few derived checks turn coded values
 * into booleans: showSiteType 1, combineType "1" or "2", and isSlfOfRoundTrip 1. Numeric strings
 * are parsed on demand, with fallbacks of 0. getButton creates an empty DisplayBean on first
 * access, so callers never receive null from it.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.intl.flight.model.bean.DisplayBean;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;

import java.io.Serializable;

@Keep
public class INTLOtaInfoItemBean implements Serializable {
    private String siteNo;//OTA渠道
    private String showSiteNo;//OTA渠道
    private String type;
    private String priceId;//价格id
    private String price;//价格
    private String discount;//折扣信息
    private String otasign;//OTA渠道标识
    private String seatSpace;//舱位
    private String slogan;
    private String tax;//税额
    private String ticket;//票数
    private String minorsPrice;//儿童票价
    private String image;//图片url
    private String data;//预留字段
    private String afterSaleCaption;
    private boolean needDisplayTwice;
    private String backSiteName;
    private String enss;
    private String realSiteNo;
    private int showSiteType; // 1 为旗舰店
    private int asynchronous;
    private int isSlfOfRoundTrip;//是否支持往返自由行, 1支持
    private int isMemberProduce;
    private String siteName;
    private String caption;
    private String specialLabel; //特价标签
    private DisplayBean saleActivity;
    private DisplayBean button;
    /**
     * These two display tags are public and are read directly by the red-package checks below.
     */
    public DisplayBean redPackageTagB8;
    public DisplayBean specialDescTagB9;
    private String siteMode;
    private String plusPriceText;
    private String originPrice;
    private String combineType;//拼接类型, "1"或"2"为拼接
    private String combineTips;

    private INTLOtaSiteResBean siteRes;

    //儿童票价（不含税不含保险）
    private String minorPriceNoTaxNoInsurance;
    //成人价（不含税不含保险）
    private String priceNoTaxNoInsurance;
    private String insurancePrice;
    private String bookingJump;
    /**
     * -1 means no position has been assigned yet. setCurrentPos is the only thing that changes it.
     */
    private int currentPos = -1;

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }

    private boolean wellChoice;

    public String getType() {
        return type;
    }

    /**
     * True only when showSiteType is exactly 1. Any other value, including the default 0, counts
     * as not flagship.
     */
    public boolean isFlagShip() {
        return showSiteType == 1;
    }

    public void setCombineType(String combineType) {
        this.combineType = combineType;
    }

    public void setSiteRes(INTLOtaSiteResBean siteRes) {
        this.siteRes = siteRes;
    }

    public INTLOtaSiteResBean getSiteRes() {
        return siteRes;
    }

    public String getCombineType() {
        return combineType;
    }

    /**
     * The literal is the receiver of equals, so a null combineType yields false instead of
     * throwing.
     */
    public boolean isCombineType() {
        return "1".equals(combineType) || "2".equals(combineType);
    }

    public String getCampaignType() {
        return campaignType;
    }

    private String campaignType;//活动类型

    public String getSiteName() {
        return siteName;
    }

    public boolean isNeedDisplayTwice() {
        return needDisplayTwice;
    }

    public String getBackSiteName() {
        return backSiteName;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getPlusPriceText() {
        return plusPriceText;
    }

    public void setPlusPriceText(String plusPriceText) {
        this.plusPriceText = plusPriceText;
    }

    public String getSeatSpace() {
        return seatSpace;
    }

    public String getPrice() {
        return price;
    }

    public String getTax() {
        return tax;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSiteMode() {
        return siteMode;
    }

    public String getSiteNo() {
        return siteNo;
    }

    /**
     * The stored value is a string and is parsed on every call, with 0 passed as the fallback.
     */
    public int getInsurancePrice() {
        return PhoneFormatUtils.parseInt(insurancePrice, 0);
    }

    public String getImage() {
        return image;
    }

    public String getAfterSaleCaption() {
        return afterSaleCaption;
    }

    public String getMinorsPrice() {
        return minorsPrice;
    }

    public DisplayBean getSaleActivity() {
        return saleActivity;
    }

    public String getSpecialLabel() {
        return specialLabel;
    }

    public String getCaption() {
        return caption;
    }

    public DisplayBean getButton() {
        // Lazily creates and stores an empty DisplayBean, so later calls return that same
        // instance.
        if (button == null) {
            button = new DisplayBean();
        }
        return button;
    }

    public int getIsSlfOfRoundTrip() {
        return isSlfOfRoundTrip;
    }

    /**
     * Only the value 1 means supported. getIsSlfOfRoundTrip returns the raw int.
     */
    public boolean isSlfOfRoundTrip() {
        return isSlfOfRoundTrip == 1;
    }

    public int getIsMemberProduce() {
        return isMemberProduce;
    }

    public int getAsynchronous() {
        return asynchronous;
    }

    public boolean isWellChoice() {
        return wellChoice;
    }

    public String getBookingJump() {
        return bookingJump;
    }

    public String getEnss() {
        return enss;
    }

    public String getRealSiteNo() {
        return realSiteNo;
    }

    public int getShowSiteType() {
        return showSiteType;
    }

    public String getShowSiteNo() {
        return showSiteNo;
    }

    public String getPriceId() {
        return priceId;
    }

    public String getOtasign() {
        return otasign;
    }

    public String getTicket() {
        return ticket;
    }

    public String getMinorPriceNoTaxNoInsurance() {
        return minorPriceNoTaxNoInsurance;
    }

    public String getPriceNoTaxNoInsurance() {
        return priceNoTaxNoInsurance;
    }

    public String getCombineTips() {
        return combineTips;
    }

    /**
     * Returns true for every item, whatever its fields hold.
     */
    public boolean isTransit() {
        return true;
    }

    /**
     * Requires both a non-null activity and non-empty content text. A bean whose content is empty
     * counts as no activity.
     */
    public boolean hasSaleActivity() {
        return saleActivity != null && !TextUtils.isEmpty(saleActivity.getContent());
    }

    /**
     * Uses the price without tax and insurance, not the price field, and truncates each part to
     * int before adding. For example, "1234.7" and "56.9" give 1234 + 56 = 1290, not 1291. A
     * missing value counts as 0 through the fallback.
     */
    public int getTotalPrice() {
        return (int) PhoneFormatUtils.parseFloat(priceNoTaxNoInsurance, 0.f) + (int) PhoneFormatUtils.parseFloat(tax, 0.f);
    }

    /**
     * Checks the red-package tag's content text, while hasRedPackagePrice checks its price text. A
     * tag can pass one check and fail the other.
     */
    public boolean hasRedPackageDisplay() {
        return redPackageTagB8 != null && !TextUtils.isEmpty(redPackageTagB8.getContent());
    }

    public boolean hasRedPackagePrice() {
        return redPackageTagB8 != null && !TextUtils.isEmpty(redPackageTagB8.getPriceContent());
    }
}
