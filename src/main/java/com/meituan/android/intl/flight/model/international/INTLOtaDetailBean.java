/*
 * Holds the details for one OTA entry on a route: a list of rule blocks, site info, route info and
 * a background string. Rules nest three levels, INTLOtaDetailRuleBean to INTLOtaDetailSecRuleBean
 * to INTLOtaDetailThirdRuleBean. Every getter returns the stored reference itself, so callers
 * share these objects and lists with this instance.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Description : OTA详情
 **/
@Keep
public class INTLOtaDetailBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<INTLOtaDetailRuleBean> ruleInfoList;
    private INTLOtaDetailSiteBean       site;
    private INTLOtaDetailRouteBean      routeInfo;
    private String                      background;

    public INTLOtaDetailBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cce818dda82413e06c9de30e499ca9f",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9cce818dda82413e06c9de30e499ca9f", new Class[0], void.class);
        }
    }

    /**
     * Returns the list itself rather than a copy, and null when the data had no rule list.
     */
    public List<INTLOtaDetailRuleBean> getRuleInfoList() {
        return ruleInfoList;
    }

    public INTLOtaDetailSiteBean getSite() {
        return site;
    }

    public INTLOtaDetailRouteBean getRouteInfo() {
        return routeInfo;
    }

    public String getBackground() {
        return background;
    }
}
