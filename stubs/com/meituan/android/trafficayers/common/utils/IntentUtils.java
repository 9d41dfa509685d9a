// Stand-in for the maker's page router under its other name (see UriUtils.Builder).
package com.meituan.android.trafficayers.common.utils;

public final class IntentUtils {
    private IntentUtils() {
    }

    public static class Builder extends UriUtils.Builder {
        public Builder(String path) {
            super(path);
        }
    }
}
