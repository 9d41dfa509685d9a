/*
 * Feeds filter sections into an expandable list, one group per SectionItem: the group header shows
 * the section title, and the single child row is a FlightFilterItemBlock that draws the section's
 * options. The section list comes from the FilterModel given at construction, and a null list is
 * replaced by an empty one. Option taps reach this adapter through
 * FlightFilterItemBlock.OptionClickListener and are passed unchanged to the OptionSelectListener
 * supplied by the owner. Most methods first ask PatchProxy whether the patchRedirect hook applies,
 * and if so return the dispatched result instead of running their own body.
 */
package com.meituan.android.intl.flight.business.list.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.filter.OptionItem;
import com.meituan.android.intl.flight.model.bean.filter.SectionItem;
import com.meituan.android.trafficayers.base.adapter.BaseGroupAdapter;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FlightFilterAdapter extends BaseGroupAdapter implements FlightFilterItemBlock.OptionClickListener {
    /**
     * Hook consulted by every PatchProxy check in this class, including the checks inside its
     * constructor.
     */
    public static ChangeQuickRedirect patchRedirect;

    private LayoutInflater layoutInflater;

    /**
     * 控件回调
     */
    private OptionSelectListener optionListener;

    /**
     * Holds the model's own list object rather than a copy, so option state changed on the model
     * shows up the next time rows are drawn.
     */
    private List<SectionItem> sections;

    public FlightFilterAdapter(final Context context,
                               final FilterModel settings, final OptionSelectListener optionListener) {
        if (PatchProxy.isSupport(new Object[]{context, settings, optionListener}, this, patchRedirect, false, "4f88b4dbd8887aa850d53ab01bf3b7ad", 6917529027641081856L, new Class[]{Context.class, com.meituan.android.intl.flight.business.list.filter.FilterModel.class, OptionSelectListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, settings, optionListener}, this, patchRedirect, false, "4f88b4dbd8887aa850d53ab01bf3b7ad", new Class[]{Context.class, com.meituan.android.intl.flight.business.list.filter.FilterModel.class, OptionSelectListener.class}, void.class);
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Transformer.collectInflater(FlightFilterAdapter.class.getName(), inflater);
        layoutInflater = inflater;
        this.optionListener = optionListener;
        // A model without sections gives an empty list, so getGroupCount returns 0 and no rows are
        // drawn.
        this.sections = settings.sections != null ? settings.sections : new ArrayList<SectionItem>();
    }

    @Override
    public final int getGroupCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "93256d6c9bcf1435a049def820b480f0", 4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "93256d6c9bcf1435a049def820b480f0", new Class[0], int.class);
        }
        // Only matters when the patched constructor path returned early and left sections unset.
        if (null != sections) {
            return sections.size();
        }

        return 0;
    }

    @Override
    public final Object getGroup(int groupPosition) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition)}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{int.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition)}, this, patchRedirect, false, "", new Class[]{int.class}, Object.class);
        }
        // The position is not range-checked, so a position outside 0..size-1 throws
        // IndexOutOfBoundsException from the list.
        return sections.get(groupPosition);
    }

    /**
     * Every section has exactly one child row that holds all of its options, so childPosition is
     * always 0 and getChild and getChildId carry no data.
     */
    @Override
    public final int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public final View getChildView(int groupPosition, final int childPosition,
                             View convertView, final ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), new Integer(childPosition), convertView, parent}, this, patchRedirect, false, "2a618a4bddcfe0bb04c2e9b487a1a09a", 4611686018427387904L, new Class[]{int.class, int.class, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition), new Integer(childPosition), convertView, parent}, this, patchRedirect, false, "2a618a4bddcfe0bb04c2e9b487a1a09a", new Class[]{int.class, int.class, View.class, ViewGroup.class}, View.class);
        }
        // A recycled row is reused as is, which is why the item block below is cleared and rebuilt
        // on every call.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.trip_iflight_filter_item_layout, parent, false);
        }

        final SectionItem section = sections.get(groupPosition);
        FlightFilterItemBlock itemBlock = (FlightFilterItemBlock) convertView.findViewById(R.id.item_block);
        // The item block's own patch hook is checked with this adapter as the listener argument;
        // only when it does not apply is the block set up inline.
        if (PatchProxy.isSupport(new Object[]{section, this}, itemBlock, FlightFilterItemBlock.patchRedirect, false, "10d33b3673cabb39ec1579c5d092dc70", 4611686018427387904L, new Class[]{SectionItem.class, FlightFilterItemBlock.OptionClickListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{section, this}, itemBlock, FlightFilterItemBlock.patchRedirect, false, "10d33b3673cabb39ec1579c5d092dc70", new Class[]{SectionItem.class, FlightFilterItemBlock.OptionClickListener.class}, void.class);
        } else {
            // A recycled block still holds the option views of whatever section it showed before,
            // so without this the old options would stay alongside the new ones.
            itemBlock.removeAllViews();
            itemBlock.setOrientation(LinearLayout.VERTICAL);
            itemBlock.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            // Wiring the block back to this adapter is what routes option taps into
            // onOptionSelected.
            itemBlock.optionClickListener = this;
            if (null == section) {
                // The block stays empty after the log, so the row draws nothing for that section.
                ExceptionLogger.log("initData SectionItem is null!");
            } else {
                // style "2" has its own layout, "1" and anything else use the default one
                switch (section.getStyle()) {
                    case "2":
                        itemBlock.initSecondStyle(section);
                        break;
                    case "1":
                        itemBlock.initDefaultStyle(section);
                        break;
                    default:
                        itemBlock.initDefaultStyle(section);
                        break;
                }
            }
        }
        return convertView;
    }

    @Override
    public final View getGroupView(int groupPosition, View convertView,
                             ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(groupPosition), convertView, parent}, this, patchRedirect, false, "4a60aa2815b5fc9e99005c0094b46b7d", 4611686018427387904L, new Class[]{int.class, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(groupPosition), convertView, parent}, this, patchRedirect, false, "4a60aa2815b5fc9e99005c0094b46b7d", new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        }
        // Standard holder pattern: the three header views are looked up once per inflated row and
        // cached in the view tag for reuse.
        FilterHeaderHolder holder = null;
        if (null != convertView) {
            holder = (FilterHeaderHolder) convertView.getTag();
        } else {
            convertView = layoutInflater.inflate(R.layout.trip_iflight_filter_head_layout, parent, false);
            holder = new FilterHeaderHolder(convertView);
            convertView.setTag(holder);
        }

        String title = buildSectionTitle(sections.get(groupPosition));

        // An empty title, from a null section or a section without a title, hides the root, text
        // and divider of the header together.
        if (TextUtils.isEmpty(title)) {
            holder.rootView.setVisibility(View.GONE);
            holder.headerText.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.rootView.setVisibility(View.VISIBLE);
            holder.headerText.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.headerText.setText(title);
        }
        return convertView;
    }

    /**
     * Builds the header text: the plain title when any option in the section is selected,
     * otherwise the title with a full-width colon and 不限 appended. For example, title "航空公司" with
     * no selected option gives "航空公司：不限", and with one selected option gives "航空公司".
     */
    private String buildSectionTitle(SectionItem section) {
        if (PatchProxy.isSupport(new Object[]{section}, this, patchRedirect, false, "5030d2c4b56b5dfe49c7f1d17d8167d1", 4611686018427387904L, new Class[]{SectionItem.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{section}, this, patchRedirect, false, "5030d2c4b56b5dfe49c7f1d17d8167d1", new Class[]{SectionItem.class}, String.class);
        }
        if (null == section || TextUtils.isEmpty(section.getTitle())) {
            return "";
        }

        String title = section.getTitle();

        List<OptionItem> options = section.getOptions();
        // Returns at the first selected option found; only a section with no selected option gets
        // the suffix.
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).isSelected()) {
                return title;
            }
        }
        return title + "：不限";
    }

    /**
     * Callback the owner supplies to learn which option was tapped.
     */
    public interface OptionSelectListener {
        void onOptionSelected(OptionItem selected);
    }

    @Override
    public final void onOptionSelected(final OptionItem selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, this, patchRedirect, false, "c3f6f8953e02606d4be9e26294c431e4", 4611686018427387904L, new Class[]{OptionItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, patchRedirect, false, "c3f6f8953e02606d4be9e26294c431e4", new Class[]{OptionItem.class}, void.class);
        } else if (null != optionListener) {
            optionListener.onOptionSelected(selected);
        }
    }

    /**
     * Caches the header's root view, title text and divider.
     */
    private static final class FilterHeaderHolder {
        public final View rootView;
        public final TextView headerText;
        public final View divider;

        public FilterHeaderHolder(final View view) {
            rootView = view.findViewById(R.id.root_view);
            headerText = (TextView) view.findViewById(R.id.filter_header_text);
            divider = view.findViewById(R.id.filter_divider);
        }
    }
}
