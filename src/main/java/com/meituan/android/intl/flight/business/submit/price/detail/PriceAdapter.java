/*
 * Binds a mixed list for the price detail view: SectionHeaderItem objects become header rows,
 * PriceItem objects become price lines, and every other object becomes a divider row. getItemType
 * picks a view type from each item's class, onCreateItemHolder inflates the matching layout into a
 * holder class, and onBindItem dispatches on that holder class, so these three must stay in
 * agreement. The list is the inherited items field, which hasNoSectionHeaders rescans while
 * binding dividers. Each method first asks PatchProxy whether a redirect is registered and, if so,
 * returns the redirect's result instead of running its own body.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.reuse.adapter.BaseRecyclerAdapter;
import com.meituan.android.flight.reuse.adapter.BaseRecyclerAdapter.BaseViewHolder;
import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.utils.StyleUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public final class PriceAdapter extends BaseRecyclerAdapter<Object, BaseViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for colour resources and dp conversion while binding; assigned only when the
     * constructor's redirect does not take over.
     */
    private Context context;

    public PriceAdapter(List<Object> list, Context context) {
        super(list);
        // super(list) runs before the PatchProxy check, so the list is stored even when a redirect
        // handles the rest of construction and context stays null.
        if (PatchProxy.isSupport(new Object[]{list, context}, this, patchRedirect, false, "659f665e2e32654ad41a5d9c1453732d", 6917529027641081856L, new Class[]{List.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, context}, this, patchRedirect, false, "659f665e2e32654ad41a5d9c1453732d", new Class[]{List.class, Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    public final void onBindItem(BaseViewHolder holder, Object item, int position) {
        // The item is cast according to the holder's class, so an item whose type disagrees with
        // the holder that getItemType chose would throw ClassCastException.
        if (PatchProxy.isSupport(new Object[]{holder, item, Integer.valueOf(position)}, this, patchRedirect, false, "5392c5932eb2dc664c88a0c52d22ba0e", 4611686018427387904L, new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, Integer.valueOf(position)}, this, patchRedirect, false, "5392c5932eb2dc664c88a0c52d22ba0e", new Class[]{BaseViewHolder.class, Object.class, Integer.TYPE}, Void.TYPE);
        } else if (holder instanceof PriceItemHolder) {
            PriceItem priceItem = (PriceItem) item;
            // Title and price use the site colour resource and the count uses black3, unless a
            // PatchProxy redirect on the PriceItem returns a colour first. The x_tv view always
            // gets a literal "x", placed before the count text from getNumText.
            holder.setText(R.id.title, priceItem.getTitle())
                    .setTextColor(R.id.title, PatchProxy.isSupport(new Object[]{this.context}, priceItem, PriceItem.patchRedirect, false, "a661274c66e69ceb2c92b819799ecfbf", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[]{this.context}, priceItem, PriceItem.patchRedirect, false, "a661274c66e69ceb2c92b819799ecfbf", new Class[]{Context.class}, Integer.TYPE)).intValue()
                            : ContextCompat.getColor(this.context, R.color.trip_iflight_intl_ota_site_color))
                    .setText(R.id.price_tag, priceItem.getPriceTag()).setText(R.id.x_tv, "x").setText(R.id.num, priceItem.getNumText()).setText(R.id.price, priceItem.getPrice())
                    .setTextColor(R.id.price, PatchProxy.isSupport(new Object[]{this.context}, priceItem, PriceItem.patchRedirect, false, "a3a9ce7cd7c6ff92498a3cbbb1449e4a", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[]{this.context}, priceItem, PriceItem.patchRedirect, false, "a3a9ce7cd7c6ff92498a3cbbb1449e4a", new Class[]{Context.class}, Integer.TYPE)).intValue()
                            : ContextCompat.getColor(this.context, R.color.trip_iflight_intl_ota_site_color))
                    .setTextColor(R.id.num, PatchProxy.isSupport(new Object[]{this.context}, priceItem, PriceItem.patchRedirect, false, "0a57ec52e51155fa0f92fdbac7969b78", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[]{this.context}, priceItem, PriceItem.patchRedirect, false, "0a57ec52e51155fa0f92fdbac7969b78", new Class[]{Context.class}, Integer.TYPE)).intValue()
                            : ContextCompat.getColor(this.context, R.color.trip_iflight_black3));
            // Only negative amounts show the tag. INVISIBLE rather than GONE keeps the tag's
            // space, so the row layout stays the same either way.
            if (priceItem.getAmount() < 0) {
                holder.getView(R.id.price_tag).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.price_tag).setVisibility(View.INVISIBLE);
            }
        } else if (holder instanceof SectionHeaderHolder) {
            // The top view is hidden only on a header at position 0, and shown on every later
            // header.
            if (position == 0) {
                holder.setVisible(R.id.top, false);
            } else {
                holder.setVisible(R.id.top, true);
            }
            SectionHeaderItem sectionHeaderItem = (SectionHeaderItem) item;
            holder.setText(R.id.title, sectionHeaderItem.getTitle())
                    .setTextColor(R.id.title, PatchProxy.isSupport(new Object[]{this.context}, sectionHeaderItem, SectionHeaderItem.patchRedirect, false, "119c0c8e8fa326710f738da3efdd39a3", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[]{this.context}, sectionHeaderItem, SectionHeaderItem.patchRedirect, false, "119c0c8e8fa326710f738da3efdd39a3", new Class[]{Context.class}, Integer.TYPE)).intValue()
                            : ContextCompat.getColor(this.context, R.color.trip_iflight_black3))
                    .setText(R.id.left_tag, sectionHeaderItem.getTag())
                    .setTextColor(R.id.left_tag, PatchProxy.isSupport(new Object[]{this.context}, sectionHeaderItem, SectionHeaderItem.patchRedirect, false, "8ef4fe682ca010fb72cb36d39ffabbcc", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)
                            ? ((Integer) PatchProxy.accessDispatch(new Object[]{this.context}, sectionHeaderItem, SectionHeaderItem.patchRedirect, false, "8ef4fe682ca010fb72cb36d39ffabbcc", new Class[]{Context.class}, Integer.TYPE)).intValue()
                            : ContextCompat.getColor(this.context, R.color.trip_iflight_white));
            // getBackground dispatches on the item's class: DrawableSectionHeaderItem can return
            // its own drawable, and otherwise the base class builds its default one on each bind.
            holder.getView(R.id.left_tag).setBackground(sectionHeaderItem.getBackground(this.context));
            View forwardHeader = holder.getView(R.id.forward_header);
            // The forward header takes its colour from a redirect on the item when one exists, and
            // otherwise from the fixed colour #F7F9FA.
            forwardHeader.setBackgroundColor(PatchProxy.isSupport(new Object[]{this.context}, sectionHeaderItem, SectionHeaderItem.patchRedirect, false, "81949d66102df41db53b2a7dd764b5a8", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)
                    ? ((Integer) PatchProxy.accessDispatch(new Object[]{this.context}, sectionHeaderItem, SectionHeaderItem.patchRedirect, false, "81949d66102df41db53b2a7dd764b5a8", new Class[]{Context.class}, Integer.TYPE)).intValue()
                    : StyleUtils.parseColor("#F7F9FA"));
        } else {
            // Divider rows: any item that is neither a header nor a price item lands here,
            // including the divider sentinel string.
            View line = holder.getView(R.id.line);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) line.getLayoutParams();
            // The string "SECTION_DIVIDER_TYPE" marks a gap between sections: the line is hidden,
            // the side margins are zero and only a 15dp bottom margin remains.
            if (item.equals("SECTION_DIVIDER_TYPE")) {
                line.setVisibility(View.INVISIBLE);
                marginLayoutParams.setMargins(0, 0, 0, DisplayUtils.dp2px(this.context, 15.0f));
            } else {
                // Other dividers show their line, except one at position 0 in a list with no
                // headers, where the line would be the first row drawn. Example: items [divider,
                // price, price] with no headers hide position 0's line; adding a header anywhere
                // makes it visible.
                if (!hasNoSectionHeaders() || position != 0) {
                    line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.INVISIBLE);
                }
                // Plain separators are inset 20dp on both sides with a 12.5dp bottom gap. Margins
                // are set on every bind because a recycled holder may have last shown the other
                // divider variant.
                marginLayoutParams.setMargins(DisplayUtils.dp2px(this.context, 20.0f), 0, DisplayUtils.dp2px(this.context, 20.0f), DisplayUtils.dp2px(this.context, 12.5f));
            }
            // Reassigning the params makes the view request a new layout with the changed margins.
            line.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * Returns true when no element of items is a SectionHeaderItem, which includes an empty list.
     * It stops at the first header it finds, and otherwise scans the whole list on each call.
     */
    private boolean hasNoSectionHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7840dd93576303688baf16b9bb3735a7", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7840dd93576303688baf16b9bb3735a7", new Class[0], Boolean.TYPE)).booleanValue();
        }
        Iterator it = items.iterator();
        while (it.hasNext()) {
            if (it.next() instanceof SectionHeaderItem) {
                return false;
            }
        }
        return true;
    }

    public final BaseViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, patchRedirect, false, "86fc2f5c8a5fcbb73c90c3b5fc8d1908", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, Integer.valueOf(viewType)}, this, patchRedirect, false, "86fc2f5c8a5fcbb73c90c3b5fc8d1908", new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        } else if (viewType == 5) {
            return new SectionHeaderHolder(inflate(viewGroup, R.layout.trip_iflight_layout_price_popup_section_header));
        } else {
            if (viewType == 4) {
                return new PriceItemHolder(inflate(viewGroup, R.layout.trip_iflight_layout_price_item_v2));
            }
            return new DividerHolder(inflate(viewGroup, R.layout.trip_iflight_layout_price_popup_divider));
        }
    }

    // View types: 5 section header, 4 price item, 3 divider.
    public final int getItemType(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "b39e361e9506132fb181ae3061c68b99", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "b39e361e9506132fb181ae3061c68b99", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (items.get(position) instanceof SectionHeaderItem) {
            return 5;
        } else {
            // Any other element, such as the "SECTION_DIVIDER_TYPE" string, maps to 3.
            return items.get(position) instanceof PriceItem ? 4 : 3;
        }
    }

    /**
     * The three holder subclasses add no behaviour; onBindItem tells rows apart by which of these
     * classes a holder belongs to.
     */
    private static final class DividerHolder extends BaseViewHolder {
        public DividerHolder(View view) {
            super(view);
        }
    }

    private static final class PriceItemHolder extends BaseViewHolder {
        public PriceItemHolder(View view) {
            super(view);
        }
    }

    private static final class SectionHeaderHolder extends BaseViewHolder {
        public SectionHeaderHolder(View view) {
            super(view);
        }
    }
}
