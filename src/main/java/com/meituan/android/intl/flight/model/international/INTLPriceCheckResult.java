/*
 * Holds a flight price-check response, filled by Gson from JSON, and derives per-passenger prices,
 * departure times and trip flags from it. Each price getter returns 0 when priceDetail is null;
 * otherwise it passes a fixed string key to INTLPriceDetail.computeForwardPrice or
 * computeBackwardPrice, which sums one price component over that leg's OTA entries. isSuccess
 * accepts only two apiCode values, and createErrorResult builds a local failure result that
 * isSuccess rejects. Every non-trivial method first asks PatchProxy whether a replacement is
 * registered and, if so, returns that result instead of running its own body.
 */
package com.meituan.android.intl.flight.model.international;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.intl.flight.model.bean.ExpressInfo;
import com.meituan.android.intl.flight.model.bean.INTLCheckPolicy;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.bean.TextImageBean;
import com.meituan.android.intl.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

@Keep
public class INTLPriceCheckResult {
    /**
     * Response codes compared with apiCode; in this class only CHANGE_PRICE_CODE is checked, and
     * isSuccess counts it as success.
     */
    public static final String SERVER_ERROR_CODE = "-10001";
    public static final String RESEARCH_CODE = "-10002";
    public static final String CHANGE_PRICE_CODE = "-10003";
    public static final String KNOW_CODE = "-10004";
    public static final String STILL_GO_PAY = "-10005";
    /**
     * Static handle passed to every PatchProxy.isSupport and accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isReal;
    private Reimbursement invoice;
    private INTLPriceDetail priceDetail;
    private List<INTLInsurance> insurances;
    private String tips;
    private PriceChangeStatus priceChangeStatus;
    @ConvertField(a = "msg")
    private String msg;
    @ConvertField(a = "apiCode")
    private String apiCode;
    private String underUrl;
    private List<INTLAddInfo> valueAddedInfo;
    private List<TextImageBean> guaranteeInfo;

    private INTLCheckPolicy policyTips;
    private INTLHotelCouponInfo hotelCouponInfo;
    /**
     * Besides being returned as is, this value is passed to isItinerarySupportPost by
     * isGoItinerarySupportPost.
     */
    private int invoiceType;
    /**
     * Integer flag: isReqPhone is true only for exactly 1, so 0, 2 or a missing field all read as
     * false.
     */
    private int reqPhone;
    private List<Desc.Link> termsOfServices;
    private String invoiceTip;

    private String purchaseId;
    private String backPurchaseId;
    private List<INTLCombineRouteInfo> combineRouteInfoList;
    /**
     * 1 means combined go-back and 2 means combined transit, as tested by isCombineGoBackType and
     * isCombineTransitType; any other value makes isCombineType false.
     */
    private int combineType;

    /**
     * Integer flag read by showPassportScanBtn; only the value 1 shows the button.
     */
    private int showPassportScanBtn;
    /**
     * Gson reads the JSON key "deliveryAddress" into this field, so the key differs from the field
     * name.
     */
    @SerializedName("deliveryAddress")
    private List<AddressBean> address;
    private ExpressInfo expressInfo;
    private List<PlanePassengerData> lastestPassengers;
    private List<ContactInfo> lastestContacts;
    /**
     * Read through getMaxSeats, which replaces zero or negative values with a default.
     */
    private int maxSeats;

    private int adultPrice;

    private int newUser;

    /**
     * If a patch handles construction, the method returns before isReal is set, so the field keeps
     * its default false either way.
     */
    public INTLPriceCheckResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bf80aa8557ea4df65037b03296b92b9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bf80aa8557ea4df65037b03296b92b9", new Class[0], Void.TYPE);
            return;
        }
        this.isReal = false;
    }

    public List<INTLAddInfo> getValueAddedInfo() {
        return this.valueAddedInfo;
    }

    public List<TextImageBean> getGuaranteeInfo() {
        return this.guaranteeInfo;
    }

    public boolean showPassportScanBtn() {
        return this.showPassportScanBtn == 1;
    }

    public INTLCheckPolicy getPolicyTips() {
        return this.policyTips;
    }

    public INTLHotelCouponInfo getHotelCouponInfo() {
        return this.hotelCouponInfo;
    }

    public List<Desc.Link> getTermsOfServices() {
        return this.termsOfServices;
    }

    public int getInvoiceType() {
        return this.invoiceType;
    }


    public String getInvoiceTip() {
        return this.invoiceTip;
    }

    public boolean isReqPhone() {
        return this.reqPhone == 1;
    }

    /**
     * Success means apiCode is "10000" or CHANGE_PRICE_CODE; the literal is the receiver of
     * equals, so a null apiCode gives false instead of throwing. For example "-10003" gives true,
     * while "90002" from createErrorResult gives false.
     */
    public boolean isSuccess() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff108d8851f427f16cb80f8728f68356", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff108d8851f427f16cb80f8728f68356", new Class[0], Boolean.TYPE)).booleanValue() : "10000".equals(this.apiCode) || CHANGE_PRICE_CODE.equals(this.apiCode);
    }

    public List<PlanePassengerData> getLastestPassengers() {
        return this.lastestPassengers;
    }

    /**
     * Returns 0 when priceDetail is null; otherwise parses the forward leg's departure date string
     * with DateUtils.parseDate and returns it as epoch milliseconds. Only priceDetail is
     * null-checked here, not the forward flight info.
     */
    public long getForwardDepartLongDate() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63a00fd20a8a569b14050435329429ab", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63a00fd20a8a569b14050435329429ab", new Class[0], Long.TYPE)).longValue() : this.priceDetail != null ? DateUtils.parseDate(this.priceDetail.getForwardFlights().getDepartDate()).getTime() : 0L;
    }

    /**
     * A missing or non-positive value falls back to 10: maxSeats 0 or -1 gives 10, while 6 gives
     * 6.
     */
    public int getMaxSeats() {
        return this.maxSeats <= 0 ? 10 : this.maxSeats;
    }

    public List<ContactInfo> getLastestContacts() {
        return this.lastestContacts;
    }

    /**
     * Returns 0 both when priceDetail is null and when it has no backward flights, as on a one-way
     * trip, so callers cannot tell these cases apart.
     */
    public long getBackwardDepartLongDate() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "407112d9784ef08a06b1b1459501b28c", 4611686018427387904L, new Class[0], Long.TYPE) ? ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "407112d9784ef08a06b1b1459501b28c", new Class[0], Long.TYPE)).longValue() : (this.priceDetail == null || this.priceDetail.getBackwardFlights() == null) ? 0L : DateUtils.parseDate(this.priceDetail.getBackwardFlights().getDepartDate()).getTime();
    }

    public INTLPriceDetail getPriceDetail() {
        return this.priceDetail;
    }

    public List<INTLInsurance> getInsurances() {
        return this.insurances;
    }

    public String getTips() {
        return this.tips;
    }

    public List<AddressBean> getAddress() {
        return this.address;
    }

    public Reimbursement getInvoice() {
        return this.invoice;
    }

    /**
     * Delegates to INTLPriceDetail.isGoBack, which is true for trip types 2 and 3, and returns
     * false when priceDetail is null.
     */
    public boolean isGoBack() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04f86051685f6eadacf73eaf83a08321", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04f86051685f6eadacf73eaf83a08321", new Class[0], Boolean.TYPE)).booleanValue() : this.priceDetail != null && this.priceDetail.isGoBack();
    }

    /**
     * Sums the full adult price over all forward OTA entries. The key string must match a case
     * label in computeForwardPrice exactly; a misspelled key matches nothing and yields 0.
     */
    public int getAdultPrice() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5883482b8130949b0a5a8d94ed721c03", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5883482b8130949b0a5a8d94ed721c03", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeForwardPrice("getForwardPrice") : 0;
    }

    /**
     * Same forward sum, but using each entry's price without tax and insurance; isAdultPriceEq
     * compares it with getAdultPrice.
     */
    public int getAdultHasProfitPrice() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d69b08e1616a8eb6df0d5526245d6c35", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d69b08e1616a8eb6df0d5526245d6c35", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeForwardPrice("getForwardPriceNoTaxNoInsurance") : 0;
    }

    public int getChildPrice() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0918c612117f61c58f3d9739b48f0b8a", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0918c612117f61c58f3d9739b48f0b8a", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeForwardPrice("getForwardChildPrice") : 0;
    }

    public int getChildHasProfitPrice() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29a09f55ea5a3ea0c9fb9f2831ee2815", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29a09f55ea5a3ea0c9fb9f2831ee2815", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeForwardPrice("getForwardChildPriceNoTaxNoInsurance") : 0;
    }

    public int getAdultTax() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ea5f3bea087996b8d1f9364f23fbdf8", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ea5f3bea087996b8d1f9364f23fbdf8", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeForwardPrice("getForwardTax") : 0;
    }

    public int getChildTax() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "225dd2564a389484a2d4035b38428522", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "225dd2564a389484a2d4035b38428522", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeForwardPrice("getForwardChildTax") : 0;
    }

    /**
     * True when priceDetail is null or the full and no-tax-no-insurance adult sums match. For
     * example, sums of 1200 and 1200 give true, and 1500 and 1200 give false. Each call walks the
     * forward OTA list twice.
     */
    public boolean isAdultPriceEq() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96a51fb3762a727e5b1f47e9daaada24", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96a51fb3762a727e5b1f47e9daaada24", new Class[0], Boolean.TYPE)).booleanValue() : this.priceDetail == null || getAdultPrice() == getAdultHasProfitPrice();
    }

    /**
     * Child counterpart of isAdultPriceEq, comparing getChildPrice with getChildHasProfitPrice; it
     * is also true when priceDetail is null.
     */
    public boolean isChildPriceEq() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a98be164c1b422af847dc71ca3a7c642", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a98be164c1b422af847dc71ca3a7c642", new Class[0], Boolean.TYPE)).booleanValue() : this.priceDetail == null || getChildPrice() == getChildHasProfitPrice();
    }

    public String getPurchaseId() {
        return this.purchaseId;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    /**
     * Static factory for a local failure result when no usable response exists. Its apiCode
     * "90002" is outside the set isSuccess accepts, and its message comes from a string resource,
     * so context must be non-null.
     */
    public static INTLPriceCheckResult createErrorResult(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c07e0db05048be0fd6276f87984a8462", 4611686018427387904L, new Class[]{Context.class}, INTLPriceCheckResult.class)) {
            return (INTLPriceCheckResult) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c07e0db05048be0fd6276f87984a8462", new Class[]{Context.class}, INTLPriceCheckResult.class);
        }
        INTLPriceCheckResult result = new INTLPriceCheckResult();
        result.setApiCode("90002");
        result.setMsg(context.getString(R.string.trip_iflight_pay_bank_check_exception));
        return result;
    }

    public String getApiCode() {
        return this.apiCode;
    }

    public String getUnderUrl() {
        return this.underUrl;
    }

    public String getBackPurchaseId() {
        return this.backPurchaseId;
    }

    public void setBackPurchaseId(String backPurchaseId) {
        this.backPurchaseId = backPurchaseId;
    }

    public int getCombineType() {
        return this.combineType;
    }

    public void setCombineType(int combineType) {
        this.combineType = combineType;
    }

    public boolean isCombineGoBackType() {
        return this.combineType == 1;
    }

    public boolean isCombineTransitType() {
        return this.combineType == 2;
    }

    /**
     * True only for combineType 1 or 2; any other stored value, including the default 0, gives
     * false.
     */
    public boolean isCombineType() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa20612a362714827d99c66f62462eee", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa20612a362714827d99c66f62462eee", new Class[0], Boolean.TYPE)).booleanValue() : isCombineGoBackType() || isCombineTransitType();
    }

    // Types 3 and 4 support posting the itinerary.
    private boolean isItinerarySupportPost(int itineraryStatus) {
        // Boxes the status and checks membership in the list; for example 3 gives true and 2 gives
        // false.
        return PatchProxy.isSupport(new Object[]{new Integer(itineraryStatus)}, this, changeQuickRedirect, false, "6877907017f7f0e2e8d45c912f6d408b", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(itineraryStatus)}, this, changeQuickRedirect, false, "6877907017f7f0e2e8d45c912f6d408b", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : Arrays.asList(3, 4).contains(Integer.valueOf(itineraryStatus));
    }

    public boolean isGoItinerarySupportPost() {
        // Uses invoiceType as the status value, so the result depends only on that field.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93071196ccaa1f6e56a3047bfc1ac7b9", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93071196ccaa1f6e56a3047bfc1ac7b9", new Class[0], Boolean.TYPE)).booleanValue() : isItinerarySupportPost(this.invoiceType);
    }

    public List<INTLCombineRouteInfo> getCombineRouteInfoList() {
        return this.combineRouteInfoList;
    }

    public int getBackAdultPrice() {
        // Backward prices go through computeBackwardPrice, whose case labels all start with
        // "getBackward"; passing a forward key there would match nothing and return 0.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca5fdea7b7508ca9ba46c12377213610", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca5fdea7b7508ca9ba46c12377213610", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeBackwardPrice("getBackwardPrice") : 0;
    }

    public int getBackAdultHasProfitPrice() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a2c5168f0c5ade5cc857e21a7e5777b", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a2c5168f0c5ade5cc857e21a7e5777b", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeBackwardPrice("getBackwardPriceNoTaxNoInsurance") : 0;
    }

    public int getBackAdultTax() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5412a4bfd282634c72ca98f125683d10", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5412a4bfd282634c72ca98f125683d10", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeBackwardPrice("getBackwardTax") : 0;
    }

    public int getBackChildHasProfitPrice() {
        // Sums the child price without tax and insurance over the backward OTA entries.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f70776506abbdd471e373988f47e990", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f70776506abbdd471e373988f47e990", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeBackwardPrice("getBackwardChildPriceNoTaxNoInsurance") : 0;
    }

    public int getBackChildPrice() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ac54998188cca3e515c5afd5e15b0a4", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ac54998188cca3e515c5afd5e15b0a4", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeBackwardPrice("getBackwardChildPrice") : 0;
    }

    public int getBackChildTax() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33c499897dcc90853020bdfbe09d5e6b", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33c499897dcc90853020bdfbe09d5e6b", new Class[0], Integer.TYPE)).intValue() : this.priceDetail != null ? this.priceDetail.computeBackwardPrice("getBackwardChildTax") : 0;
    }
}
