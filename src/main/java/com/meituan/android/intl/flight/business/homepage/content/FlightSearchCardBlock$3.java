package com.meituan.android.intl.flight.business.homepage.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener on a first animation that chains the swap animation set and restores the city views
 * afterwards.
 */
public final class FlightSearchCardBlock$3 extends AnimatorListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    public final AnimatorSet val$animatorSet;
    public final FlightSearchCardBlock.SwapCallback val$callback;
    public final FlightSearchCardBlock this$0;

    public FlightSearchCardBlock$3(FlightSearchCardBlock block, AnimatorSet animatorSet, FlightSearchCardBlock.SwapCallback callback) {
        this.this$0 = block;
        this.val$animatorSet = animatorSet;
        this.val$callback = callback;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "80d4453d7ea0275264346e6d5ac3dd48", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "80d4453d7ea0275264346e6d5ac3dd48", new Class[]{Animator.class}, Void.TYPE);
        } else {
            // The exchange icon stays unclickable while the swap runs, so repeated taps cannot
            // start overlapping swaps.
            FlightSearchCardBlock.getExchangeIcon(this.this$0).setClickable(false);
            this.val$animatorSet.start();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "19c20bd088a7cd86f9964ea30f16feef", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "19c20bd088a7cd86f9964ea30f16feef", new Class[]{Animator.class}, Void.TYPE);
        } else {
            // Zero-duration animators snap both city views back to translationX 0, so the next
            // swap starts from the resting layout.
            FlightSearchCardBlock.getExchangeIcon(this.this$0).setClickable(true);
            ObjectAnimator.ofFloat(FlightSearchCardBlock.getDepartCityView(this.this$0), "TranslationX", new float[]{0.0F}).setDuration(0L).start();
            ObjectAnimator.ofFloat(FlightSearchCardBlock.getArriveCityView(this.this$0), "TranslationX", new float[]{0.0F}).setDuration(0L).start();
            // The callback runs only after the views are reset, and it may be null.
            if (this.val$callback != null) {
                this.val$callback.onSwap();
            }

        }
    }
}
