/*
 * Carries the reply to an order submission: apiCode and msg, the flight order id, an order status,
 * a pnr code, price change details and payment parameters. Fields are private with getters and no
 * setters, so they are filled by something that writes fields directly. isSuccess treats two
 * different api codes as success, so getApiCode is the way to tell which one arrived.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.intl.flight.model.bean.PayParameterBean;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 订单提交响应
 **/
@Keep
public class INTLOrderCheckResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ConvertField(a = "apiCode")
    private String apiCode;
    @ConvertField(a = "msg")
    private String msg;
    private String flightOrderId;

    // 订单支付状态
    private int    orderStatus;

    private String pnrCode;     // OTA订单号
    private PriceChangeStatus priceChange;      // 价格变动明细
    private PayParameterBean pay;       // 支付参数

    public INTLOrderCheckResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "80ea1829a997c30159346a8f402d3767",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "80ea1829a997c30159346a8f402d3767", new Class[0], void.class);
        }
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getMsg() {
        return msg;
    }

    public String getFlightOrderId() {
        return flightOrderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPnrCode() {
        return pnrCode;
    }

    public PriceChangeStatus getPriceChange() {
        return priceChange;
    }

    public PayParameterBean getPay() {
        return pay;
    }

    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9f4abe3d13e03a2d9d16629eee3cb6d",
                4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "f9f4abe3d13e03a2d9d16629eee3cb6d", new Class[0], boolean.class);
        }
        // True when apiCode is 10000 or -10003, compared as strings; null, empty or any other code
        // gives false, e.g. "-10003" returns true while "10003" without the minus returns false.
        return "10000".equals(apiCode) || "-10003".equals(apiCode);
    }
}
