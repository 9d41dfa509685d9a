/*
 * Carries the payment page address, a code saying which of four payment flows that address belongs
 * to, and a nested set of order and payment identifiers. Callers fill the outer bean through
 * setters and read it through getters; both classes are Serializable, so the whole object can be
 * passed as one value.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Description : 支付信息
 */
@Keep
public class PayParameterBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Allowed values of payURLType; the field starts at 0, so an instance whose type is never set
     * reads as KX_NATIVE_PAY.
     */
    public static final int KX_NATIVE_PAY          = 0;
    public static final int KX_I_PAY               = 1;
    public static final int MT_NATIVE_PAY          = 2;
    public static final int MT_I_PAY               = 3;
    //支付地址url
    private String          payURL;
    //0:快钱原生支付地址 ,1:快钱国际iPay ,2:美团原生支付地址, 3:美团国际iPay
    private int             payURLType;
    //支付参数
    private PayParameter    payParameter;

    public PayParameterBean() {
        // When PatchProxy reports support, construction is dispatched instead; the body is
        // otherwise empty, so fields keep their defaults either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c0773955adc59b475fcc399e569dd84", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c0773955adc59b475fcc399e569dd84", new Class[0], Void.TYPE);
        }
    }

    public String getPayURL() {
        return payURL;
    }

    public int getPayURLType() {
        return payURLType;
    }

    public PayParameter getPayParameter() {
        return payParameter;
    }

    public void setPayURL(String payURL) {
        this.payURL = payURL;
    }

    /**
     * Stores the value unchecked; nothing here limits it to the four constants.
     */
    public void setPayURLType(int payURLType) {
        this.payURLType = payURLType;
    }

    /**
     * Keeps the given reference, so later changes to that PayParameter are visible through this
     * bean.
     */
    public void setPayParameter(PayParameter payParameter) {
        this.payParameter = payParameter;
    }


    /**
     * Static nested class, so it holds no reference to an enclosing PayParameterBean and
     * serializes on its own. It has getters only; nothing shown assigns its fields, so they read
     * null unless set outside this code.
     */
    @Keep
    public static final class PayParameter implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        //订单id
        private String orderId;
        private String otaId;
        private String tradeNumber;
        private String payToken;
        private String encodeOrderId;

        public PayParameter() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15a7dc9b8e968051f4626c1a015feee2", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15a7dc9b8e968051f4626c1a015feee2", new Class[0], Void.TYPE);
            }
        }

        public final String getOrderId() {
            return orderId;
        }

        public final String getOtaId() {
            return otaId;
        }

        public final String getTradeNumber() {
            return tradeNumber;
        }

        public final String getPayToken() {
            return payToken;
        }

        public final String getEncodeOrderId() {
            return encodeOrderId;
        }
    }
}
