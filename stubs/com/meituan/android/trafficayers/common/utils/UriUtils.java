// Stand-in for the maker's page router: a page is a URI iflight://local/<path>?<params>, opened by
// a view intent that the manifest's intent filters resolve inside this app.
package com.meituan.android.trafficayers.common.utils;

import android.content.Intent;
import android.net.Uri;

public final class UriUtils {
    public static final String URI_PREFIX = "iflight://local/";

    private UriUtils() {
    }

    public static class Builder {
        private final Uri.Builder uri;

        public Builder(String path) {
            uri = Uri.parse(URI_PREFIX + path).buildUpon();
        }

        /** Adds the query parameter; a null value is left out. */
        public Builder appendParam(String key, Object value) {
            if (value != null) {
                uri.appendQueryParameter(key, String.valueOf(value));
            }
            return this;
        }

        public Intent build() {
            return new Intent(Intent.ACTION_VIEW, uri.build());
        }

        public Intent toIntent() {
            return build();
        }
    }
}
