// Stand-in for the maker's submit loading dialog: a progress dialog that shows the check items
// (FlightSubmitCheckBlock) while the order is being made, and tells its listener when the check is done.
package com.meituan.android.flight.reuse.business.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class FlightSubmitLoadingDialogFragment extends DialogFragment {
    private static final String KEY_ITEMS = "check_items";
    private FlightSubmitCheckBlock checkBlock;
    private FlightSubmitCheckBlock.OnCheckListener listener;

    public static FlightSubmitLoadingDialogFragment newInstance(List<FlightSubmitCheckBlock.CheckItem> items) {
        FlightSubmitLoadingDialogFragment fragment = new FlightSubmitLoadingDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_ITEMS, items == null ? null : new ArrayList<>(items));
        fragment.setArguments(args);
        fragment.setCancelable(false);
        return fragment;
    }

    public void setOnCheckListener(FlightSubmitCheckBlock.OnCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        root.addView(new ProgressBar(getContext()));
        checkBlock = new FlightSubmitCheckBlock(getContext());
        root.addView(checkBlock);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkBlock.start((List<FlightSubmitCheckBlock.CheckItem>) getArguments().getSerializable(KEY_ITEMS), listener);
    }

    @Override
    public void onDestroyView() {
        checkBlock.stop();
        super.onDestroyView();
    }
}
