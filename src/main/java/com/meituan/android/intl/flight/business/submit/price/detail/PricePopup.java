/*
 * Popup window whose only added state is the Context it was built with. A static accessor exposes
 * that Context, which PriceDetailLayoutManager uses to size its list against the screen height.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.popupwindow.BasePopupWindow;

public final class PricePopup extends BasePopupWindow {
    public static ChangeQuickRedirect patchRedirect;
    public Context context;

    /**
     * Reads the field directly; it is null if the constructor's PatchProxy redirect handled
     * construction instead of storing the context.
     */
    public static Context getContext(PricePopup pricePopup) {
        return pricePopup.context;
    }

    public PricePopup(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "db65d59a4eabd68bf6bf20632e269d4e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "db65d59a4eabd68bf6bf20632e269d4e", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }
}
