package com.meituan.android.intl.flight.business.homepage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shared state for the card's touch animations and the toggle callback.
 */
public final class CardToggleController {

    public static ChangeQuickRedirect changeQuickRedirect;
    boolean animationIdle;
    boolean expandRequested;
    /**
     * Optional; onToggle is skipped while it is null.
     */
    public ToggleListener listener;
    boolean touchReleased;

    /**
     * Starts idle, with no toggle pending and no release recorded.
     */
    public CardToggleController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44cabdad0fe5ad685cbf72753693c067", 0x6000000000000000L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44cabdad0fe5ad685cbf72753693c067", new Class[0], Void.TYPE);
            return;
        } else {
            expandRequested = false;
            touchReleased = false;
            animationIdle = true;
            return;
        }
    }

    public static interface ToggleListener {

        public abstract void onToggle();
    }
}
