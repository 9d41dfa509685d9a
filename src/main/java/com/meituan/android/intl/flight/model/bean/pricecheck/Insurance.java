/*
 * Models the insurance offers returned with a price check: aai and fdi arrive as lists of
 * InsuranceDetail, but getAai and getFdi hand out only the first element, or null for an empty
 * list. InsuranceDetail keeps price and amount as strings and converts them on each read, getPrice
 * to a truncated int and getAmount to an int that can be doubled. InsuranceDetail2 extends it with
 * one more Desc. Each method that computes something first lets PatchProxy redirect the call
 * through the static changeQuickRedirect of its class.
 */
package com.meituan.android.intl.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class Insurance {
    public static ChangeQuickRedirect changeQuickRedirect;
    //航空意外险
    private List<InsuranceDetail> aai;
    //航班延误险
    private List<InsuranceDetail> fdi;

    public Insurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be43f2d7438413e72effe36606e8b508",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "be43f2d7438413e72effe36606e8b508", new Class[0], void.class);
        }
    }

    public InsuranceDetail getAai() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0bdbab8ca3b190d45d7a9442bddab0bf",
                4611686018427387904L, new Class[0], InsuranceDetail.class)) {
            return (InsuranceDetail) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0bdbab8ca3b190d45d7a9442bddab0bf",
                    new Class[0], InsuranceDetail.class);
        }
        // Only the first policy is returned and later list entries are ignored; when
        // CollectionUtils.isEmpty reports the list empty the result is null, so callers must check
        // for null. getFdi below follows the same rule for fdi.
        return !CollectionUtils.isEmpty(aai) ? aai.get(0) : null;
    }
    public InsuranceDetail getFdi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7e07d73800cdcb038cacabe58253a95",
                4611686018427387904L, new Class[0], InsuranceDetail.class)) {
            return (InsuranceDetail) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7e07d73800cdcb038cacabe58253a95",
                    new Class[0], InsuranceDetail.class);
        }
        return !CollectionUtils.isEmpty(fdi) ? fdi.get(0) : null;
    }
    @Keep
    public static class InsuranceDetail2 extends InsuranceDetail {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Read from the key 'description', distinct from the base class's 'description2', so one
         * object can carry both; getIntlDesc returns it.
         */
        private Desc description;

        public InsuranceDetail2() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "3e4ddc30f35269fc7408483aa99478b0", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "3e4ddc30f35269fc7408483aa99478b0", new Class[0], void.class);
            }
        }

        public Desc getIntlDesc() {
            return description;
        }

    }
    @Keep
    public static class InsuranceDetail {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        /**
         * typeName comes from the key 'insName', not 'typeName'.
         */
        @SerializedName("insName")
        private String typeName;
        private String insType;//保险的唯一标识，用于标注是意外险还是航班延误(AA/FDI)
        private String amount;//保险的保额
        private String tips;//保险的标签
        private String price;//保险的价格
        private String limit;
        private int type;
        private String shortDesc;
        @SerializedName("description2")
        private Desc desc;
        private int defaultSelect;//是否默认选中
        private long id;

        public InsuranceDetail() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "057d4e2f89ff422bef8c97b114c694b9", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "057d4e2f89ff422bef8c97b114c694b9", new Class[0], void.class);
            }
        }

        public String getTips() {
            return tips;
        }

        public long getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getInsType() {
            return insType;
        }

        public int getPrice() {
            // Parses the price string as a float and casts it to int, which truncates toward zero:
            // a parsed 199.9 becomes 199.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "fd31f118c28657289ac06351440ea6f4", 4611686018427387904L, new Class[0],
                    Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, "fd31f118c28657289ac06351440ea6f4",
                    new Class[0], Integer.TYPE)).intValue() : (int) PhoneFormatUtils.parseFloat(price, 0.0F);
        }

        public String getName() {
            return name;
        }

        public String getTypeName() {
            return typeName;
        }

        public Desc getDesc() {
            return desc;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public int getAmount(boolean twice) {
            // The boolean is boxed as a Byte 1 or 0 for PatchProxy, while the declared parameter
            // type stays Boolean.TYPE.
            if (PatchProxy.isSupport(new Object[]{new Byte(twice ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "69c470b905ac4147fcdd8426e61f677d",
                    4611686018427387904L, new Class[]{Boolean.TYPE}, Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[]{new Byte(twice ? (byte)
                                1 : (byte)0)}, this, changeQuickRedirect, false,
                        "69c470b905ac4147fcdd8426e61f677d", new Class[]{Boolean.TYPE}, Integer
                                .TYPE)).intValue();
            } else {
                // -1 is the result when amount is null or not a plain integer, since parseInt
                // throws and the exception is swallowed; '3.5' and '' both end here.
                int amountValue = -1;
                try {
                    amountValue = Integer.parseInt(amount);
                } catch (Exception e) {/*ignored*/}
                // Doubling happens after parsing, so '50' gives 100 and the -1 fallback becomes
                // -2; amounts above Integer.MAX_VALUE / 2 wrap to negative when doubled.
                amountValue = twice ? 2 * amountValue : amountValue;
                return amountValue;

            }
        }

        public String getLimit() {
            return limit;
        }

        public int getDefaultSelect() {
            return defaultSelect;
        }
    }
}
