/*
 * Keeps the pay SDK base URL in step with the "sdk_url" shared preference. The constructor sets
 * the default URL and, when PaySettings has no instance yet, initializes it from its own config.
 * Registered as a preference listener, it accepts a new "sdk_url" value only when it differs from
 * the current one and is one of two allowed URLs, then pushes it into PaySettings. Any other
 * value, or any other key, leaves baseUrl and PaySettings unchanged.
 */
package com.meituan.android.intl.flight.retrofit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meituan.android.paycommon.lib.settings.PaySettings;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressWarnings("WeakerAccess")
public final class PaySdkUrlListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last accepted URL; starts at the same default that onSharedPreferenceChanged uses when the
     * preference is missing.
     */
    private String baseUrl;

    public PaySdkUrlListener(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "49707f270bf42800e3f5290104a7cdf9",
                6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "49707f270bf42800e3f5290104a7cdf9",
                    new Class[]{Context.class}, Void.TYPE);
            return;
        }
        baseUrl = "https://pay.example";
        // An existing PaySettings instance is left as is, so its base URL is not reset here.
        if (PaySettings.getInstance() == null) {
            PaySettings settings = PaySettings.init(context);
            settings.setBaseUrl(settings.config.baseUrl);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (PatchProxy.isSupport(new Object[]{sharedPreferences, key}, this, changeQuickRedirect, false, "c9d24778efb548397bf70f92bb91ff82",
                4611686018427387904L, new Class[]{SharedPreferences.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sharedPreferences, key}, this, changeQuickRedirect, false, "c9d24778efb548397bf70f92bb91ff82",
                    new Class[]{SharedPreferences.class, String.class}, Void.TYPE);
            return;
        }
        if ("sdk_url".equals(key)) {
            String newBaseUrl = sharedPreferences.getString("sdk_url", "https://pay.example");
            if (!TextUtils.equals(newBaseUrl, baseUrl) && (
                    TextUtils.equals(newBaseUrl, "https://pay.example")
                            || TextUtils.equals(newBaseUrl, "http://stable.pay.test.example")
            )) {
                baseUrl = newBaseUrl;

                // PaySettings may still be uninitialized here, in which case only the local
                // baseUrl is updated.
                if (PaySettings.getInstance() != null) {
                    PaySettings.getInstance().setBaseUrl(baseUrl);
                }
            }
        }
    }
}
