/*
 * Builds the item views of a FlightDateScrollView from a list of ShowInfo entries, each showing a
 * date, a weekday and an optional price. createView inflates a new item per position and fills
 * every field. bindView only rewrites the date and price text on an existing view, so week, text
 * size and price visibility keep what createView set. When tracking is enabled, each created item
 * is registered for a view event and given a fixed view key. Price text is the currency symbol
 * string followed by the number, or by "-" when the price is 0.
 */
package com.meituan.android.intl.flight.views.DateScrollView;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.FlightDateScrollView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class DateCalendarAdapter extends FlightDateScrollView.Adapter<ShowInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; when false, createView registers no tracking on its items.
     */
    private boolean trackingEnabled;

    public DateCalendarAdapter(List<ShowInfo> showInfos, boolean trackingEnabled) {
        super(showInfos);
        if (PatchProxy.isSupport(new Object[]{showInfos, (byte) 1}, this, changeQuickRedirect, false, "7c0065100251a301e5f5973649ca1a24", 6917529027641081856L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{showInfos, (byte) 1}, this, changeQuickRedirect, false, "7c0065100251a301e5f5973649ca1a24", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        } else {
            this.trackingEnabled = trackingEnabled;
        }
    }

    /**
     * position indexes into data, the list handed to the constructor, so it must be within that
     * list's bounds.
     */
    public final View createView(int position, ViewGroup listParent, Context context) {
        View view;
        if (PatchProxy.isSupport(new Object[]{new Integer(position), listParent, context}, this, changeQuickRedirect, false, "b95dfcfd22cad06cca7cfab8b5663114", 4611686018427387904L, new Class[]{Integer.TYPE, ViewGroup.class, Context.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), listParent, context}, this, changeQuickRedirect, false, "b95dfcfd22cad06cca7cfab8b5663114", new Class[]{Integer.TYPE, ViewGroup.class, Context.class}, View.class);
        } else {
            // Inflated without attaching to listParent, so every call returns a new view and
            // nothing from an earlier item carries over.
            View itemView = LayoutInflater.from(context).inflate(R.layout.trip_iflight_calendar_item, null);
            if (this.trackingEnabled) {
                // Tagged before any content is set; the bid and channel strings are passed through
                // as given.
                IcebergTracker.viewEvent(itemView).bid("b_xpyilo2i").channel("traffic");
                IcebergTracker.setViewKey(itemView, "FlightInfoPriceAdapter_Calendar_Single_Item");
            }
            ((TextView) itemView.findViewById(R.id.date)).setText(((ShowInfo) this.data.get(position)).showDate);
            // Special dates drop to 12sp. Each view is freshly inflated, so no
            // reset is needed for other dates.
            if (((ShowInfo) this.data.get(position)).isSpecial) {
                ((TextView) itemView.findViewById(R.id.date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
            }
            ((TextView) itemView.findViewById(R.id.week)).setText(((ShowInfo) this.data.get(position)).showWeek);
            // Price visibility is decided only here; bindView does not change it.
            if (!((ShowInfo) this.data.get(position)).isPriceVisible) {
                // GONE, so the price takes no space in the item.
                itemView.findViewById(R.id.price).setVisibility(View.GONE);
            } else {
                // For example, a price of 1280 produces the symbol followed by 1280, while 0
                // produces the symbol followed by "-".
                int price = ((ShowInfo) this.data.get(position)).price;
                // A price of 0 is shown as "-"
                ((TextView) itemView.findViewById(R.id.price)).setText(new StringBuilder().append(context.getString(R.string.trip_iflight_symbol_rmb)).append(price == 0 ? "-" : Integer.valueOf(price)).toString());
            }
            return itemView;
        }
        return view;
    }

    /**
     * Rewrites the date and price text of an existing item for position; unlike createView it does
     * not check isPriceVisible, so a price view hidden earlier stays GONE while its text is
     * updated.
     */
    @Override
    public final void bindView(int position, View contentView, Context context) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), contentView, context}, this, changeQuickRedirect, false, "a4d52a3160927d28f0093e0003729ed7", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), contentView, context}, this, changeQuickRedirect, false, "a4d52a3160927d28f0093e0003729ed7", new Class[]{Integer.TYPE, View.class, Context.class}, Void.TYPE);
            return;
        }
        ((TextView) contentView.findViewById(R.id.date)).setText(((ShowInfo) this.data.get(position)).showDate);
        // Same price text rule as createView: 0 becomes "-".
        int price = ((ShowInfo) this.data.get(position)).price;
        ((TextView) contentView.findViewById(R.id.price)).setText(new StringBuilder().append(context.getString(R.string.trip_iflight_symbol_rmb)).append(price == 0 ? "-" : Integer.valueOf(price)).toString());
    }
}
