// Stand-in for the host's address edit screen: it answers at once with the address it was given
// ("extra_address_data", the extra its caller reads); with none it answers cancelled.
package com.meituan.android.flight.reuse.business.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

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
        setResult(address != null ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("extra_address_data", address));
        finish();
    }
}
