/*
 * Holds the submit bar's price state over an INTLPriceCheckResult: the detail rows, the total and
 * the passenger count. It also derives the base total. calculateTotalPrice reads the active items
 * held on the shared event center and posts the adjusted figure back as
 * TOTAL_BASE_PRICE_DATA_CHANGED_EVENT, so listeners receive the result through the event center,
 * not through a return value.
 */
package com.meituan.android.intl.flight.business.submit.price;

import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;
import com.meituan.android.hplus.ripper.model.EventCenter;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.BlockModel;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SubmitPriceModel extends BlockModel<INTLPriceCheckResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty list in the constructor. The bar opens its detail popup only when this
     * list has rows.
     */
    public List<Object> priceDetails;
    public int totalPrice;
    public int passengerCount;
    public boolean isEnabled;
    public boolean isSelected;
    EventCenter eventBus;
    AddressBean address;

    public SubmitPriceModel(EventCenter eventBus) {
        if (PatchProxy.isSupport(new Object[]{eventBus}, this, changeQuickRedirect, false, "47742763a608d39ca3ba381158d01375", 6917529027641081856L, new Class[]{EventCenter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventBus}, this, changeQuickRedirect, false, "47742763a608d39ca3ba381158d01375", new Class[]{EventCenter.class}, Void.TYPE);
        } else {
            priceDetails = new ArrayList<>();
            this.eventBus = eventBus;
        }
    }

    public final void calculateTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05b72a404691ea0e23b3a23f4ae0b0d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05b72a404691ea0e23b3a23f4ae0b0d5", new Class[0], Void.TYPE);
            return;
        }
        // Posts nothing until a price check result has been set.
        if (getData() == null) {
            return;
        }

        // Works on a local copy, so totalPrice itself never changes and repeated calls do not
        // stack adjustments.
        int price = totalPrice;
        List activeList = (List) eventBus.getValue("ACTIVE_DATA_CHANGED_EVENT", List.class);
        if (!CollectionUtils.isEmpty(activeList)) {
            // Adds the value of each usable item and skips the rest. For example, a totalPrice of
            // 1000 with one usable item of 20 and one unusable item of 30 posts 1020.
            for (ActiveBeen.Item active : (List<ActiveBeen.Item>) activeList) {
                price = active.isCanUse() ? price + active.getValue() : price;
            }
        }
        eventBus.postValue("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Integer.valueOf(price));

    }

}
