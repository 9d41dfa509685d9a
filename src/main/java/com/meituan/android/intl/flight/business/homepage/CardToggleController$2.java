package com.meituan.android.intl.flight.business.homepage;

import android.animation.Animator;

import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Turns a finished animation into at most one onToggle per recorded tap.
 */
public final class CardToggleController$2 implements android.animation.Animator.AnimatorListener{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CardToggleController controller;

        public CardToggleController$2(CardToggleController  cardtogglecontroller) {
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
                // The flag is cleared before calling out, so a second end event or a re-entrant
                // call cannot toggle twice.
                if (controller.expandRequested) {
                    controller.expandRequested = false;
                    // ClickUtils drops fast repeated taps, and a missing listener skips the
                    // toggle. Either way the request is consumed.
                    if (!ClickUtils.isFastDoubleClick() && controller.listener != null)
                        controller.listener.onToggle();
                }
                // Set after the callback, so touch events arriving during onToggle still see the
                // controller as busy.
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
                // Clearing touchReleased here means only a release recorded after this start
                // counts as pending.
                controller.touchReleased = false;
                controller.animationIdle = false;
            }
        }
    }
