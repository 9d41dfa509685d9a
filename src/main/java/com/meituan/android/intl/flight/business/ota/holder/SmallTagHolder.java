/*
 * Binds a small-tag row. bindView caches a title and a tag TextView from the layout named by
 * getLayoutId, and bind copies the item's route depArr and segmentTag into them. bindView must
 * come first.
 */
package com.meituan.android.intl.flight.business.ota.holder;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SmallTagHolder extends ItemHolder {
    /**
     * Static redirect field for this class, separate from the parent's quickRedirect.
     */
    public static ChangeQuickRedirect quickRedirect5;

    TextView titleView;
    TextView tagView;

    public SmallTagHolder() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect5, false, "e39f30de31a77848a07e876348692474", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect5, false, "e39f30de31a77848a07e876348692474", new Class[]{}, Void.TYPE);
        }
    }

    @Override
    public ItemHolder bindView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect5, false, "d2a0a3674c475df531f53f2c0d070dd1", 4611686018427387904L, new Class[]{View.class}, ItemHolder.class)) {
            return (ItemHolder) PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect5, false, "d2a0a3674c475df531f53f2c0d070dd1", new Class[]{View.class}, ItemHolder.class);
        }
        // Only two views are cached, unlike BigTagHolder's four: this row shows no site detail or
        // seller.
        titleView = view.findViewById(R.id.tv_ota_small_title);
        tagView = view.findViewById(R.id.tv_ota_small_tag);
        return this;
    }

    @Override
    public int getLayoutId() {
        // Layout whose ids tv_ota_small_title and tv_ota_small_tag bindView expects to find.
        return R.layout.trip_iflight_ota_change_small_tag;
    }

    @Override
    public void bind(OtaItem item, int position, List<OtaItem> list, int preViewType, int nextViewType) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect5, false, "b38903d98bf7a8c6a7f8af607dd392a0", 4611686018427387904L, new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect5, false, "b38903d98bf7a8c6a7f8af607dd392a0", new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Returns early rather than clearing the text, so a null item or route leaves what an
        // earlier bind wrote, unlike BigTagHolder.
        if (item == null || item.route == null) {
            return;
        }
        titleView.setText(item.route.depArr);
        tagView.setText(item.route.segmentTag);
    }
}
