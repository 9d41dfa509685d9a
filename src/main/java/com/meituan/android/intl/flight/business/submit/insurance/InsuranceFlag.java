package com.meituan.android.intl.flight.business.submit.insurance;

/**
 * Wraps a single mutable selected switch.
 */
public final class InsuranceFlag {
    public boolean selected;
}
