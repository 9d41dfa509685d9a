/*
 * Carries one page of international flight search results: the flights themselves, filter lists
 * such as carriers, airports, transfer cities and plane sizes, change and completion flags, and an
 * optional low-price subscription view. Integer status fields become booleans by comparison with
 * 1, and isCodeValid compares apiCode with a fixed success code. hasTransit and hasNonstop scan
 * the flights to decide, for one-way or round trips, whether any transfer or any direct leg
 * exists. Methods guarded by PatchProxy return the dispatched result instead of their body when a
 * redirect is reported.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.intl.flight.model.bean.FlightListResult;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.nethawk.bean.LowPriceAddResp;
import com.meituan.android.trafficayers.network.ConvertField;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class FLightINTLListResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Label lookup: index 0 holds an empty string and indexes 1 to 3 hold the three plane-size
     * labels.
     */
    public static final String[] PLANE_SIZE_LIST;

    static {
        // A static final field must be assigned exactly once, so both branches leave their outcome
        // in this local and a single assignment follows. When the static initializer is
        // redirected, the local stays null and PLANE_SIZE_LIST ends up null.
        String[] planeSizeList = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dddaad258d768abf05b494fe773d21a2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dddaad258d768abf05b494fe773d21a2", new Class[0], Void.TYPE);
        } else {
            planeSizeList = new String[]{"", "大型机", "中型机", "小型机"};
        }
        PLANE_SIZE_LIST = planeSizeList;
    }

    private String queryId;
    @ConvertField(a = "apiCode")
    private String apiCode;
    @ConvertField(a = "msg")
    private String msg;
    private List<GoBackFlightInfo> flights;
    private List<String> carriers;
    private int changeStatus;
    private int isComplete;
    private int round;
    private List<Integer> planeSizes;

    private List<Integer> intervals;
    private List<String> forwardTransferCities;
    private List<String> backwardTransferCities;
    private List<String> departAirports;
    private List<String> arriveAirports;

    private String sign;
    private String ext;
    private FlightListResult.Tips tips;
    private LowPriceAddResp lowPriceSubView;

    public FLightINTLListResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a3b492a664288becfc45a157f831895", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a3b492a664288becfc45a157f831895", new Class[0], Void.TYPE);
        }
    }

    /**
     * Stores the reference as given; getSubscriber returns the same object and getLowestPrice
     * reads from it.
     */
    public void setNewSubscriber(final LowPriceAddResp sub) {
        lowPriceSubView = sub;
    }
    public String getLowestPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d841dbe789a800b2556ce461812190cd", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d841dbe789a800b2556ce461812190cd", new Class[0], String.class);
        }
        // Without a subscription view the result is the empty string, never null; otherwise
        // lowestPrice is converted with String.valueOf.
        return null == lowPriceSubView ?  "" : String.valueOf(lowPriceSubView.lowestPrice);
    }

    public LowPriceAddResp getSubscriber(){
        return lowPriceSubView;
    }

    public String getQueryId() {
        return queryId;
    }

    public List<GoBackFlightInfo> getFlights() {
        return flights;
    }

    public List<String> getCarriers() {
        return carriers;
    }

    public List<String> getDepartAirports() {
        return departAirports;
    }

    public List<String> getArriveAirports() {
        return arriveAirports;
    }

    public List<String> getForwardTransferCities() {
        return forwardTransferCities;
    }

    public List<String> getBackwardTransferCities() {
        return backwardTransferCities;
    }

    public List<Integer> getPlanSizes() {
        return planeSizes;
    }

    public boolean isChange() {
        // Only the value 1 counts as changed, and 0 or any other value gives false; isComplete
        // follows the same rule.
        return changeStatus == 1;
    }

    public boolean isComplete() {
        return isComplete == 1;
    }

    public int getRound() {
        return round;
    }

    public List<Integer> getIntervals() {
        return intervals;
    }

    public String getSign() {
        return sign;
    }

    public String getExt() {
        return ext;
    }

    public String getApicode() {
        return apiCode;
    }

    public boolean isCodeValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbf026df30fb4f7826ae236d354bcfa5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbf026df30fb4f7826ae236d354bcfa5", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            // Calling equals on the literal means a null apiCode gives false instead of throwing,
            // as does any other code.
            return "10000".equals(apiCode);
        }
    }

    public String getMsg(){
        return msg;
    }

    public FlightListResult.Tips getTips() {
        return tips;
    }

    /**
     * Returns true at the first flight that has a transfer on a leg that counts. For round trips
     * that is either the forward or the backward leg; otherwise only the forward leg counts. For
     * example, a flight with a direct forward leg and a transferring backward leg gives true when
     * isGoRound is true and false when it is false. An empty flight list gives false.
     */
    public boolean hasTransit(boolean isGoRound) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isGoRound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb8edd65f3c151e13757f3fbf6e74943", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isGoRound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "eb8edd65f3c151e13757f3fbf6e74943", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils.isEmpty(flights)) {
            return false;
        } else {
            for (GoBackFlightInfo goBackFlight : flights) {
                if (isGoRound) {
                    if (goBackFlight.getForward().isTransit() || goBackFlight.getBackward().isTransit()) {
                        return true;
                    }
                } else if (goBackFlight.getForward().isTransit()) {
                    return true;
                }
            }
            return false;
        }
    }
    /**
     * Mirror of hasTransit: returns true at the first flight with a direct leg that counts. For
     * round trips one direct leg is enough, so a flight with a direct forward leg and a
     * transferring backward leg makes both hasTransit(true) and hasNonstop(true) true. With
     * isGoRound true, each flight's backward leg is read, so it must be present.
     */
    public boolean hasNonstop(boolean isGoRound) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isGoRound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "409facd07cfc7822197380ea16c7be2c", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(isGoRound ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "409facd07cfc7822197380ea16c7be2c", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils.isEmpty(flights)) {
            return false;
        } else {
            for (GoBackFlightInfo goBackFlight : flights) {
                if (isGoRound) {
                    if (!goBackFlight.getForward().isTransit() || !goBackFlight.getBackward().isTransit()) {
                        return true;
                    }
                } else if (!goBackFlight.getForward().isTransit()) {
                    return true;
                }
            }
            return false;
        }
    }
}
