/*
 * Binds a list of groups into a menu with one row per group, each showing the group name. A row
 * whose group is selected gets a white background and divider lines, while the other rows have
 * both removed. The adapter only reads the selected flag, so other code must set it and refresh
 * the rows for the highlight to move. onCreateItemHolder inflates the same layout for every view
 * type, and the context passed to the constructor is not kept.
 */
package com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.flight.reuse.adapter.BaseRecyclerAdapter;
import com.meituan.android.flight.reuse.adapter.BaseRecyclerAdapter.BaseViewHolder;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.AirlineXProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LeftMenuAdapter extends BaseRecyclerAdapter<AirlineXProductInfo.XProductGroup, BaseViewHolder> {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The item is cast before the patch check, so the list must hold only XProductGroup objects or
     * a ClassCastException is thrown here.
     */
    public final void bindData(BaseViewHolder holder, Object item, int position) {
        AirlineXProductInfo.XProductGroup xProductGroup = (AirlineXProductInfo.XProductGroup) item;
        if (PatchProxy.isSupport(new Object[]{holder, xProductGroup, new Integer(position)}, this, patchRedirect, false, "ce7b70c856f1c73736e7c8cf45a6cb6b", 4611686018427387904L, new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductGroup.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, xProductGroup, new Integer(position)}, this, patchRedirect, false, "ce7b70c856f1c73736e7c8cf45a6cb6b", new Class[]{BaseViewHolder.class, AirlineXProductInfo.XProductGroup.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        holder.setText(R.id.tv_name, xProductGroup.name);
        // For example, a selected row at position 3 shows both the top and bottom lines, and one
        // at position 0 shows only the bottom line; both get the white background.
        if (xProductGroup.selected) {
            // the first selected row shows no top divider
            if (position == 0) {
                holder.setVisible(R.id.view_top_line, false);
            } else {
                holder.setVisible(R.id.view_top_line, true);
            }
            holder.setVisible(R.id.view_bottom_line, true);
            holder.itemView.setBackgroundResource(R.color.trip_iflight_white);
            return;
        }
        // Both dividers and the background are reset here because a recycled holder may still
        // carry the styling of a selected row; a resource id of 0 clears the background.
        holder.setVisible(R.id.view_top_line, false);
        holder.setVisible(R.id.view_bottom_line, false);
        holder.itemView.setBackgroundResource(0);
    }

    /**
     * Only the list is handed to the base adapter; super must run before the patch check because
     * Java requires it first in a constructor.
     */
    public LeftMenuAdapter(Context context, List<AirlineXProductInfo.XProductGroup> list) {
        super(list);
        if (PatchProxy.isSupport(new Object[]{context, list}, this, patchRedirect, false, "6d293f5a024876814bc18a3dfd707a60", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list}, this, patchRedirect, false, "6d293f5a024876814bc18a3dfd707a60", new Class[]{Context.class, List.class}, Void.TYPE);
        }
    }

    /**
     * The viewType argument is ignored, so every menu row uses the same layout.
     */
    public final BaseViewHolder onCreateItemHolder(ViewGroup viewGroup, int viewType) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, "93451fa11b85877966cffcba1b20aa6a", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, "93451fa11b85877966cffcba1b20aa6a", new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        }
        return new LeftMenuViewHolder(inflateView(viewGroup, R.layout.trip_iflight_rv_left_menu_item));
    }

    /**
     * Adds no fields or behaviour to BaseViewHolder.
     */
    private static final class LeftMenuViewHolder extends BaseViewHolder {
        public LeftMenuViewHolder(View view) {
            super(view);
        }
    }
}
