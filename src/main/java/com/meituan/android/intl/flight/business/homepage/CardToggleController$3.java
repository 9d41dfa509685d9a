package com.meituan.android.intl.flight.business.homepage;

import android.animation.AnimatorSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Starts the two animator sets only when neither is running and the controller is idle. Otherwise
 * it just records what the finger did, for the animation listeners to act on later.
 */
public final class CardToggleController$3 implements android.view.View.OnTouchListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CardToggleController controller;
        public final AnimatorSet pressAnimator;
        public final AnimatorSet releaseAnimator;

        public CardToggleController$3(CardToggleController  cardtogglecontroller, AnimatorSet  animatorset, AnimatorSet  animatorset1) {
            this.controller = cardtogglecontroller;
            this.pressAnimator = animatorset;
            this.releaseAnimator = animatorset1;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent motionevent) {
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
                int i = motionevent.getAction();
                flag = false;
                switch (i) {
                    // ACTION_DOWN begins the press animation if nothing is playing.
                    case 0:
                        if (!pressAnimator.isRunning() && controller.animationIdle && !releaseAnimator.isRunning()) {
                            pressAnimator.start();
                        }
                        flag = false;
                        break;

                    // ACTION_CANCEL marks the touch as ended but clears any toggle request, so the
                    // release animation plays without onToggle.
                    case 3:
                        controller.expandRequested = false;
                        controller.touchReleased = true;
                        if (!pressAnimator.isRunning() && controller.animationIdle && !releaseAnimator.isRunning()) {
                            releaseAnimator.start();
                        }
                        flag = false;
                        break;

                    // ACTION_UP requests a toggle, which is consumed when an animation ends (see
                    // CardToggleController$2).
                    case 1:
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
            // Always false, which leaves the event to the view's own onTouchEvent.
            return flag;
        }
    }
