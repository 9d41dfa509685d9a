/*
 * Builds the request body for the second price check from an InternationalSubmitBlock and turns it
 * into JSON with Gson. getInstance reads the block's price-check result, prices, passengers,
 * contact, invoice and add-on data into a new bean, and convert maps the reimbursement into an
 * InvoiceInfo. toJsonStr wraps getInstance. The nested classes are the JSON sub-objects, several
 * with fixed default values. Every method first asks PatchProxy.isSupport and, when it answers
 * true, returns whatever accessDispatch gives instead of running its own body.
 */
package com.meituan.android.intl.flight.model.international;

import android.content.Context;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.meituan.android.intl.flight.business.submit.addinfo.AddInfoPostData;
import com.meituan.android.intl.flight.business.submit.InternationalSubmitBlock;
import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.intl.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 二次验价请求实体类
 */
@Keep
public final class INTLSecondCheckPostBean {

    /**
     * Shared by the PatchProxy checks in the constructor, toJsonStr, getInstance and convert; the
     * nested classes each keep their own field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only getInstance sets these private fields, and nothing here reads them back except
     * getPassengerInfo. They reach the server through Gson, which serializes private fields by
     * reflection and leaves out nulls by default.
     */
    private String purchaseId;
    private String siteNo;
    private String totalPrice;
    private String subPrice;
    // 乘机人信息
    private List<INTLPassengerInfo> passengerInfo;

    private List<Insurance> insuranceInfo;
    private ContactInfo linkmanInfo;
    /**
     * Copied from block.getExpressStatus(), not from a separate invoice flag.
     */
    private int needInvoiceExpress;
    private int invoiceType;
    private IntlPostAddress receiverInfo;
    private RiskManagement riskManagement;
    /**
     * getInstance always sets this to a fresh PayUrlReq, so it always carries that class's fixed
     * defaults.
     */
    private PayUrlReq payUrlReq;
    private Coupon coupon;
    private Active activeInfo;
    private InvoiceInfo invoiceInfo;
    private String campaignType;
    private int loginMode;
    /**
     * Taken from block.pageStep, so it holds the page step number at the time of building.
     */
    private int checkUrgentTip;

    private String combineType;
    private List<INTLCombineRouteInfo> combineRouteInfoList;
    // 乘机人附加商品信息
    private List<AddInfoPostData> passengerAdditionalProductList;
    /**
     * getInstance never sets this, so it only holds the constructor's "0".
     */
    private String activeType;

    /**
     * If PatchProxy dispatches, the early return skips the default below and activeType stays
     * null.
     */
    public INTLSecondCheckPostBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0792715269fabf8cfbd50f8301338066", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0792715269fabf8cfbd50f8301338066", new Class[0], Void.TYPE);
            return;
        }
        activeType = "0";
    }

    public final List<INTLPassengerInfo> getPassengerInfo() {
        return passengerInfo;
    }

    /**
     * Returns "" when getInstance returns null, which happens when the block has no data;
     * otherwise it returns the Gson JSON of the whole bean.
     */
    public static String toJsonStr(Context context, InternationalSubmitBlock submitBlock) {
        if (PatchProxy.isSupport(new Object[]{context, submitBlock}, null,
                changeQuickRedirect, true, "eaeb15f5654b2bcc23691aba1e5bbeef", 4611686018427387904L, new Class[]{Context.class, InternationalSubmitBlock.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, submitBlock}, null,
                    changeQuickRedirect, true, "eaeb15f5654b2bcc23691aba1e5bbeef", new Class[]{Context.class, InternationalSubmitBlock.class}, String.class);
        }
        INTLSecondCheckPostBean bean = getInstance(context, submitBlock);
        return bean != null ? new Gson().toJson(bean) : "";
    }

    /**
     * block must be non-null, and its data must be an INTLPriceCheckResult or the cast below
     * throws ClassCastException. Returns null only when block.getData() is null; otherwise it
     * returns a new, fully assigned bean.
     */
    public static INTLSecondCheckPostBean getInstance(Context context, InternationalSubmitBlock block) {
        if (PatchProxy.isSupport(new Object[]{context, block}, null,
                changeQuickRedirect, true, "f7f252f2e0d0ad5dad98867192a6a81b", 4611686018427387904L, new Class[]{Context.class, InternationalSubmitBlock.class}, INTLSecondCheckPostBean.class)) {
            return (INTLSecondCheckPostBean) PatchProxy.accessDispatch(new Object[]{context, block}, null,
                    changeQuickRedirect, true, "f7f252f2e0d0ad5dad98867192a6a81b", new Class[]{Context.class, InternationalSubmitBlock.class}, INTLSecondCheckPostBean.class);
        }
        if (block.getData() == null) {
            return null;
        }
        INTLSecondCheckPostBean bean = new INTLSecondCheckPostBean();
        bean.purchaseId = ((INTLPriceCheckResult) block.getData()).getPurchaseId();
        bean.siteNo = block.submitInfo.siteNo;
        // totalPrice holds the base price and subPrice the price without tax, both as strings
        // given by the block.
        bean.totalPrice = block.getTotalBasePrice();
        bean.subPrice = block.getTotalPriceWithoutTax();
        bean.passengerInfo = block.getPassengerInfos();
        bean.insuranceInfo = block.getInsuranceList();
        bean.linkmanInfo = block.getContact();
        bean.needInvoiceExpress = block.getExpressStatus();
        bean.invoiceType = block.getInvoiceType();
        bean.receiverInfo = block.getPostAddress();
        bean.riskManagement = block.getRiskManagement(context);
        bean.payUrlReq = new PayUrlReq();
        bean.coupon = block.getCoupon();
        bean.activeInfo = block.getActive();
        bean.invoiceInfo = convert(block.getReimbursement());
        bean.campaignType = block.submitInfo.campaignType;
        bean.loginMode = block.submitInfo.loginMode;
        bean.checkUrgentTip = block.pageStep;
        bean.combineType = block.submitInfo.combineType;
        bean.combineRouteInfoList = block.getCombineRouteInfos();
        bean.passengerAdditionalProductList = block.getAddInfoList();
        return bean;
    }

    /**
     * Always returns a non-null InvoiceInfo. A null reimbursement gives type 0 with null title and
     * taxNumber. A type of "2" gives type 2. A type of "abc" makes parseInt throw, and the
     * exception is caught and printed; because type is parsed first, title and taxNumber then stay
     * null too.
     */
    private static InvoiceInfo convert(Reimbursement reimbursement) {
        if (PatchProxy.isSupport(new Object[]{reimbursement}, null,
                changeQuickRedirect, true, "5290e6da8196de06397366155ca401e1", 4611686018427387904L, new Class[]{Reimbursement.class}, InvoiceInfo.class)) {
            return (InvoiceInfo) PatchProxy.accessDispatch(new Object[]{reimbursement}, null,
                    changeQuickRedirect, true, "5290e6da8196de06397366155ca401e1", new Class[]{Reimbursement.class}, InvoiceInfo.class);
        }
        InvoiceInfo invoiceInfo = new InvoiceInfo();
        if (reimbursement != null) {
            try {
                invoiceInfo.type = Integer.parseInt(reimbursement.getType());
                invoiceInfo.title = reimbursement.getTitle();
                invoiceInfo.taxNumber = reimbursement.getTaxNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return invoiceInfo;
    }

    /**
     * Filled by block.getRiskManagement(context). The private fields keep their preset strings and
     * still reach the JSON through Gson.
     */
    @Keep
    public static class RiskManagement {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String uuid;
        private String dpUUID;
        private String partner = "54";
        public String unionId;
        public String fingerprint;
        private String platform = "4";
        private String applyId = "-1";
        private String app = "13";
        /**
         * 订单金额
         */
        public String price;
        /**
         * 订单原价
         */
        public String originalPrice;
        /**
         * dp城市Id
         */
        public String cityId;
        private String fromDp = "0";
    }

    /**
     * One insurance line item: an id, a type, a purchase count and a unit price as a string.
     */
    @Keep
    public static class Insurance {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String insuranceId;
        /**
         * 保险类型
         */
        public String insuranceType;
        /**
         * 保险购买份数
         */
        public int insuranceCount;
        /**
         * 保险单价
         */
        public String insurancePrice;
    }

    /**
     * Every field has a preset value and nothing here changes it, so each request sends the same
     * three values.
     */
    @Keep
    public static class PayUrlReq {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String paySource = "2";
        private String channelId = "19";
        public String cardType = "3";
    }

    /**
     * Coupon data from block.getCoupon(), sent as its campaign id and password.
     */
    @Keep
    public static class Coupon {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String campaignId;
        public String password;
    }

    @Keep
    public static class Active {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public int value;
    }

    /**
     * Receiver address from block.getPostAddress(); payMethod is private and keeps "1" unless
     * something outside this class sets it.
     */
    @Keep
    public static class IntlPostAddress {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String name;
        public String phoneNum;
        public String provinceCode;
        // 省
        public String province;
        public String cityCode;
        public String districtCode;
        // 城市
        public String city;
        public String district;
        public String address;
        public String addressId;

        public String amount;
        public String postCode;
        // 支付方式
        private String payMethod = "1";
    }

    /**
     * Only convert fills this; type is the parsed integer form of the reimbursement type.
     */
    @Keep
    public static class InvoiceInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int type;
        public String title;
        public String taxNumber;
    }
}
