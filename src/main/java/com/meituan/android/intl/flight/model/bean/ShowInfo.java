/*
 * Plain holder for one date entry: display date and weekday text, an int price, flags for special
 * marking and price visibility, and a long date. Fields are public, set directly, with no defaults
 * beyond zero, false and null.
 */
package com.meituan.android.intl.flight.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShowInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String showDate;
    public String showWeek;
    public int price;
    public boolean isSpecial;
    public boolean isPriceVisible;
    public long date;

    public ShowInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64f0360edf66a6e6979379a450fae35d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64f0360edf66a6e6979379a450fae35d", new Class[0], Void.TYPE);
        }
    }
}
