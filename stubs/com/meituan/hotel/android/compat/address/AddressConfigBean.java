// Stand-in for the host's address editor settings (what the editor asks for); the callers pass it through.
package com.meituan.hotel.android.compat.address;

import java.io.Serializable;

public class AddressConfigBean implements Serializable {
}
