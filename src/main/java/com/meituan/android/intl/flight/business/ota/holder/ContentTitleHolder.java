/*
 * Binds a section title row. bindView caches the title TextView from the layout named by
 * getLayoutId, and bind writes item.text into it. Position, the list and the neighbour view types
 * are passed in but not used.
 */
package com.meituan.android.intl.flight.business.ota.holder;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ContentTitleHolder extends ItemHolder {
    /**
     * Static redirect field for this class, checked at the start of each method here instead of
     * ItemHolder's quickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect3;

    public TextView titleView;

    public ContentTitleHolder() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect3, false, "1b54914a522c45dd06ec88fa52730138", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect3, false, "1b54914a522c45dd06ec88fa52730138", new Class[]{}, Void.TYPE);
        }
    }

    @Override
    public ItemHolder bindView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect3, false, "285ee31c41363d4bf4ca116a7cccd853", 4611686018427387904L, new Class[]{View.class}, ItemHolder.class)) {
            return (ItemHolder) PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect3, false, "285ee31c41363d4bf4ca116a7cccd853", new Class[]{View.class}, ItemHolder.class);
        }
        // Must run before bind; if the id is missing from the layout, titleView stays null and
        // bind throws on a non-null item.
        titleView = view.findViewById(R.id.tv_ota_change_content_title);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trip_iflight_ota_change_content_title;
    }

    @Override
    public void bind(OtaItem item, int position, List<OtaItem> list, int preViewType, int nextViewType) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect3, false, "a2be1b0e634c25f3aea4b04eb4413d17", 4611686018427387904L, new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect3, false, "a2be1b0e634c25f3aea4b04eb4413d17", new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null item leaves the earlier text in place, unlike BigTagHolder, which clears its
        // text.
        if (item != null) {
            titleView.setText(item.text);
        }
    }
}
