// Stand-in for the host's permission library: the Otto bus that carries permission results.
package com.meituan.android.mtpermission.busevent;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class PermissionBus {
    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private PermissionBus() {
    }

    public static Bus getInstance() {
        return BUS;
    }
}
