/*
 * Groups SiteInfo records into a go list, a back list and a single entry; the outer class and
 * SiteInfo are both Serializable and hold only public fields with no logic.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class INTLOtaSiteResBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SiteInfo> backSiteInfos;
    public List<SiteInfo> goSiteInfos;
    public SiteInfo single;

    /**
     * Static nested, so it can be created without an outer instance.
     */
    @Keep
    public static class SiteInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String agentId;
        public List<String> flightNos;
        public String realSiteNo;
        public String showSiteNo;
        public String showSiteType;
        public String siteName;
    }
}
