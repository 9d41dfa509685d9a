// Stand-in for the host's region table: names of the region codes of its address book. The table
// here holds a few regions.
package com.meituan.android.base.address;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AddressProvider {
    private static final AddressProvider INSTANCE = new AddressProvider();
    private final Map<Integer, String> names = new HashMap<>();

    private AddressProvider() {
        names.put(110000, "北京市");
        names.put(110100, "北京市");
        names.put(110105, "朝阳区");
        names.put(310000, "上海市");
        names.put(310100, "上海市");
        names.put(310115, "浦东新区");
    }

    public static AddressProvider getInstance(Context context) {
        return INSTANCE;
    }

    /** The region's name, or "" for a code it does not know. */
    public String getName(int code) {
        String name = names.get(code);
        return name == null ? "" : name;
    }
}
