// Stand-in for the host's device fingerprint provider (same fingerprint as FingerprintManager).
package com.meituan.hotel.android.compat.finger;

import android.content.Context;

public final class FingerprintProvider extends FingerprintManager {
    private FingerprintProvider(Context context) {
        super(context);
    }

    public static FingerprintProvider getInstance(Context context) {
        return new FingerprintProvider(context);
    }
}
