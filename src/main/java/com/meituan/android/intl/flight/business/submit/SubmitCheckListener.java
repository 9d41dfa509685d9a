/*
 * Listener for the submit check dialog on the submit page: it marks the backward check as done and
 * starts payment only when the state reports both checks done.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.flight.reuse.business.dialog.FlightSubmitCheckBlock;

/**
 * The result string is not read; any answer from the check block counts as passed.
 */
public final class SubmitCheckListener implements FlightSubmitCheckBlock.OnCheckListener {
    /**
     * Holds the fragment whose state records the check flags and the stored order check result.
     */
    public final FlightINTLSubmitFragment submitFragment;

    public SubmitCheckListener(FlightINTLSubmitFragment flightINTLSubmitFragment) {
        this.submitFragment = flightINTLSubmitFragment;
    }

    @Override // com.meituan.android.flight.reuse.business.dialog.FlightSubmitCheckBlock.OnCheckListener
    public void onCheckResult(String result) {
        // The check is marked passed first. Payment starts here only if the order answer (forwardChecked) is in too;
        // otherwise it waits for the other conditions.
        this.submitFragment.getState().backwardChecked = true;
        if (this.submitFragment.getState().isBothChecked()) {
            this.submitFragment.dismissLoading();
            // orderCheckResult is read from the state at this moment, so it must already be stored
            // by the time both checks are done.
            this.submitFragment.startPayment(this.submitFragment.getState().orderCheckResult);
        }
    }
}
