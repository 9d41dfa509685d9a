/*
 * Holds one passenger's identity and insurance-related details: name, sid and type are fixed at
 * construction, while the public fields are written and read directly by other code. isInsurable
 * derives eligibility from type alone.
 */
package com.meituan.android.intl.flight.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PassengerInsuranceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean hasAai;
    public boolean hasFdi;
    public boolean isIdCard;
    public String cardNum;
    public String tel;
    public String cartValidDate;
    public long forwardDate;
    public long backwardDate;
    public int age;
    private String name;
    private String sid;
    private String type;

    public PassengerInsuranceInfo(String name, String sid, String type) {
        // If PatchProxy reports support for this constructor, the dispatched call replaces the
        // body and the three private fields stay null.
        if (PatchProxy.isSupport(new Object[]{name, sid, type}, this, changeQuickRedirect, false, "893bf7e03bb9b027b80ed9f16c08f801", 6917529027641081856L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, sid, type}, this, changeQuickRedirect, false, "893bf7e03bb9b027b80ed9f16c08f801", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.name = name;
        this.sid = sid;
        this.type = type;
    }

    // true when type is "3" or "0"
    public final boolean isInsurable() {
        boolean insurable = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3be13d9e028bb20d34422e95e7914c3a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3be13d9e028bb20d34422e95e7914c3a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The constants come first in each equals call, so a null type gives false instead of
        // throwing; any other value, such as "1", also gives false.
        if ("3".equals(this.type) || "0".equals(this.type)) {
            insurable = true;
        }
        return insurable;
    }
}
