// Stand-in for the maker's base classes: a support DialogFragment whose window takes the arguments "animation"
// (window animation style), "gravity" and "height"; avoidStateLoss() ends a stream when it is destroyed.
package com.meituan.android.trafficayers.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.WindowManager;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class TrafficRxBaseDialogFragment extends DialogFragment {
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(destroyed);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (args != null && window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            if (args.containsKey("gravity")) {
                attributes.gravity = args.getInt("gravity");
            }
            if (args.containsKey("height")) {
                attributes.height = args.getInt("height");
            }
            if (args.containsKey("animation")) {
                attributes.windowAnimations = args.getInt("animation");
            }
            window.setAttributes(attributes);
        }
        if (getDialog() != null) {
            initDialog(getDialog());
            configureWindow(getDialog());
        }
    }

    /** Hook to size and place the dialog's window; runs in onStart after initDialog. */
    public void configureWindow(Dialog dialog) {
    }

    /** Hook to set up the dialog's window; runs in onStart after the arguments are applied. */
    public void initDialog(Dialog dialog) {
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(Boolean.TRUE);
        super.onDestroy();
    }
}
