// Stand-in for the host's traffic capture debug tool: does nothing here.
package com.meituan.capturepackage.utils;

import android.content.Context;

public final class CapturePackageHelper {
    private CapturePackageHelper() {
    }

    public static void init(Context context) {
    }
}
