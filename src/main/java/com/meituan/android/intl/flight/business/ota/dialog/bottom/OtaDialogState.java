/*
 * Holds the bottom bar's shared state: the inherited action field and state flags, plus the dialog
 * bean that the presenter writes and the view reads.
 */
package com.meituan.android.intl.flight.business.ota.dialog.bottom;

import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtaDialogState extends RipperPresenter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private so the presenter and the view can reach it directly. It stays null until the
     * page-data event delivers an INTLOtaDialogBean.
     */
    INTLOtaDialogBean dialogBean;

    public OtaDialogState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3d4f25370563322516ed0930efae2275", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3d4f25370563322516ed0930efae2275", new Class[0], Void.TYPE);
        }
    }
}
