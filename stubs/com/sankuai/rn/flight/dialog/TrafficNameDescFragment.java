// Stand-in for the host's name-rules dialog: a dialog with the title and the rules lines.
package com.sankuai.rn.flight.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

public class TrafficNameDescFragment extends DialogFragment {
    public static TrafficNameDescFragment newInstance(String title, int theme, String[] lines) {
        TrafficNameDescFragment fragment = new TrafficNameDescFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("theme", theme);
        args.putStringArray("lines", lines);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] lines = getArguments().getStringArray("lines");
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(lines == null ? "" : TextUtils.join("\n", lines))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
