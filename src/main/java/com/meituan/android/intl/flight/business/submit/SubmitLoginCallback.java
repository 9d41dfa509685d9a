/*
 * Login callback bound to one submit fragment. On success it hands control back to the fragment's
 * static loadIntentData, so the order data is fetched again.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.hotel.android.compat.passport.LoginCallback;

public final class SubmitLoginCallback implements LoginCallback {
    /**
     * Set once in the constructor and kept for as long as the callback is referenced.
     */
    public final FlightINTLSubmitFragment submitFragment;

    public SubmitLoginCallback(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.submitFragment = flightINTLSubmitFragment;
    }

    @Override
    public void onLoginResult(boolean success) {
        // Order data reloads only after a successful login. A failed or cancelled login leaves the
        // page unchanged.
        if (success) {
            FlightINTLSubmitFragment.loadIntentData(this.submitFragment);
        }
    }
}
