/*
 * Holds one OtaInfo record's booking terms as Gson parses them from JSON: contact and mode
 * strings, refund and reschedule status in RrDesc, purchase limits in Rule, supplementary clause
 * text in AppendDesc, and lists of Desc. Getters hand back the parsed values unchanged, except
 * getBuyDesc, which copies buyDesc into a new ArrayList. The constructors and getBuyDesc first ask
 * PatchProxy whether a redirect is registered on the static changeQuickRedirect and, if so, run
 * that instead of the local body. RrDesc and AppendDesc are inner classes bound to an OtaInfo,
 * while Rule is static.
 */
package com.meituan.android.intl.flight.model.bean.ota;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class OtaInfo implements Serializable {

    public static final int NO_ITINERARY = 0;
    public static final int ITINERARY = 1;
    public static final int FULL_INVOICE = 2;
    public static final int BALANCE_INVOICE_AND_ITINERARY = 3;
    /**
     * Static, so one redirect slot serves every OtaInfo; each guarded method passes it to
     * PatchProxy together with its own key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only otaId ('siteno'), flagShipImage ('image') and siteMode ('sitemode') have custom keys;
     * every other field is matched by its own name, so renaming a field changes the JSON key it
     * reads.
     */
    @SerializedName("siteno")
    private String otaId;
    private String name;
    @SerializedName("image")
    private String flagShipImage;
    private String tel;
    private String ei;
    private String pd;
    private String mode;
    private String postcodefrefix;
    private RrDesc rrDesc;
    private Rule rule;
    private AppendDesc appendDesc;  // 航司补充条款文案
    private List<Desc> bcDesc;  // 航司改签、退票标书
    private List<Desc> buyDesc; // 购物须知
    @SerializedName("sitemode")
    private String siteMode;

    public OtaInfo() {
        // If PatchProxy.isSupport accepts this constructor, accessDispatch runs the redirect;
        // otherwise the body does nothing and Gson fills the fields after construction.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2a65b1c52276412fd1a57766949821f",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "e2a65b1c52276412fd1a57766949821f", new Class[0], void.class);
        }
    }

    public String getFlagShipImage() {
        return flagShipImage;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getEi() {
        return ei;
    }

    public String getPd() {
        return pd;
    }

    public String getMode() {
        return mode;
    }

    public String getPostcodefrefix() {
        return postcodefrefix;
    }

    public Rule getRule() {
        return rule;
    }

    public AppendDesc getAppendDesc() {
        return appendDesc;
    }

    public RrDesc getRrDesc() {
        return rrDesc;
    }

    public List<Desc> getBcDesc() {
        return bcDesc;
    }

    /**
     * Always returns a new list, never null: a missing buyDesc gives an empty list, and two parsed
     * entries give a new list holding the same two Desc objects, so adding or removing items
     * leaves buyDesc unchanged.
     */
    public ArrayList<Desc> getBuyDesc() {
        ArrayList<Desc> list;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07deae0000c595a2eed851f9856f2599",
                4611686018427387904L, new Class[0], ArrayList.class)) {
            list = (ArrayList<Desc>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "07deae0000c595a2eed851f9856f2599", new Class[0], ArrayList.class);
        } else {
            list = new ArrayList<>();
            if(buyDesc != null){
                list.addAll(buyDesc);
            }
        }
        return list;
    }

    public String getOtaId() {
        return otaId;
    }

    /**
     * Non-static and Serializable, so each RrDesc keeps a reference to its enclosing OtaInfo, and
     * serializing an RrDesc writes that OtaInfo too.
     */
    @Keep
    public class RrDesc implements Serializable {


        /*
    0 或者 3 表示不支持退改签(前端需要寻找文案)
    1表示 收费退改签
    2表示 免费退改签
     */

        /**
         * 改签不支持
         */
        public static final int TYPE_NOT_SUPPORT = 3;

        /**
         * 改签收费
         */
        public static final int TYPE_SUPPORT_PAID = 1;

        /**
         * 改签免费
         */
        public static final int TYPE_SUPPORT_FREE = 2;

        public static ChangeQuickRedirect changeQuickRedirect;

        private int refundCode; //退票类型
        private int rescheduleCode;//改签类型
        private String rescheduleStatus;
        private String refundStatus;
        private String refundInfo;
        private String specialChildInfo;
        private List<Desc> rrDetail;

        public RrDesc() {
            // The enclosing OtaInfo is the only argument passed on, since an inner-class
            // constructor receives it implicitly.
            if (PatchProxy.isSupport(new Object[]{OtaInfo.this}, this, changeQuickRedirect, false,
                    "a11618326e925e18c88ce1094741b8ce", 6917529027641081856L, new Class[]{OtaInfo.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{OtaInfo.this}, this, changeQuickRedirect, false,
                        "a11618326e925e18c88ce1094741b8ce", new Class[]{OtaInfo.class}, void.class);
            }
        }

        public int getRescheduleCode() {
            return rescheduleCode;
        }

        public int getRefundCode() {
            return refundCode;
        }

        public List<Desc> getRrDetail() {
            return rrDetail;
        }

        /**
         * Only refundCode 1 (paid) or 2 (free) counts as supported; 0, 3, a missing key (which
         * leaves 0) or any other value gives false.
         */
        public boolean isSupportRefund() {
            return refundCode == 2 || refundCode == 1 ? true : false;
        }

        public String getRescheduleStatus() {
            return rescheduleStatus;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        /**
         * Same rule as isSupportRefund applied to rescheduleCode: 3 returns false, 2 returns true.
         */
        public boolean isSupportReschedule() {
            return rescheduleCode == 2 || rescheduleCode == 1 ? true : false;
        }

        public String getRefundInfo() {
            return refundInfo;
        }

        public String getSpecialChildInfo() {
            return specialChildInfo;
        }
    }

    @Keep
    public static class Rule implements Serializable {
        public static final int DEFAULT_PASSNEGER_NUM = 9;
        public static ChangeQuickRedirect changeQuickRedirect;
        private int buyLimit;
        private int ageLimit;
        private int minAge;
        private int maxAge;
        private int provideItinerary;//是否提供行程单 0：不提供; 1：提供
        private String airlineFlagShipTips;
        private int maxpassengernumber;

        public Rule() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "f02d589088df2fad7d214ade58319bf5", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "f02d589088df2fad7d214ade58319bf5", new Class[0], void.class);
            } else {
                // Runs before Gson sets fields, so a response without maxpassengernumber keeps
                // DEFAULT_PASSNEGER_NUM (9), while an explicit 0 overwrites it; when a redirect is
                // taken this default is not set.
                maxpassengernumber = DEFAULT_PASSNEGER_NUM;
            }
        }

        /**
         * True only for buyLimit exactly 1, so 0 or 2 give false; isAgeLimit applies the same test
         * to ageLimit.
         */
        public boolean isCardLimit() {
            return buyLimit==1;
        }

        public boolean isAgeLimit() {
            return ageLimit == 1;
        }

        public int getMinAge() {
            return minAge;
        }

        public int getMaxAge() {
            return maxAge;
        }

        /**
         * Any nonzero code counts here, unlike the exact-1 checks above, so a provideItinerary of
         * 2 also returns true.
         */
        public boolean isProvideItinerary() {
            return provideItinerary != 0;
        }

        //0: 不提供；1提供寄送行程单
        public int getProvideItinerary() {
            return provideItinerary;
        }

        public String getAirlineFlagShipTips() {
            return airlineFlagShipTips;
        }

        public int getMaxPassengerNumber() {
            return maxpassengernumber;
        }
    }

    /**
     * Also an inner class, so like RrDesc it holds the OtaInfo it was created for.
     */
    @Keep
    public class AppendDesc implements Serializable {
        // 0：普通小标题样式(默认); 1：红包优惠券样式
        public static final int TIPS_STYLE_RED_PACKET = 1;
        public static ChangeQuickRedirect changeQuickRedirect;

        private String title;
        private String shortContent;
        private List<String> content;
        private int style;

        public AppendDesc() {
            if (PatchProxy.isSupport(new Object[]{OtaInfo.this}, this, changeQuickRedirect, false,
                    "41f072c5deff347ef0a921ee79d922d4", 6917529027641081856L, new Class[]{OtaInfo.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{OtaInfo.this}, this, changeQuickRedirect, false,
                        "41f072c5deff347ef0a921ee79d922d4", new Class[]{OtaInfo.class}, void.class);
            }
        }

        public String getTitle() {
            return title;
        }

        public String getShortContent() {
            return shortContent;
        }

        public List<String> getContent() {
            return content;
        }

        public int getStyle() {
            return style;
        }
    }

}
