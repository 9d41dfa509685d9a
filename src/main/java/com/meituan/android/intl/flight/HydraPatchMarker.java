/*
 * Marker class, kept by @Keep, whose only field isPatch is the constant true.
 */
package com.meituan.android.intl.flight;

import android.support.annotation.Keep;

@Keep
public class HydraPatchMarker {
    public static final boolean isPatch = true;
}
