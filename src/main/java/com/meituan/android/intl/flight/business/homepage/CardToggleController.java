/*
 * Plays a press animation and then a release animation on a touched view, and calls
 * ToggleListener.onToggle after the release animation of a completed tap ends. ToggleTouchListener
 * turns touch events into changes to the controller's flags. It starts an animator only when
 * nothing is animating. PressAnimationListener and ReleaseAnimationListener keep those flags in
 * step with each animation's start and end. All three nested classes share animationIdle,
 * expandRequested and touchReleased. A release that arrives while an animation runs is only
 * recorded in the flags, and the running animation's end listener acts on it.
 */
package com.meituan.android.intl.flight.business.homepage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CardToggleController {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False from the start of any listened animation until its end or cancel. ToggleTouchListener
     * starts nothing while it is false.
     */
    boolean animationIdle;
    /**
     * Set by ACTION_UP, cleared by ACTION_CANCEL, and consumed in
     * ReleaseAnimationListener.onAnimationEnd, so each release yields at most one onToggle.
     */
    boolean expandRequested;
    /**
     * May be null. The toggle request is then still consumed, but nothing is called.
     */
    public ToggleListener listener;
    /**
     * Set by ACTION_UP and ACTION_CANCEL, and cleared when the release animation starts.
     * PressAnimationListener reads it to learn that the finger lifted while the press ran.
     */
    boolean touchReleased;

    /**
     * Starts idle with no pending release or toggle, so the first ACTION_DOWN can start the press
     * animation.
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

    /**
     * Called from ReleaseAnimationListener.onAnimationEnd after an ACTION_UP, unless a cancel
     * cleared the request or a fast double click suppressed it.
     */
    public static interface ToggleListener {

        public abstract void onToggle();
    }

    /**
     * Tracks the press animation. It marks the controller busy on start and idle on end or cancel.
     * On end, if the touch was released meanwhile, it starts the stored AnimatorSet.
     */
    public static final class PressAnimationListener implements android.animation.Animator.AnimatorListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CardToggleController controller;
        public final AnimatorSet pressAnimator;

        public PressAnimationListener(CardToggleController  cardtogglecontroller, AnimatorSet  animatorset) {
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
                // Android calls onAnimationEnd after onAnimationCancel, so the touchReleased
                // follow-up in onAnimationEnd still runs for a cancelled press.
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
                // touchReleased stays true until ReleaseAnimationListener.onAnimationStart clears
                // it, so this check passes on every end until a release animation has started.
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
                controller.animationIdle = false;
            }
        }
    }

    /**
     * Tracks the release animation. On start it clears touchReleased and marks the controller
     * busy. On end it turns a pending ACTION_UP into a single onToggle call and marks the
     * controller idle.
     */
    public static final class ReleaseAnimationListener implements android.animation.Animator.AnimatorListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CardToggleController controller;

        public ReleaseAnimationListener(CardToggleController  cardtogglecontroller) {
            this.controller = cardtogglecontroller;
        }

        @Override
        public final void onAnimationCancel(Animator animator) {
            if(PatchProxy.isSupport(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "e960b90169283b4b2210fb5fb2ac44ef", 0x4000000000000000L, new Class[] {
                    Animator.class
                }, Void.TYPE))
                PatchProxy.accessDispatch(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "e960b90169283b4b2210fb5fb2ac44ef", new Class[] {
                    Animator.class
                }, Void.TYPE);
            else
                controller.animationIdle = true;
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            if(PatchProxy.isSupport(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "029263b65c79aa870030ac0020b98488", 0x4000000000000000L, new Class[] {
                    Animator.class
                }, Void.TYPE))
                PatchProxy.accessDispatch(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "029263b65c79aa870030ac0020b98488", new Class[] {
                    Animator.class
                }, Void.TYPE);
            else {
                // The flag is cleared before the listener runs. Example: ACTION_UP sets it, this
                // end clears it and calls onToggle once, and a later end with no new ACTION_UP
                // sees false and does nothing.
                if (controller.expandRequested) {
                    controller.expandRequested = false;
                    // When ClickUtils.isFastDoubleClick() returns true, this toggle is dropped,
                    // not retried, because the flag is already cleared.
                    if (!ClickUtils.isFastDoubleClick() && controller.listener != null)
                        controller.listener.onToggle();
                }
                // Idle is set last, so a touch handled during onToggle still sees the controller
                // as busy.
                controller.animationIdle = true;
            }
        }

        @Override
        public final void onAnimationRepeat(Animator animator) {
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            if(PatchProxy.isSupport(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "c2f3a4eb6f10e329b148361647a80cc5", 0x4000000000000000L, new Class[] {
                    Animator.class
                }, Void.TYPE))
                PatchProxy.accessDispatch(new Object[] {
                    animator
                }, this, changeQuickRedirect, false, "c2f3a4eb6f10e329b148361647a80cc5", new Class[] {
                    Animator.class
                }, Void.TYPE);
            else {
                // Clearing touchReleased here keeps PressAnimationListener from starting its
                // follow-up again once this release has begun.
                controller.touchReleased = false;
                controller.animationIdle = false;
            }
        }
    }

    /**
     * Maps touch actions onto the shared flags. It starts pressAnimator on ACTION_DOWN, or
     * releaseAnimator on ACTION_UP or ACTION_CANCEL, but only when both sets are stopped and
     * animationIdle is true.
     */
    public static final class ToggleTouchListener implements android.view.View.OnTouchListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CardToggleController controller;
        public final AnimatorSet pressAnimator;
        public final AnimatorSet releaseAnimator;

        public ToggleTouchListener(CardToggleController  cardtogglecontroller, AnimatorSet  animatorset, AnimatorSet  animatorset1) {
            this.controller = cardtogglecontroller;
            this.pressAnimator = animatorset;
            this.releaseAnimator = animatorset1;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionevent) {
            // Every path returns false, so the touch is never consumed and the view's own touch
            // and click handling still gets the events.
            boolean flag = false;
            if(PatchProxy.isSupport(new Object[] {
                    view, motionevent
                }, this, changeQuickRedirect, false, "e1314bcd5e5aaa8ae357ce318289ef95", 0x4000000000000000L, new Class[] {
                    View.class, MotionEvent.class
                }, Boolean.TYPE))
                flag = ((Boolean)PatchProxy.accessDispatch(new Object[] {
                    view, motionevent
                }, this, changeQuickRedirect, false, "e1314bcd5e5aaa8ae357ce318289ef95", new Class[] {
                    View.class, MotionEvent.class
                }, Boolean.TYPE)).booleanValue();
            else {
                int action = motionevent.getAction();
                flag = false;
                // Android action codes: 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
                // Moves and all other actions fall to default and change nothing.
                switch (action) {
                    case 0:
                        // A down during any animation is ignored, not queued. Only the release
                        // side has a deferred follow-up.
                        if (!pressAnimator.isRunning() && controller.animationIdle && !releaseAnimator.isRunning()) {
                            pressAnimator.start();
                        }
                        flag = false;
                        break;

                    case 3:
                        // A cancel still plays the release animation to undo the press, but it
                        // clears expandRequested so that animation's end fires no toggle.
                        controller.expandRequested = false;
                        controller.touchReleased = true;
                        if (!pressAnimator.isRunning() && controller.animationIdle && !releaseAnimator.isRunning()) {
                            releaseAnimator.start();
                        }
                        flag = false;
                        break;

                    // ACTION_UP requests a toggle, which is consumed when an animation ends (see
                    // ReleaseAnimationListener).
                    case 1:
                        // Quick tap: DOWN starts pressAnimator, and UP arrives while it runs, so
                        // releaseAnimator is not started here and the two flags carry the release
                        // to PressAnimationListener.onAnimationEnd. Slow tap: the press has
                        // already ended, so releaseAnimator starts here and its end calls
                        // onToggle.
                        controller.expandRequested = true;
                        controller.touchReleased = true;
                        if (!pressAnimator.isRunning() && controller.animationIdle && !releaseAnimator.isRunning()) {
                            releaseAnimator.start();
                        }
                        flag = false;
                        break;

                    default:
                        flag = false;
                        break;
                }
            }
            return flag;
        }
    }
}
