// Stand-in for the host's permission library: the answer to a permission request.
package com.meituan.android.mtpermission;

import java.util.ArrayList;

public interface PermissionCallback {
    void onGranted();

    void onDenied(ArrayList<String> deniedPermissions);
}
