// Stand-in for the host's address conversion: region text is province, city and district names.
package com.meituan.hotel.android.compat.address;

import com.meituan.hotel.android.compat.bean.AddressBean;
import com.sankuai.pay.model.request.address.Address;

public final class AddressConverter {
    private AddressConverter() {
    }

    public static Address toAddress(AddressBean bean) {
        String region = text(bean.getProvinceName()) + text(bean.getCityName()) + text(bean.getDistrictName());
        return new Address(region, text(bean.getAddress()));
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
