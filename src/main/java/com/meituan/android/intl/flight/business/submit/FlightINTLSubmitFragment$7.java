package com.meituan.android.intl.flight.business.submit;

import com.meituan.hotel.android.compat.passport.LoginCallback;

public final class FlightINTLSubmitFragment$7 implements LoginCallback {
    public final FlightINTLSubmitFragment submitFragment;

    public FlightINTLSubmitFragment$7(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.submitFragment = flightINTLSubmitFragment;
    }

    @Override
    public void onLoginResult(boolean z) {
        // Order data reloads only after a successful login. A failed or cancelled login leaves the
        // page unchanged.
        if (z) {
            FlightINTLSubmitFragment.loadIntentData(this.submitFragment);
        }
    }
}
