/*
 * Holds one row of the OTA detail list. viewType picks the row's layout, and buildItems fills only
 * the fields that match that type.
 */
package com.meituan.android.intl.flight.business.ota;

import com.meituan.android.intl.flight.model.international.INTLOtaDetailRouteBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailSiteBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailThirdRuleBean;

public class OtaItem {
    public INTLOtaDetailRouteBean route;
    public INTLOtaDetailSiteBean site;
    public String text;
    public INTLOtaDetailThirdRuleBean thirdRule;
    public int viewType;
}
