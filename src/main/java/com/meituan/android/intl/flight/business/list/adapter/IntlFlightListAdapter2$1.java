package com.meituan.android.intl.flight.business.list.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Counts down running animations. When the last one ends, it clears the adapter's flag and
 * notifies its listeners.
 */
public final class IntlFlightListAdapter2$1 implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final IntlFlightListAdapter2 this$0;

    public IntlFlightListAdapter2$1(IntlFlightListAdapter2 intlFlightListAdapter2) {
        this.this$0 = intlFlightListAdapter2;
    }

    /**
     * If animation was switched off after this set was scheduled, the set is cancelled as it
     * starts. Cancelling still delivers onAnimationEnd, so the count is decremented for it too.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (!this.this$0.animationEnabled && animator instanceof AnimatorSet) {
            ((AnimatorSet) animator).cancel();
        }
    }

    /**
     * Android calls this after a cancel too, so cancelled animations are still counted down here.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "3336b88c89f7fae1611f8562908965ec", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "3336b88c89f7fae1611f8562908965ec", new Class[]{Animator.class}, Void.TYPE);
        } else {
            IntlFlightListAdapter2.decrementAnimatedCount(this.this$0);
            // "<= 0" rather than "== 0" still fires if extra end callbacks push the count below
            // zero.
            if (IntlFlightListAdapter2.getAnimatedCount(this.this$0) <= 0) {
                IntlFlightListAdapter2.clearAnimationFlag(this.this$0, false);
                IntlFlightListAdapter2.notifyListeners(this.this$0);
            }
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }
}
