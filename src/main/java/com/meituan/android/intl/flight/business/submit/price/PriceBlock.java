/*
 * Keeps the submit page's price breakdown and total in step with values shared on a ripper event
 * bus. The constructor creates the SubmitPriceBlock view and links it back to this block.
 * attachContainer then registers eight handlers that update a model field where needed and call
 * refreshPriceDetail. That method reads passengers, insurance, active discounts and express
 * settings from the bus, picks a round-trip, transit or single-leg layout, and stores the list on
 * SubmitPriceModel. It then sums the list and publishes the total back to the bus. No list is
 * built until a successful first price check has set the model's data.
 */
package com.meituan.android.intl.flight.business.submit.price;

import android.content.Context;

import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceStatus;
import com.meituan.android.intl.flight.business.submit.price.detail.DrawableSectionHeaderItem;
import com.meituan.android.intl.flight.business.submit.price.detail.PriceDetailBuilder;
import com.meituan.android.intl.flight.common.FlightCommonUtils;
import com.meituan.android.intl.flight.model.bean.ExpressPrice;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.INTLOtaPriceInfo;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DrawableUtils;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PriceBlock extends RipperBlock<SubmitPriceBlock> {
    /**
     * Every method of this class checks this field through PatchProxy first; when PatchProxy
     * reports support for the method's key, the call goes through accessDispatch and the local
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PriceBlock(Context context, TrafficAbsoluteDialogFragment.DialogCallback callback) {
        super(context);
        Object[] objArr = {context, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ebb2c91d5b44c566ccd3df7aac11bb06", 6917529027641081856L, new Class[]{Context.class, TrafficAbsoluteDialogFragment.DialogCallback.class}, void.class)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ebb2c91d5b44c566ccd3df7aac11bb06", new Class[]{Context.class, TrafficAbsoluteDialogFragment.DialogCallback.class}, void.class);
            return;
        }
        // Every later step reaches SubmitPriceModel through this view's getPriceModel, so rootView
        // must be set here before attachContainer registers any handler.
        this.rootView = new SubmitPriceBlock(context);
        ((SubmitPriceBlock) this.rootView).priceDetailCallback = callback;
        ((SubmitPriceBlock) this.rootView).priceBlock = this;
    }

    /**
     * Static so each handler can pass its enclosing block. It works in two parts on the same
     * model: first it rebuilds priceDetails, then it recomputes totalPrice from whatever
     * priceDetails holds. The second part runs even when the first part built nothing.
     */
    public static void refreshPriceDetail(PriceBlock priceBlock) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, priceBlock, changeQuickRedirect2, false, "04916155e023e58453de0b3bfd90c3ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, priceBlock, changeQuickRedirect2, false, "04916155e023e58453de0b3bfd90c3ca", new Class[0], Void.TYPE);
            return;
        }
        // The rebuild below is skipped entirely when the model has no data or no event bus, and
        // priceDetails then stays as it was.
        SubmitPriceModel priceModel = ((SubmitPriceBlock) priceBlock.rootView).getPriceModel();
        ChangeQuickRedirect changeQuickRedirect3 = SubmitPriceModel.changeQuickRedirect;
        // Each nested PatchProxy check below guards one step of SubmitPriceModel or
        // PriceDetailBuilder logic, and that step runs inline in its else branch.
        if (PatchProxy.isSupport(new Object[0], priceModel, changeQuickRedirect3, false, "1f6cde6cda9a04fca02cbf78aa304af1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], priceModel, changeQuickRedirect3, false, "1f6cde6cda9a04fca02cbf78aa304af1", new Class[0], Void.TYPE);
        } else if (priceModel.getData() != null && priceModel.eventBus != null) {
            PriceDetailBuilder.PriceDetailContext priceDetailContext;
            if (PatchProxy.isSupport(new Object[0], priceModel, changeQuickRedirect3, false, "218c8d5411bd6c5008129293510431d9", 4611686018427387904L, new Class[0], PriceDetailBuilder.PriceDetailContext.class)) {
                priceDetailContext = (PriceDetailBuilder.PriceDetailContext) PatchProxy.accessDispatch(new Object[0], priceModel, changeQuickRedirect3, false, "218c8d5411bd6c5008129293510431d9", new Class[0], PriceDetailBuilder.PriceDetailContext.class);
            } else {
                // Insurance status and passengers are read from the bus, not from handler
                // arguments, so every handler works from the same stored values; a null insurance
                // status later prevents any list from being built.
                InsuranceStatus insuranceStatus = (InsuranceStatus) priceModel.eventBus.getValue("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class);
                List passengers = (List) priceModel.eventBus.getValue("PASSENGER_CHANGED_EVENT", List.class);
                // When the bus holds no passenger list yet, the price check result's
                // getLastestPassengers is used instead.
                if (passengers == null && priceModel.getData() != null) {
                    passengers = ((INTLPriceCheckResult) priceModel.getData()).getLastestPassengers();
                }
                // passengerCount counts every passenger regardless of age: null or empty gives 0,
                // and three passengers give 3.
                priceModel.passengerCount = CollectionUtils.isEmpty(passengers) ? 0 : passengers.size();
                List activeData = (List) priceModel.eventBus.getValue("ACTIVE_DATA_CHANGED_EVENT", List.class);
                // slot 0: usable item of type 0, slot 1: usable item of type 1
                ActiveBeen.ActiveItem[] activeItems;
                if (PatchProxy.isSupport(new Object[]{activeData}, priceModel, changeQuickRedirect3, false, "9602bf9aa29b8692515257d06b986f9e", 4611686018427387904L, new Class[]{List.class}, ActiveBeen.ActiveItem[].class)) {
                    activeItems = (ActiveBeen.ActiveItem[]) PatchProxy.accessDispatch(new Object[]{activeData}, priceModel, changeQuickRedirect3, false, "9602bf9aa29b8692515257d06b986f9e", new Class[]{List.class}, ActiveBeen.ActiveItem[].class);
                } else {
                    // Later usable items of the same type overwrite earlier ones, and items of any
                    // other type are ignored. With [usable type 0 A, unusable type 1 B, usable
                    // type 0 C], slot 0 ends as C and slot 1 stays null.
                    activeItems = new ActiveBeen.ActiveItem[2];
                    if (!CollectionUtils.isEmpty(activeData)) {
                        // Every entry is cast to ActiveItem, so the bus list must hold only that
                        // type.
                        for (ActiveBeen.ActiveItem activeItem : (List<ActiveBeen.ActiveItem>) activeData) {
                            if (activeItem.isCanUse() && activeItem.getActiveType() == 0) {
                                activeItems[0] = activeItem;
                            } else if (activeItem.isCanUse() && activeItem.getActiveType() == 1) {
                                activeItems[1] = activeItem;
                            }
                        }
                    }
                }
                // Either discount is null when no usable item of its type exists; both are
                // forwarded as they are.
                ActiveBeen.ActiveItem adultDiscount = activeItems[0];
                ActiveBeen.ActiveItem childDiscount = activeItems[1];
                // A context is built only when passengers are non-empty and the data, the
                // insurance status and the price detail all exist. Otherwise priceDetailContext is
                // null and the model keeps its previous priceDetails.
                if (!CollectionUtils.isEmpty(passengers) && priceModel.getData() != null && insuranceStatus != null && ((INTLPriceCheckResult) priceModel.getData()).getPriceDetail() != null) {
                    priceDetailContext = new PriceDetailBuilder.PriceDetailContext();
                    INTLPriceCheckResult priceCheckResult = (INTLPriceCheckResult) priceModel.getData();
                    // [adult count, child count]
                    int[] passengerCounts;
                    if (PatchProxy.isSupport(new Object[]{passengers, priceCheckResult}, priceModel, changeQuickRedirect3, false, "2ef1f8f1884ec92ef4235ce6206feb45", 4611686018427387904L, new Class[]{List.class, INTLPriceCheckResult.class}, int[].class)) {
                        passengerCounts = (int[]) PatchProxy.accessDispatch(new Object[]{passengers, priceCheckResult}, priceModel, changeQuickRedirect3, false, "2ef1f8f1884ec92ef4235ce6206feb45", new Class[]{List.class, INTLPriceCheckResult.class}, int[].class);
                    } else {
                        passengerCounts = new int[2];
                        int childCount = 0;
                        int adultCount = 0;
                        for (PlanePassengerData passenger : (List<PlanePassengerData>) passengers) {
                            // Age is judged against the forward departure date, and anyone not
                            // adult by that date counts as a child; three passengers of whom two
                            // are adults on that date give [2, 1].
                            if (passenger.isAdult(priceCheckResult.getForwardDepartLongDate())) {
                                adultCount++;
                            } else {
                                childCount++;
                            }
                        }
                        passengerCounts[0] = adultCount;
                        passengerCounts[1] = childCount;
                    }
                    // For the [2, 1] example this sets adultCount 2 and childCount 1, while
                    // passengerCount above stays 3.
                    priceDetailContext.adultCount = passengerCounts[0];
                    priceDetailContext.childCount = passengerCounts[1];
                    priceDetailContext.priceCheckResult = (INTLPriceCheckResult) priceModel.getData();
                    ExpressPrice expressPrice;
                    if (PatchProxy.isSupport(new Object[0], priceModel, changeQuickRedirect3, false, "23effb0977adbf68e52ac58c543e8034", 4611686018427387904L, new Class[0], ExpressPrice.class)) {
                        expressPrice = (ExpressPrice) PatchProxy.accessDispatch(new Object[0], priceModel, changeQuickRedirect3, false, "23effb0977adbf68e52ac58c543e8034", new Class[0], ExpressPrice.class);
                    } else {
                        // Express cost is included only when the bus flag IS_NEED_EXPRESS is true,
                        // the reimburse flag isEnabled is true, an ExpressPrice is on the bus and
                        // the model has an address; if any condition fails the result is null.
                        Boolean needExpress = (Boolean) priceModel.eventBus.getValue("IS_NEED_EXPRESS", Boolean.class);
                        if (needExpress != null && needExpress) {
                            Boolean reimburseChecked = priceModel.isEnabled;
                            expressPrice = (ExpressPrice) priceModel.eventBus.getValue("REQUEST_GET_EXPRESS_PRICE", ExpressPrice.class);
                            // For example, with express needed and reimburse checked but no
                            // address chosen yet, expressPrice becomes null and the items are
                            // later built with -1.
                            if (!reimburseChecked || expressPrice == null || priceModel.address == null) {
                                expressPrice = null;
                            }
                        } else {
                            expressPrice = null;
                        }
                    }
                    // The context carries everything PriceDetailBuilder receives, including the
                    // bus itself as dataStore.
                    priceDetailContext.expressPrice = expressPrice;
                    priceDetailContext.insuranceHelper = insuranceStatus;
                    priceDetailContext.childDiscount = childDiscount;
                    priceDetailContext.adultDiscount = adultDiscount;
                    priceDetailContext.dataStore = (RipperEventBus) priceModel.eventBus;
                    // Both tax totals on the bus are set to 0 on every rebuild that reaches this
                    // point, before any list is built below.
                    priceModel.eventBus.setValue("ADULT_TOTAL_TAX_PRICE", Integer.valueOf(0));
                    priceModel.eventBus.setValue("CHILD_TOTAL_TAX_PRICE", Integer.valueOf(0));
                } else {
                    priceDetailContext = null;
                }
            }
            if (priceDetailContext != null) {
                // The layout depends on trip type: combined go-back gets two headed sections,
                // combined transit goes to buildPriceDetailList, and anything else gets one
                // section without a header.
                if (((INTLPriceCheckResult) priceModel.getData()).isCombineGoBackType()) {
                    List priceDetails;
                    if (PatchProxy.isSupport(new Object[]{priceDetailContext}, null, PriceDetailBuilder.patchRedirect, true, "620ca348ff734493e6a42e896f4fca69", 4611686018427387904L, new Class[]{PriceDetailBuilder.PriceDetailContext.class}, List.class)) {
                        priceDetails = (List) PatchProxy.accessDispatch(new Object[]{priceDetailContext}, null, PriceDetailBuilder.patchRedirect, true, "620ca348ff734493e6a42e896f4fca69", new Class[]{PriceDetailBuilder.PriceDetailContext.class}, List.class);
                    } else if (priceDetailContext.priceCheckResult.getPriceDetail().getBackwardOta() == null) {
                        priceDetails = null;
                    } else {
                        priceDetails = new ArrayList();
                        DrawableSectionHeaderItem forwardHeader = new DrawableSectionHeaderItem();
                        // Each section header takes the title and tag of the first OTA entry for
                        // its leg, so get(0) throws if that list is empty.
                        forwardHeader.title = ((INTLOtaPriceInfo) priceDetailContext.priceCheckResult.getPriceDetail().getForwardOta().get(0)).title;
                        forwardHeader.tag = ((INTLOtaPriceInfo) priceDetailContext.priceCheckResult.getPriceDetail().getForwardOta().get(0)).titleTag;
                        // The header background is a gradient between the two given colors; the
                        // backward header below makes the same call with a different color pair.
                        forwardHeader.background = DrawableUtils.createGradient(FlightCommonUtils.getApplication(), DrawableUtils.parseColor("#2fe0b4"), DrawableUtils.parseColor("#3acba1"), 0.5f, 2);
                        priceDetails.add(forwardHeader);
                        priceDetails.add("SECTION_DIVIDER_TYPE");
                        // Express price index 0 belongs to the forward leg and index 1 to the
                        // backward leg; a null expressPrice in the context gives -1 for both.
                        int forwardExpressPrice = priceDetailContext.expressPrice != null ? priceDetailContext.expressPrice.getPriceByIndex(0) : -1;
                        int backwardExpressPrice = priceDetailContext.expressPrice != null ? priceDetailContext.expressPrice.getPriceByIndex(1) : -1;
                        // Adult and child discounts go only to the forward items. The backward
                        // items below receive null for both discounts and false instead of true.
                        priceDetails.addAll(PriceDetailBuilder.buildItemsForIndex(0, priceDetailContext, forwardExpressPrice, true, priceDetailContext.adultDiscount, priceDetailContext.childDiscount));
                        PriceDetailBuilder.removeTrailingDivider(priceDetails);
                        DrawableSectionHeaderItem backwardHeader = new DrawableSectionHeaderItem();
                        backwardHeader.title = ((INTLOtaPriceInfo) priceDetailContext.priceCheckResult.getPriceDetail().getBackwardOta().get(0)).title;
                        backwardHeader.tag = ((INTLOtaPriceInfo) priceDetailContext.priceCheckResult.getPriceDetail().getBackwardOta().get(0)).titleTag;
                        backwardHeader.background = DrawableUtils.createGradient(FlightCommonUtils.getApplication(), DrawableUtils.parseColor("#38ABFE"), DrawableUtils.parseColor("#3396DD"), 0.5f, 2);
                        priceDetails.add(backwardHeader);
                        priceDetails.add("SECTION_DIVIDER_TYPE");
                        priceDetails.addAll(PriceDetailBuilder.buildItemsForIndex(1, priceDetailContext, backwardExpressPrice, false, null, null));
                        PriceDetailBuilder.removeTrailingDivider(priceDetails);
                    }
                    // This replaces the model's list even when the value is null.
                    priceModel.priceDetails = priceDetails;
                } else {
                    List priceDetails;
                    // Transit trips hand the whole context to buildPriceDetailList, which is
                    // called directly with no PatchProxy check of its own here.
                    if (((INTLPriceCheckResult) priceModel.getData()).isCombineTransitType()) {
                        priceDetails = PriceDetailBuilder.buildPriceDetailList(priceDetailContext);
                    } else if (PatchProxy.isSupport(new Object[]{priceDetailContext}, null, PriceDetailBuilder.patchRedirect, true, "429fbec03882d766b54f10cb1f8891df", 4611686018427387904L, new Class[]{PriceDetailBuilder.PriceDetailContext.class}, List.class)) {
                        priceDetails = (List) PatchProxy.accessDispatch(new Object[]{priceDetailContext}, null, PriceDetailBuilder.patchRedirect, true, "429fbec03882d766b54f10cb1f8891df", new Class[]{PriceDetailBuilder.PriceDetailContext.class}, List.class);
                    } else {
                        priceDetails = new ArrayList();
                        int expressPriceValue = priceDetailContext.expressPrice == null ? -1 : priceDetailContext.expressPrice.getPriceByIndex(0);
                        // The single-leg list opens with an item divider instead of a section
                        // header, then holds the index 0 items with both discounts and the forward
                        // express price or -1.
                        priceDetails.add("ITEM_DIVIDER_TYPE");
                        priceDetails.addAll(PriceDetailBuilder.buildItemsForIndex(0, priceDetailContext, expressPriceValue, true, priceDetailContext.adultDiscount, priceDetailContext.childDiscount));
                        PriceDetailBuilder.removeTrailingDivider(priceDetails);
                    }
                    priceModel.priceDetails = priceDetails;
                }
            }
        }
        // The model is fetched again for the total step, which runs whether or not the list was
        // rebuilt above.
        priceModel = ((SubmitPriceBlock) priceBlock.rootView).getPriceModel();
        Object[] objArr2 = new Object[0];
        changeQuickRedirect3 = SubmitPriceModel.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, priceModel, changeQuickRedirect3, false, "9b8527358f9f8d37f4ddf5ade8b81f8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr2, priceModel, changeQuickRedirect3, false, "9b8527358f9f8d37f4ddf5ade8b81f8c", new Class[0], Void.TYPE);
        } else {
            // The total is the sum over priceDetails and is published on the bus under this key.
            // If the list is unchanged since the last refresh, the same total is posted again.
            priceModel.totalPrice = PriceDetailBuilder.sumTotalPrice(priceModel.priceDetails);
            priceModel.eventBus.setValue("TOTAL_BASE_PRICE_WHIT_ACTIVE_DATA_CHANGED_EVENT", Integer.valueOf(priceModel.totalPrice));
        }
    }

    @Override
    public final void attachContainer(BlockContainer container) {
        Object[] objArr = {container};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76b4fee2920fbd5a95c8e79a08c347da", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "76b4fee2920fbd5a95c8e79a08c347da", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.attachContainer(container);
        // A null or unsuccessful price check is ignored. A successful one becomes the model's
        // data, which refreshPriceDetail needs before it builds anything.
        registerEvent("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new rx.functions.Action1<INTLPriceCheckResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(INTLPriceCheckResult iNTLPriceCheckResult) {
                INTLPriceCheckResult iNTLPriceCheckResult2 = iNTLPriceCheckResult;
                Object[] objArr2 = {iNTLPriceCheckResult2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "cb99388cf906b0910df1f487b86d6bf0", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "cb99388cf906b0910df1f487b86d6bf0", new Class[]{INTLPriceCheckResult.class}, Void.TYPE);
                } else if (iNTLPriceCheckResult2 != null && iNTLPriceCheckResult2.isSuccess()) {
                    ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().setData(iNTLPriceCheckResult2);
                    // An address is taken from the result only when the model has none, so an
                    // address already set by ADDRESS_CHANGED_EVENT is kept; an empty address list
                    // leaves it null.
                    if (((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().address == null) {
                        ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().address = CollectionUtils.isEmpty(iNTLPriceCheckResult2.getAddress()) ? null : iNTLPriceCheckResult2.getAddress().get(0);
                    }
                    // Every handler except the active-data one follows this order: update state,
                    // refreshPriceDetail, calculateTotalPrice, then notifyChange(65535).
                    PriceBlock.refreshPriceDetail(PriceBlock.this);
                    ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().calculateTotalPrice();
                    ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().notifyChange(65535);
                }
            }
        });
        // The new address, possibly null, replaces the model's address; a null address removes the
        // express price on the next refresh.
        registerEvent("ADDRESS_CHANGED_EVENT", AddressBean.class, new rx.functions.Action1<AddressBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(AddressBean addressBean) {
                AddressBean addressBean2 = addressBean;
                Object[] objArr2 = {addressBean2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a4f0fc08ff47b388e1d5ae4f11e9d1a0", 4611686018427387904L, new Class[]{AddressBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a4f0fc08ff47b388e1d5ae4f11e9d1a0", new Class[]{AddressBean.class}, Void.TYPE);
                    return;
                }
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().address = addressBean2;
                PriceBlock.refreshPriceDetail(PriceBlock.this);
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().calculateTotalPrice();
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().notifyChange(65535);
            }
        });
        // The list argument is not used; refreshPriceDetail reads passengers from the bus under
        // the same key and falls back to the price check result.
        registerEvent("PASSENGER_CHANGED_EVENT", List.class, new rx.functions.Action1<List>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List list) {
                List list2 = list;
                Object[] objArr2 = {list2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "2ad46dacd2260ae616eab82fa0a97f07", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "2ad46dacd2260ae616eab82fa0a97f07", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                PriceBlock.refreshPriceDetail(PriceBlock.this);
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().calculateTotalPrice();
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().notifyChange(65535);
            }
        });
        // The InsuranceStatus argument is likewise unused, because the refresh reads the status
        // from the bus.
        registerEvent("INTL_INSURANCE_CHANGED_EVENT", InsuranceStatus.class, new rx.functions.Action1<InsuranceStatus>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(InsuranceStatus insuranceStatus) {
                InsuranceStatus insuranceStatus2 = insuranceStatus;
                Object[] objArr2 = {insuranceStatus2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "12586fb23c7b84c5771e950f9737f433", 4611686018427387904L, new Class[]{InsuranceStatus.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "12586fb23c7b84c5771e950f9737f433", new Class[]{InsuranceStatus.class}, Void.TYPE);
                    return;
                }
                PriceBlock.refreshPriceDetail(PriceBlock.this);
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().calculateTotalPrice();
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().notifyChange(65535);
            }
        });
        // The posted express price is read back from the bus inside the refresh. It only counts
        // when express is needed, reimburse is checked and an address exists.
        registerEvent("REQUEST_GET_EXPRESS_PRICE", ExpressPrice.class, new rx.functions.Action1<ExpressPrice>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ExpressPrice expressPrice) {
                ExpressPrice expressPrice2 = expressPrice;
                Object[] objArr2 = {expressPrice2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "a6619b8a39d308e7c6a631ec5ec9bca2", 4611686018427387904L, new Class[]{ExpressPrice.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "a6619b8a39d308e7c6a631ec5ec9bca2", new Class[]{ExpressPrice.class}, Void.TYPE);
                    return;
                }
                PriceBlock.refreshPriceDetail(PriceBlock.this);
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().calculateTotalPrice();
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().notifyChange(65535);
            }
        });
        // The Boolean is stored as isEnabled, the reimburse flag that the refresh requires before
        // it includes an express price.
        registerEvent("REIMBURSE_CHECKED_CHANGED_EVENT", Boolean.class, new rx.functions.Action1<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Boolean bool) {
                Boolean bool2 = bool;
                Object[] objArr2 = {bool2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "cb35c9f1300ed57dec914533caae3bc2", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "cb35c9f1300ed57dec914533caae3bc2", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().isEnabled = bool2;
                PriceBlock.refreshPriceDetail(PriceBlock.this);
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().calculateTotalPrice();
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().notifyChange(65535);
            }
        });
        // Active-data changes first set isSelected, then refresh and notify without calling
        // calculateTotalPrice; the refresh still recomputes totalPrice in its second part.
        registerEvent("ACTIVE_DATA_CHANGED_EVENT", List.class, new rx.functions.Action1<List>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List list) {
                List list2 = list;
                Object[] objArr2 = {list2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3e00effd7f9a22357dbad902468b28a2", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3e00effd7f9a22357dbad902468b28a2", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                SubmitPriceModel priceModel = ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel();
                Object[] objArr3 = {list2};
                ChangeQuickRedirect changeQuickRedirect4 = SubmitPriceModel.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, priceModel, changeQuickRedirect4, false, "b7fb0ce5e252f5133daa01a3361fa34f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, priceModel, changeQuickRedirect4, false, "b7fb0ce5e252f5133daa01a3361fa34f", new Class[]{List.class}, Void.TYPE);
                } else {
                    // isSelected becomes true when at least one item is usable and stays false for
                    // a null or empty list; [unusable, usable] gives true.
                    priceModel.isSelected = false;
                    if (!CollectionUtils.isEmpty(list2)) {
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            ActiveBeen.ActiveItem activeItem = (ActiveBeen.ActiveItem) it.next();
                            if (activeItem.isCanUse()) {
                                priceModel.isSelected = true;
                            }
                        }
                    }
                }
                // The refresh picks discounts from the bus value under this key, not from the list
                // scanned above.
                PriceBlock.refreshPriceDetail(PriceBlock.this);
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().notifyChange(65535);
            }
        });
        // Additional-info changes store nothing here; the handler only reruns the refresh, total
        // and notify sequence.
        registerEvent("ADDINFO_CHANGED_EVENT", List.class, new rx.functions.Action1<List>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List list) {
                List list2 = list;
                Object[] objArr2 = {list2};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8b2718620e5acbb5cd7e76c79c35bdd3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8b2718620e5acbb5cd7e76c79c35bdd3", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                PriceBlock.refreshPriceDetail(PriceBlock.this);
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().calculateTotalPrice();
                ((SubmitPriceBlock) PriceBlock.this.rootView).getPriceModel().notifyChange(65535);
            }
        });
    }
}
