// Stand-in for the host's view exposure and click tracker: tracking does nothing here.
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

public final class IcebergTracker {
    private IcebergTracker() {
    }

    public static IcebergTracker viewEvent(View view) {
        return new IcebergTracker();
    }

    public static IcebergTracker clickEvent(View view) {
        return new IcebergTracker();
    }

    public static IcebergTracker bindView(View view) {
        return new IcebergTracker();
    }

    public static IcebergTracker viewData(View view) {
        return new IcebergTracker();
    }

    public static void setViewKey(View view, String key) {
    }

    public IcebergTracker bid(String bid) {
        return this;
    }

    public IcebergTracker channel(String channel) {
        return this;
    }

    public IcebergTracker setIndex(int index) {
        return this;
    }
}
