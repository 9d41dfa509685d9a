/*
 * Renders the passenger section of an international flight order form and routes passenger picks
 * back to the host. createView inflates the layout and wires the add title and the list adapter's
 * callbacks. onViewCreated then pushes the model's depart time, left-ticket hint and passengers
 * into the adapter and views. Tapping add either opens the edit screen or shows a chooser dialog
 * tagged choosePassenger. Both the dialog and whole-list edits from the adapter end in
 * onPassengersSelected, which marks the model and hands the list to the host. The lazily built
 * PassengerBlockModel from getPassengerBlock holds the passengers and view model that these steps
 * read.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.model.TicketInfo;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.business.submit.passenger.viewmodel.PassengerSubmitViewModel;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlock;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlockModel;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.StatisticsUtils;
import com.meituan.android.trafficayers.views.AutoResizeHeightListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own click listener and as the chooser dialog's selection listener, so dialog
 * results and adapter list changes land in the same method.
 */
public final class PassengerBlock2 extends BaseBlock<PassengerBlockModel> implements View.OnClickListener, FlightPassengerChooseFragmentDialog.OnPassengersSelectedListener {
    /**
     * Static redirect checked by PatchProxy at the top of each method; when it reports support,
     * the dispatched call replaces the method body and the rest is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used only to look up and show the chooser dialog; when it is null and choosing is allowed,
     * tapping add does nothing.
     */
    private FragmentManager fragmentManager;
    /**
     * Created in createView and dereferenced in onViewCreated, so createView must run before
     * onViewCreated.
     */
    private PassengerListAdapter passengerAdapter;
    private View rootView;

    public PassengerBlock2(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, patchRedirect, false, "3b6a8047eba04bf50cd5064b904b648a", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, patchRedirect, false, "3b6a8047eba04bf50cd5064b904b648a", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final BaseBlockModel getBlock() {
        // Returns the lazily created model, so the framework and this block share one instance.
        return getPassengerBlock();
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "9cac8c9ec1e477626d46821861da3284", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9cac8c9ec1e477626d46821861da3284", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Only the add-passenger title registers this listener in createView; any other view id
        // falls through without effect.
        if (view.getId() == R.id.add_passenger_title) {
            // The context is cast to Activity here and in startPassengerEdit, so this block needs
            // an Activity context or the cast throws ClassCastException.
            StatisticsUtils.trackEvent((Activity) this.context, "b_bz5sl5l3", "40000225", (Map) null);
            // When choosing from saved passengers is not allowed, the edit screen is opened with a
            // null passenger instead of showing the chooser.
            if (!FlightErrorUtils.canChoosePassenger(this.context)) {
                startPassengerEdit((PlanePassengerData) null);
                return;
            }
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "970d37bd04109514fbf088743c671c01", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "970d37bd04109514fbf088743c671c01", new Class[0], Void.TYPE);
                return;
            }
            // Only one chooser dialog may be shown at a time
            if (this.fragmentManager != null && getPassengerBlock().getViewModel() != null && (FlightPassengerChooseFragmentDialog) this.fragmentManager.findFragmentByTag("choosePassenger") == null) {
                // Dialog input comes from the view model: startTime and endTime become the
                // outbound and return dates, otaRule the rule, passengerCount the ticket number
                // and isSelected the phone-required flag.
                FlightPassengerChooseFragmentDialog.ChoosePassengerData choosePassengerData = new FlightPassengerChooseFragmentDialog.ChoosePassengerData();
                choosePassengerData.isInternational = true;
                choosePassengerData.selectedPassenger = getPassengerBlock().passengers;
                choosePassengerData.departDate = ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).startTime;
                choosePassengerData.backwardDepartDate = ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).endTime;
                choosePassengerData.rule = ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).otaRule;
                choosePassengerData.ticketNum = ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).passengerCount;
                choosePassengerData.isTelReq = ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).isSelected;
                TicketInfo ticketInfo = new TicketInfo();
                // Every ticket is counted as an adult: adultTicketNum takes the full
                // passengerCount, and the trip is marked as two segments.
                ticketInfo.isTwoSegment = true;
                ticketInfo.adultTicketNum = ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).passengerCount;
                choosePassengerData.ticketInfo = ticketInfo;
                choosePassengerData.intlCheckPolicy = getPassengerBlock().checkPolicy;
                // The scan button follows the view model's needReimburse flag and is hidden when
                // no view model is set.
                choosePassengerData.showPassportScanBtn = getPassengerBlock().isPassportScanShown();
                FlightPassengerChooseFragmentDialog newInstance = FlightPassengerChooseFragmentDialog.newInstance(this.context, choosePassengerData);
                // Selections come back through onPassengersSelected on this block.
                newInstance.selectedListener = this;
                newInstance.show(this.fragmentManager, "choosePassenger");
            }
        }
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "2568f8dc410542dc7db9ac6a8c069927", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "2568f8dc410542dc7db9ac6a8c069927", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated without a parent, so no layout params from viewGroup are applied, and the view
        // is kept for onViewCreated to update.
        this.rootView = View.inflate(this.context, R.layout.trip_iflight_passenger_layout, null);
        AnalyticsUtils.tagView(this.rootView, "flight", this.context, "INTLSubmitOrderPage", "PassengerCell");
        this.rootView.findViewById(R.id.add_passenger_title).setOnClickListener(this);
        AutoResizeHeightListView autoResizeHeightListView = (AutoResizeHeightListView) this.rootView.findViewById(R.id.list);
        this.passengerAdapter = new PassengerListAdapter(this.context);
        this.passengerAdapter.intlMode = true;
        // A whole-list change from the adapter is handled like a chooser result, while tapping one
        // row logs an event and opens that passenger in the edit screen.
        this.passengerAdapter.listener = new PassengerListAdapter.PassengerSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPassengersChanged(List<PlanePassengerData> list) {
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "ccedcf05d032da1aed7c704e674e090d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "ccedcf05d032da1aed7c704e674e090d", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                PassengerBlock2.this.onPassengersSelected(list);
            }

            @Override
            public final void onPassengerSelected(PlanePassengerData planePassengerData) {
                if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, changeQuickRedirect, false, "5e4905c9cf8314a7eed7c914ac57be2c", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, changeQuickRedirect, false, "5e4905c9cf8314a7eed7c914ac57be2c", new Class[]{PlanePassengerData.class}, Void.TYPE);
                    return;
                }
                StatisticsUtils.trackEvent((Activity) PassengerBlock2.this.context, "b_hwjwI", "40000225", (Map) null);
                // Goes through the static bridge because startPassengerEdit is private to the
                // outer class.
                PassengerBlock2.openPassengerEdit(PassengerBlock2.this, planePassengerData);
            }
        };
        autoResizeHeightListView.setAdapter(this.passengerAdapter);
        com.meituan.hotel.android.hplus.iceberg.Iceberg.bind(this.rootView.findViewById(R.id.add_passenger_title)).bid("b_y6njjhi8").channel("traffic");
        com.meituan.hotel.android.hplus.iceberg.Iceberg.setViewName(this.rootView.findViewById(R.id.add_passenger_title), "INTLPassengerView_Add_Layout");
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "6e562fd54c9c29142775fb76a6b3fc7b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "6e562fd54c9c29142775fb76a6b3fc7b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        // The refresh runs only once a view model exists and the model reports a change for mask
        // 65535; otherwise the views keep their previous contents.
        if (getPassengerBlock().getViewModel() != null && getPassengerBlock().isChanged(65535)) {
            PassengerListAdapter adapter = this.passengerAdapter;
            long departDate = ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).startTime;
            // If the adapter's setter is redirected the patch handles it; otherwise the depart
            // time is written directly into the adapter's passengerType field.
            if (PatchProxy.isSupport(new Object[]{new Long(departDate)}, adapter, PassengerListAdapter.changeQuickRedirect, false, "a10004ee0259705b6b8d3ffc89b13503", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(departDate)}, adapter, PassengerListAdapter.changeQuickRedirect, false, "a10004ee0259705b6b8d3ffc89b13503", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                adapter.passengerType = departDate;
            }
            // GONE when the hint is null or empty, VISIBLE otherwise.
            this.rootView.findViewById(R.id.old_passenger_left_ticket).setVisibility(TextUtils.isEmpty(getPassengerBlock().leftTicketText) ? View.GONE : View.VISIBLE);
            ((TextView) this.rootView.findViewById(R.id.old_passenger_left_ticket)).setText(getPassengerBlock().leftTicketText);
            PassengerListAdapter passengerListAdapter = this.passengerAdapter;
            // A null passenger list is replaced with a new empty one so the adapter never holds
            // null; in both branches the list is redrawn.
            List<PlanePassengerData> list = getPassengerBlock().passengers;
            if (PatchProxy.isSupport(new Object[]{list}, passengerListAdapter, PassengerListAdapter.changeQuickRedirect, false, "8be394ec08dd5aaf67ae3a6c03298d33", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, passengerListAdapter, PassengerListAdapter.changeQuickRedirect, false, "8be394ec08dd5aaf67ae3a6c03298d33", new Class[]{List.class}, Void.TYPE);
            } else if (list != null) {
                passengerListAdapter.passengers = list;
                passengerListAdapter.notifyDataSetChanged();
            } else {
                passengerListAdapter.passengers = new ArrayList();
                passengerListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing when no view model is set. Otherwise it starts the edit activity for a result
     * with request code 333, so the reply reaches the activity's onActivityResult under that code.
     */
    private void startPassengerEdit(PlanePassengerData planePassengerData) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, patchRedirect, false, "17887b3b24ac3c41bc4dbb11287263fb", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, patchRedirect, false, "17887b3b24ac3c41bc4dbb11287263fb", new Class[]{PlanePassengerData.class}, Void.TYPE);
        } else if (getPassengerBlock().getViewModel() != null) {
            ((Activity) this.context).startActivityForResult(FlightNewPassengerEditActivity.buildIntent(planePassengerData, ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).startTime, ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).endTime, ((PassengerSubmitViewModel) getPassengerBlock().getViewModel()).isSelected, true, getPassengerBlock().isPassportScanShown()), 333);
        }
    }

    /**
     * Sets action 12 on the model and only then asks the host to update with the list; the list
     * itself is not stored by this method.
     */
    @Override
    public final void onPassengersSelected(List<PlanePassengerData> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "67666e9c2282cb1c201869b87c6b20f5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "67666e9c2282cb1c201869b87c6b20f5", new Class[]{List.class}, Void.TYPE);
            return;
        }
        ((BaseBlockModel) getPassengerBlock()).action = 12;
        getHost().update(list);
    }

    /**
     * Built on first call with the host's event bus, so getHost() must already return a host by
     * then; later calls return the same model.
     */
    public final PassengerBlockModel getPassengerBlock() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "529b3a22b3d8cadad887e4795db0f230", 4611686018427387904L, new Class[0], PassengerBlockModel.class)) {
            return (PassengerBlockModel) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "529b3a22b3d8cadad887e4795db0f230", new Class[0], PassengerBlockModel.class);
        }
        if (this.model == null) {
            this.model = new PassengerBlockModel(getHost().getEventBus());
        }
        return (PassengerBlockModel) this.model;
    }

    /**
     * Static bridge that lets the anonymous adapter listener reach the private startPassengerEdit.
     */
    public static void openPassengerEdit(PassengerBlock2 passengerBlock2, PlanePassengerData planePassengerData) {
        passengerBlock2.startPassengerEdit(planePassengerData);
    }
}
