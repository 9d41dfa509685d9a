/*
 * Second level of the OTA rule tree: a title and a list of INTLOtaDetailThirdRuleBean children,
 * read-only through getters and Serializable like its parent INTLOtaDetailRuleBean.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Description : OTA详情 - 二级规则
 **/
@Keep
public class INTLOtaDetailSecRuleBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private List<INTLOtaDetailThirdRuleBean> ruleThirdInfoList;

    public INTLOtaDetailSecRuleBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f46eef67145e833652b6b7f6d493ff2f",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f46eef67145e833652b6b7f6d493ff2f", new Class[0], void.class);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this object; null when
     * the data had none.
     */
    public List<INTLOtaDetailThirdRuleBean> getRuleThirdInfoList() {
        return ruleThirdInfoList;
    }
}
