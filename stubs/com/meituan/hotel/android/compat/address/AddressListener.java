// Stand-in for the host's address book callback: the account's saved addresses, and an operation on one of them
// (operateType 1: deleted).
package com.meituan.hotel.android.compat.address;

import com.meituan.hotel.android.compat.bean.AddressBean;

import java.util.List;

public interface AddressListener {
    void onAddressListLoaded(List<AddressBean> addressList);

    void onAddressOperated(AddressBean address, int operateType);
}
