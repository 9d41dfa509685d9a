package com.meituan.android.intl.flight.business.submit.passenger;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Replaces the passenger list when PASSENGER_OPERATION_SUCCESS_EVENT arrives, then notifies and
 * rebroadcasts it as PASSENGER_CHANGED_EVENT.
 */
public final class PassengerBlock$2 implements Action1<List> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PassengerBlock passengerBlock;

    public PassengerBlock$2(PassengerBlock passengerBlock) {
        this.passengerBlock = passengerBlock;
    }

    public final void call(List list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "14f6161b77ccceb8966560285dc83919", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "14f6161b77ccceb8966560285dc83919", new Class[]{List.class}, Void.TYPE);
            return;
        }
        PassengerBlockModel passengerBlockModel = ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock();
        if (PatchProxy.isSupport(new Object[]{list}, passengerBlockModel, PassengerBlockModel.patchRedirect, false, "2c9f4a7146f04c21405eaac3f395524d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, passengerBlockModel, PassengerBlockModel.patchRedirect, false, "2c9f4a7146f04c21405eaac3f395524d", new Class[]{List.class}, Void.TYPE);
        } else {
            // The event list is stored by reference. On this path a null list becomes an empty
            // list, so the model's passengers are not null.
            passengerBlockModel.passengers = list;
            if (passengerBlockModel.passengers == null) {
                passengerBlockModel.passengers = new ArrayList<>();
            }
        }
        ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().notifyChanged(65535);
        // Publishes the model's list rather than the raw argument, so subscribers get the empty
        // list instead of null. It is sent after notifyChanged.
        this.passengerBlock.publishEvent("PASSENGER_CHANGED_EVENT", ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().passengers);
    }
}
