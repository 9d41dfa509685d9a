/*
 * Gathers the order-submission page's current choices (passengers, contact, insurance, express
 * delivery, invoice, discounts, add-on baggage, combined routes) and turns them into the beans of
 * a second-check request. Two sources feed every getter: the RipperEventBus set by attachModel,
 * read by event key, and the INTLPriceCheckResult held as this presenter's data. Where both can
 * supply a value, the bus value wins and the price-check result's latest saved lists are the
 * fallback. So attachModel and a loaded price-check result must come before any getter. Most
 * methods first ask PatchProxy whether a redirect is registered for them and, if so, return its
 * result instead of running the body.
 */
package com.meituan.android.intl.flight.business.submit;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.business.submit.addinfo.AddInfoPostData;
import com.meituan.android.intl.flight.business.submit.event.BoolIntPair;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceStatus;
import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.intl.flight.model.bean.INTLCheckPolicy;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.intl.flight.model.international.FlightINTLOtaFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLCombineRouteInfo;
import com.meituan.android.intl.flight.model.international.INTLInsurance;
import com.meituan.android.intl.flight.model.international.INTLOrderCheckResult;
import com.meituan.android.intl.flight.model.international.INTLPassengerInfo;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.intl.flight.model.international.INTLPriceDetail;
import com.meituan.android.intl.flight.model.international.INTLSecondCheckPostBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.config.ConfigProvider;
import com.meituan.hotel.android.compat.finger.FingerprintManager;
import com.meituan.hotel.android.compat.geo.GeoManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The type argument makes getData() return the price-check result, which supplies segments,
 * insurances, saved contacts, addresses and combined-route data to the getters below.
 */
public class InternationalSubmitBlock extends RipperPresenter<INTLPriceCheckResult> {
    /**
     * Static handle passed to every PatchProxy.isSupport/accessDispatch pair in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoolIntPair eventBus;
    public int stepIndex;
    /**
     * Read without a null check by getInsuranceList (roundTrip decides whether return segments are
     * counted) and getRiskManagement (cached fingerprint), so it must be set before either runs.
     */
    public SubmitInfo submitInfo;
    public INTLCheckPolicy checkPolicy;
    public boolean insuranceChecked;
    public boolean expressChecked;
    public boolean expressNeeded;
    public boolean autoSelect;
    public boolean checkedFlag;
    public INTLOrderCheckResult orderCheckResult;
    public long requestTime;
    public int pageStep;
    public boolean loading;
    public boolean forwardChecked;
    public boolean backwardChecked;
    public boolean backwardSelected;
    /** The page's bus, set by attachModel; the getters below read the page's choices from it. */
    public RipperEventBus dataBus;
    /** What the voucher screen is opened with besides the discounts. */
    public OrderData orderData = new OrderData();

    public static class OrderData {
        public String extraInfo;
    }

    public InternationalSubmitBlock() {
        // When a redirect is registered the constructor returns early, so the defaults below are
        // not applied on that path.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68d9bc0dc6d53886f05565d8d17e36e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68d9bc0dc6d53886f05565d8d17e36e9", new Class[0], Void.TYPE);
            return;
        }
        // Only these three defaults are set; every other field keeps the Java default (false, 0 or
        // null).
        this.autoSelect = true;
        this.pageStep = 1;
        this.loading = false;
    }


    /**
     * Must be called before the getters: those that check dataBus return null until it is set, and
     * the rest read from it directly.
     */
    public final void attachModel(RipperEventBus bus) {
        this.dataBus = bus;
    }

    /**
     * Returns the list last published under PASSENGER_CHANGED_EVENT, else the price-check result's
     * latest passengers; null when no bus is attached or no result is loaded.
     */
    public final List<PlanePassengerData> getPassengers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cee55a6f2db21a46cdbfac04b1da8bfa", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cee55a6f2db21a46cdbfac04b1da8bfa", new Class[0], List.class);
        }
        if (this.dataBus == null || getData() == null) {
            return null;
        }
        List<PlanePassengerData> list = (List) this.dataBus.getData("PASSENGER_CHANGED_EVENT", List.class);
        return (list != null || getData() == null) ? list : ((INTLPriceCheckResult) getData()).getLastestPassengers();
    }

    public final List<INTLPassengerInfo> getPassengerInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a9a9aaf913b9dfb44e6c240b50ba82f", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a9a9aaf913b9dfb44e6c240b50ba82f", new Class[0], List.class);
        }
        List<PlanePassengerData> passengers = getPassengers();
        // A missing or empty passenger list gives null rather than an empty list, so callers must
        // handle null.
        if (CollectionUtils.isEmpty(passengers)) {
            return null;
        }
        // One INTLPassengerInfo per passenger, in the same order as getPassengers returns them.
        ArrayList arrayList = new ArrayList();
        for (PlanePassengerData planePassengerData : passengers) {
            INTLPassengerInfo iNTLPassengerInfo = new INTLPassengerInfo();
            iNTLPassengerInfo.sid = planePassengerData.getSid();
            iNTLPassengerInfo.birthday = planePassengerData.getBirthday();
            iNTLPassengerInfo.cardExpired = planePassengerData.getCardExpired();
            iNTLPassengerInfo.cardIssuePlace = planePassengerData.getCardIssuePlace();
            iNTLPassengerInfo.cardNum = planePassengerData.getCardNum();
            iNTLPassengerInfo.cardType = planePassengerData.getCardtype();
            iNTLPassengerInfo.lastName = planePassengerData.getSurname();
            iNTLPassengerInfo.firstName = planePassengerData.getGivenname();
            iNTLPassengerInfo.nationality = planePassengerData.getNationality();
            iNTLPassengerInfo.sex = planePassengerData.getSex();
            iNTLPassengerInfo.phoneNum = planePassengerData.getPhonenum();
            // The passenger type is worked out relative to the outbound departure date from the
            // price-check result, so the same passenger can get a different type for a different
            // trip date.
            iNTLPassengerInfo.type = planePassengerData.getType(getData().getForwardDepartLongDate());
            // An empty name is replaced by "lastName/firstName", e.g. surname "A" and given name
            // "B" give "A/B"; a non-empty name is kept as is.
            iNTLPassengerInfo.name = TextUtils.isEmpty(planePassengerData.getName()) ? iNTLPassengerInfo.lastName + "/" + iNTLPassengerInfo.firstName : planePassengerData.getName();
            arrayList.add(iNTLPassengerInfo);
        }
        return arrayList;
    }

    /**
     * Prefers the contact published under CONTACT_CHANGED_EVENT, then the first of the result's
     * latest contacts; null when neither exists.
     */
    public final ContactInfo getContact() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "060d580fe94e15e0edd589c985f6494d", 4611686018427387904L, new Class[0], ContactInfo.class)) {
            return (ContactInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "060d580fe94e15e0edd589c985f6494d", new Class[0], ContactInfo.class);
        }
        if (this.dataBus == null || getData() == null) {
            return null;
        }
        ContactInfo contactInfo = (ContactInfo) this.dataBus.getData("CONTACT_CHANGED_EVENT", ContactInfo.class);
        return (contactInfo != null || getData() == null || CollectionUtils.isEmpty(getData().getLastestContacts())) ? contactInfo : getData().getLastestContacts().get(0);
    }

    /**
     * A missing insurance status counts as selected, so insurance is on until an inactive status
     * is published; getInsuranceList instead treats a missing status as no insurance.
     */
    public final boolean isInsuranceSelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcdcab2c701a384fb188d9aa34185beb", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcdcab2c701a384fb188d9aa34185beb", new Class[0], Boolean.TYPE)).booleanValue();
        }
        InsuranceStatus insuranceStatus = (InsuranceStatus) this.dataBus.getData("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class);
        return insuranceStatus == null || insuranceStatus.isActive();
    }

    /**
     * True only when both the forward and backward flags have been set.
     */
    public final boolean isBothChecked() {
        return this.forwardChecked && this.backwardChecked;
    }

    /**
     * Whatever object is published as the total base price is returned via toString; "0" when
     * nothing is published.
     */
    public final String getTotalBasePrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "90a8e1fff4be3ff88aede882a5e8f66f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "90a8e1fff4be3ff88aede882a5e8f66f", new Class[0], String.class);
        }
        Object basePrice = this.dataBus.getData("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Object.class);
        return basePrice != null ? basePrice.toString() : "0";
    }

    /**
     * Base price minus child and adult tax totals, each tax read with 0 as its default; e.g. base
     * 5000, child tax 300, adult tax 1200 gives "3500".
     */
    public final String getTotalPriceWithoutTax() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03918d50fcf0a6bcf838c9f35cc906b6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03918d50fcf0a6bcf838c9f35cc906b6", new Class[0], String.class);
        }
        Object basePrice = this.dataBus.getData("TOTAL_BASE_PRICE_DATA_CHANGED_EVENT", Object.class);
        // A base price that is not an Integer (for example a String) yields "0" here, even though
        // getTotalBasePrice would return its text.
        if (basePrice == null || !(basePrice instanceof Integer)) {
            return "0";
        }
        return String.valueOf((((Integer) basePrice).intValue() - ((Integer) this.dataBus.getData("CHILD_TOTAL_TAX_PRICE", Integer.class, 0)).intValue()) - ((Integer) this.dataBus.getData("ADULT_TOTAL_TAX_PRICE", Integer.class, 0)).intValue());
    }

    /**
     * Builds at most one insurance entry from the first insurance offered; null when the published
     * status is missing or inactive.
     */
    public final List<INTLSecondCheckPostBean.Insurance> getInsuranceList() {
        int pricePerSegment = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d6f47229f66a7851e21fbdab565ec1a", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d6f47229f66a7851e21fbdab565ec1a", new Class[0], List.class);
        }
        InsuranceStatus insuranceStatus = (InsuranceStatus) this.dataBus.getData("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class);
        if (insuranceStatus == null || !insuranceStatus.isActive()) {
            return null;
        }
        INTLSecondCheckPostBean.Insurance insurance = new INTLSecondCheckPostBean.Insurance();
        // Assumes the result offers at least one insurance whenever an active status has been
        // published.
        INTLInsurance iNTLInsurance = getData().getInsurances().get(0);
        insurance.insuranceId = iNTLInsurance.id;
        insurance.insuranceType = iNTLInsurance.insType;
        List<PlanePassengerData> passengers = getPassengers();
        // Outbound segment count; an empty or missing segment list counts as 0.
        int size = !CollectionUtils.isEmpty(getData().getPriceDetail().getForwardFlights().getSegments()) ? getData().getPriceDetail().getForwardFlights().getSegments().size() : 0;
        // Return segments are counted only when submitInfo marks a round trip.
        int size2 = (!this.submitInfo.roundTrip || CollectionUtils.isEmpty(getData().getPriceDetail().getBackwardFlights().getSegments())) ? 0 : getData().getPriceDetail().getBackwardFlights().getSegments().size();
        // One insurance unit per passenger per segment; e.g. 2 passengers, 2 outbound and 1 return
        // segment give 6, and no passengers give 0.
        insurance.insuranceCount = passengers == null ? 0 : passengers.size() * (size + size2);
        int price;
        if (getData().isCombineGoBackType() || getData().isCombineTransitType()) {
            // combined routes carry one price per route
            price = 0;
            // For combined routes the per-route prices are summed, e.g. [40, 50] gives 90.
            for (int i3 = 0; i3 < iNTLInsurance.combinePriceList.size(); i3++) {
                price += iNTLInsurance.combinePriceList.get(i3).intValue();
            }
        } else {
            price = iNTLInsurance.price;
        }
        // The total is split evenly per segment with integer division, e.g. 90 over 3 segments
        // gives 30; with zero segments the ArithmeticException is swallowed and the price stays
        // "0".
        try {
            pricePerSegment = price / (size + size2);
        } catch (Exception e) {
        }
        insurance.insurancePrice = String.valueOf(pricePerSegment);
        return Collections.singletonList(insurance);
    }

    /**
     * Returns 1 only when both IS_NEED_EXPRESS and REIMBURSE_CHECKED_CHANGED_EVENT are published
     * and true; any missing or false value gives 0.
     */
    public final int getExpressStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6c33811b95676b2876bf32dac80fb97", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6c33811b95676b2876bf32dac80fb97", new Class[0], Integer.TYPE)).intValue();
        }
        Boolean bool = (Boolean) this.dataBus.getData("IS_NEED_EXPRESS", Boolean.class);
        Boolean bool2 = (Boolean) this.dataBus.getData("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class);
        return (bool == null || bool2 == null || !bool.booleanValue() || !bool2.booleanValue()) ? 0 : 1;
    }

    /**
     * Only the first entry of INVOICE_TYPE_LIST is used, parsed with 0 as the fallback; a missing
     * or empty list gives 0.
     */
    public final int getInvoiceType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5e2937d902a3f77e24d6b776df1e0f2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5e2937d902a3f77e24d6b776df1e0f2", new Class[0], Integer.TYPE)).intValue();
        }
        List list = (List) this.dataBus.getData("INVOICE_TYPE_LIST", List.class);
        if (CollectionUtils.isEmpty(list)) {
            return 0;
        }
        return PhoneFormatUtils.parseInt(list.get(0).toString(), 0);
    }

    /**
     * Uses the address published under ADDRESS_CHANGED_EVENT, else the result's first saved
     * address; returns null when there is none or when getExpressStatus is 0, so an address is
     * sent only with express delivery.
     */
    public final INTLSecondCheckPostBean.IntlPostAddress getPostAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0e1bdf72ba31c87f13ac896fe5fd3ec", 4611686018427387904L, new Class[0], INTLSecondCheckPostBean.IntlPostAddress.class)) {
            return (INTLSecondCheckPostBean.IntlPostAddress) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0e1bdf72ba31c87f13ac896fe5fd3ec", new Class[0], INTLSecondCheckPostBean.IntlPostAddress.class);
        }
        if (this.dataBus == null || getData() == null) {
            return null;
        }
        AddressBean addressBean = (AddressBean) this.dataBus.getData("ADDRESS_CHANGED_EVENT", AddressBean.class);
        if (addressBean == null && !CollectionUtils.isEmpty(getData().getAddress())) {
            addressBean = getData().getAddress().get(0);
        }
        if (addressBean == null || getExpressStatus() == 0) {
            return null;
        }
        INTLSecondCheckPostBean.IntlPostAddress intlPostAddress = new INTLSecondCheckPostBean.IntlPostAddress();
        // Numeric ids and codes are sent as strings; names, phone and street text are copied
        // unchanged.
        intlPostAddress.addressId = String.valueOf(addressBean.getId());
        intlPostAddress.name = addressBean.getName();
        intlPostAddress.phoneNum = addressBean.getPhoneNumber();
        intlPostAddress.province = addressBean.getProvinceName();
        intlPostAddress.provinceCode = String.valueOf(addressBean.getProvince());
        intlPostAddress.address = addressBean.getAddress();
        // total express delivery price
        intlPostAddress.amount = String.valueOf(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b84cf3c9c24e14a12eea7da68efbebde", 4611686018427387904L, new Class[0], Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b84cf3c9c24e14a12eea7da68efbebde", new Class[0], Integer.TYPE)).intValue()
                : ((Integer) this.dataBus.getData("EXPRESS_PRICE_TOTAL", Integer.class, 0)).intValue());
        intlPostAddress.city = addressBean.getCityName();
        intlPostAddress.cityCode = String.valueOf(addressBean.getCity());
        intlPostAddress.district = addressBean.getDistrictName();
        intlPostAddress.districtCode = String.valueOf(addressBean.getDistrict());
        intlPostAddress.postCode = addressBean.getZipcode();
        return intlPostAddress;
    }

    /**
     * Collects device identifiers from ConfigProvider, both price totals from the bus, a
     * fingerprint and the current city id; null when no bus is attached or no result is loaded.
     */
    public final INTLSecondCheckPostBean.RiskManagement getRiskManagement(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d5125f8396a54c1a571274af16b805ed", 4611686018427387904L, new Class[]{Context.class}, INTLSecondCheckPostBean.RiskManagement.class)) {
            return (INTLSecondCheckPostBean.RiskManagement) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d5125f8396a54c1a571274af16b805ed", new Class[]{Context.class}, INTLSecondCheckPostBean.RiskManagement.class);
        } else if (this.dataBus == null || getData() == null) {
            return null;
        } else {
            INTLSecondCheckPostBean.RiskManagement riskManagement = new INTLSecondCheckPostBean.RiskManagement();
            riskManagement.uuid = ConfigProvider.getInstance().getUuid();
            riskManagement.unionId = ConfigProvider.getInstance().getUnionId();
            // The original price is the raw base total, while the price on the next line comes
            // from a separate bus key read with 0 as its default, so the two can differ.
            riskManagement.originalPrice = getTotalBasePrice();
            riskManagement.price = String.valueOf((Object) this.dataBus.getData("TOTAL_BASE_PRICE_WHIT_ACTIVE_DATA_CHANGED_EVENT", Integer.class, 0));
            SubmitInfo info = this.submitInfo;
            // cached fingerprint if present, otherwise the device fingerprint
            riskManagement.fingerprint = PatchProxy.isSupport(new Object[]{context}, info, SubmitInfo.patchRedirect, false, "acb7d2dc48a800cc72f0811a4244b4b5", 4611686018427387904L, new Class[]{Context.class}, String.class)
                    ? (String) PatchProxy.accessDispatch(new Object[]{context}, info, SubmitInfo.patchRedirect, false, "acb7d2dc48a800cc72f0811a4244b4b5", new Class[]{Context.class}, String.class)
                    : TextUtils.isEmpty(info.fingerprint) ? FingerprintManager.getInstance(context).getFingerprint() : info.fingerprint;
            // City id comes from GeoManager for the given context, not from the flight data.
            riskManagement.cityId = String.valueOf(GeoManager.getInstance(context).getCityId());
            return riskManagement;
        }
    }

    /**
     * Returns the first usable discount item of active type 0 as a coupon, its id sent as the
     * password; null when the list is missing, empty or has no such item.
     */
    public final INTLSecondCheckPostBean.Coupon getCoupon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2dff637ecc11ad8a7dccbd0f1706297e", 4611686018427387904L, new Class[0], INTLSecondCheckPostBean.Coupon.class)) {
            return (INTLSecondCheckPostBean.Coupon) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2dff637ecc11ad8a7dccbd0f1706297e", new Class[0], INTLSecondCheckPostBean.Coupon.class);
        }
        if (this.dataBus == null || getData() == null) {
            return null;
        }
        List<ActiveBeen.ActiveItem> list = (List) this.dataBus.getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // Scans in list order, so when several type-0 items are usable only the earliest is
        // submitted.
        for (ActiveBeen.ActiveItem item : list) {
            if (item.isCanUse() && item.getActiveType() == 0) {
                INTLSecondCheckPostBean.Coupon coupon = new INTLSecondCheckPostBean.Coupon();
                coupon.password = item.getId();
                coupon.campaignId = item.getCampaignId();
                return coupon;
            }
        }
        return null;
    }

    /**
     * Same scan as getCoupon over the same list but for active type 1, copying id and value; a
     * list can yield both a coupon and an active entry.
     */
    public final INTLSecondCheckPostBean.Active getActive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c8c80f08e19ccbcfa7b09e6214aca24", 4611686018427387904L, new Class[0], INTLSecondCheckPostBean.Active.class)) {
            return (INTLSecondCheckPostBean.Active) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c8c80f08e19ccbcfa7b09e6214aca24", new Class[0], INTLSecondCheckPostBean.Active.class);
        }
        if (this.dataBus == null || getData() == null) {
            return null;
        }
        List<ActiveBeen.ActiveItem> list = (List) this.dataBus.getData("ACTIVE_DATA_CHANGED_EVENT", List.class);
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (ActiveBeen.ActiveItem item : list) {
            if (item.isCanUse() && item.getActiveType() == 1) {
                INTLSecondCheckPostBean.Active active = new INTLSecondCheckPostBean.Active();
                active.id = item.getId();
                active.value = item.getValue();
                return active;
            }
        }
        return null;
    }

    public final Reimbursement getReimbursement() {
        // Returns the reimbursement published on the bus, or null when none is published, no bus
        // is attached or no result is loaded.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3ed7ad70c6317ccdfb0c8fb76c1903e", 4611686018427387904L, new Class[0], Reimbursement.class) ? (Reimbursement) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3ed7ad70c6317ccdfb0c8fb76c1903e", new Class[0], Reimbursement.class) : (this.dataBus == null || getData() == null) ? null : (Reimbursement) this.dataBus.getData("REIMBURSE_DATA_CHANGED_EVENT", Reimbursement.class);
    }

    /**
     * Flight numbers in travel order: outbound segments first, then return segments, which are
     * included only for a combined go-back price detail.
     */
    public final List<String> getFlightNumbers() {
        INTLPriceDetail priceDetail;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be85ad5cebcf6e6dec8c5782f50c366b", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be85ad5cebcf6e6dec8c5782f50c366b", new Class[0], List.class);
        } else if (getData() == null || (priceDetail = getData().getPriceDetail()) == null) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            // A missing forward flight or empty segment list adds nothing, leaving an empty list
            // rather than null.
            if (!(priceDetail.getForwardFlights() == null || CollectionUtils.isEmpty(priceDetail.getForwardFlights().getSegments()))) {
                for (FlightINTLOtaFlightInfo.FlightSegment flightSegment : priceDetail.getForwardFlights().getSegments()) {
                    arrayList.add(flightSegment.getFn());
                }
            }
            if (priceDetail.isCombineGoback() && priceDetail.getBackwardFlights() != null) {
                for (FlightINTLOtaFlightInfo.FlightSegment flightSegment2 : priceDetail.getBackwardFlights().getSegments()) {
                    arrayList.add(flightSegment2.getFn());
                }
            }
            return arrayList;
        }
    }

    /**
     * Walks exactly the same segments in the same order as getFlightNumbers, so index i in both
     * lists describes the same segment.
     */
    public final List<String> getShareFlags() {
        INTLPriceDetail priceDetail;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c54151fc5d983c0740d0f292cb0ccf0", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c54151fc5d983c0740d0f292cb0ccf0", new Class[0], List.class);
        } else if (getData() == null || (priceDetail = getData().getPriceDetail()) == null) {
            return null;
        } else {
            ArrayList arrayList = new ArrayList();
            if (!(priceDetail.getForwardFlights() == null || CollectionUtils.isEmpty(priceDetail.getForwardFlights().getSegments()))) {
                for (FlightINTLOtaFlightInfo.FlightSegment flightSegment : priceDetail.getForwardFlights().getSegments()) {
                    // Each share flag is sent in its String.valueOf form.
                    arrayList.add(String.valueOf(flightSegment.getIsShare()));
                }
            }
            if (priceDetail.isCombineGoback() && priceDetail.getBackwardFlights() != null) {
                for (FlightINTLOtaFlightInfo.FlightSegment flightSegment2 : priceDetail.getBackwardFlights().getSegments()) {
                    arrayList.add(String.valueOf(flightSegment2.getIsShare()));
                }
            }
            return arrayList;
        }
    }

    /**
     * Returns a copy of the published add-on entries without those whose baggage has no priced
     * option; null when no result is loaded or nothing is published.
     */
    public final List<AddInfoPostData> getAddInfoList() {
        int nextEntryIndex = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c83d9720edcff7560cfe578553a4c9b9", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c83d9720edcff7560cfe578553a4c9b9", new Class[0], List.class);
        } else if (getData() == null) {
            return null;
        } else {
            Object addInfos = this.dataBus.getData("ADDINFO_CHANGED_EVENT", List.class);
            if (addInfos == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            // Filtering works on this copy, so the list held on the bus keeps every entry.
            arrayList.addAll((List) addInfos);
            // drop entries that have no priced baggage left
            while (true) {
                int entryIndex = nextEntryIndex;
                if (entryIndex >= arrayList.size()) {
                    return arrayList;
                }
                // The pruning runs on a copy of the entry's baggage list and only decides whether
                // to keep the entry; a kept entry still carries its original baggage, priceless
                // items included.
                ArrayList arrayList2 = new ArrayList(((AddInfoPostData) arrayList.get(entryIndex)).saleBaggageList);
                removeEmptyBaggage(arrayList2);
                if (CollectionUtils.isEmpty(arrayList2)) {
                    // After a removal the index steps back so the entry that moved into this slot
                    // is checked next; e.g. [A empty, B priced] removes A at 0, then checks B at 0
                    // and keeps it.
                    arrayList.remove(entryIndex);
                    entryIndex--;
                }
                nextEntryIndex = entryIndex + 1;
            }
        }
    }

    /**
     * Removes, in place, baggage items whose price list is missing or empty.
     */
    private void removeEmptyBaggage(List<AddInfoPostData.SaleBaggage> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "6ecd15922fa9712d18001221ed5d7e11", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "6ecd15922fa9712d18001221ed5d7e11", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Walks from the end so that removing an item does not shift the items still to be
        // checked.
        for (int size = list.size() - 1; size >= 0; size--) {
            AddInfoPostData.SaleBaggage saleBaggage = list.get(size);
            // Null items are not removed, so a list holding only nulls still counts as non-empty
            // for getAddInfoList.
            if (saleBaggage != null && CollectionUtils.isEmpty(saleBaggage.baggagePriceList)) {
                list.remove(size);
            }
        }
    }

    /**
     * Pairs the i-th invoice type with the i-th combined route's purchase id; null for
     * non-combined results, a missing route list, or an invoice list whose size differs from the
     * route count.
     */
    public final List<INTLCombineRouteInfo> getCombineRouteInfos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbc566470fdddc6ffc099a28e311bb33", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbc566470fdddc6ffc099a28e311bb33", new Class[0], List.class);
        } else if (getData().getCombineRouteInfoList() == null || !getData().isCombineType()) {
            return null;
        } else {
            List list = (List) this.dataBus.getData("INVOICE_TYPE_LIST", List.class);
            // A size mismatch gives null rather than a partial pairing; e.g. 2 routes with invoice
            // types ["1", "0"] give two infos with types 1 and 0, but one type for two routes
            // gives null.
            if (CollectionUtils.isEmpty(list) || list.size() != getData().getCombineRouteInfoList().size()) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < getData().getCombineRouteInfoList().size(); i++) {
                INTLCombineRouteInfo iNTLCombineRouteInfo = new INTLCombineRouteInfo();
                // Each type is parsed with 0 as the fallback, as in getInvoiceType, which uses
                // only the first entry of the same list.
                iNTLCombineRouteInfo.setInvoiceType(PhoneFormatUtils.parseInt(list.get(i).toString(), 0));
                iNTLCombineRouteInfo.setPurchaseId(getData().getCombineRouteInfoList().get(i).getPurchaseId());
                arrayList.add(iNTLCombineRouteInfo);
            }
            return arrayList;
        }
    }
}
