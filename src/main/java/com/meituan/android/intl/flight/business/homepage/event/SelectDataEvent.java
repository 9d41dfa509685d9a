/*
 * An event object that carries a selection. It holds an action type fixed at construction, plus
 * departure and arrival cities and depart and back dates that callers assign directly to the
 * public fields after creating it.
 */
package com.meituan.android.intl.flight.business.homepage.event;

import com.meituan.android.flight.reuse.business.city.model.CityWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SelectDataEvent {
    /**
     * When PatchProxy reports support for a method through this redirect, accessDispatch runs in
     * place of that method's body; otherwise the plain body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    public CityWrapper fromCity;
    public CityWrapper toCity;

    public int actionType;
    public long departDate;
    public long backDate;

    /**
     * Only actionType is set here, so the cities stay null and both dates stay 0 until a caller
     * fills them in.
     */
    public SelectDataEvent(int actionType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(actionType)}, this, patchRedirect, false, "156169dd6b081a9e6e890cddd2e9ebd8", 6917529027641081856L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(actionType)}, this, patchRedirect, false, "156169dd6b081a9e6e890cddd2e9ebd8", new Class[]{int.class}, Void.TYPE);
        } else {
            this.actionType = actionType;
        }
    }

    @Override
    public String toString() {
        // The text covers all five data fields, and each city prints through CityWrapper's own
        // toString.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e60a8194f12791dc79a411e5512359f5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e60a8194f12791dc79a411e5512359f5", new Class[0], String.class) : "SelectDataEvent{actionType=" + this.actionType + ", fromCity=" + this.fromCity + ", toCity=" + this.toCity + ", departDate=" + this.departDate + ", backDate=" + this.backDate + '}';
    }
}
