// Stand-in for the host's repeated-click guard: a second click on the same view within 1s is a repeat.
package com.meituan.hotel.android.compat.util;

import android.os.SystemClock;
import android.view.View;

public final class ButtonClickTracker {
    private static final long INTERVAL = 1000L;
    private View lastView;
    private long lastTime;

    public ButtonClickTracker(String channel, String name) {
    }

    public boolean isRepeatClick(View view) {
        long now = SystemClock.uptimeMillis();
        boolean repeat = view != null && view == lastView && now - lastTime < INTERVAL;
        lastView = view;
        lastTime = now;
        return repeat;
    }
}
