/*
 * Defines the contract for OTA list row holders. getLayoutId names the layout to inflate, bindView
 * caches child views from that inflated view and returns the holder, and bind then fills those
 * views from one OtaItem, using the view types of the neighbouring rows.
 */
package com.meituan.android.intl.flight.business.ota.holder;

import android.view.View;

import com.meituan.android.intl.flight.business.ota.OtaItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public abstract class ItemHolder {
    public static ChangeQuickRedirect quickRedirect;

    public ItemHolder() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect, false, "369db40644f288d88ca6ca667dd62628", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect, false, "369db40644f288d88ca6ca667dd62628", new Class[]{}, Void.TYPE);
        }
    }

    /**
     * Each subclass shown returns this after looking up its views.
     */
    public abstract ItemHolder bindView(View view);

    public abstract int getLayoutId();

    /**
     * 数据绑定
     *
     * @param prev 前一个 view 的类型
     * @param next 后一个 view 的类型，没有则为 -1
     */
    public abstract void bind(OtaItem item, int position, List<OtaItem> list, int prev, int next);
}
