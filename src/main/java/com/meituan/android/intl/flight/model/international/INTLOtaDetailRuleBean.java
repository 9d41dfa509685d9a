/*
 * One top-level rule block in OTA details: a title, a list of plain description lines and a list
 * of INTLOtaDetailSecRuleBean second-level rules. Fields are private and exposed through getters
 * only.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Description : OTA详情 - 规则
 **/
@Keep
public class INTLOtaDetailRuleBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    private List<String> singleDescList;
    private List<INTLOtaDetailSecRuleBean> ruleSecondInfoList;

    public INTLOtaDetailRuleBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "230fe467cdbac4528805ec501ee29f1e",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "230fe467cdbac4528805ec501ee29f1e", new Class[0], void.class);
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * Exposes singleDescList under the shorter name getSingleDesc, returning the list itself, or
     * null when absent.
     */
    public List<String> getSingleDesc() {
        return singleDescList;
    }

    public List<INTLOtaDetailSecRuleBean> getRuleSecondInfoList() {
        return ruleSecondInfoList;
    }
}
