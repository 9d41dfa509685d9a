/*
 * Binds a subtitle row. bindView caches one TextView from the layout named by getLayoutId, and
 * bind writes item.text into it. Position and neighbour types are ignored, and the same item field
 * feeds ContentTitleHolder's title.
 */
package com.meituan.android.intl.flight.business.ota.holder;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SubtitleHolder extends ItemHolder {
    /**
     * Static redirect field for this class, checked at the start of each method here.
     */
    public static ChangeQuickRedirect quickRedirect6;

    public TextView subtitleView;

    public SubtitleHolder() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect6, false, "eb116bbc60d19503e8e7f9b95049dd06", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect6, false, "eb116bbc60d19503e8e7f9b95049dd06", new Class[]{}, Void.TYPE);
        }
    }

    @Override
    public ItemHolder bindView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect6, false, "c7cbfdc52b77abf9d62984fb3bba4c83", 4611686018427387904L, new Class[]{View.class}, ItemHolder.class)) {
            return (ItemHolder) PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect6, false, "c7cbfdc52b77abf9d62984fb3bba4c83", new Class[]{View.class}, ItemHolder.class);
        }
        // The id must exist in the inflated subtitle layout, or subtitleView stays null and bind
        // throws for any non-null item.
        subtitleView = view.findViewById(R.id.tv_ota_change_content_subtitle);
        return this;
    }

    @Override
    public int getLayoutId() {
        // The layout the caller inflates before passing the view to bindView.
        return R.layout.trip_iflight_ota_change_content_subtitle;
    }

    @Override
    public void bind(OtaItem item, int position, List<OtaItem> list, int preViewType, int nextViewType) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect6, false, "6003f3043787519812de27dad2e6913d", 4611686018427387904L, new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect6, false, "6003f3043787519812de27dad2e6913d", new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A null item skips the update, so the earlier text stays in place, the same as in
        // ContentTitleHolder.
        if (item != null) {
            subtitleView.setText(item.text);
        }
    }
}
