/*
 * Turns the result of the passenger edit screen into the next passenger list. resolvePassengerList
 * reads the edit mode and passenger from the intent. It starts from the list on the event bus,
 * else the caller's list, else a new empty one. It then removes the first entry that isDuplicate
 * matches and appends the edited passenger unless the mode is DELETE. The chosen list is modified
 * in place and returned.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PassengerListResolver {
    public static ChangeQuickRedirect patchRedirect;

    public PassengerListResolver() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2110ddbe59ddcbec8497f26bf8e92ef0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2110ddbe59ddcbec8497f26bf8e92ef0", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null when the intent is null or the mode is none of ADD, MODIFY and DELETE, meaning
     * there is no change to apply. Example: [A, B] with B edited gives [A, B']; with B deleted, [A].
     */
    public static List<PlanePassengerData> resolvePassengerList(Context context, Intent intent, RipperEventBus ripperEventBus, List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{context, intent, ripperEventBus, list}, null, patchRedirect, true, "2d49595fa5fca39edbc360b146e41df7", 4611686018427387904L, new Class[]{Context.class, Intent.class, RipperEventBus.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{context, intent, ripperEventBus, list}, null, patchRedirect, true, "2d49595fa5fca39edbc360b146e41df7", new Class[]{Context.class, Intent.class, RipperEventBus.class, List.class}, List.class);
        }
        if (intent != null) {
            // Both extras are read before the mode check; a missing extra_type yields a null mode,
            // which matches none of the three modes and ends in null.
            FlightNewPassengerEditActivity.EditMode editMode = (FlightNewPassengerEditActivity.EditMode) intent.getSerializableExtra("extra_type");
            PlanePassengerData editedPassenger = (PlanePassengerData) intent.getSerializableExtra("extra_passenger");
            if (FlightNewPassengerEditActivity.EditMode.ADD.equals(editMode) || FlightNewPassengerEditActivity.EditMode.MODIFY.equals(editMode) || FlightNewPassengerEditActivity.EditMode.DELETE.equals(editMode)) {
                // The list already posted on the event bus takes priority over the caller's list.
                List<PlanePassengerData> list2 = (List) ripperEventBus.get("PASSENGER_CHANGED_EVENT", List.class);
                if (list2 == null && list != null) {
                    list2 = list;
                }
                if (list2 == null) {
                    list2 = new ArrayList<>();
                }
                // Replace an existing duplicate with the edited passenger
                PlanePassengerData planePassengerData = null;
                // The search stops at the first match, so only one duplicate is removed and any
                // later duplicates stay in the list.
                Iterator<PlanePassengerData> it = list2.iterator();
                while (true) {
                    if (it.hasNext()) {
                        PlanePassengerData next = it.next();
                        // isDuplicate is called on each stored entry with the edited passenger as
                        // its argument, which is null when extra_passenger is absent.
                        if (next.isDuplicate(editedPassenger)) {
                            planePassengerData = next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (planePassengerData != null) {
                    list2.remove(planePassengerData);
                }
                // Also appended when no duplicate exists, which is how ADD grows the list; a deleted
                // passenger is only removed.
                if (!FlightNewPassengerEditActivity.EditMode.DELETE.equals(editMode)) {
                    // On MODIFY the edited passenger goes to the end, not to the old position. For
                    // example, [A, B, C] with A edited gives [B, C, A'].
                    list2.add(editedPassenger);
                }
                // When a bus or caller list existed, this is that same object, so anyone holding
                // it sees the change without using the return value.
                return list2;
            }
        }
        return null;
    }
}
