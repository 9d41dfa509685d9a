/*
 * Finds which of four six-hour departure slots have no flight in a list, looking at either the
 * forward or the backward leg. Each flight's hour is divided by 6 to give its slot, and the
 * distinct slots are gathered in a set. The slots from 0 to 3 that are not in the set are returned
 * in ascending order.
 */
package com.meituan.android.intl.flight.business.list;

import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class FlightTimeSlotUtils {
    public static ChangeQuickRedirect quickRedirect;

    public FlightTimeSlotUtils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    // Returns the six-hour slots (0-3) in which none of the flights departs.
    public static List<Integer> getMissingTimeSlots(List<GoBackFlightInfo> list, boolean isBackward) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(isBackward ? (byte) 1 : 0)}, null, quickRedirect, true, "", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, new Byte(isBackward ? (byte) 1 : 0)}, null, quickRedirect, true, "", new Class[]{List.class, Boolean.TYPE}, List.class);
        } else if (list == null) {
            return null;
        } else {
            HashSet hashSet = new HashSet();
            for (GoBackFlightInfo goBackFlightInfo : list) {
                // The hour is the text before the first ":" of the leg's depart time; for example,
                // "07:30" gives hour 7 and slot 1, and "18:05" gives slot 3.
                int slot = PhoneFormatUtils.parseInt(isBackward ? goBackFlightInfo.getBackward().getDepartTime().split(":")[0] : goBackFlightInfo.getForward().getDepartTime().split(":")[0], 0) / 6;
                if (!hashSet.contains(Integer.valueOf(slot))) {
                    hashSet.add(Integer.valueOf(slot));
                    // Once all four slots have been seen, no slot can be missing, so the scan
                    // stops early.
                    if (hashSet.size() == 4) {
                        break;
                    }
                } else {
                    continue;
                }
            }
            ArrayList arrayList = new ArrayList();
            // Goes through the slots in order, so the result is sorted; for example, flights only
            // at "09:00" and "20:00" give [0, 2].
            for (int i = 0; i < 4; i++) {
                if (!hashSet.contains(Integer.valueOf(i))) {
                    arrayList.add(Integer.valueOf(i));
                }
            }
            return arrayList;
        }
    }
}
