// Stand-in for the host's address service: editing an address opens the address edit screen with it.
package com.meituan.hotel.android.compat.address;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.flight.reuse.business.address.FlightAddressEditActivity;
import com.meituan.hotel.android.compat.bean.AddressBean;

public final class AddressManager {
    private static final AddressManager INSTANCE = new AddressManager();

    public static AddressManager getInstance() {
        return INSTANCE;
    }

    public void editAddress(Context context, FragmentManager fragmentManager, AddressBean address, AddressConfigBean config) {
        context.startActivity(FlightAddressEditActivity.buildIntent().putExtra("extra_address_data", address));
    }
}
