/*
 * Applies a price recheck result to the submit page state and redraws it. A successful result
 * stores the data, moves to step 1, records the depart time and policy tips, runs
 * handleRecheckResult, and redraws every section. A failed result with isReal true moves to step 3
 * from step 0 or on api code -10004, stores the data, runs handlePriceCheckResult, and redraws
 * every section. A failed result with isReal false changes nothing.
 */
package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success callback of the price recheck; a null result throws on isSuccess.
 */
public final class PriceCheckResultAction implements Action1<INTLPriceCheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightINTLSubmitBlock block;

    public PriceCheckResultAction(FlightINTLSubmitBlock flightINTLSubmitBlock) {
        this.block = flightINTLSubmitBlock;
    }

    /**
     * Failed results with isReal false fall into the first branch but fail its inner test, so they
     * change nothing.
     */
    public final void call(INTLPriceCheckResult iNTLPriceCheckResult) {
        if (PatchProxy.isSupport(new Object[]{iNTLPriceCheckResult}, this, changeQuickRedirect, false, "45e168ed3207a1e1fa88ba777d6dcc83", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, Void.TYPE)) {
            // Outer test: true for a success or for any result with isReal false; only a failure
            // with isReal true reaches the else branch.
            PatchProxy.accessDispatch(new Object[]{iNTLPriceCheckResult}, this, changeQuickRedirect, false, "45e168ed3207a1e1fa88ba777d6dcc83", new Class[]{INTLPriceCheckResult.class}, Void.TYPE);
        } else if (iNTLPriceCheckResult.isSuccess() || !iNTLPriceCheckResult.isReal) {
            // Inside the outer branch this is true only for a successful result, which moves the
            // state to step 1 and refreshes every section.
            if (iNTLPriceCheckResult.isSuccess() || iNTLPriceCheckResult.isReal) {
                ((FlightINTLSubmitFragment) this.block.fragment).getState().setData(iNTLPriceCheckResult);
                ((FlightINTLSubmitFragment) this.block.fragment).getState().stepIndex = 1;
                ((FlightINTLSubmitFragment) this.block.fragment).getState().requestTime = iNTLPriceCheckResult.getForwardDepartLongDate();
                ((FlightINTLSubmitFragment) this.block.fragment).getState().checkPolicy = iNTLPriceCheckResult.getPolicyTips();
                // The handler runs after the data, step 1, depart time and policy tips are stored,
                // and before the redraw, so it sees the new state and the redraw follows it.
                FlightINTLSubmitBlock.handleRecheckResult(this.block, iNTLPriceCheckResult);
                ((FlightINTLSubmitFragment) this.block.fragment).getState().setChangedFlags(65535);
                ((FlightINTLSubmitFragment) this.block.fragment).updateView();
            }
        } else {
            // A real failure moves to step 3 only from step 0 or on api code -10004; otherwise the
            // current step is kept.
            if (((FlightINTLSubmitFragment) this.block.fragment).getState().stepIndex == 0 || "-10004".equals(iNTLPriceCheckResult.getApiCode())) {
                ((FlightINTLSubmitFragment) this.block.fragment).getState().stepIndex = 3;
            }
            ((FlightINTLSubmitFragment) this.block.fragment).getState().setData(iNTLPriceCheckResult);
            // 65535 below is 0xFFFF, so all sixteen low change flags are set before the redraw.
            FlightINTLSubmitBlock.handlePriceCheckResult(this.block, iNTLPriceCheckResult);
            ((FlightINTLSubmitFragment) this.block.fragment).getState().setChangedFlags(65535);
            ((FlightINTLSubmitFragment) this.block.fragment).updateView();
        }
    }
}
