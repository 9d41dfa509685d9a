/*
 * Describes one travel voucher option: its kind, title, subtitle, what it includes, a description
 * and invoice certificate text. Callers set each field through setters and read them back; only
 * type has a default.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 行程单
 */
@Keep
public class Voucher {

    /**
     * Known values for type; anything else, including the default -1, is neither kind.
     */
    public static final int TYPE_PAPER = 1;
    public static final int TYPE_DIANZI = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    //1实体单据, 3电子行程单
    private int type;
    private String title;
    private String subTitle;
    private String include;
    private String desc;
    private String invoiceCertificateText;

    public Voucher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d3c4fd31c3d5b9768fad6ee2b042dca", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d3c4fd31c3d5b9768fad6ee2b042dca", new Class[0], Void.TYPE);
        } else {
            // -1 marks the type as not yet set, distinct from both TYPE_PAPER and TYPE_DIANZI.
            // This runs only in the else branch, so when PatchProxy dispatches construction the
            // field stays 0.
            this.type = -1;
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Accepts any int; nothing restricts it to the two constants.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getInclude() {
        return include;
    }

    public void setInclude(String include) {
        this.include = include;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getInvoiceCertificateText() {
        return invoiceCertificateText;
    }

    public void setInvoiceCertificateText(String invoiceCertificateText) {
        this.invoiceCertificateText = invoiceCertificateText;
    }
}
