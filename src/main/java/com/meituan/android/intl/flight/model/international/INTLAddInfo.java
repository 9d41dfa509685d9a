/*
 * Describes one value-added offering: its name, type, product and after-sale explanations, tips,
 * and per-segment product lists in valueAddedSegments, all as public fields with no logic.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class INTLAddInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String productExplain;

    public String recommendTip;
    public int type;
    public List<INTLAddInfoSegment> valueAddedSegments;
    public String afterSaleExplain;

    public String tip;
}
