/*
 * Shows a footer whose progress bar creeps from 0 to 100 over 8.5 seconds on a decelerating curve,
 * starting as soon as the view is built, and hides the bar once it fills.
 * setProgressBarVisibility(true) shows the bar and starts a fill if none is running.
 * setProgressBarVisibility(false) cancels the fill, snaps the bar to 100 and hides it 250 ms later
 * through a Runnable posted on a Handler. The animator, handler and hide Runnable are state shared
 * by these calls, and detaching from the window cancels the animator. Most methods first ask
 * PatchProxy whether a replacement is registered; if so they dispatch to it and skip their own
 * body.
 */
package com.meituan.android.intl.flight.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.meituan.android.intl.flight.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.animationscroll.AnimationScrollListener;

public final class BottomLoadingLayout extends LinearLayout implements AnimationScrollListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view, normally the main thread.
     */
    private Handler handler;
    /**
     * One shared instance, so removeCallbacks can cancel exactly the hide that was posted earlier.
     */
    private Runnable hideRunnable;
    /**
     * Null until the first start; replaced with a new animator each time a fill starts after the
     * previous one has stopped.
     */
    private ValueAnimator progressAnimator;
    private ProgressBar progressBar;

    public BottomLoadingLayout(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "7bb90d93f381ebb2a916b07caaa841ea", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "7bb90d93f381ebb2a916b07caaa841ea", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BottomLoadingLayout(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, (Object) null}, this, patchRedirect, false, "87cbf27099abdc3e91cf21335a9ffd13", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, (Object) null}, this, patchRedirect, false, "87cbf27099abdc3e91cf21335a9ffd13", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Static accessor that the anonymous Runnable and update listener use to reach the bar; it
     * returns null when the inflate step was skipped.
     */
    public static ProgressBar getProgressBar(BottomLoadingLayout bottomLoadingLayout) {
        return bottomLoadingLayout.progressBar;
    }

    public BottomLoadingLayout(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, patchRedirect, false, "2fdbd900617940a750c5ca1e490175af", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, patchRedirect, false, "2fdbd900617940a750c5ca1e490175af", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The handler and hide Runnable are set up before the second patch check, so they exist
        // even if that check returns early.
        this.handler = new Handler();
        this.hideRunnable = new Runnable() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "888cd72187b6a43d2d52a4450f28a038", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "888cd72187b6a43d2d52a4450f28a038", new Class[0], Void.TYPE);
                } else if (BottomLoadingLayout.getProgressBar(BottomLoadingLayout.this) != null) {
                    BottomLoadingLayout.getProgressBar(BottomLoadingLayout.this).setVisibility(View.GONE);
                }
            }
        };
        // A second patch point for the inflate-and-start step; when it is taken, no children are
        // inflated and progressBar stays null.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f9ed2e251d7c03e09ebf273201c7661e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f9ed2e251d7c03e09ebf273201c7661e", new Class[0], Void.TYPE);
            return;
        }
        // The inflated children attach to this layout, and the fill animation
        // starts as soon as the view is built.
        setOrientation(LinearLayout.VERTICAL);
        inflate(getContext(), R.layout.trip_iflight_bottom_loading_layout, this);
        this.progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        startProgressAnimation();
    }

    public final void startProgressAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "cef1333ad0975885c2e0cabd7357e7ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "cef1333ad0975885c2e0cabd7357e7ca", new Class[0], Void.TYPE);
        } else if (this.progressAnimator == null || !this.progressAnimator.isRunning()) {
            // Example: DecelerateInterpolator maps time fraction t to 1 - (1 - t)^2, so at 2550 ms
            // (t = 0.3) the value is 51, and the second half of the bar takes the remaining 70% of
            // the time.
            this.progressAnimator = ValueAnimator.ofInt(0, 100).setDuration(8500L);
            this.progressAnimator.setInterpolator(new DecelerateInterpolator());
            // Each new animator gets its own listener, so listeners never pile up on one animator.
            this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (PatchProxy.isSupport(new Object[]{valueAnimator}, this, patchRedirect, false, "7b611c29fcf4d37a4711f94e5ce463aa", 4611686018427387904L, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{valueAnimator}, this, patchRedirect, false, "7b611c29fcf4d37a4711f94e5ce463aa", new Class[]{ValueAnimator.class}, Void.TYPE);
                        return;
                    }
                    BottomLoadingLayout.getProgressBar(BottomLoadingLayout.this).setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    // cancel does not drive the animator to its end, so this hide only happens on
                    // a fill that runs its full duration; the cancel path hides the bar through
                    // hideRunnable instead.
                    if (valueAnimator.getAnimatedFraction() == 1.0f) {
                        // At fraction 1 the bar has filled, and it is set GONE.
                        BottomLoadingLayout.getProgressBar(BottomLoadingLayout.this).setVisibility(View.GONE);
                    }
                }
            });
            this.progressAnimator.start();
        }
    }

    public final void setProgressBarVisibility(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, "e650248204e95d829fdd43f2771e1e0e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, "e650248204e95d829fdd43f2771e1e0e", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Drops any hide still pending from an earlier false call, so a quick false-then-true
        // sequence cannot hide the bar after it was shown again.
        this.handler.removeCallbacks(this.hideRunnable);
        if (visible) {
            this.progressBar.setVisibility(View.VISIBLE);
            // If the animator is still running, the fill simply continues; after a cancel it
            // starts again from 0.
            startProgressAnimation();
            return;
        }
        // Cancelling first stops update callbacks from overwriting the 100 that is set next.
        cancelProgressAnimation();
        this.progressBar.setProgress(100);
        // The 250 ms delay lets the full bar show briefly before hideRunnable sets it GONE.
        this.handler.postDelayed(this.hideRunnable, 250);
    }

    private void cancelProgressAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7da0cae2ad567a61fbf5d19b4ce6b0ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7da0cae2ad567a61fbf5d19b4ce6b0ae", new Class[0], Void.TYPE);
        } else if (this.progressAnimator != null && this.progressAnimator.isRunning()) {
            // Only a running animator is cancelled; a finished or absent one needs nothing.
            this.progressAnimator.cancel();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "621813c3c626f0fda7f1e5c28ea009f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "621813c3c626f0fda7f1e5c28ea009f9", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
        // Stops update callbacks from touching the bar after the view leaves the window.
        cancelProgressAnimation();
    }

    public final void moveVertically(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, patchRedirect, false, "9f8bc2a4dab55fcd87033e206122994f", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, patchRedirect, false, "9f8bc2a4dab55fcd87033e206122994f", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // translationY shifts where the view is drawn without a new layout pass; f is in pixels,
        // relative to the laid-out position.
        setTranslationY(f);
    }

    public final void setDescTextVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, "8fd5acd69f7e0ad2ec6cd265249ef9f6", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, "8fd5acd69f7e0ad2ec6cd265249ef9f6", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // INVISIBLE, not GONE, so the text keeps its space and the footer's height does not
        // change.
        findViewById(R.id.tv_bottom_desc).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
