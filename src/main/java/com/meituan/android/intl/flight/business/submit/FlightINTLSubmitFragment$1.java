package com.meituan.android.intl.flight.business.submit;

import android.view.View;

public final class FlightINTLSubmitFragment$1 implements View.OnClickListener {
    public final FlightINTLSubmitFragment fragment;

    public FlightINTLSubmitFragment$1(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.fragment = flightINTLSubmitFragment;
    }

    @Override
    public final void onClick(View view) {
        // Delegates the click to the fragment's static handler. This listener holds the fragment
        // as long as the view keeps it.
        FlightINTLSubmitFragment.handleClick(this.fragment);
    }
}
