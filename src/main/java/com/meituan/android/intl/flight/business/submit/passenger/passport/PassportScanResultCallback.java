/*
 * Turns an uploaded passport scan result into the fragment's next state. A successful response
 * with data is stored through setScanData. Any other result sets the tip flag, and both paths then
 * open the camera dialog with a mode that depends on the outcome. Nothing happens unless the
 * fragment is attached and isPhotoTaken holds.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import com.meituan.android.intl.flight.common.utils.ResultCallback;
import com.meituan.android.intl.flight.model.international.INTLIDScanResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives the result of PassportScanner.uploadScanImage, which reports 0 with an
 * INTLIDScanResponse, or -1 with a Throwable or a String.
 */
public final class PassportScanResultCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final INTLCameraPassportFragment fragment;

    public PassportScanResultCallback(final INTLCameraPassportFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.meituan.android.intl.flight.common.utils.ResultCallback
    public final void onResult(final int code, final Object result) {
        // A redirect replaces the whole body. The return keeps the local handling from running
        // too.
        if (PatchProxy.isSupport(new Object[]{code, result}, this, changeQuickRedirect, false, "5dcad7be8311d9fc7f4cc8cea80b9bd9", 4611686018427387904L, new Class[]{Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{code, result}, this, changeQuickRedirect, false, "5dcad7be8311d9fc7f4cc8cea80b9bd9", new Class[]{Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        // Late results are dropped if the fragment is detached or no photo is currently taken. The
        // code argument is ignored; only the result type matters.
        if (this.fragment.isAdded() && INTLCameraPassportFragment.isPhotoTaken(this.fragment)) {
            // Stays false unless a successful response carries data, so every other result takes
            // the failure path.
            boolean success = false;
            // Error results are a Throwable or a String, so they fail this check and are treated
            // as a failure.
            if (result instanceof INTLIDScanResponse) {
                final INTLIDScanResponse intlidScanResponse = (INTLIDScanResponse) result;
                if (intlidScanResponse != null && intlidScanResponse.isSuccess()) {
                    // A response with isSuccess true but null data still counts as a failure. For
                    // example, it sets the tip flag and leads to mode 2.
                    if (intlidScanResponse.data != null) {
                        INTLCameraPassportFragment.setScanData(this.fragment, intlidScanResponse.data);
                        success = true;
                    }
                }
            }
            // The tip flag is set before the dialog opens, so the dialog shown for mode 2 can
            // already see it.
            if (!success) {
                INTLCameraPassportFragment.setTipPending(this.fragment, true);
            }
            // 1 is passed only after scan data was applied. Every failure passes 2, after the tip
            // flag is set.
            INTLCameraPassportFragment.showCameraDialog(this.fragment, success ? 1 : 2);
        }
    }
}
