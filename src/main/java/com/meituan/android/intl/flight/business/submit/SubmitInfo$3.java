package com.meituan.android.intl.flight.business.submit;

import android.content.Context;

import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

/**
 * Produces the device fingerprint for the callbacks above. It keeps the given Context for as long
 * as this object lives.
 */
public final class SubmitInfo$3 implements rx.Observable.OnSubscribe<String> {
    public static ChangeQuickRedirect patchRedirect;
    public final Context context;
    public final SubmitInfo submitInfo;

    public SubmitInfo$3(SubmitInfo submitInfo, Context context) {
        this.submitInfo = submitInfo;
        this.context = context;
    }

    public final void call(Subscriber<? super String> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, patchRedirect, false, "1abb8c338813d16943b92385e01d03a9", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, patchRedirect, false, "1abb8c338813d16943b92385e01d03a9", new Class[]{Subscriber.class}, Void.TYPE);
        } else {
            // Emits exactly one value and then completes. The provider is called on whichever
            // thread runs this call.
            subscriber.onNext(FingerprintProvider.getInstance(this.context).getFingerprint());
            subscriber.onCompleted();
        }

    }
}
