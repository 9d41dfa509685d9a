/*
 * Serializable payment prompt data. It holds a title, message lines, and buttons that each carry
 * text, an int type and PayParameterBean pay parameters. It also keeps a high-risk flag, which is
 * the only field with a setter, and a public yodaJumperUrl. Messages and buttons come from the
 * JSON keys "message" and "buttons".
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class MergePayBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Yoda跳转的Url
     */
    public String yodaJumperUrl;
    private boolean isHighRiskUser;
    private String title;
    /**
     * The singular JSON key "message" fills this list of lines.
     */
    @SerializedName(value = "message")
    private List<String> messages;
    @SerializedName(value = "buttons")
    private List<PayButton> payButtons;

    public MergePayBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71a21e59176a062010c565f8a6d21411", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71a21e59176a062010c565f8a6d21411", new Class[0], void.class);
        }
    }

    public boolean isHighRiskUser() {
        return this.isHighRiskUser;
    }

    /**
     * The parameter named trade is stored as the high-risk flag that isHighRiskUser returns.
     */
    public void setHighRiskUser(boolean trade) {
        this.isHighRiskUser = trade;
    }

    public List<PayButton> getPayButtons() {
        return payButtons;
    }

    public List<String> getMessages() {
        return messages;
    }

    public String getTitle() { return title; }

    /**
     * Inner class holding one button's display text, int type and pay parameters, with getters
     * only.
     */
    @Keep
    public class PayButton implements Serializable {
        private String content;
        private int type;
        private PayParameterBean pay;

        public String getContent() {
            return content;
        }

        public PayParameterBean getPay() {
            return pay;
        }

        public int getType() {
            return type;
        }
    }
}
