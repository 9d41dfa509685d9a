/*
 * Marker interface with no methods, implemented by response beans.
 */
package com.meituan.android.intl.flight.nethawk.bean;

public interface NHResponse {
}
