package com.meituan.android.intl.flight.business.homepage;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps animationIdle in step with the animation. If the touch was released mid-run, it starts the
 * AnimatorSet it was built with.
 */
public final class CardToggleController$1 implements android.animation.Animator.AnimatorListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CardToggleController controller;
        public final AnimatorSet pressAnimator;

        public CardToggleController$1(CardToggleController  cardtogglecontroller, AnimatorSet  animatorset) {
            this.controller = cardtogglecontroller;
            this.pressAnimator = animatorset;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            if(PatchProxy.isSupport(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "b75e17f6cb7a21db7a64e9f9ef365772", 0x4000000000000000L, new Class[] {
                    Animator.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "b75e17f6cb7a21db7a64e9f9ef365772", new Class[] {
                    Animator.class
                }, Void.TYPE);
            } else {
                // A cancelled animation counts as finished. Otherwise animationIdle would stay
                // false and the touch listener would never start anything again.
                controller.animationIdle = true;
            }
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            if(PatchProxy.isSupport(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "3adb97dd6db221452448d39a483131df", 0x4000000000000000L, new Class[] {
                    Animator.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "3adb97dd6db221452448d39a483131df", new Class[] {
                    Animator.class
                }, Void.TYPE);
            } else {
                // Idle is restored before the follow-up starts, so the controller is not left busy
                // if no further animation runs.
                controller.animationIdle = true;
                // the touch ended while this animation ran, so follow up now
                if (controller.touchReleased)
                    pressAnimator.start();
            }
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            if(PatchProxy.isSupport(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "155225aa2a9e178ffd584e8181405f3d", 0x4000000000000000L, new Class[] {
                    Animator.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "155225aa2a9e178ffd584e8181405f3d", new Class[] {
                    Animator.class
                }, Void.TYPE);
            } else {
                // While this is false, the touch listener only records flags and starts no
                // animation.
                controller.animationIdle = false;
            }
        }
    }
