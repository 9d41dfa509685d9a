/*
 * Holds the passenger section's state: the selected passengers, an international check policy, a
 * left-ticket hint and the event bus used to look up shared passenger changes. setViewModel
 * decides where the list comes from. If a list is already posted under PASSENGER_CHANGED_EVENT,
 * the current list is kept; otherwise the view model's list is taken. In both cases a null list
 * becomes empty and non-international passengers are removed in place.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.Spannable;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.business.submit.passenger.viewmodel.PassengerSubmitViewModel;
import com.meituan.android.intl.flight.model.bean.INTLCheckPolicy;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlockModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PassengerBlockModel extends BaseBlockModel<PassengerSubmitViewModel> {
    public static ChangeQuickRedirect patchRedirect;
    public INTLCheckPolicy checkPolicy;
    public Spannable leftTicketText;
    /**
     * Handed out by reference to the block, adapter and chooser dialog. Filtering in setViewModel
     * mutates it in place, so when it came from the view model, that view model's list shrinks
     * too.
     */
    List<PlanePassengerData> passengers;
    /**
     * Event bus read in setViewModel; assigned only in the constructor.
     */
    private RipperEventBus model;

    public PassengerBlockModel(RipperEventBus ripperEventBus) {
        if (PatchProxy.isSupport(new Object[]{ripperEventBus}, this, patchRedirect, false, "75019973bef6a3c04db402344adaeb08", 6917529027641081856L, new Class[]{RipperEventBus.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperEventBus}, this, patchRedirect, false, "75019973bef6a3c04db402344adaeb08", new Class[]{RipperEventBus.class}, Void.TYPE);
            return;
        }
        this.model = ripperEventBus;
    }

    public final boolean isPassportScanShown() {
        // Returns false when no view model has been set.
        return this.viewModel != null && ((PassengerSubmitViewModel) this.viewModel).needReimburse;
    }

    @Override
    public final void setViewModel(PassengerSubmitViewModel passengerSubmitViewModel) {
        if (PatchProxy.isSupport(new Object[]{passengerSubmitViewModel}, this, patchRedirect, false, "adee004f4477c7c51aa73c1f288fbb22", 4611686018427387904L, new Class[]{PassengerSubmitViewModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{passengerSubmitViewModel}, this, patchRedirect, false, "adee004f4477c7c51aa73c1f288fbb22", new Class[]{PassengerSubmitViewModel.class}, Void.TYPE);
            return;
        }
        super.setViewModel(passengerSubmitViewModel);
        // A list already on the bus means passengers were changed earlier, so the view model's
        // list does not overwrite the current one.
        if (this.model.get("PASSENGER_CHANGED_EVENT", List.class) == null) {
            this.passengers = passengerSubmitViewModel.passengers;
        }
        if (this.passengers == null) {
            this.passengers = new ArrayList();
        }
        // Drop passengers that cannot travel on an international flight
        for (int size = this.passengers.size() - 1; size >= 0; size--) {
            if (this.passengers.get(size).notINTLPassenger()) {
                this.passengers.remove(size);
            }
        }
    }
}
