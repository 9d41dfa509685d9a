// Stand-in for the host's view exposure and click tracker: tracking does nothing here.
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

public final class ViewTracker {
    private ViewTracker() {
    }

    public static ViewTracker viewEvent(View view) {
        return new ViewTracker();
    }

    public static ViewTracker clickEvent(View view) {
        return new ViewTracker();
    }

    public ViewTracker bid(String bid) {
        return this;
    }

    public ViewTracker cid(String cid) {
        return this;
    }

    public ViewTracker channel(String channel) {
        return this;
    }
}
