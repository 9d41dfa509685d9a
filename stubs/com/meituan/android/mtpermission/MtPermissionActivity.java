// Stand-in for the host's permission screen: asks the system for the permissions in the extra
// "permissions" and posts the answer on the PermissionBus, then closes.
package com.meituan.android.mtpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.meituan.android.mtpermission.busevent.PermissionBus;
import com.meituan.android.mtpermission.busevent.PermissionResultEvent;

import java.util.ArrayList;

public class MtPermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions == null ? new String[0] : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            finishWith(missing);
        } else {
            requestPermissions(missing.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        finishWith(denied);
    }

    private void finishWith(ArrayList<String> denied) {
        PermissionBus.getInstance().post(new PermissionResultEvent(denied.isEmpty(), denied));
        finish();
    }
}
