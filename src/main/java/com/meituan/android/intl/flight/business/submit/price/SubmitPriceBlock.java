/*
 * Builds and drives the bottom bar of the order-submit screen, which shows a total price, a
 * passenger count, a price-detail toggle and a submit button. createView inflates the layout and
 * caches its views. onViewCreated then renders the model's total through update, which also swaps
 * the loading indicator for the price. Clicks are routed to a PriceBlock presenter: submit is
 * forwarded as an event, while tapping the price area opens a PricePopup listing priceDetails. The
 * SubmitPriceModel is created lazily on the presenter's event center. Most methods first ask
 * PatchProxy whether a redirect exists, and if so hand the call to accessDispatch and skip their
 * own body.
 */
package com.meituan.android.intl.flight.business.submit.price;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.PriceJumpTextView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.price.detail.PriceAdapter;
import com.meituan.android.intl.flight.business.submit.price.detail.PricePopup;
import com.meituan.android.intl.flight.business.submit.price.detail.PriceDetailLayoutManager;
import com.meituan.android.intl.flight.model.FlightLogRecord;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;
import com.meituan.android.trafficayers.base.ripper.block.BlockLogRecord;
import com.meituan.android.trafficayers.base.ripper.block.BlockModel;
import com.meituan.android.trafficayers.utils.ArrowAnimUtils;
import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.trafficayers.utils.ToastUtils;
import com.meituan.android.trafficayers.utils.TrackUtils;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class SubmitPriceBlock extends BaseBlock<SubmitPriceModel> implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Notified through onDialogShow and onDialogDismiss around the price-detail popup. Nothing in
     * this class assigns it, so it stays null unless it is set from outside.
     */
    TrafficAbsoluteDialogFragment.DialogCallback priceDetailCallback;
    /**
     * True until the first positive total is displayed, so only that first display is animated.
     * The constructor sets it and update clears it.
     */
    private boolean isFirstBind;
    /**
     * These views are cached by createView and are null until it runs, so update and onClick
     * depend on createView having been called first.
     */
    private LinearLayout rootView;
    private TextView showMoreView;
    private LinearLayout priceLoadingLayout;
    private PriceJumpTextView totalPriceView;
    private TextView passengersView;

    public SubmitPriceBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d42dcca7eee5bf85c9a6a83098678808", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d42dcca7eee5bf85c9a6a83098678808", new Class[]{Context.class}, Void.TYPE);
        } else {
            isFirstBind = true;
        }
    }

    /**
     * Hands the framework the same lazily created model that the rest of the class uses, so
     * calling this creates the model if it does not exist yet.
     */
    @Override
    public final BlockModel getBlockModel() {
        return getPriceModel();
    }

    /**
     * Inflates the bar without attaching it to the container, wires the price area and submit
     * button to onClick, and caches the views that update later changes.
     */
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "25d3bf4fe3f9b9c77631a040ef46c08c", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "25d3bf4fe3f9b9c77631a040ef46c08c", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        rootView = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.trip_iflight_layout_submit_b, container, false);
        TrackUtils.register(rootView, "flight", context, "INTLSubmitOrderPage", "SubmitCell");
        // The orientation is forced to horizontal in code, whatever the inflated layout declares.
        rootView.setOrientation(LinearLayout.HORIZONTAL);
        rootView.findViewById(R.id.price_layout).setOnClickListener(this);
        rootView.findViewById(R.id.submit).setOnClickListener(this);
        showMoreView = (TextView) rootView.findViewById(R.id.show_more);
        priceLoadingLayout = (LinearLayout) rootView.findViewById(R.id.price_loading);
        totalPriceView = (PriceJumpTextView) rootView.findViewById(R.id.total_price);
        // Starts at 0 so the price view shows a number before any model data is rendered.
        totalPriceView.setText(String.valueOf(0));
        passengersView = (TextView) rootView.findViewById(R.id.total_passengers);
        // Tags the submit button for click tracking and gives it a view key that the tracker can
        // identify it by.
        Iceberg.track(rootView.findViewById(R.id.submit)).bid("b_nndleasx").channel("traffic");
        Iceberg.setViewKey(rootView.findViewById(R.id.submit), "INTLPriceView_Price_Layout");
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "8496022ed4ec0d77ae62ac6ce2d4a624", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "8496022ed4ec0d77ae62ac6ce2d4a624", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState, container);
        update(getPriceModel().totalPrice);
    }

    /**
     * Returns the shared flight log record instance that this block uses for logging.
     */
    public final BlockLogRecord getRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6e5fc62a727719b41cf68d2673a4c3a", 4611686018427387904L, new Class[0], BlockLogRecord.class)) {
            return (BlockLogRecord) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6e5fc62a727719b41cf68d2673a4c3a", new Class[0], BlockLogRecord.class);
        }
        return FlightLogRecord.getInstance();
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e861b7f69db6288890e486dec03d8fe5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e861b7f69db6288890e486dec03d8fe5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        if (view.getId() == R.id.submit) {
            // Ignores taps that ClickUtils classes as too close together, so one burst of taps
            // sends submit at most once.
            if (ClickUtils.isFastClick()) {
                return;
            }

            // While the loading view is visible the order cannot be submitted, and a toast asks
            // the user to wait. Only update hides the loading view, so submit stays blocked until
            // a price has been rendered.
            if (priceLoadingLayout.getVisibility() == View.VISIBLE) {
                ToastUtils.show(context, "正在计算价格，请耐心等待");
            } else if (getPresenter() instanceof PriceBlock) {
                StatisticsUtils.clickEvent((Activity) context, "b_MAcBQ", "40000225", (Map) null);
                PriceBlock priceBlock = (PriceBlock) getPresenter();
                if (PatchProxy.isSupport(new Object[0], priceBlock, PriceBlock.changeQuickRedirect, false, "42539785ae77abe8882e06164a2c6357", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], priceBlock, PriceBlock.changeQuickRedirect, false, "42539785ae77abe8882e06164a2c6357", new Class[0], Void.TYPE);
                } else {
                    // Submit is not processed here. The presenter broadcasts SUBMIT_BT_CLICK_EVENT
                    // with an empty payload for other blocks to act on.
                    priceBlock.sendEvent("SUBMIT_BT_CLICK_EVENT", "");
                }
            }
        } else if (view.getId() == R.id.price_layout && getPresenter() instanceof PriceBlock) {
            PriceBlock priceBlock = (PriceBlock) getPresenter();
            boolean intercepted;
            if (PatchProxy.isSupport(new Object[0], priceBlock, PriceBlock.changeQuickRedirect, false, "b80a66f7880554e450495ef1af2fa23f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                intercepted = (Boolean) PatchProxy.accessDispatch(new Object[0], priceBlock, PriceBlock.changeQuickRedirect, false, "b80a66f7880554e450495ef1af2fa23f", new Class[0], Boolean.TYPE);
            } else {
                // Falls back to the passengers of the price check result when no change event was posted
                List passengers = (List) priceBlock.getEventCenter().getValue("PASSENGER_CHANGED_EVENT", List.class);
                // The popup is suppressed when the resolved passenger list is null or empty. For
                // example, if no passenger event was posted and the check result's latest
                // passengers list is empty, intercepted becomes true and nothing opens.
                intercepted = CollectionUtils.isEmpty(passengers == null && ((SubmitPriceBlock) priceBlock.rootView).getPriceModel().getData() != null
                        ? ((INTLPriceCheckResult) ((SubmitPriceBlock) priceBlock.rootView).getPriceModel().getData()).getLastestPassengers() : passengers);
            }
            if (intercepted) {
                return;
            }
            // Logged after the passenger check but before the empty-details check, so it can fire
            // even when no popup follows.
            StatisticsUtils.clickEvent((Activity) context, "b_fyja8be0", "40000225", (Map) null);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f67645973b1ddf3b481885c8c4ed932", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f67645973b1ddf3b481885c8c4ed932", new Class[0], Void.TYPE);
                return;
            }
            // Without a model or without detail rows, the method returns before anything is shown,
            // and the arrow and the callback are left untouched.
            if (getPriceModel() == null || CollectionUtils.isEmpty(getPriceModel().priceDetails)) {
                return;
            }
            // The popup content is a RecyclerView over priceDetails, using PriceDetailLayoutManager as its
            // layout manager.
            PricePopup pricePopup = new PricePopup(context);
            List<Object> priceDetails = getPriceModel().priceDetails;
            if (PatchProxy.isSupport(new Object[]{priceDetails}, pricePopup, PricePopup.patchRedirect, false, "282c550022c0c0e5cab8e0ac5b48d4d7", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{priceDetails}, pricePopup, PricePopup.patchRedirect, false, "282c550022c0c0e5cab8e0ac5b48d4d7", new Class[]{List.class}, Void.TYPE);
            } else {
                LayoutInflater inflater = LayoutInflater.from(pricePopup.context);
                PriceAdapter priceAdapter = new PriceAdapter(priceDetails, pricePopup.context);
                // Inflated with a null parent because the popup window, not this bar, hosts the
                // list.
                RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.trip_iflight_layout_price_popup_window_v2, null);
                recyclerView.setLayoutManager(new PriceDetailLayoutManager(pricePopup, priceDetails));
                recyclerView.setAdapter(priceAdapter);
                pricePopup.setContent(recyclerView);
            }
            // The popup is anchored to the bar's root view.
            pricePopup.show(rootView);
            // priceDetailCallback is optional. onDialogShow and onDialogDismiss are each called only
            // when it is set.
            if (priceDetailCallback != null) {
                priceDetailCallback.onDialogShow();
            }
            // The arrow expands here and collapses in the dismiss listener, so it stays in step
            // with the popup whenever the popup reports that it was dismissed.
            ArrowAnimUtils.expand(rootView.findViewById(R.id.iv_submit_price_arrow));
            pricePopup.setDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public final void onDismiss() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec0d490e8fe1c08f592dfabca248a765", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec0d490e8fe1c08f592dfabca248a765", new Class[0], Void.TYPE);
                        return;
                    }
                    ArrowAnimUtils.collapse(rootView.findViewById(R.id.iv_submit_price_arrow));
                    if (priceDetailCallback != null) {
                        priceDetailCallback.onDialogDismiss();
                    }
                }
            });
        }
    }

    // Shows the total price and passenger count, then replaces the loading view with the price
    private void update(int totalPrice) {
        if (PatchProxy.isSupport(new Object[]{new Integer(totalPrice)}, this, changeQuickRedirect, false, "0a13feeb3a4c4d829a74ad50aef19394", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(totalPrice)}, this, changeQuickRedirect, false, "0a13feeb3a4c4d829a74ad50aef19394", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // A non-positive total means there is no price. The number is reset to 0, and the details
        // link, arrow and passenger text become invisible but keep their space in the layout.
        if (totalPrice <= 0) {
            totalPriceView.setNum(0);
            showMoreView.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.iv_submit_price_arrow).setVisibility(View.INVISIBLE);
            passengersView.setVisibility(View.INVISIBLE);
        } else {
            if (isFirstBind) {
                // The first positive total passes the same value as both arguments of
                // setNumWithAnim. Every later total is set directly, without animation.
                totalPriceView.setNumWithAnim(totalPrice, totalPrice);
                isFirstBind = false;
            } else {
                totalPriceView.setNum(totalPrice);
            }

            showMoreView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_submit_price_arrow).setVisibility(View.VISIBLE);
            // The passenger text appears only for a positive count, which is formatted into the
            // string resource. For example, a count of 3 fills its placeholder with 3.
            if (getPriceModel().passengerCount > 0) {
                passengersView.setVisibility(View.VISIBLE);
                passengersView.setText(context.getString(R.string.trip_iflight_total_passengers, getPriceModel().passengerCount));
            } else {
                passengersView.setVisibility(View.INVISIBLE);
            }
        }
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, "c355e45591a450872266d3ba6b2757d9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, "c355e45591a450872266d3ba6b2757d9", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // This runs for every total, including 0. After update the loading view is gone, so
            // the submit branch of onClick no longer shows the waiting toast.
            rootView.findViewById(R.id.price_loading).setVisibility(View.GONE);
            rootView.findViewById(R.id.total_price).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.price_logo).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the model on the first call, bound to the presenter's event center, and returns the
     * same instance afterwards. On that first call getPresenter must be non-null, or
     * getEventCenter throws a NullPointerException.
     */
    public final SubmitPriceModel getPriceModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f97422724ea25562496ffce3374920f", 4611686018427387904L, new Class[0], SubmitPriceModel.class)) {
            return (SubmitPriceModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f97422724ea25562496ffce3374920f", new Class[0], SubmitPriceModel.class);
        }
        if (this.model == null) {
            this.model = new SubmitPriceModel(getPresenter().getEventCenter());
        }
        return (SubmitPriceModel) this.model;
    }
}
