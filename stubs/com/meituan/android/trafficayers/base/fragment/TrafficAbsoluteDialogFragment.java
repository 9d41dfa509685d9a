// Stand-in for the maker's base classes: a dialog (see TrafficRxBaseDialogFragment) that tells its parent when it shows
// and when it is dismissed (DialogCallback / OnDialogVisibilityListener); PopupCallback is the same for popups.
package com.meituan.android.trafficayers.base.fragment;

import android.content.DialogInterface;

public class TrafficAbsoluteDialogFragment extends TrafficRxBaseDialogFragment {

    public interface DialogCallback {
        void onDialogShow();

        void onDialogDismiss();
    }

    public interface OnDialogVisibilityListener extends DialogCallback {
    }

    public interface PopupCallback {
        void onPopupShow();

        void onPopupDismiss();
    }

    private DialogCallback callback() {
        if (getParentFragment() instanceof DialogCallback) {
            return (DialogCallback) getParentFragment();
        }
        return getActivity() instanceof DialogCallback ? (DialogCallback) getActivity() : null;
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogCallback callback = callback();
        if (callback != null) {
            callback.onDialogShow();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogCallback callback = callback();
        if (callback != null) {
            callback.onDialogDismiss();
        }
    }
}
