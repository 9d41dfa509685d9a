// Stand-in for the maker's block framework: a container fragment (see TrafficContainerFragment) whose content sits in a
// frame with progress, error and empty views; setPageState shows one of them
// (0 progress, 1 content, 2 empty, 3 error).
package com.meituan.android.trafficayers.base.ripper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TrafficContainerDetailFragment extends TrafficContainerFragment {
    private final View[] stateViews = new View[4];
    private int pageState = 1;

    public View createProgressView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(progressBar, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        return frame;
    }

    public View createErrorView() {
        TextView error = new TextView(getContext());
        error.setGravity(android.view.Gravity.CENTER);
        error.setText(android.R.string.httpErrorBadUrl);
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        return error;
    }

    public View createEmptyView() {
        return new View(getContext());
    }

    /** Shows progress and asks the page again; a page extends it to reload its data. */
    public void reload() {
        setPageState(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        stateViews[1] = content;
        stateViews[0] = createProgressView(inflater.getContext());
        stateViews[2] = createEmptyView();
        stateViews[3] = createErrorView();
        for (View view : stateViews) {
            if (view != null) {
                frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
            }
        }
        applyPageState();
        return frame;
    }

    public void setPageState(int state) {
        pageState = state;
        applyPageState();
    }


    private void applyPageState() {
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                stateViews[i].setVisibility(i == pageState ? View.VISIBLE : View.GONE);
            }
        }
    }
}
