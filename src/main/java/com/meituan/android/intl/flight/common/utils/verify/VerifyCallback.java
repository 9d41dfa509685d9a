/*
 * VerifyManager runs this each time its layout passes validation.
 */
package com.meituan.android.intl.flight.common.utils.verify;

public interface VerifyCallback {

    void onSuccess();
}
