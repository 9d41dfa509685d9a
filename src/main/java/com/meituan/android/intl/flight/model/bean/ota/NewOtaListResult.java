/*
 * Holds the Gson-mapped result of an offer-list request: a token, the api code and message, notice
 * texts, labels for switching between the military-police list and the common list, and a list of
 * OtaItemInfo offers. Each offer carries prices, display texts and two lists of XProductListItem
 * (extra products and insurances). Several values are derived from these lists rather than stored:
 * a cached view of at most three extra products, a category code, and two JSON strings of rule
 * IDs. getShowXProducts fills the showXProducts cache, and getChooseIdsJsonStr reads that cache,
 * so the order in which callers use the two changes the IDs produced.
 */
package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.intl.flight.model.bean.DisplayBean;
import com.meituan.android.intl.flight.model.bean.pricecheck.XProductListItem;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class NewOtaListResult {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One offer in otaList, holding its price and display data plus the extra-product and
     * insurance items the buyer can pick from.
     */
    @Keep
    public static class OtaItemInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String type;
        private List<DisplayBean> productName;
        /**
         * Read from the JSON key "insurancePrice", not "insurance".
         */
        @SerializedName("insurancePrice")
        private int insurance;
        private int price;
        private String image;
        private String slogan;
        private String enss;
        private String siteType;
        private String discount;
        private List<XProductListItem> xProducts;
        private List<XProductListItem> showXProducts;
        private String otasign;
        /**
         * Starts at -1 and changes only through setCurrentPos; nothing in this class reads it
         * besides getCurrentPos.
         */
        private int currentPos = -1;

        public int getCurrentPos() {
            return currentPos;
        }

        public void setCurrentPos(final int currentPos) {
            this.currentPos = currentPos;
        }

        public String getEnss() {
            return enss;
        }

        public List<DisplayBean> getProductName() {
            return productName;
        }

        public String getSlogan() {
            return slogan;
        }

        public String getDiscount() {
            return discount;
        }

        public String getSiteType() {
            return siteType;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        /**
         * Plain string concatenation, so a missing part prints as "null": type "a" with siteType
         * null gives "a_null".
         */
        public String getTypeWithSt() {
            return type + "_" + siteType;
        }

        public int getInsurance() {
            return insurance;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Returns null whenever xProducts is null or empty, even if a cache exists.
         */
        public List<XProductListItem> getShowXProducts() {
            if (CollectionUtils.isEmpty(xProducts)) {
                return null;
            }
            // The cache is built once and then reused, so later changes to xProducts are not
            // reflected here; because xProducts is non-empty at this point, a built cache always
            // has at least one item.
            if (!CollectionUtils.isEmpty(showXProducts)) {
                return showXProducts;
            }
            //取前三项
            int showCount = xProducts.size() > 3 ? 3 : xProducts.size();
            showXProducts = new ArrayList<>();
            for (int i = 0; i < showCount; i++) {
                showXProducts.add(xProducts.get(i));
            }
            return showXProducts;
        }

        public boolean hasXProducts() {
            return !CollectionUtils.isEmpty(xProducts);
        }

        /**
         * @return -1:没有数据
         */
        public int getXProductCategory() {
            // Returns 0 as soon as any non-null item has assembly method 0. Returns 1 when the
            // list has items but none match, including when all of them are null. Returns -1 when
            // the list is null or empty.
            if (hasXProducts()) {
                for (XProductListItem item : xProducts) {
                    if (item != null && item.getAssemblyMethod() == 0) {
                        return 0;
                    }
                }
                return 1;
            }
            return -1;
        }

        /**
         * Both flags compare showSiteType, which defaults to 0, so each stays false unless the
         * JSON supplies 1 or 3.
         */
        public boolean isFlagShip() {
            return showSiteType == 1;
        }

        public boolean isMtSelfProduct() {
            return showSiteType == 3;
        }

        public String getPriceId() {
            return priceId;
        }

        public String getPriceProductType() {
            return priceProductType;
        }

        public String getSeatspace() {
            return seatspace;
        }

        public void setPrice(final int price) {
            this.price = price;
        }

        public String getPlusPriceText() {
            return plusPriceText;
        }

        public void setPlusPriceText(final String plusPriceText) {
            this.plusPriceText = plusPriceText;
        }

        /**
         * These four fields have no annotation and map to the JSON keys of the same names.
         */
        private String priceId;
        private String priceProductType;
        private String seatspace;
        private String plusPriceText;

        /**
         * Collects rule IDs in a fixed order: checked insurances first, then products. The product
         * part depends on whether getShowXProducts has run. If it has not, the first product's
         * rule ID is added only when the category is 0. If it has, the checked items of the
         * three-item view are added. Example: insurance A checked, B unchecked, no cache, category
         * 0 with first rule X gives ["A","X"].
         */
        public String getChooseIdsJsonStr() {
            List<String> rules = new ArrayList<>();
            //保险
            if (!CollectionUtils.isEmpty(xInsurances)) {
                for (XProductListItem item : xInsurances) {
                    if (item.isCheck()) {
                        rules.add(item.getRuleId());
                    }
                }
            }
            //产品
            if (CollectionUtils.isEmpty(showXProducts)) {
                if (!CollectionUtils.isEmpty(xProducts) && xProducts.get(0) != null && getXProductCategory() == 0) {
                    rules.add(xProducts.get(0).getRuleId());
                }
            } else {
                for (XProductListItem item : showXProducts) {
                    if (item.isCheck()) {
                        rules.add(item.getRuleId());
                    }
                }
            }
            // Gson writes the String array as a JSON array, so an empty list yields "[]".
            return new Gson().toJson(rules.toArray(new String[rules.size()]));
        }

        /**
         * Unlike getChooseIdsJsonStr, this includes every product (not just the first three) and
         * ignores the check state. Returns an empty string only when both lists are null or empty.
         */
        public String getXIdsJsonStr() {
            if (CollectionUtils.isEmpty(xProducts) && CollectionUtils.isEmpty(xInsurances)) {
                return "";
            }
            // Each entry is an object with ruleId and inventoryId: all products come first, then
            // all insurances, in list order.
            JsonArray products = new JsonArray();

            if (!CollectionUtils.isEmpty(xProducts)) {
                for (XProductListItem item : xProducts) {
                    JsonObject product = new JsonObject();
                    product.addProperty("ruleId", item.getRuleId());
                    product.addProperty("inventoryId", item.getInventoryId());
                    products.add(product);
                }
            }

            if (!CollectionUtils.isEmpty(xInsurances)) {
                for (XProductListItem item : xInsurances) {
                    JsonObject insurance = new JsonObject();
                    insurance.addProperty("ruleId", item.getRuleId());
                    insurance.addProperty("inventoryId", item.getInventoryId());
                    products.add(insurance);
                }
            }
            return products.toString();
        }

        public String getGoOtaSign() {
            return otasign;
        }

        /**
         * Only joined == 1 counts; the default of 0 and any other value read as false.
         */
        public boolean isTransit() {
            return joined == 1;
        }

        /**
         * Stays 0 until a non-zero value is set through setOriginPrice.
         */
        private int originPrice = 0;

        public int getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(int originPrice) {
            // Write-once while unset: setOriginPrice(500) followed by setOriginPrice(450) keeps
            // 500. A call with 0 leaves the field open for a later call.
            if (this.originPrice == 0) {
                this.originPrice = originPrice;
            }
        }

        //MGE 专用
        public Map<String, Object> getMgeMap() {
            Map<String, Object> map = new HashMap<>();
            map.put("B1", image);
            // Joins the content of every non-null DisplayBean with no separator, and stays "" when
            // the list is null or empty.
            String productName = "";
            if (!CollectionUtils.isEmpty(this.productName)) {
                for (DisplayBean bean : this.productName) {
                    if (bean != null) {
                        productName += bean.getContent();
                    }
                }
            }
            map.put("B2", productName);
            map.put("B3", slogan);
            map.put("B4", discount);
            map.put("B5", afterSale);
            map.put("B6", minorsPrice);
            map.put("B7", saleActivity != null ? saleActivity.getContent() : null);
            // Text content then price content: "Gift" and "5" give "Gift5". The leading "" + turns
            // a null text content into the string "null".
            String redPackageStr = "";
            if (redPackage != null) {
                if (redPackage.text != null) {
                    redPackageStr = "" + redPackage.text.getContent();
                }
                if (redPackage.price != null) {
                    redPackageStr += redPackage.price.getContent();
                }
            }
            map.put("B8", redPackageStr);
            map.put("B9", specialLabel);
            map.put("B10", caption);
            map.put("B11", babyPriceTag);
            return map;
        }

        /**
         * The show/real site numbers are exposed through getSiteNumber and getRealSiteNumber.
         */
        private String showSiteNo;
        private String realSiteNo;
        private int showSiteType;
        /**
         * Defaults to -1 when the JSON has no ticket value.
         */
        private int ticket = -1;
        @SerializedName("wellChoice")
        private boolean wellChoice;
        private String caption;
        /**
         * Read from the JSON key "afterSaleCaption", and also placed in the map as B5.
         */
        @SerializedName("afterSaleCaption")
        private String afterSale;
        private DisplayBean button;
        private String disc;
        private int ticketPrice;
        private String pandoraExpand;

        public String getCaption() {
            return caption;
        }

        public void setCaption(String caption) {
            this.caption = caption;
        }

        public String getSpecialLabel() {
            return specialLabel;
        }

        public String getAfterSale() {
            return afterSale;
        }

        public String getMinorsPrice() {
            return minorsPrice;
        }

        public String getBabyPriceTag() {
            return babyPriceTag;
        }

        public DisplayBean getButton() {
            return button;
        }

        public String getDisc() {
            return disc;
        }

        public int getTicketPrice() {
            return ticketPrice;
        }

        public String getPandoraExpand() {
            return pandoraExpand;
        }

        private String specialLabel;
        private String minorsPrice;
        private String babyPriceTag;//儿童折扣文案
        /**
         * Read from the JSON key "insuranceList". Both JSON-string builders read it, and
         * getInsurances returns the same list.
         */
        @SerializedName("insuranceList")
        private List<XProductListItem> xInsurances;

        public List<XProductListItem> getInsurances() {
            return xInsurances;
        }

        public boolean isCanChooseSeatAdvance() {
            return canChooseSeatAdvance;
        }

        private boolean canChooseSeatAdvance;


        public int getAirportFuelTax() {
            return airportFuelTax;
        }

        public int getAirportFee() {
            return airportFee;
        }

        public String getExtractFn() {
            return extractFn;
        }

        public int getProvideItinerary() {
            return provideItinerary;
        }

        public String getAdultCabinLevel() {
            return adultCabinLevel;
        }

        public String getAdultRrRule() {
            return adultRrRule;
        }

        public MilitaryPolicyInfo getPolicyInfo() {
            return policyInfo;
        }

        /**
         * Parsed into MilitaryPolicyInfo, whose fields have no getters in this class.
         */
        private MilitaryPolicyInfo policyInfo;
        private String adultRrRule;
        private int airportFee;
        private int airportFuelTax;
        private int provideItinerary;
        private String adultCabinLevel;
        private String adultCabin;
        private String extractFn;
        public String getSiteNumber() {
            return showSiteNo;
        }

        public String getRealSiteNumber() {
            return realSiteNo;
        }

        public int getTicket() {
            return ticket;
        }

        public boolean isWellChoice() {
            return wellChoice;
        }

        private DisplayBean saleActivity;
        public DisplayBean getSaleActivity() {
            return saleActivity;
        }

        public boolean hasSaleActivity() {
            // TextUtils.isEmpty treats null and "" alike, so a bean with empty content counts as
            // absent.
            return saleActivity != null && !TextUtils.isEmpty(saleActivity.getContent());
        }

        public RedPackageBean getRedPackage() {
            return redPackage;
        }

        private RedPackageBean redPackage;
        /**
         * Presence of the red package's text and price is checked separately, so either can show
         * without the other.
         */
        public boolean hasRedPackageDisplay() {
            return redPackage != null
                    && redPackage.getText() != null
                    && !TextUtils.isEmpty(redPackage.getText().getContent());
        }

        public boolean hasRedPackagePrice() {
            return redPackage != null
                    && redPackage.getPrice() != null
                    && !TextUtils.isEmpty(redPackage.getPrice().getContent());
        }

        public boolean isCanBuyBabyTicket() {
            return canBuyBabyTicket;
        }

        public boolean isCanBuyChildTicket() {
            return canBuyChildTicket;
        }

        private String bookingJump;
        public String getBookingJump() {
            return bookingJump;
        }

        /**
         * Both flags are true only when the stored int is exactly 1.
         */
        public boolean isAsynchronous() {
            return asynchronous == 1;
        }

        public boolean isMemberProduce() {
            return isMemberProduce == 1;
        }

        /**
         * Set from JSON as 1 for true; isTransit reads it, and the default of 0 means false.
         */
        private int joined;

        private int asynchronous;

        private int isMemberProduce;

        /**
         * Extra booking-jump entries, each with its own site numbers, link and choice flag.
         */
        private List<BookingJump> joinedBookingJump;

        private String joinedProductName;

        public List<BookingJump> getJoinedBookingJump() {
            return joinedBookingJump;
        }

        public String getFirstImage() {
            return firstImage;
        }

        public String getSecondImage() {
            return secondImage;
        }

        private String firstImage;
        private String secondImage;

        public String getJoinedProductName() {
            return joinedProductName;
        }

        public boolean isSlfOfRoundTrip() {
            return isSlfOfRoundTrip == 1;
        }

        /**
         * Stored as an int; isSlfOfRoundTrip is true only for 1.
         */
        private int isSlfOfRoundTrip;

        private boolean canBuyBabyTicket;
        private boolean canBuyChildTicket;

        public String getAdultCabin() {
            return adultCabin;
        }
    }

    /**
     * Two display parts of a red package. getMgeMap reads the fields directly, and the has-checks
     * read them through the getters.
     */
    @Keep
    public static class RedPackageBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DisplayBean text;
        private DisplayBean price;

        public DisplayBean getText() {
            return text;
        }

        public DisplayBean getPrice() {
            return price;
        }
    }

    /**
     * Site numbers, link and choice flag for one joined booking jump; values come only from JSON
     * and have no setters.
     */
    @Keep
    public static class BookingJump implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String showSiteNo;
        private String realSiteNo;
        private String leadsUrl;
        private String enss;
        private boolean wellChoice;

        public String getShowSiteNo() {
            return showSiteNo;
        }

        public String getRealSiteNo() {
            return realSiteNo;
        }

        public String getLeadsUrl() {
            return leadsUrl;
        }

        public String getEnss() {
            return enss;
        }

        public boolean isWellChoice() {
            return wellChoice;
        }
    }

    /**
     * Four policy strings with no accessors here, filled only from JSON.
     */
    @Keep
    public static class MilitaryPolicyInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String policyCode;
        private String policyType;
        private String policyId;
        private String provideItinerary;
    }


    private String flightAuthToken;
    private List<OtaItemInfo> otaList;
    @ConvertField(from = "apicode", to = "apicode")
    private String apicode;

    /**
     * Not sent under a renamed key; callers usually set it through setMilitaryResult after
     * parsing.
     */
    public boolean isMilitaryResult() {
        return isMilitaryResult;
    }

    public void setMilitaryResult(final boolean militaryResult) {
        isMilitaryResult = militaryResult;
    }

    private boolean isMilitaryResult;

    public String getFlightAuthToken() {
        return flightAuthToken;
    }

    //tips
    @SerializedName("importantReminder")
    private Desc special;

    public Desc getSpecialNotice() {
        return special;
    }

    public List<OtaItemInfo> getOtaItemInfos() {
        return otaList;
    }

    public String getApicode() {
        return apicode;
    }

    /**
     * True only when apicode equals the string "10000"; a null or any other code gives false.
     */
    public boolean isCodeSuccess() {
        return "10000".equals(apicode);
    }

    //提示
    private String notice;

    public String getNotice() {
        return notice;
    }

    private String tongchengFn;

    public String getTongchengFn() {
        return tongchengFn;
    }

    /**
     * Toggle read by isOpenMilitaryPolice; it defaults to false when absent.
     */
    private boolean openMilitaryPolice;

    /**
     * 是否开启军警
     * @return 是否开启军警
     */
    public boolean isOpenMilitaryPolice() {
        return openMilitaryPolice;
    }

    private String goMilitaryPoliceOtaListButtonText;

    /**
     * 军警通道按钮文案
     * @return 军警通道按钮文案
     */
    public String getGoMilitaryPoliceOtaListButtonText() {
        return goMilitaryPoliceOtaListButtonText;
    }

    private String backCommonOtaListButtonText;

    /**
     *
     * 返回普通按钮文案
     * @return 返回普通按钮文案
     */
    public String getBackCommonOtaListButtonText() {
        return backCommonOtaListButtonText;
    }

    /**
     * The server's message text, returned unchanged by getMsg.
     */
    @ConvertField(from = "msg", to = "msg")
    private String msg;

    public String getMsg() {
        return msg;
    }

}
