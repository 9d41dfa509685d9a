/*
 * Lists the items of one group in a list that mixes layouts, and lets the user change them in
 * place. getViewType reads each item's own viewType, onCreateItemHolder turns that into one of
 * four holder classes, and bindData branches on the holder's class to fill in name, price, logo, a
 * checkbox or a counter. The plus and minus buttons on food rows write count straight into the
 * XProductItem, so the caller's list carries the chosen quantities. Luggage rows recompute count
 * from selected on every bind. This adapter sets checkboxes from selected but attaches no listener
 * to them.
 */
package com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.meituan.android.flight.reuse.adapter.BaseRecyclerAdapter;
import com.meituan.android.flight.reuse.adapter.BaseRecyclerAdapter.BaseViewHolder;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.AirlineXProductInfo;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RightContentAdapter extends BaseRecyclerAdapter<AirlineXProductInfo.XProductItem, BaseViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used for image loading and the currency string; it is only assigned when the constructor is
     * not patched.
     */
    private Context context;

    /**
     * The item is cast before any patch check, so the list must hold only XProductItem objects.
     * Each holder branch has its own patch hook, which lets one layout's binding be replaced on
     * its own.
     */
    public final void bindData(BaseViewHolder holder, Object item, int position) {
        AirlineXProductInfo.XProductItem xProductItem = (AirlineXProductInfo.XProductItem) item;
        if (PatchProxy.isSupport(new Object[]{holder, xProductItem, new Integer(position)}, this, patchRedirect, false, "73a229efb2f3cfbebb1e0e286cce8816", 4611686018427387904L, new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, xProductItem, new Integer(position)}, this, patchRedirect, false, "73a229efb2f3cfbebb1e0e286cce8816", new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class, Integer.TYPE}, Void.TYPE);
        } else if (holder instanceof FoodViewHolder) {
            if (PatchProxy.isSupport(new Object[]{holder, xProductItem}, this, patchRedirect, false, "6c16147af0050a2a808154112e5d52b0", 4611686018427387904L, new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, xProductItem}, this, patchRedirect, false, "6c16147af0050a2a808154112e5d52b0", new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class}, Void.TYPE);
                return;
            }
            holder.setText(R.id.tv_name, xProductItem.title);
            // The price is shown as a bare number, without the currency prefix that
            // DefaultViewHolder rows get.
            holder.setText(R.id.tv_price, "" + xProductItem.price);
            TextViewUtils.loadImage(this.context, xProductItem.logoUrl, R.drawable.trip_iflight_airline_x_product_food, (ImageView) holder.getView(R.id.iv_logo));
            // Listeners are replaced on every bind and capture this holder and this item, so a
            // recycled holder always acts on the item it currently shows.
            holder.setOnClickListener(R.id.iv_plus, new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "2124088ed8ceaf50cbb79860d3d8609b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "2124088ed8ceaf50cbb79860d3d8609b", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Both buttons report the same click event before count changes.
                    EventTracker.trackClick("b_120am38m", "机上餐食选择页", "点击增减机上餐食按钮");
                    // at most 9 meals per item
                    if (xProductItem.count < 9) {
                        // For example, count 8 becomes 9 and is shown; at 9 the click does nothing
                        // beyond the tracking event.
                        xProductItem.count++;
                        if (xProductItem.count > 9) {
                            xProductItem.count = 9;
                            return;
                        }
                        // The first increment from 0 also reveals the minus button and counter
                        // that the bind hid.
                        holder.setText(R.id.tv_count, "" + xProductItem.count);
                        holder.setVisible(R.id.iv_minus, true);
                        holder.setVisible(R.id.tv_count, true);
                    }
                }
            });
            holder.setOnClickListener(R.id.iv_minus, new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "fae4250f273ce57c4f4d36b0b8dd1477", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "fae4250f273ce57c4f4d36b0b8dd1477", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    EventTracker.trackClick("b_120am38m", "机上餐食选择页", "点击增减机上餐食按钮");
                    // The code decrements first and clamps afterwards. From 2 the row shows 1.
                    // From 1, or from 0 where count briefly becomes -1, count ends at 0 and the
                    // minus button and counter are hidden.
                    xProductItem.count--;
                    if (xProductItem.count <= 0) {
                        holder.setVisible(R.id.iv_minus, false);
                        holder.setVisible(R.id.tv_count, false);
                        xProductItem.count = 0;
                        return;
                    }
                    holder.setText(R.id.tv_count, "" + xProductItem.count);
                }
            });
            // Visibility is set on both paths because holders are reused. A count of zero or less
            // is stored back as 0, so a negative count from the data is corrected on the first
            // bind.
            if (xProductItem.count > 0) {
                holder.setVisible(R.id.iv_minus, true);
                holder.setVisible(R.id.tv_count, true);
                holder.setText(R.id.tv_count, "" + xProductItem.count);
                return;
            }
            holder.setVisible(R.id.iv_minus, false);
            holder.setVisible(R.id.tv_count, false);
            xProductItem.count = 0;
        } else if (holder instanceof LuggageViewHolder) {
            if (PatchProxy.isSupport(new Object[]{holder, xProductItem}, this, patchRedirect, false, "3bcdc390ecf576c9a654522f745e407d", 4611686018427387904L, new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, xProductItem}, this, patchRedirect, false, "3bcdc390ecf576c9a654522f745e407d", new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class}, Void.TYPE);
                return;
            }
            // Luggage rows ignore logoUrl and always show the luggage drawable.
            holder.setText(R.id.tv_name, xProductItem.title);
            holder.setText(R.id.tv_price, "" + xProductItem.price);
            holder.setImageResource(R.id.iv_logo, R.drawable.trip_iflight_airline_x_product_luggage);
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(xProductItem.selected);
            // For luggage rows, count is derived from selected on every bind: selected gives 1,
            // otherwise 0, and any earlier count is overwritten.
            xProductItem.count = xProductItem.selected ? 1 : 0;
        } else if (holder instanceof TagViewHolder) {
            if (PatchProxy.isSupport(new Object[]{holder, xProductItem}, this, patchRedirect, false, "19ff22d9f2c62aa738b6ccbc5ab25669", 4611686018427387904L, new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, xProductItem}, this, patchRedirect, false, "19ff22d9f2c62aa738b6ccbc5ab25669", new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class}, Void.TYPE);
                return;
            }
            // Tag rows show only the title.
            holder.setText(R.id.tv_tag, xProductItem.title);
        } else if (!(holder instanceof DefaultViewHolder)) {
        } else {
            // Only a DefaultViewHolder, which onCreateItemHolder makes for view type 500, reaches
            // this branch; a holder of any other class binds nothing.
            if (PatchProxy.isSupport(new Object[]{holder, xProductItem}, this, patchRedirect, false, "2a541dddd4844f045c64288fabe70059", 4611686018427387904L, new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{holder, xProductItem}, this, patchRedirect, false, "2a541dddd4844f045c64288fabe70059", new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductItem.class}, Void.TYPE);
                return;
            }
            holder.setText(R.id.tv_name, xProductItem.title);
            // The currency string and a space come before the price, and count is left as it is,
            // unlike luggage rows.
            holder.setText(R.id.tv_price, this.context.getString(R.string.trip_iflight_rmb_symbol) + " " + xProductItem.price);
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(xProductItem.selected);
        }
    }

    /**
     * super stores the list before the patch check; when no patch applies, the context is kept for
     * bindData.
     */
    public RightContentAdapter(Context context, List<AirlineXProductInfo.XProductItem> list) {
        super(list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, patchRedirect, false, "39f5b80e88385af7778837d67efd30ec", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, patchRedirect, false, "39f5b80e88385af7778837d67efd30ec", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    public final int getViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "382c1ff56a51925831b39d5f1a07be79", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "382c1ff56a51925831b39d5f1a07be79", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Each item's own viewType decides its layout, so a single list can mix food, luggage, tag
        // and type-500 rows.
        return ((AirlineXProductInfo.XProductItem) getItem(position)).viewType;
    }

    // view types: 16 food, 15 luggage, 100 tag, 500 luggage with currency price; anything else as luggage
    public final BaseViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, "b190b636e8f87c48036cab9876481893", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, "b190b636e8f87c48036cab9876481893", new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        } else if (viewType == 16) {
            return new FoodViewHolder(inflateView(viewGroup, R.layout.trip_iflight_rv_right_content_food_item));
        } else {
            if (viewType == 15) {
                return new LuggageViewHolder(inflateView(viewGroup, R.layout.trip_iflight_rv_right_content_luggage_item));
            }
            if (viewType == 100) {
                return new TagViewHolder(inflateView(viewGroup, R.layout.trip_iflight_rv_right_content_tag_item));
            }
            // Type 500 gets its own layout and DefaultViewHolder, so bindData handles it in the
            // currency-priced branch.
            return viewType == 500 ? new DefaultViewHolder(inflateView(viewGroup, R.layout.trip_iflight_intl_rv_right_content_luggage_item)) : new LuggageViewHolder(inflateView(viewGroup, R.layout.trip_iflight_rv_right_content_luggage_item));
        }
    }

    /**
     * The holder classes add nothing to BaseViewHolder; bindData tells the layouts apart only by
     * holder class. This one is also the fallback for unlisted types.
     */
    private static final class LuggageViewHolder extends BaseViewHolder {
        public LuggageViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Created for view type 16; its class selects the counter binding with the plus and minus
     * buttons.
     */
    private static final class FoodViewHolder extends BaseViewHolder {
        public FoodViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Created for view type 100; its binding fills only tv_tag.
     */
    private static final class TagViewHolder extends BaseViewHolder {
        public TagViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Created only for view type 500.
     */
    private static final class DefaultViewHolder extends BaseViewHolder {
        public DefaultViewHolder(View view) {
            super(view);
        }
    }
}
