// Stand-in for the host's click filter: a second tap on the same view within 500 ms is filtered.
package com.meituan.hotel.android.compat.util;

import android.os.SystemClock;
import android.view.View;

public final class ClickFilter {
    private final String business;
    private final String page;
    private int lastViewId = View.NO_ID;
    private long lastTime;

    public ClickFilter(String business, String page) {
        this.business = business;
        this.page = page;
    }

    public boolean isFiltered(View view) {
        long now = SystemClock.uptimeMillis();
        boolean filtered = view.getId() == lastViewId && now - lastTime < 500;
        lastViewId = view.getId();
        lastTime = now;
        return filtered;
    }
}
