// Stand-in for the maker's description dialog: a title over titled description paragraphs, one button closes it.
package com.meituan.android.flight.reuse.business.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.meituan.android.flight.reuse.model.Desc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketDescDialogFragment extends DialogFragment {
    public static TicketDescDialogFragment newInstance(List<Desc> descs, String title) {
        TicketDescDialogFragment fragment = new TicketDescDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("descs", descs != null ? new ArrayList<>(descs) : new ArrayList<Desc>());
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<Desc> descs = (List<Desc>) getArguments().getSerializable("descs");
        StringBuilder text = new StringBuilder();
        for (Desc d : descs) {
            if (text.length() > 0) {
                text.append("\n\n");
            }
            text.append(d.getTitle() != null ? d.getTitle() + "\n" : "").append(d.getContent() != null ? d.getContent() : "");
        }
        return new AlertDialog.Builder(getActivity()).setTitle(getArguments().getString("title")).setMessage(text)
                .setPositiveButton("知道了", null).create();
    }
}
