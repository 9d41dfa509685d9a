/*
 * Wraps another RecyclerView adapter through AnimationAdapter and supplies the enter animation for
 * its item views. Each view starts below its place and fully transparent, then slides up while
 * fading in.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.list;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.flight.reuse.adapter.AnimationAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SlideInAnimationAdapter extends AnimationAdapter {

    /**
     * Package-private; getRecyclerView returns whatever value it holds, unchanged.
     */
    RecyclerView recyclerView;

    public static ChangeQuickRedirect changeQuickRedirect;

    public SlideInAnimationAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
        // super must run first, so the wrapped adapter always reaches AnimationAdapter before this
        // redirect check can take over the rest of the constructor.
        if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "031ca0fe4d5006d7a8829fdae3cdbce8", 6917529027641081856L, new Class[]{RecyclerView.Adapter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "031ca0fe4d5006d7a8829fdae3cdbce8", new Class[]{RecyclerView.Adapter.class}, Void.TYPE);
        }
    }

    @Override
    public final Animator[] getEnterAnimators(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "5e8895e6ef7e730d5ab5f4d4f9a21706", 4611686018427387904L, new Class[]{View.class}, Animator[].class)) {
            return (Animator[]) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "5e8895e6ef7e730d5ab5f4d4f9a21706", new Class[]{View.class}, Animator[].class);
        }
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the view gets its wanted height
        // even before layout. For example, a 200 px row starts at translationY 100.
        view.measure(0, 0);
        // start half of the item's height below its place, fully transparent
        int measuredHeight = (int) (view.getMeasuredHeight() * 0.5f);
        // Applying the start offset and zero alpha at once keeps the view from flashing at its
        // final place before the animators run.
        ViewCompat.setTranslationY(view, (float) measuredHeight);
        ViewCompat.setAlpha(view, 0.0f);
        // The two animators end at translationY 0 and alpha 1, the view's resting state; the
        // caller runs them.
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", (float) measuredHeight, 0.0f), ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)};
    }

    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
