/*
 * Holds the invoice details for reimbursement: title, tax number, type code, mode and id, each
 * with a setter, plus a read-only list of earlier invoice headers as InvoiceHistory.
 * getInvoiceDesc turns the type code into display text and is the only method besides the
 * constructor that PatchProxy can redirect.
 */
package com.meituan.android.intl.flight.model.bean.pricecheck;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class Reimbursement {
    /**
     * These codes match the literals '2' and '1' that getInvoiceDesc compares against, so a change
     * here must also be made there.
     */
    public static final String INVOICE_PERSONAL = "1";
    public static final String INVOICE_COMPANY = "2";
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private String taxNumber;
    private String type; // 发票报销类型 1--个人 2--公司
    private String mode; // 报销模式
    private String id;
    private List<InvoiceHistory> invoiceHistoryList;

    public Reimbursement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f3bfd889796eb1736316d08c948342d9",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f3bfd889796eb1736316d08c948342d9", new Class[0], void.class);
        }
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceDesc() {
        String taxDesc;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "92ac997026e95f713514ca036d5c01a5", 4611686018427387904L, new Class[0],
                String.class)) {
            taxDesc = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "92ac997026e95f713514ca036d5c01a5", new Class[0], String.class);
        } else if ("2".equals(getType())) {
            // The tax number is concatenated as is, so a null tax number shows as the text 'null'
            // after the prefix.
            taxDesc = "公司税号： " + getTaxNumber();
        } else if ("1".equals(getType())) {
            taxDesc = "个人";
        } else {
            taxDesc = "";
        }
        return taxDesc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<InvoiceHistory> getInvoiceHistoryList() {
        return invoiceHistoryList;
    }


    /**
     * A non-static inner class with public fields and no getters, so each entry refers to its
     * enclosing Reimbursement; unlike the outer class it has no constructor for PatchProxy to
     * redirect.
     */
    @Keep
    public final class InvoiceHistory {

        /**
         * title : 报销抬头
         * titleType : 报销类型
         * taxNumber : 纳税号
         */

        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public int titleType;
        public String taxNumber;
    }
}
