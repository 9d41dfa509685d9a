/*
 * Holds one priced combination of a forward and a backward international flight leg, with price,
 * tax and ticket values kept as strings and turned into numbers only when read. The numeric
 * getters pass their string to PhoneFormatUtils.parseFloat with 0.0f as the fallback and cast the
 * float to int, so any fraction is dropped. The methods taking includeBackward always read forward
 * first and read backward only when the flag is true, merging both legs into one answer.
 * combineType decides which of the two combination checks is true. Most methods with logic first
 * ask PatchProxy whether a replacement is registered and, if so, return its result instead of
 * running their own body.
 */
package com.meituan.android.intl.flight.model.bean.goback;

import android.support.annotation.Keep;

import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.intl.flight.model.international.FlightINTLOtaFlightInfo;
import com.meituan.android.intl.flight.model.international.FlightINTLRecommend;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesView;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class GoBackFlightInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OtaFlightInfo.ActiveTag tagA1;
    public OtaFlightInfo.ActiveTag tagA2;
    public OtaFlightInfo.ActiveTag tagA3;
    public OtaFlightInfo.ActiveTag tagA4;
    public OtaFlightInfo.ActiveTag tagA5;
    public NearRoutesView nearRouteView;

    /**
     * Threshold for isTicketLack: a remaining-ticket count of 9 or fewer counts as lacking, 10 or
     * more does not.
     */
    private static final int TICKET_MIN_NUM = 9;

    /**
     * 两个航班的基本信息
     */
    private String dis;
    /**
     * Ticket count kept as text; isTicketLack parses it with Integer.parseInt, so it must hold a
     * whole number to count.
     */
    private String ticket;
    private String price;
    private String tax;
    /**
     * Parsed by getPriceNoTaxNoIssurance in the same way that price is parsed by getPrice.
     */
    private String priceNoTaxNoIssurance;
    private FlightINTLOtaFlightInfo forward;
    private FlightINTLOtaFlightInfo backward;

    private String totalPrice;
    private String priceId;

    /**
     * 1 makes isGoBackCombineType true and 2 makes isTransitCombineType true; any other value,
     * including the unset 0, makes both false.
     */
    private int combineType;

    private FlightINTLRecommend recommend;

    private String goFlights;

    public GoBackFlightInfo() {
        // When PatchProxy reports a replacement, the constructor forwards to it; either way the
        // fields keep their Java defaults, so strings start null and combineType starts at 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "facbe16d75f1d101498277a3ead7a1ff", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "facbe16d75f1d101498277a3ead7a1ff", new Class[0], Void.TYPE);
        }
    }

    public boolean isGoBackCombineType() {
        return 1 == combineType;
    }

    public boolean isTransitCombineType() {
        return 2 == combineType;
    }

    public int getPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66d3a0a8012aebbe4f8468c597516c57", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66d3a0a8012aebbe4f8468c597516c57", new Class[0], Integer.TYPE)).intValue();
        }
        // Example: a price of "1234.56" parses to 1234.56f and the cast truncates it to 1234; when
        // parsing falls back, the 0.0f passed in gives 0.
        return (int) PhoneFormatUtils.parseFloat(price, 0.0f);
    }

    public int getPriceNoTaxNoIssurance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7924f493d11a40c2efcdfd3d00f28cd9", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7924f493d11a40c2efcdfd3d00f28cd9", new Class[0], Integer.TYPE)).intValue();
        }
        return (int) PhoneFormatUtils.parseFloat(priceNoTaxNoIssurance, 0.0f);
    }

    public String getDis() {
        return dis;
    }

    public String getTicket() {
        return ticket;
    }

    public boolean isTicketLack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "437fb392e309e713cccf32aa24ec4437", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "437fb392e309e713cccf32aa24ec4437", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            try {
                // Example: "9" gives true, "10" gives false and "0" gives true; a null, empty or
                // non-numeric ticket makes Integer.parseInt throw NumberFormatException, which is
                // caught below.
                return Integer.parseInt(ticket) <= TICKET_MIN_NUM;
            } catch (NumberFormatException e) {
                // An unreadable count is treated as not lacking, so it never reports a shortage.
                return false;
            }
        }
    }

    public FlightINTLOtaFlightInfo getForward() {
        return forward;
    }

    public FlightINTLOtaFlightInfo getBackward() {
        return backward;
    }

    public int getTotalPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5af2e6e67b8409d67eed6b329c2547ef", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5af2e6e67b8409d67eed6b329c2547ef", new Class[0], Integer.TYPE)).intValue();
        }
        // Same truncation as getPrice, e.g. "2000.9" becomes 2000.
        return (int) PhoneFormatUtils.parseFloat(totalPrice, 0.0f);
    }

    public String getPriceId() {
        return priceId;
    }

    public String getTax() {
        // Returns the tax as the text of its truncated integer value, e.g. "85.5" becomes "85",
        // and a tax that falls back to 0.0f becomes "0".
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b913fc4696e6affb65a46faa220964f", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b913fc4696e6affb65a46faa220964f", new Class[0], String.class) : String.valueOf((int) PhoneFormatUtils.parseFloat(tax, 0.0f));
    }

    public FlightINTLRecommend getRecommend() {
        return recommend;
    }

    public void setRecommend(FlightINTLRecommend recommend) {
        this.recommend = recommend;
    }

    /**
     * With includeBackward true both legs are read and must be non-null. With includeBackward false only forward is read, so
     * backward may be null.
     */
    public boolean isHasTransit(boolean includeBackward) {
        if (PatchProxy.isSupport(new Object[]{new Byte(includeBackward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ca573d82d8467bade208b88097bce6a7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(includeBackward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "ca573d82d8467bade208b88097bce6a7", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // The || stops at forward when forward already has a transit, so backward.isTransit() runs
        // only when forward has none.
        if (includeBackward) {
            return forward.isTransit() || backward.isTransit();
        }
        return forward.isTransit();
    }

    public List<String> getFlightCompanys(boolean includeBackward) {
        if (PatchProxy.isSupport(new Object[]{new Byte(includeBackward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "47f9963882894c1c8ba117d334117992", 4611686018427387904L, new Class[]{Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Byte(includeBackward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "47f9963882894c1c8ba117d334117992", new Class[]{Boolean.TYPE}, List.class);
        }
        // A new list is built on each call, so callers can change it without touching either leg's
        // list. Forward companies come first, then backward ones, and names that appear in both
        // legs are kept twice. forward must be non-null on every call, and backward must be
        // non-null when includeBackward is true.
        List<String> arrayList = new ArrayList<>();
        if (includeBackward) {
            arrayList.addAll(forward.getFlightCompanys());
            arrayList.addAll(backward.getFlightCompanys());
        } else {
            arrayList.addAll(forward.getFlightCompanys());
        }
        return arrayList;
    }

    public List<Integer> getPlaneSizes(boolean includeBackward) {
        if (PatchProxy.isSupport(new Object[]{new Byte(includeBackward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c43d96d6c7aaece3dd1235ac1d1e8fdf", 4611686018427387904L, new Class[]{Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Byte(includeBackward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c43d96d6c7aaece3dd1235ac1d1e8fdf", new Class[]{Boolean.TYPE}, List.class);
        }
        // Same order and null rule as getFlightCompanys: forward sizes come first, and backward
        // sizes are added only when includeBackward is true.
        List<Integer> arrayList = new ArrayList<>();
        if (includeBackward) {
            arrayList.addAll(forward.getPlaneSizes());
            arrayList.addAll(backward.getPlaneSizes());
        } else {
            arrayList.addAll(forward.getPlaneSizes());
        }
        return arrayList;
    }

    /**
     * forward must be set before calling isHasTransit, getFlightCompanys or getPlaneSizes, because
     * each of them reads it without a null check.
     */
    public void setForward(FlightINTLOtaFlightInfo forward) {
        this.forward = forward;
    }

    /**
     * backward must be set before any of the includeBackward methods is called with true.
     */
    public void setBackward(FlightINTLOtaFlightInfo backward) {
        this.backward = backward;
    }

    public String getGoFlights() {
        return goFlights;
    }

    public void setGoFlights(String goFlights) {
        this.goFlights = goFlights;
    }
}
