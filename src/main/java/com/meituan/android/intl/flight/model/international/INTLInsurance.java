/*
 * Describes one insurance option: ids, company and type, integer cost and prices, age and quantity
 * limits, two Desc blocks, a term link and title, and a defaultSelect value. It is a plain
 * public-field holder with no logic.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class INTLInsurance {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String companyId;
    public String insType;
    public int cost;
    public String amount;
    public String insName;
    public String statement; // 说明
    public Desc description;
    public int defaultSelect;
    public int combinePrice;
    public int price;
    public int maxNum;
    public int minAge;
    public int maxAge;
    public int supportDoublePrice; // 是否支持双倍赔付

    /**
     * This list sits beside the single combinePrice int; nothing here keeps the two consistent.
     */
    public List<Integer> combinePriceList;
    public int limit;
    public String companyName;
    public Desc description2;
    public String   termUrl;
    public String   termTitle;
    public String   name;
}
