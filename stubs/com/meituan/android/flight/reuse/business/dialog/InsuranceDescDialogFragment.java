// Stand-in for the maker's insurance description dialog: pages of titled descriptions, opened at a page.
package com.meituan.android.flight.reuse.business.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.flight.reuse.model.Desc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InsuranceDescDialogFragment extends DialogFragment {
    private static final String KEY_ITEMS = "desc_items";
    private static final String KEY_INDEX = "desc_index";

    public static class DescItem implements Serializable {
        public int type;
        public String title;
        public List<Desc> descs;
    }

    /** items: the pages; index: the page shown first; button and flags are not used here. */
    public static InsuranceDescDialogFragment newInstance(ArrayList<DescItem> items, int index, String button, int flags) {
        InsuranceDescDialogFragment fragment = new InsuranceDescDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_ITEMS, items);
        args.putInt(KEY_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<DescItem> items = (List<DescItem>) getArguments().getSerializable(KEY_ITEMS);
        int index = getArguments().getInt(KEY_INDEX);
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(40, 40, 40, 40);
        if (items != null && index >= 0 && index < items.size()) {
            DescItem item = items.get(index);
            TextView title = new TextView(getContext());
            title.setText(item.title);
            page.addView(title);
            if (item.descs != null) {
                for (Desc desc : item.descs) {
                    TextView line = new TextView(getContext());
                    line.setText(desc.getTitle() == null ? desc.content : desc.getTitle() + "\n" + desc.content);
                    page.addView(line);
                }
            }
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(page);
        return scroll;
    }
}
