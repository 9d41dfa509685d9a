// Stand-in for the host's address edit screen: it answers at once with the address it was given
// ("extra_address_data", the extra its caller reads), or with none given, the account's first saved address;
// with no address at all it answers cancelled.
package com.meituan.android.flight.reuse.business.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.hotel.android.compat.address.AddressManager;
import com.meituan.hotel.android.compat.bean.AddressBean;

import java.io.Serializable;
import java.util.List;

public class FlightAddressEditActivity extends Activity {

    public static Intent buildIntent() {
        Intent intent = new Intent("com.meituan.android.flight.reuse.ADDRESS_EDIT");
        intent.setClassName("com.meituan.android.intl.flight", FlightAddressEditActivity.class.getName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable address = getIntent().getSerializableExtra("extra_address_data");
        if (address == null) {
            List<AddressBean> saved = AddressManager.getInstance().getSavedAddresses();
            address = saved.isEmpty() ? null : saved.get(0);
        }
        setResult(address != null ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("extra_address_data", address));
        finish();
    }
}
