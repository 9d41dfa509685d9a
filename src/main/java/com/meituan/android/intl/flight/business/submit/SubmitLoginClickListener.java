/*
 * Toolbar click listener that sends every tap to the static login method of the submit fragment it
 * was built with. The tapped view is ignored.
 */
package com.meituan.android.intl.flight.business.submit;

import android.view.View;

public final class SubmitLoginClickListener implements View.OnClickListener {
    public final FlightINTLSubmitFragment fragment;

    public SubmitLoginClickListener(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.fragment = flightINTLSubmitFragment;
    }

    @Override
    public final void onClick(View view) {
        // The toolbar's login entry: starts the login. This listener holds the fragment
        // as long as the view keeps it.
        FlightINTLSubmitFragment.login(this.fragment);
    }
}
