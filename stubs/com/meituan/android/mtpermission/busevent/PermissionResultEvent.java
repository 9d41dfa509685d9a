// Stand-in for the host's permission library: the result that its screen posts on the bus.
package com.meituan.android.mtpermission.busevent;

import java.util.ArrayList;

public class PermissionResultEvent {
    public final boolean granted;
    public final ArrayList<String> denyResult;

    public PermissionResultEvent(boolean granted, ArrayList<String> denyResult) {
        this.granted = granted;
        this.denyResult = denyResult;
    }
}
