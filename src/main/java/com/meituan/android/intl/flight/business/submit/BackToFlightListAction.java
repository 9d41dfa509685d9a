/*
 * Callback on the submit page that leaves for the flight list whenever its source emits, by
 * calling the block's static goToFlightList.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Reacts to any emitted value by going back to the flight list; the value itself is ignored.
 */
public final class BackToFlightListAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and passed to the static navigation method on every emission.
     */
    public final FlightINTLSubmitBlock block;

    public BackToFlightListAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    public final void call(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e55ca41c25020d76176b1ec8f04bfba0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e55ca41c25020d76176b1ec8f04bfba0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted value is never read, so any object, including null, leads to the same
            // navigation.
            FlightINTLSubmitBlock.goToFlightList(this.block);
        }
    }
}
