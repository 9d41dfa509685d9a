package com.meituan.android.intl.flight.business.list.base;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps the fragment's animating flag true only while the animator runs.
 */
public final class FlightBaseInternationalListFragment$6 implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightBaseInternationalListFragment fragment;

    public FlightBaseInternationalListFragment$6(FlightBaseInternationalListFragment flightInterListFragment) {
        this.fragment = flightInterListFragment;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // When PatchProxy has a patch for this callback, the patch runs instead and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "62ba9cc405d6cf600e4b060bc0ec37eb", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "62ba9cc405d6cf600e4b060bc0ec37eb", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // 0 is View.VISIBLE, so the view shows from the first frame. Nothing here hides it again
        // at the end.
        FlightBaseInternationalListFragment.getAnimatedView(this.fragment).setVisibility(0);
        FlightBaseInternationalListFragment.setAnimating(this.fragment, true);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "c688d25a0810841a460bc2e07725fc09", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "c688d25a0810841a460bc2e07725fc09", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        FlightBaseInternationalListFragment.setAnimating(this.fragment, false);
    }

    /**
     * Cancel clears the flag too; otherwise a cancelled animation would leave it stuck at true.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "4ec48e6327daf0e1689aa1c02c187ba8", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "4ec48e6327daf0e1689aa1c02c187ba8", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        FlightBaseInternationalListFragment.setAnimating(this.fragment, false);
    }

    /**
     * Repeats leave the flag unchanged, so it stays true until end or cancel.
     */
    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
