/*
 * Holds the state that HeaderBlock shares with its view: the tip list and notice text that fill
 * the header's info area, plus two flags that start true. HeaderBlock creates it lazily and clears
 * showFullInfo on the first 1124 change.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.header;

import com.meituan.android.intl.flight.business.ota.detail.view.OtaDetailData;
import com.meituan.android.intl.flight.model.bean.TitleContentBean;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HeaderState extends RipperPresenter<GoBackFlightInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TitleContentBean> bottomTips;
    /**
     * Volatile, so a write from one thread is seen by readers on another. The constructor sets it
     * to true.
     */
    public volatile boolean needsReload;
    /**
     * Starts true. HeaderBlock.updateView clears it on first use, which makes the reset there a
     * one-time step.
     */
    public boolean showFullInfo;
    /**
     * Package-private. HeaderBlock reads it when building the notice row and again when the notice
     * is tapped, so the dialog shows the value current at tap time.
     */
    String tipText;
    OtaDetailData tipView;

    public HeaderState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33267d157d145e74ade411598a104a13", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33267d157d145e74ade411598a104a13", new Class[0], Void.TYPE);
        } else {
            this.needsReload = true;
            this.showFullInfo = true;
        }
    }
}
