// Stand-in for the host's address editor settings (what the editor asks for); the callers pass it through.
// It carries the listener that hears of the account's saved addresses.
package com.meituan.hotel.android.compat.address;

import java.io.Serializable;

public class AddressConfigBean implements Serializable {
    public transient AddressListener listener;

    public AddressConfigBean() {
    }

    public AddressConfigBean(AddressListener listener) {
        this.listener = listener;
    }
}
