/*
 * Carries one recommended trip from a server response: route codes and names, outbound and return
 * dates with weekdays, an integer price and a trip type, alongside the response apiCode and msg.
 * Every field is private and has a getter but no setter, so values can only be filled by something
 * that writes the fields directly, such as a reflective deserializer. isOk is the single check of
 * whether the response succeeded, and it is Serializable so it can be written out whole.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * Description : 智能推荐 - 国际国内
 **/
@Keep
public class FlightINTLRecommend implements Serializable {
    /**
     * Static hook read by PatchProxy in the constructor and isOk; when it holds a patch for that
     * method, the patch runs in place of the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(a = "apiCode")
    private String apiCode;
    @ConvertField(a = "msg")
    private String msg;

    private String departCode;  // 出发地三字码
    private String arriveCode;  // 目的地三字码
    private String forwardDate; // 去的日期
    private String backwardDate;// 回的日期
    private String departCn;    // 出发地名
    private String arriveCn;    // 目的地名
    private String fromWeek;    // 去的星期
    private String backWeek;    // 回的星期
    private int    price;       // 价格
    private int    tripType;    // 行程类型

    public FlightINTLRecommend() {
        // With no patch registered, isSupport is false and construction leaves every field at its
        // default: null strings and zero ints.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d78e4ecb064475ab0d1849075565a61d",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d78e4ecb064475ab0d1849075565a61d", new Class[0], void.class);
        }
    }

    public String getDepartCode() {
        return departCode;
    }

    public String getArriveCode()  {
        return arriveCode;
    }

    public String getForwardDate() {
        return forwardDate;
    }

    public String getBackwardDate() {
        return backwardDate;
    }

    public String getDepartCn() {
        return departCn;
    }

    public String getArriveCn() {
        return arriveCn;
    }

    public String getFromWeek() {
        return fromWeek;
    }

    public String getBackWeek() {
        return backWeek;
    }

    public int getPrice() {
        return price;
    }

    public int getTripType() {
        return tripType;
    }

    public boolean isOk() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bf4dae008a007e7dffa98c7350fe749",
                4611686018427387904L, new Class[0], boolean.class)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6bf4dae008a007e7dffa98c7350fe749", new Class[0], boolean.class)).booleanValue();
        }
        // Success means apiCode is exactly the string 10000; calling equals on the literal makes a
        // null apiCode return false instead of throwing.
        return "10000".equals(apiCode);
    }
}
