/*
 * Posts a request event, named by a plain string, onto a RipperEventBus. In debug builds it also
 * logs the event name. The helper keeps no state and all of its work is in the static method, so
 * callers never need an instance. A null bus is tolerated.
 */
package com.meituan.android.intl.flight.business.submit.event;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RequestEventHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RequestEventHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "400c8ceeb1d909f1c688aec061853d34", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "400c8ceeb1d909f1c688aec061853d34", new Class[0], Void.TYPE);
        }
    }

    /**
     * The event name itself is what gets posted; nothing is wrapped around it.
     */
    public static void postRequestEvent(RipperEventBus ripperEventBus, String eventName) {
        if (PatchProxy.isSupport(
                new Object[]{ripperEventBus, eventName}, null, changeQuickRedirect, true, "8902adf1bb94d0bfd1e4a1bfb0b23152",
                4611686018427387904L, new Class[]{RipperEventBus.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperEventBus, eventName}, null, changeQuickRedirect, true,
                    "8902adf1bb94d0bfd1e4a1bfb0b23152", new Class[]{RipperEventBus.class, String.class}, Void.TYPE);
            return;
        }
        // Logging happens only when ExceptionLogger reports a debug build, and it comes before the
        // bus check, so a null bus is still logged.
        if (ExceptionLogger.isDebug()) {
            ExceptionLogger.log("obtain Request event--------------====" + eventName);
        }
        // With a null bus nothing is posted and no exception is raised, so the request is silently
        // dropped.
        if (ripperEventBus != null) {
            ripperEventBus.post(eventName);
        }
    }
}
