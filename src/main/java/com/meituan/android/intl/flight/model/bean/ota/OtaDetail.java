/*
 * Holds one offer's detail as parsed from JSON, where many fields come from short or snake_case
 * keys through @SerializedName. Constants give three int product codes and the flagship site-mode
 * string. Getters expose a few fields directly and derive two: a package flag from an int and a
 * ticket count parsed from a string.
 */
package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class OtaDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Three distinct product codes, 0, 1 and 2.
     */
    public static final int PRODECT_SINGLE_NORMAL = 0;
    public static final int PRODECT_ROUND_MERGE = 1;
    public static final int PRODECT_SINGLE_TRANSIT_MERGE = 2;
    public static final String SITE_MODE_FLAGSHIP = "airline-flagship";
    @SerializedName("sitemode")
    private String siteMode;
    private String type;
    @SerializedName("dis")
    private String discount;
    private String cb;
    private String ota;
    private int isSlfOfRoundTrip;

    @SerializedName("st")
    private String siteType;
    private int product;
    @SerializedName("cabin")
    private List<String> cabinList;
    private List<String> rrtitle;
    private String rrStatus;
    private List<String> serviceTag;
    private int score;
    private String ticket;
    @SerializedName("ispackage")
    private int isPackage;
    private int price;
    /**
     * Defaults to 2; because the class has an implicit no-argument constructor, the default
     * survives when the JSON has no style key.
     */
    private int style = 2;
    private String color;
    private String sign;
    private int insuranceCharge;
    private String itineraries;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("airlineflagship")
    private String flagshipName;
    @SerializedName("image")
    private String flagshipIcon;
    private List<String> cabinCode;
    @SerializedName("ismemberproduce")
    private int isMemberProduce;
    @SerializedName("discount_text_bold")
    private int discountTextBold;
    private String siteNumber;
    private SiteNumberArray siteNumberArray;
    private SiteTypeArray siteTypeArray;
    private GoBackSign signArray;
    @SerializedName("seatspace")
    private String seatSpace;
    @SerializedName("discount")
    private List<String> discountList;

    /**
     * Read from "do_asynchronous_optimize" as an int.
     */
    @SerializedName("do_asynchronous_optimize")
    private int doAsyncOptimize;

    public String getOta() {
        return ota;
    }

    public int getPrice() {
        return price;
    }

    public boolean isPackage() {
        // True only when the "ispackage" value is exactly 1.
        return 1 == isPackage;
    }

    public String getType() {
        return type;
    }

    public int getStyle() {
        return style;
    }

    public int getTicketNum() {
        // Returns -1 for a null or empty ticket string; otherwise FlightErrorUtils.toInt turns the
        // text into an int, so "5" is parsed as 5.
        return TextUtils.isEmpty(ticket) ? -1 : FlightErrorUtils.toInt(ticket);
    }

    public String getColor() {
        return color;
    }
}
