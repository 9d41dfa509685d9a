// Stand-in for the maker's activity helper: window mode of a screen, with the status bar (true) or
// full screen (false).
package com.meituan.android.trafficayers.utils;

import android.app.Activity;
import android.view.WindowManager;

public final class TrafficActivityUtils {
    private TrafficActivityUtils() {
    }

    public static void setWindowMode(Activity activity, boolean showStatusBar) {
        if (activity == null) {
            return;
        }
        if (showStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
