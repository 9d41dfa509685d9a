/*
 * Gson-mapped delivery details for a merged order: its id and date, a tips text exposed as
 * chooseAddrDesc, an express description and a delivery address. Three of its fields are filled
 * from JSON keys that differ from their field names. The class offers getters only, so its state
 * is set only when the object is parsed.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MergeExpressInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    //订单id
    private String mergedOrderId;
    private String orderDate;

    /**
     * Filled from the JSON key "tips". The field can be renamed, but changing the key breaks
     * parsing.
     */
    @SerializedName(value = "tips")
    private String chooseAddrDesc;

    //物流描述
    @SerializedName(value = "expressDesc")
    private String mergeExpressDesc;
    //物流地址
    @SerializedName(value = "deliveryAddress")
    private AddressBean mergeDeliveryAddress;

    public MergeExpressInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c2cf302d76cad91a145f688a6967d47", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c2cf302d76cad91a145f688a6967d47", new Class[0], void.class);
        }
    }

    public String getMergedOrderId() {
        return mergedOrderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getMergeExpressDesc() {
        return mergeExpressDesc;
    }

    /**
     * Returns the parsed AddressBean as is, or null when the response has no deliveryAddress.
     */
    public AddressBean getMergeDeliveryAddress() {
        return mergeDeliveryAddress;
    }

    public String getChooseAddrDesc() {
        return chooseAddrDesc;
    }

}
