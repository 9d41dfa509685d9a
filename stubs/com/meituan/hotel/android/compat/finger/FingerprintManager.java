// Stand-in for the host's risk-control device fingerprint: a stable id made from the device's Android id.
package com.meituan.hotel.android.compat.finger;

import android.content.Context;
import android.provider.Settings;

public class FingerprintManager {
    private final Context context;

    protected FingerprintManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static FingerprintManager getInstance(Context context) {
        return new FingerprintManager(context);
    }

    public String getFingerprint() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "fp-" + (id == null ? "0" : id);
    }
}
