package com.meituan.android.intl.flight.business.submit.passenger;

import android.animation.Animator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Listener for a row's expand animation: the checkbox is unclickable while it runs, and the end
 * state marks the row expanded.
 */
public final class PassengerListAdapter$5 implements Animator.AnimatorListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PassengerListAdapter adapter;
    public final PassengerListAdapter.ViewHolder holder;

    public PassengerListAdapter$5(PassengerListAdapter passengerListAdapter, PassengerListAdapter.ViewHolder viewHolder) {
        this.adapter = passengerListAdapter;
        this.holder = viewHolder;
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the end state is still applied and the
     * checkbox is re-enabled.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "de7d771a6f9b650f26b41407d360e417", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "de7d771a6f9b650f26b41407d360e417", new Class[]{Animator.class}, Void.TYPE);
            return;
        }
        PassengerListAdapter.ViewHolder.getLeftDelete(this.holder).setClickable(true);
        PassengerListAdapter.ViewHolder.getLeftDelete(this.holder).setSelected(true);
        // 4 is View.INVISIBLE, so the arrow keeps its space; 0 is View.VISIBLE for the expand
        // view.
        PassengerListAdapter.ViewHolder.getNextArrow(this.holder).setVisibility(4);
        PassengerListAdapter.ViewHolder.getDeleteLayout(this.holder).setVisibility(0);
        // The expanded flag is set only after the views already show the expanded state.
        PassengerListAdapter.ViewHolder.setDeleteShown(this.holder, true);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "d2124404d8eaf501ac965f89cacde49f", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "d2124404d8eaf501ac965f89cacde49f", new Class[]{Animator.class}, Void.TYPE);
        } else {
            // The checkbox stays unclickable until onAnimationEnd turns it back on, so it cannot
            // be toggled mid-animation.
            PassengerListAdapter.ViewHolder.getLeftDelete(this.holder).setClickable(false);
        }
    }
}
