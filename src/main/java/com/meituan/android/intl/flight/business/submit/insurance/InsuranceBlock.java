/*
 * Drives the insurance section of the flight submit page. It owns an InsuranceBlock2 view whose
 * controller holds the InsuranceData, the passenger count and the check state. Price-check results
 * from the event bus are converted into InsuranceData, stored on the controller and announced as
 * INTL_INSURANCE_CHANGED_EVENT. Passenger-list updates only reset the count. User actions that
 * reach onEvent either flip the insurance check and republish the change, or forward divider
 * visibility. Each method first asks PatchProxy whether a replacement is registered on
 * changeQuickRedirect, and if so it runs that replacement instead of its own body.
 */
package com.meituan.android.intl.flight.business.submit.insurance;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.event.BoolIntPair;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.TrafficBaseBlock;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险.
 */

public final class InsuranceBlock extends TrafficBaseBlock<InsuranceBlock2> {
    /**
     * Patch hook that PatchProxy consults at the start of each method of this block.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates the InsuranceBlock2 view and gives it a back-reference to this block. Every other
     * method casts view to InsuranceBlock2, so it must be set here.
     */
    public InsuranceBlock(Context context, FragmentManager supportFragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, supportFragmentManager}, this, changeQuickRedirect, false, "1ccf476769005c99dfc970603091bf44", 6917529027641081856L,
                new Class[]{Context.class, FragmentManager.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{context, supportFragmentManager}, this, changeQuickRedirect, false, "1ccf476769005c99dfc970603091bf44", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            view = new InsuranceBlock2(context, supportFragmentManager);
            ((InsuranceBlock2) view).block = this;
        }
    }


    @Override
    public final void onAttach(com.meituan.android.hplus.ripper.block.BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "4a8e8a77ba728695318a602a90bd56c9", 4611686018427387904L, new Class[]{com.meituan.android.hplus.ripper.block.BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "4a8e8a77ba728695318a602a90bd56c9", new Class[]{com.meituan.android.hplus.ripper.block.BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onAttach(container);
        // Only a non-null, successful price check is handled. It replaces the controller data even
        // when the result offers no insurance, and the view is then refreshed with 65535 whether
        // or not any data was stored.
        subscribe("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new rx.functions.Action1<INTLPriceCheckResult>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(INTLPriceCheckResult data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect,
                        false, "8b187ed4e113e46436c3946d3541cc9b", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8b187ed4e113e46436c3946d3541cc9b", new Class[]{INTLPriceCheckResult.class}, Void.TYPE);
                } else if (data != null && data.isSuccess()) {
                    InsuranceData insuranceData = (InsuranceData) convertData(data, InsuranceData.class);
                    // 更新保险数据.
                    ((InsuranceBlock2) view).getController().setData(insuranceData);
                    // When the bus holds no PASSENGER_CHANGED_EVENT value, totalCount takes the
                    // passenger count from the price check; otherwise the count set by the
                    // passenger handler is kept. The change event is published only here, because
                    // buildInsuranceEvent reads fields of the controller data.
                    if (((InsuranceBlock2) view).getController().getData() != null) {
                        // 乘机人信息未变化时，使用价格校验返回的乘机人数
                        if (getEventBus().getValue("PASSENGER_CHANGED_EVENT", List.class) == null)
                            ((InsuranceBlock2) view).getController().totalCount = ((InsuranceData) ((InsuranceBlock2) view).getController().getData()).passengerCount;
                        // 描述初始化.
                        if (((InsuranceData) ((InsuranceBlock2) view).getController().getData()).insurance != null) {
                            // Fills the controller's description list inline, guarded by the
                            // controller's own patch hook. The list is rebuilt on each price
                            // check, so it holds exactly one entry, the description of the
                            // insurance in the controller data.
                            InsuranceBlockController controller = ((InsuranceBlock2) view).getController();
                            if (PatchProxy.isSupport(new Object[0], controller, InsuranceBlockController.changeQuickRedirect, false, "6a6b14d44cfe17f9e11cd3c2665cc164", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], controller, InsuranceBlockController.changeQuickRedirect, false, "6a6b14d44cfe17f9e11cd3c2665cc164", new Class[0], Void.TYPE);
                            } else {
                                controller.insuranceDescs = new ArrayList<>();
                                controller.insuranceDescs.add(((InsuranceData) controller.getData()).insurance.description);
                            }
                        }
                        // Published with checked false, while onEvent publishes the same event
                        // with checked true.
                        publish("INTL_INSURANCE_CHANGED_EVENT", buildInsuranceEvent(false));
                    }
                    ((InsuranceBlock2) view).getController().refresh(65535);
                }
            }
        });
        // Re-renders with refresh(2), but only once price-check data has been stored on the
        // controller.
        subscribe("SHOW_AAI_DESC", String.class, new rx.functions.Action1<String>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(String data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect,
                        false, "079f46dbae8561459e76a98a56f19de3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "079f46dbae8561459e76a98a56f19de3", new Class[]{String.class}, Void.TYPE);
                } else if (((InsuranceBlock2) view).getController().getData() != null){
                    ((InsuranceBlock2) view).getController().refresh(2);
                }
            }
        });
        // Resets totalCount to the size of the passenger list, with null or empty counting as 0; a
        // list of three passengers gives 3. It then refreshes with the same 65535 argument the
        // price-check handler uses.
        subscribe("PASSENGER_OPERATION_SUCCESS_EVENT", List.class, new rx.functions.Action1<List>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(List data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect,
                        false, "4b9d3b838fb6b47eaf142b0f68ac48b5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4b9d3b838fb6b47eaf142b0f68ac48b5", new Class[]{List.class}, Void.TYPE);
                } else {
                    ((InsuranceBlock2) view).getController().totalCount = CollectionUtils.isEmpty(data) ? 0 : data.size();
                    ((InsuranceBlock2) view).getController().refresh(65535);
                }
            }
        });
    }

    /**
     * Dispatches on the controller's action code. For 1, data must be a non-null Boolean, since
     * unboxing null throws. insuranceChecked becomes its negation, so true yields false; the view
     * refreshes with 1 and the change is published with checked true. For 4, the Boolean and the
     * divider's view id go out as DIVIDER_VISIBILITY. Any other action is ignored.
     */
    @Override
    public final void onEvent(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8b5b37743beda5f626c0cf0213cf4c87", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8b5b37743beda5f626c0cf0213cf4c87", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        if (((InsuranceBlock2) view).getController().action == 1) {
            ((InsuranceBlock2) view).getController().insuranceChecked = !(Boolean) data;
            ((InsuranceBlock2) view).getController().refresh(1);
            publish("INTL_INSURANCE_CHANGED_EVENT", buildInsuranceEvent(true));
        } else if (((InsuranceBlock2) view).getController().action == 4) {
            publish("DIVIDER_VISIBILITY", new BoolIntPair(((Boolean) data), R.id.insurance_divider));
        }
    }

    /**
     * Snapshots controller state into an InsuranceStatus: hasInsurance and changed come from the
     * data, and totalPrice is copied as well. Controller data must already be set, otherwise
     * reading its fields throws NullPointerException.
     */
    private Object buildInsuranceEvent(boolean checked){
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a1a249db340acb8da4e8eb3b6deadc8", 4611686018427387904L, new Class[]{Boolean.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{Byte.valueOf(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2a1a249db340acb8da4e8eb3b6deadc8", new Class[]{Boolean.TYPE}, Object.class);
        }

        InsuranceStatus insuranceStatus = new InsuranceStatus(((InsuranceData) ((InsuranceBlock2) view).getController().getData()).hasInsurance,
                ((InsuranceData) ((InsuranceBlock2) view).getController().getData()).changed);
        // visible mirrors insuranceChecked, so InsuranceStatus.isActive is true only when
        // insurance exists and is checked.
        insuranceStatus.visible = ((InsuranceBlock2) view).getController().insuranceChecked;
        insuranceStatus.totalPrice = ((InsuranceData) ((InsuranceBlock2) view).getController().getData()).totalPrice;
        // checked records the source of the event: true when published from onEvent, false from
        // the price-check handler.
        insuranceStatus.checked = checked;


        return insuranceStatus;
    }

    /**
     * Returns a new InsuranceConverter on each call; it maps INTLPriceCheckResult to
     * InsuranceData.
     */
    @Override
    public final Converter getConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f9113f16fba7beddfd925f4b4414af0", 4611686018427387904L, new Class[0], Converter.class)) {
            return (Converter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f9113f16fba7beddfd925f4b4414af0", new Class[0], Converter.class);
        }
        return new InsuranceConverter();
    }
}
