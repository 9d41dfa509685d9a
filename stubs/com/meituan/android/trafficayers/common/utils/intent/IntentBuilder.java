// Stand-in for the maker's page router under its other name (see UriUtils.Builder).
package com.meituan.android.trafficayers.common.utils.intent;

import com.meituan.android.trafficayers.common.utils.UriUtils;

public class IntentBuilder extends UriUtils.Builder {
    public IntentBuilder(String path) {
        super(path);
    }
}
