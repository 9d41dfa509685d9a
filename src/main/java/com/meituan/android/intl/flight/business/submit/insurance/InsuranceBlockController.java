/*
 * Holds insurance state shared with InsuranceBlock2: totals, descriptions, the checked state and
 * whether a decline was confirmed. setData stores incoming data and, unless the event bus holds a
 * checked insurance change event, takes the checked state from the data's selected value.
 */
package com.meituan.android.intl.flight.business.submit.insurance;

import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class InsuranceBlockController extends RipperBlockController<InsuranceData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int totalCount;
    public ArrayList<Desc> insuranceDescs;
    /**
     * Starts true and is copied into the checkbox on bind.
     */
    public boolean insuranceChecked;
    /**
     * Becomes true once the user declines in the confirmation dialog.
     */
    public boolean purchaseConfirmed;
    /**
     * setData reads the stored insurance change event from this bus.
     */
    private RipperEventBus ripperModel;

    public InsuranceBlockController(final RipperEventBus ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, this, changeQuickRedirect, false, "14a9d18d862f3da1aeb86900c335f9d7", 6917529027641081856L, new Class[]{RipperEventBus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel}, this, changeQuickRedirect, false, "14a9d18d862f3da1aeb86900c335f9d7", new Class[]{RipperEventBus.class}, Void.TYPE);
        } else {
            this.insuranceChecked = true;
            this.purchaseConfirmed = false;
            this.ripperModel = ripperModel;
        }
    }

    @Override
    public final void setData(final InsuranceData insuranceData) {
        if (PatchProxy.isSupport(new Object[]{insuranceData}, this, changeQuickRedirect, false, "9035b93855ad10521ba9dffad716d3ba", 4611686018427387904L, new Class[]{InsuranceData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{insuranceData}, this, changeQuickRedirect, false, "9035b93855ad10521ba9dffad716d3ba", new Class[]{InsuranceData.class}, Void.TYPE);
            return;
        }

        super.setData(insuranceData);
        // Null data leaves insuranceChecked unchanged.
        if (insuranceData != null) {
            final InsuranceStatus insuranceStatus = (InsuranceStatus) this.ripperModel.getEvent("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class);
            // For example, a stored event with checked true keeps the current value; a missing
            // event or checked false takes insuranceData.selected.
            if (insuranceStatus == null || !insuranceStatus.checked) {
                this.insuranceChecked = insuranceData.selected;
            }
        }
    }
}
