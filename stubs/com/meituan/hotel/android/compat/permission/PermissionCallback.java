// Stand-in for the host's permission callback: the answer to a permission request.
package com.meituan.hotel.android.compat.permission;

public abstract class PermissionCallback {
    public void onPermissionGranted() {
    }

    public void onPermissionDenied() {
    }
}
