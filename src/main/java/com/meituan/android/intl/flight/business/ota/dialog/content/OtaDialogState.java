/*
 * Holds the shared state of the dialog content: the go-back detail bean the panel shows, an
 * integer state code that OtaDialogBlock2 both reads and writes, and a position.
 */
package com.meituan.android.intl.flight.business.ota.dialog.content;

import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtaDialogState extends RipperPresenter {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Package-private so OtaDialogBlock2 reads it directly; it is passed to the panel for state
     * codes 20, 23 and 24.
     */
    INTLOtaDetailGoBackBean goBackBean;
    /** 30: the error view was tapped (reload); position: the list shown, 0 the first. */
    int state;
    int position;

    public OtaDialogState() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect, false, "e1b1cbbb0be93fc22967134d76a681f6", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect, false, "e1b1cbbb0be93fc22967134d76a681f6", new Class[]{}, Void.TYPE);
        }
    }
}
