/*
 * Stores each emitted SubmitInfo in the submit fragment's state; nothing else changes and no
 * redraw is requested.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Stores each emitted SubmitInfo in the fragment state; the cast requires the block's fragment to
 * be a FlightINTLSubmitFragment.
 */
public final class SubmitInfoStoreAction implements Action1<SubmitInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; its fragment holds the state that receives each value.
     */
    public final FlightINTLSubmitBlock block;

    public SubmitInfoStoreAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    public final void call(SubmitInfo submitInfo) {
        if (PatchProxy.isSupport(new Object[]{submitInfo}, this, changeQuickRedirect, false, "fcdcdc565bb856846730a3e6182bc738", 4611686018427387904L, new Class[]{SubmitInfo.class}, Void.TYPE)) {
            // With no redirect, the new value, null included, replaces the previous submitInfo; no
            // redraw follows.
            PatchProxy.accessDispatch(new Object[]{submitInfo}, this, changeQuickRedirect, false, "fcdcdc565bb856846730a3e6182bc738", new Class[]{SubmitInfo.class}, Void.TYPE);
        } else {
            ((FlightINTLSubmitFragment) this.block.fragment).getState().submitInfo = submitInfo;
        }
    }
}
