/*
 * Drives the bottom bar of the OTA dialog. The constructor builds an OtaDialogView and links it
 * back to this block. onCreate listens for the page-data event; when the payload is an
 * INTLOtaDialogBean, it stores the bean in the view's shared OtaDialogState and raises state 1123.
 * finishWithResult is reached from the view's submit tap and hands the selected OTA item back to
 * the calling activity. Each method first checks PatchProxy for a redirect in patchRedirect, and
 * when one is taken it skips its own body.
 */
package com.meituan.android.intl.flight.business.ota.dialog.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class OtaDialogPresenter extends RipperBlock<OtaDialogView> {
    public static ChangeQuickRedirect patchRedirect;

    public OtaDialogPresenter(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "91987d1035fcacec354cef1a478bc2f0", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "91987d1035fcacec354cef1a478bc2f0", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The view is built only when no redirect takes over, and it gets this block as its
            // block field so its submit tap can reach finishWithResult.
            this.view = new OtaDialogView(context);
            ((OtaDialogView) this.view).block = this;
        }
    }

    @Override
    public final void onCreate(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, "d427f22b6fa503204261b71a02e03d95", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, "d427f22b6fa503204261b71a02e03d95", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onCreate(container);
        // Payloads of any other type are ignored, which leaves dialogBean and the state flags as
        // they were. The bean is stored before changeState, so anything that checks state 1123
        // already finds the bean set.
        subscribeEvent("OTA_INTL_INIT_PAGE_DATA", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object pageData) {
                if (PatchProxy.isSupport(new Object[]{pageData}, this, patchRedirect, false, "6439ccb6e13347a62ecbefdc184b373b", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{pageData}, this, patchRedirect, false, "6439ccb6e13347a62ecbefdc184b373b", new Class[]{Object.class}, Void.TYPE);
                } else if (pageData instanceof INTLOtaDialogBean) {
                    ((OtaDialogView) OtaDialogPresenter.this.view).getState().dialogBean = (INTLOtaDialogBean) pageData;
                    ((OtaDialogView) OtaDialogPresenter.this.view).getState().changeState(1123);
                }
            }
        });
    }

    /**
     * Runs right after the view sets action. Whatever the action was, it is reset to 0 at the end,
     * so a later call without a fresh submit tap does nothing.
     */
    @Override
    public final void finishWithResult(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "1e8a37cec2be78bebf69dfd594072e51", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "1e8a37cec2be78bebf69dfd594072e51", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // 11 is set by the view when the submit button is clicked
        if (((RipperPresenter) ((OtaDialogView) this.view).getState()).action == 11) {
            // The item extra is added only when a bean has arrived; without one, the activity
            // still finishes with RESULT_OK (-1) and an intent that carries no item. this.context
            // must be an Activity, or the casts below throw ClassCastException.
            Intent intent = new Intent();
            if (((OtaDialogView) this.view).getState().dialogBean != null) {
                intent.putExtra("OTA_INTL_DETAIL_CLICK_BUY_DATA", ((OtaDialogView) this.view).getState().dialogBean.getOtaItemInfo());
            }
            ((Activity) this.context).setResult(-1, intent);
            ((Activity) this.context).finish();
        }
        ((RipperPresenter) ((OtaDialogView) this.view).getState()).action = 0;
    }
}
