/*
 * Supplies a Camera.ShutterCallback with an empty onShutter, so passing it has no effect at
 * shutter time.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.hardware.Camera;

/**
 * Nothing happens at the shutter moment, and the stored fragment reference is not used here.
 */
public final class NoOpShutterCallback implements Camera.ShutterCallback {
    public final INTLCameraPassportFragment fragment;

    public NoOpShutterCallback(final INTLCameraPassportFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.hardware.Camera.ShutterCallback
    public final void onShutter() {
    }
}
