/*
 * Hides the fragment's white view when the flash animation ends. onAnimationCancel and
 * onAnimationEnd both set it to GONE, so either way of stopping leaves the view hidden, and
 * onAnimationStart and onAnimationRepeat do nothing. Each of the two working callbacks first
 * checks PatchProxy.isSupport and hands over to PatchProxy.accessDispatch when a redirect is
 * installed.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.animation.Animator;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Hides the white overlay once its animation stops, whether the animation finishes or is
 * cancelled.
 */
public final class WhiteFlashAnimatorListener implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only used to reach the white view through INTLCameraPassportFragment.getWhiteView.
     */
    public final INTLCameraPassportFragment fragment;

    public WhiteFlashAnimatorListener(final INTLCameraPassportFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancelling an Animator also calls onAnimationEnd afterwards, so the view can be hidden
     * twice. Setting GONE twice is harmless.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(final Animator animator) {
        // With a redirect installed, the return skips the local hide.
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "1093bf5dcf3d67cb653a69a705ce79d1", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "1093bf5dcf3d67cb653a69a705ce79d1", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        INTLCameraPassportFragment.getWhiteView(this.fragment).setVisibility(View.GONE);
    }

    /**
     * Repeats need no handling, because the view is only hidden when the animation stops.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(final Animator animator) {
    }

    /**
     * The view is not shown here, so it has to be made visible before the animation starts.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(final Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(final Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "43fd9cb6383a8b4d6359256302e0b3f0", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            // The redirected path returns, so the view is not hidden by this method in that case.
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "43fd9cb6383a8b4d6359256302e0b3f0", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        // This path covers an animation that runs to completion without a cancel.
        INTLCameraPassportFragment.getWhiteView(this.fragment).setVisibility(View.GONE);
    }
}
