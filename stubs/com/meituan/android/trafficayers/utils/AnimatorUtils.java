// Stand-in for the maker's animation helper: a list row's entry animation (slides up while fading in).
package com.meituan.android.trafficayers.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AnimatorUtils {
    private AnimatorUtils() {
    }

    public static AnimatorSet createItemAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "translationY", view.getResources().getDisplayMetrics().density * 40, 0),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
        set.setDuration(300);
        return set;
    }
}
