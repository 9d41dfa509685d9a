/*
 * Callback that receives an integer code together with an untyped result object.
 */
package com.meituan.android.intl.flight.common.utils;

public interface ResultCallback {
    void onResult(int code, Object result);
}
