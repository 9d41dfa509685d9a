/*
 * Holds the OTA list block's data as a RipperPresenter over INTLOtaListBean, and adds a status
 * code that OtaListBlock2 maps to its panels, a return-flight info field and a timestamp.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.list;

import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaListBean;
import com.meituan.android.time.TimeProvider;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OtaListState extends RipperPresenter<INTLOtaListBean> {
    public static ChangeQuickRedirect redirect;

    public GoBackFlightInfo goBackInfo;

    /**
     * Both the constructor and refreshTime stamp this from TimeProvider.currentTimeMillis, so it
     * records creation or the latest refresh, whichever came last.
     */
    public long lastUpdateTime;

    /**
     * Package-private, so only code in this package sets it directly; it starts at 0, which the
     * block draws as loading.
     */
    int state;

    public OtaListState() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "547f2962b80e952cf762fd30ed8da0d9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "547f2962b80e952cf762fd30ed8da0d9", new Class[0], Void.TYPE);
            return;
        }
        lastUpdateTime = TimeProvider.currentTimeMillis();
        state = 0;
    }

    public final void refreshTime() {
        if (!PatchProxy.isSupport(new Object[0], this, redirect, false, "46ff100bb647b2b6b90b17655a7cc15d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            lastUpdateTime = TimeProvider.currentTimeMillis();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "46ff100bb647b2b6b90b17655a7cc15d", new Class[0], Void.TYPE);
        }
    }
}
