/*
 * Binds a big-tag row of the OTA list. bindView caches four TextViews from the layout named by
 * getLayoutId, and bind fills them from one OtaItem: route fields go into the title and tag, and
 * site fields go into the detail and seller. bindView must run before bind, or the fields are
 * null.
 */
package com.meituan.android.intl.flight.business.ota.holder;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class BigTagHolder extends ItemHolder {
    /**
     * Each holder class declares its own numbered static redirect field, separate from
     * ItemHolder.quickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect2;

    TextView titleView;
    TextView tagView;
    TextView detailView;
    TextView sellerView;

    public BigTagHolder() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect2, false, "3d781a31d66725eb1a67fc6d9695fded", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect2, false, "3d781a31d66725eb1a67fc6d9695fded", new Class[]{}, Void.TYPE);
        }
    }

    @Override
    public ItemHolder bindView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect2, false, "eae5e964f03f3186b840f5d5b20f7311", 4611686018427387904L, new Class[]{View.class}, ItemHolder.class)) {
            return (ItemHolder) PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect2, false, "eae5e964f03f3186b840f5d5b20f7311", new Class[]{View.class}, ItemHolder.class);
        }
        // All four views come from the view passed in; an id missing from that layout leaves its
        // field null, and bind would then throw.
        titleView = view.findViewById(R.id.tv_ota_big_title);
        tagView = view.findViewById(R.id.tv_ota_big_tag);
        detailView = view.findViewById(R.id.tv_ota_big_tag_detail);
        sellerView = view.findViewById(R.id.tv_ota_big_tag_seller);
        // Returns this, so the caller can bind data on the holder it just created.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trip_iflight_ota_change_big_tag;
    }

    @Override
    public void bind(OtaItem item, int position, List<OtaItem> list, int preViewType, int nextViewType) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect2, false, "5d8bcd5523bc2632b45a445ef98f2f78", 4611686018427387904L, new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect2, false, "5d8bcd5523bc2632b45a445ef98f2f78", new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The text is cleared rather than skipped when item or route is null, so a second bind on
        // the same holder leaves nothing stale.
        if (item == null || item.route == null) {
            titleView.setText("");
            tagView.setText("");
        } else {
            titleView.setText(item.route.depArr);
            tagView.setText(item.route.segmentTag);
        }
        // Site is checked apart from route: an item that has a route but no site still shows its
        // route, with empty detail and seller.
        if (item == null || item.site == null) {
            detailView.setText("");
            sellerView.setText("");
        } else {
            detailView.setText(item.site.getCompanyDetail());
            sellerView.setText(item.site.getOta());
        }
    }
}
