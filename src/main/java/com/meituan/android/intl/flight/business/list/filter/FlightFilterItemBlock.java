/*
 * Builds the views for one filter section from its option items and keeps each option's selected
 * state in step with its item. A caller picks a layout by calling initSecondStyle or
 * initDefaultStyle once on an empty block; both add views and never clear old ones, so calling
 * twice duplicates the options. Each option view comes from createOptionView, which binds text,
 * enabled and selected state and installs a click handler. The handler toggles the OptionItem
 * itself, mirrors the new value onto the view and then informs optionClickListener, so the item
 * list stays the source of the selection.
 */
package com.meituan.android.intl.flight.business.list.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.filter.OptionItem;
import com.meituan.android.intl.flight.model.bean.filter.SectionItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The options of one filter section. Style "2" lays them out as buttons, three to a row; the
 * default style lists them one to a row. A tap on an enabled option toggles it and tells the
 * OptionClickListener.
 */
public class FlightFilterItemBlock extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null; taps still toggle the item and the view, but no one is told.
     */
    public OptionClickListener optionClickListener;

    /**
     * Called after the toggle, so selected.isSelected() already holds the new value.
     */
    public interface OptionClickListener {
        void onOptionSelected(OptionItem selected);
    }

    /**
     * Two-argument constructor used when the block is inflated from XML; no views are added until
     * one of the init methods runs.
     */
    public FlightFilterItemBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each option gets width 0 and weight 1, so the three cells of a row share its width equally.
     */
    public final void initSecondStyle(SectionItem section) {
        if (PatchProxy.isSupport(new Object[]{section}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{SectionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{section}, this, patchRedirect, false, "", new Class[]{SectionItem.class}, Void.TYPE);
            return;
        }
        // Stays null when the section has no options; the filler loop below then does not run,
        // because 0 % 3 is 0.
        LinearLayout row = null;
        for (int i = 0; i < section.getOptions().size(); i++) {
            // A new row starts at indexes 0, 3, 6 and so on, so every row holds at most three
            // options.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView option = createOptionView(section.getOptions().get(i));
            option.setGravity(Gravity.CENTER);
            // row is never null here, because index 0 always creates a row before any option is
            // added.
            row.addView(option, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // This pads the last row with empty cells of weight 1 until it has three. With 7 options
        // the rows hold 3, 3 and 1; 7 % 3 is 1, so i runs 1 and 2 and adds two fillers, keeping
        // the last option one third wide. When the count divides by 3, i starts at 0 and nothing
        // is added.
        for (int i = section.getOptions().size() % 3; i > 0 && i < 3; i++) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
        }
    }

    /**
     * Each option fills the block's width on a line of its own, in the section's order.
     */
    public final void initDefaultStyle(SectionItem section) {
        if (PatchProxy.isSupport(new Object[]{section}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{SectionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{section}, this, patchRedirect, false, "", new Class[]{SectionItem.class}, Void.TYPE);
            return;
        }
        for (OptionItem item : section.getOptions()) {
            addView(createOptionView(item), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Builds one option view; the listener it installs keeps a reference to the same OptionItem,
     * so later toggles change that item in place.
     */
    private TextView createOptionView(final OptionItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OptionItem.class}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{item}, this, patchRedirect, false, "", new Class[]{OptionItem.class}, TextView.class);
        }
        // The cast requires the root of trip_iflight_filter_option to be a TextView. Because no
        // parent is given, the layout params are set by the caller when it adds the view.
        TextView option = (TextView) inflate(getContext(), R.layout.trip_iflight_filter_option, null);
        option.setText(item.getText());
        // A disabled view does not fire its click listener, so a disabled option cannot be toggled
        // by tapping.
        option.setEnabled(item.isEnable());
        option.setSelected(item.isSelected());
        option.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The item changes first and the view copies it, so the model and the view cannot
                // drift apart.
                item.setSelected(!item.isSelected());
                v.setSelected(item.isSelected());
                // The listener runs last, so it sees the item and the view already updated.
                if (optionClickListener != null) {
                    optionClickListener.onOptionSelected(item);
                }
            }
        });
        return option;
    }
}
