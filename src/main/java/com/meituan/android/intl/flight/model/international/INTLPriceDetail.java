/*
 * Holds the priced legs of an international trip: forward and backward flight info, a list of OTA
 * price entries per leg, and a numeric trip type. computeForwardPrice and computeBackwardPrice
 * total one chosen price component over a leg's entries, selected by a string key;
 * INTLPriceCheckResult calls them for its adult, child and tax getters. The trip-type predicates
 * compare tripType with fixed values.
 */
package com.meituan.android.intl.flight.model.international;

import android.support.annotation.Keep;

import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class INTLPriceDetail {
    /**
     * Trip-type values matching tripType; the predicate methods compare against the same literals
     * 1, 2 and 3.
     */
    public static final int COMBINE_GO_BACK = 2;
    public static final int LINK_GO_BACK = 3;
    public static final int SINGLE = 1;
    public static ChangeQuickRedirect changeQuickRedirect;
    private FlightINTLOtaFlightInfo backwardFlights;
    private List<INTLOtaPriceInfo> backwardOtaList;
    private FlightINTLOtaFlightInfo forwardFlights;
    private List<INTLOtaPriceInfo> forwardOtaList;
    private int tripType;

    /**
     * The body only forwards to a registered patch, if there is one; all fields keep their default
     * values until deserialization or the setters fill them.
     */
    public INTLPriceDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44e493070c4ae0c8668b196341769a7b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44e493070c4ae0c8668b196341769a7b", new Class[0], Void.TYPE);
        }
    }

    public FlightINTLOtaFlightInfo getForwardFlights() {
        return this.forwardFlights;
    }

    public FlightINTLOtaFlightInfo getBackwardFlights() {
        return this.backwardFlights;
    }

    public List<INTLOtaPriceInfo> getForwardOta() {
        return this.forwardOtaList;
    }

    public List<INTLOtaPriceInfo> getBackwardOta() {
        return this.backwardOtaList;
    }

    public boolean isCombineGoback() {
        return this.tripType == 2;
    }

    public boolean isSingle() {
        return this.tripType == 1;
    }

    /**
     * True for both combined (2) and linked (3) round trips; single (1) and any unknown value give
     * false.
     */
    public boolean isGoBack() {
        return this.tripType == 2 || this.tripType == 3;
    }

    public boolean isLinkGoback() {
        return this.tripType == 3;
    }

    public void setForwardFlights(FlightINTLOtaFlightInfo forwardFlights) {
        this.forwardFlights = forwardFlights;
    }

    public void setBackwardFlights(FlightINTLOtaFlightInfo backwardFlights) {
        this.backwardFlights = backwardFlights;
    }

    /**
     * methodName must be non-null, because a Java switch on a null String throws
     * NullPointerException. A null or empty forward list returns 0 before the switch is reached,
     * null entries are skipped, and an unrecognised key adds nothing, so the result is 0.
     */
    public int computeForwardPrice(String methodName) {
        if (PatchProxy.isSupport(new Object[]{methodName}, this, changeQuickRedirect, false, "adb680366497324fb6300a43634dc03a", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{methodName}, this, changeQuickRedirect, false, "adb680366497324fb6300a43634dc03a", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int sum = 0;
        if (CollectionUtils.isEmpty(this.forwardOtaList)) {
            return 0;
        }
        // Worked example: two entries priced 800 and 650 with key "getForwardPrice" give 1450, and
        // with key "getForwardTax" they give the sum of the two tax values instead.
        for (INTLOtaPriceInfo otaPriceInfo : this.forwardOtaList) {
            if (otaPriceInfo != null) {
                switch (methodName) {
                    case "getForwardPrice":
                        sum += otaPriceInfo.getPrice();
                        break;
                    case "getForwardPriceNoTaxNoInsurance":
                        sum += otaPriceInfo.getPriceNoTaxNoInsurance();
                        break;
                    case "getForwardChildPrice":
                        sum += otaPriceInfo.getChildPrice();
                        break;
                    case "getForwardChildPriceNoTaxNoInsurance":
                        sum += otaPriceInfo.getChildPriceNoTaxNoInsurance();
                        break;
                    case "getForwardTax":
                        sum += otaPriceInfo.getTax();
                        break;
                    case "getForwardChildTax":
                        sum += otaPriceInfo.getChildTax();
                        break;
                }
            }
        }
        return sum;
    }

    /**
     * Mirror of computeForwardPrice over backwardOtaList, with its own "getBackward" keys; forward
     * keys are not recognised here and give 0. A one-way trip with no backward entries also
     * returns 0.
     */
    public int computeBackwardPrice(String methodName) {
        if (PatchProxy.isSupport(new Object[]{methodName}, this, changeQuickRedirect, false, "9fa4520c3b62a730c8b146c75baf198f", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{methodName}, this, changeQuickRedirect, false, "9fa4520c3b62a730c8b146c75baf198f", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int sum = 0;
        if (CollectionUtils.isEmpty(this.backwardOtaList)) {
            return 0;
        }
        for (INTLOtaPriceInfo otaPriceInfo : this.backwardOtaList) {
            if (otaPriceInfo != null) {
                switch (methodName) {
                    case "getBackwardPrice":
                        sum += otaPriceInfo.getPrice();
                        break;
                    case "getBackwardPriceNoTaxNoInsurance":
                        sum += otaPriceInfo.getPriceNoTaxNoInsurance();
                        break;
                    case "getBackwardChildPrice":
                        sum += otaPriceInfo.getChildPrice();
                        break;
                    case "getBackwardChildPriceNoTaxNoInsurance":
                        sum += otaPriceInfo.getChildPriceNoTaxNoInsurance();
                        break;
                    case "getBackwardTax":
                        sum += otaPriceInfo.getTax();
                        break;
                    case "getBackwardChildTax":
                        sum += otaPriceInfo.getChildTax();
                        break;
                }
            }
        }
        return sum;
    }
}
