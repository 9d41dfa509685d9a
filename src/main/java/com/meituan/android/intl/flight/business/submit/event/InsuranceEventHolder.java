/*
 * An event payload that carries a list of InsuranceFlag items in a public field. The constructor
 * never creates the list, so insuranceItems is null until a caller assigns it. Readers must handle
 * that null case.
 */
package com.meituan.android.intl.flight.business.submit.event;

import com.meituan.android.intl.flight.business.submit.insurance.InsuranceFlag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class InsuranceEventHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts null, since no constructor or initializer here assigns it.
     */
    public ArrayList<InsuranceFlag> insuranceItems;

    public InsuranceEventHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "fdeaecdad24364c97736ed7af90d1577", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "fdeaecdad24364c97736ed7af90d1577", new Class[0], Void.TYPE);
        }
    }
}
