// Stand-in for the maker's text dialog without a title: shows its lines, one button closes it.
package com.meituan.android.trafficayers.business.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

public class FlightNoTitleDialogFragment extends DialogFragment {
    private static final String KEY_TEXTS = "texts";
    private static final String KEY_BUTTON = "button";

    /** texts are the lines shown; button is the button's text (empty: "知道了"). */
    public static FlightNoTitleDialogFragment newInstance(String[] texts, String button) {
        FlightNoTitleDialogFragment fragment = new FlightNoTitleDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_TEXTS, texts);
        args.putString(KEY_BUTTON, button);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] texts = getArguments().getStringArray(KEY_TEXTS);
        String button = getArguments().getString(KEY_BUTTON);
        return new AlertDialog.Builder(getActivity())
                .setMessage(texts == null ? "" : TextUtils.join("\n", texts))
                .setPositiveButton(TextUtils.isEmpty(button) ? "知道了" : button, null)
                .create();
    }
}
