package com.meituan.android.intl.flight.business.submit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Success callback of the fingerprint fetch. Each value it receives overwrites the fingerprint, so
 * the last one wins.
 */
public final class SubmitInfo$1 implements rx.functions.Action1<String> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitInfo submitInfo;

    public SubmitInfo$1(SubmitInfo submitInfo) {
        this.submitInfo = submitInfo;
    }

    public final void call(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "9f2834316793d19f4d39f54e05c76158", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "9f2834316793d19f4d39f54e05c76158", new Class[]{String.class}, Void.TYPE);
        } else {
            // Only the PatchProxy branch leaves the stored fingerprint unchanged.
            SubmitInfo.setFingerprint(this.submitInfo, value);
        }

    }
}
