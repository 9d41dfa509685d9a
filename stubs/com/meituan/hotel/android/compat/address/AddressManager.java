// Stand-in for the host's address service: the account's saved addresses (addresses.json beside this class);
// editing an address reports the saved ones to the editor settings' listener and opens the address edit screen.
package com.meituan.hotel.android.compat.address;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.meituan.android.flight.reuse.business.address.FlightAddressEditActivity;
import com.meituan.hotel.android.compat.bean.AddressBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AddressManager {
    private static final AddressManager INSTANCE = new AddressManager();

    public static AddressManager getInstance() {
        return INSTANCE;
    }

    public void editAddress(Context context, FragmentManager fragmentManager, AddressBean address, AddressConfigBean config) {
        if (config != null && config.listener != null) {
            config.listener.onAddressListLoaded(getSavedAddresses());
        }
        context.startActivity(FlightAddressEditActivity.buildIntent().putExtra("extra_address_data", address));
    }

    /** The account's saved addresses, in the order the address book lists them. */
    public List<AddressBean> getSavedAddresses() {
        try (Reader in = new InputStreamReader(AddressManager.class.getResourceAsStream("addresses.json"), StandardCharsets.UTF_8)) {
            return new ArrayList<>(Arrays.asList(new Gson().fromJson(in, AddressBean[].class)));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
