// Stand-in for the host's view-exposure tracking: builders that record nothing.
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

public final class Iceberg {
    private Iceberg() {
    }

    /** Tracking description of one view; setters chain and record nothing. */
    public static final class Builder {
        public Builder bid(String bid) {
            return this;
        }

        public Builder channel(String channel) {
            return this;
        }
    }

    public static Builder bind(View view) {
        return new Builder();
    }

    public static Builder click(View view) {
        return new Builder();
    }

    public static Builder track(View view) {
        return new Builder();
    }

    public static Builder viewBuilder(View view) {
        return new Builder();
    }

    public static Builder viewInfo(View view) {
        return new Builder();
    }

    public static void setViewKey(View view, String key) {
    }

    public static void setEventKey(View view, String key) {
    }

    public static void setViewName(View view, String name) {
    }

    public static void setTagName(View view, String name) {
    }
}
