/*
 * Drives the offer list on a flight detail page. It starts polling for offers when flight data
 * arrives, keeps each result in the view state, and turns taps into booking, change-info or
 * expired-offer navigation. The flow begins with INTL_OTA_PAGE_DATA, which saves the flight in the
 * state and starts an OtaDetailPoller under INTL_OTA_LIST_REQUEST_KEY; each value on that key sets
 * the state's data and status code, then asks the view to redraw. The view reports taps through
 * handleAction and the state's action field, while OTA_INTL_CHANGE_EVENT carries outcomes from the
 * change-info screen. Both booking paths end in goToSubmit, which rejects an offer list that has
 * aged past the limit and otherwise opens the submit screen.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.list;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.FlightInternationalListActivity;
import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightOtaChangeInfoActivity;
import com.meituan.android.intl.flight.business.ota.detail.model.OtaDetailPoller;
import com.meituan.android.intl.flight.business.submit.FlightINTLSubmitActivity;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.intl.flight.model.international.INTLOtaListBean;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.time.ServerClock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

/**
 * Block that loads the offer list through the white board, shows it in OtaListBlock2 and routes taps
 * on offers to booking, the change-info page or the expired-offer dialog. The state's
 * goBackInfo is the shared flight context for all of these paths.
 */
public final class OtaListBlock extends RipperBlock<OtaListBlock2> {
    /**
     * Shared by the PatchProxy checks in this class's own methods; each anonymous listener below
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True only for trip types "1" and "3". It is passed to the poller and the change-info dialog
     * bean, and it decides whether the expired-offer dialog sends a return date.
     */
    private boolean isRoundTrip;
    private boolean isInternational;
    /**
     * Raw trip type from the caller. It is sent unchanged to the submit screen, and "3" is mapped
     * to "2" before it reaches the list screen.
     */
    private String tripType;
    private FragmentManager fragmentManager;
    /**
     * Query settings forwarded to the poller, the change-info dialog bean and the submit intent;
     * nothing else in this class reads them.
     */
    private OtaQueryParams otaConfig;

    public OtaListBlock(Context context, FragmentManager fragmentManager, String tripType, OtaQueryParams otaQueryParams, boolean isInternational) {
        super(context);
        // When PatchProxy reports a redirect for this constructor, accessDispatch runs instead and
        // the field setup below is skipped. The other methods use the same guard.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager, tripType, otaQueryParams, (byte) (isInternational ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "67e6f6da2c57e67da9ac50b6f320e790", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, String.class, OtaQueryParams.class, Boolean.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager, tripType, otaQueryParams, (byte) (isInternational ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "67e6f6da2c57e67da9ac50b6f320e790", new Class[]{Context.class, FragmentManager.class, String.class, OtaQueryParams.class, Boolean.TYPE}, void.class);
            return;
        }
        this.isRoundTrip = false;
        this.isInternational = false;
        this.tripType = tripType;
        // The literals call equals, so a null trip type is accepted. For example, "3" gives true,
        // while "2" or null gives false.
        this.isRoundTrip = "1".equals(tripType) || "3".equals(tripType);
        this.isInternational = isInternational;
        // The view layer gets a back-reference so its taps can reach handleAction. Every
        // subscription handler in attach reads its state, so it must exist before attach runs.
        this.viewLayer = new OtaListBlock2(context, fragmentManager, isInternational);
        ((OtaListBlock2) this.viewLayer).block = this;
        this.fragmentManager = fragmentManager;
        this.otaConfig = otaQueryParams;
    }

    @Override
    public final void attach(final BlockHost host) {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "00b796e6c7472a94fe1ff4b4edd4e1b3", 4611686018427387904L, new Class[]{BlockHost.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "00b796e6c7472a94fe1ff4b4edd4e1b3", new Class[]{BlockHost.class}, Void.TYPE);
            return;
        }
        super.attach(host);
        // Subscribes to Object and sorts the value by type, so any non-list value on this key
        // still triggers a redraw, with status code 2.
        subscribe("INTL_OTA_LIST_REQUEST_KEY", Object.class, new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "3cc536d746b022b9b0d5ae7396b7b430", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "3cc536d746b022b9b0d5ae7396b7b430", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                if (result instanceof INTLOtaListBean) {
                    INTLOtaListBean otaListBean = (INTLOtaListBean) result;
                    // Only a non-empty list replaces the stored data. An empty round never clears
                    // offers that were stored earlier.
                    if (!CollectionUtils.isEmpty(otaListBean.getOtaList())) {
                        ((OtaListBlock2) OtaListBlock.this.viewLayer).getState().refreshTime();
                        ((OtaListBlock2) OtaListBlock.this.viewLayer).getState().setData(otaListBean);
                        // Request code 1 means the list has entries. 1000 means an empty or null
                        // list once polling is complete and also shows the expired-offer dialog;
                        // an incomplete empty round keeps loading. 2 means the result was not
                        // a list bean.
                        OtaListBlock.this.setRequestCode(1);
                    } else if (otaListBean.getIsComplete() == 1) {
                        OtaListBlock.this.setRequestCode(1000);
                        OtaListBlock.this.showOtaInvalidDialog(((OtaListBlock2) OtaListBlock.this.viewLayer).getState().goBackInfo);
                    }
                } else {
                    OtaListBlock.this.setRequestCode(2);
                }
                ((OtaListBlock2) OtaListBlock.this.viewLayer).getState().notifyChanged(65535);
            }
        });
        // goBackInfo is stored before the poller is built because the poller copies it. goToSubmit
        // also quietly returns until this event has set it.
        subscribe("INTL_OTA_PAGE_DATA", GoBackFlightInfo.class, new Action1<GoBackFlightInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GoBackFlightInfo goBackFlightInfo) {
                if (PatchProxy.isSupport(new Object[]{goBackFlightInfo}, this, changeQuickRedirect, false, "bbb47abf557444fbb3091252b9ae1647", 4611686018427387904L, new Class[]{GoBackFlightInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{goBackFlightInfo}, this, changeQuickRedirect, false, "bbb47abf557444fbb3091252b9ae1647", new Class[]{GoBackFlightInfo.class}, Void.TYPE);
                    return;
                }
                ((OtaListBlock2) OtaListBlock.this.viewLayer).getState().goBackInfo = goBackFlightInfo;
                // Uses the same key that the list subscription above listens on. A new poller is
                // added every time page data arrives.
                OtaDetailPoller otaDetailPoller = new OtaDetailPoller("INTL_OTA_LIST_REQUEST_KEY", OtaListBlock.this.context, OtaListBlock.this.isRoundTrip, host, OtaListBlock.this.otaConfig);
                otaDetailPoller.goBackInfo = ((OtaListBlock2) OtaListBlock.this.viewLayer).getState().goBackInfo;
                OtaListBlock.this.addRequest(otaDetailPoller);
                // The state's time is refreshed when the request starts as well as when a
                // non-empty result lands. goToSubmit measures offer age against that state's
                // lastUpdateTime.
                OtaListBlock.this.getWhiteBoard().startRequest("INTL_OTA_LIST_REQUEST_KEY");
                ((OtaListBlock2) OtaListBlock.this.viewLayer).getState().refreshTime();
            }
        });
        subscribe("OTA_INTL_CHANGE_EVENT", Intent.class, new Action1<Intent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "fe1990ecdff43ffd1ca64d56b8706561", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "fe1990ecdff43ffd1ca64d56b8706561", new Class[]{Intent.class}, Void.TYPE);
                } else if (intent != null) {
                    // A missing code extra reads as -1, which is not invalid. The invalid check
                    // takes precedence over any buy data in the same intent.
                    if (OtaListBlock.this.isChangeInvalid(intent.getIntExtra("OTA_INTL_CHANGE_CODE_INVALID_KEY", -1))) {
                        OtaListBlock.this.showOtaInvalidDialog(((OtaListBlock2) OtaListBlock.this.viewLayer).getState().goBackInfo);
                    } else if (intent.getSerializableExtra("OTA_INTL_DETAIL_CLICK_BUY_DATA") instanceof INTLOtaInfoItemBean) {
                        // Logs a booking that started from the change-info screen before the
                        // shared submit path runs.
                        EventTracker.trackEvent("b_4kyvbyg5", "航班详情页-国际机票”", "点击弹层页的“立即预定”");
                        INTLOtaInfoItemBean itemBean = (INTLOtaInfoItemBean) intent.getSerializableExtra("OTA_INTL_DETAIL_CLICK_BUY_DATA");
                        OtaListBlock.this.goToSubmit(itemBean, ((OtaListBlock2) OtaListBlock.this.viewLayer).getState().goBackInfo);
                    }
                }
            }
        });
    }

    @Override
    public final void handleAction(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8206a97d6e47dfa7a4e39e6809535770", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8206a97d6e47dfa7a4e39e6809535770", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Actions: 11 reruns the list request, 13 books the tapped offer, 12 opens change info.
        // action is cleared to 0 afterwards so a stale type is not handled again.
        if (((RipperPresenter) ((OtaListBlock2) this.viewLayer).getState()).action == 11) {
            // Action 11 restarts the already registered request under the list key rather than
            // adding a new poller.
            getWhiteBoard().startRequest("INTL_OTA_LIST_REQUEST_KEY");
            ((OtaListBlock2) this.viewLayer).getState().refreshTime();
        } else if (((RipperPresenter) ((OtaListBlock2) this.viewLayer).getState()).action == 13) {
            // For actions 12 and 13, data must be an INTLOtaInfoItemBean, or the cast throws.
            goToSubmit((INTLOtaInfoItemBean) data, ((OtaListBlock2) this.viewLayer).getState().goBackInfo);
        } else if (((RipperPresenter) ((OtaListBlock2) this.viewLayer).getState()).action == 12) {
            INTLOtaInfoItemBean itemBean = (INTLOtaInfoItemBean) data;
            INTLOtaDialogBean dialogBean = new INTLOtaDialogBean(((OtaListBlock2) this.viewLayer).getState().goBackInfo, itemBean, this.isInternational, this.isRoundTrip, this.otaConfig);
            // The change-info screen gets the flight, the tapped offer and both trip flags.
            // this.context must be an Activity, because the next line casts it to start for a
            // result with request code 0.
            Intent changeInfoIntent = FlightOtaChangeInfoActivity.newIntent(this.context, dialogBean);
            ((Activity) this.context).startActivityForResult(changeInfoIntent, 0);
        }
        ((RipperPresenter) ((OtaListBlock2) this.viewLayer).getState()).action = 0;
    }

    private void goToSubmit(INTLOtaInfoItemBean itemBean, GoBackFlightInfo goBackFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{itemBean, goBackFlightInfo}, this, changeQuickRedirect, false, "d137744d89b87b71a44e6f460578a0e2", 4611686018427387904L, new Class[]{INTLOtaInfoItemBean.class, GoBackFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemBean, goBackFlightInfo}, this, changeQuickRedirect, false, "d137744d89b87b71a44e6f460578a0e2", new Class[]{INTLOtaInfoItemBean.class, GoBackFlightInfo.class}, Void.TYPE);
            return;
        }
        // Without flight context or an offer, nothing happens: no dialog, no tracking and no
        // navigation.
        if (goBackFlightInfo == null || itemBean == null) {
            return;
        }
        // Offers older than ten minutes are treated as expired
        if ((PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65e7c6bb36aef409e869b0e977f3f331", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65e7c6bb36aef409e869b0e977f3f331", new Class[0], Boolean.TYPE)).booleanValue() : (ServerClock.currentTimeMillis() - ((OtaListBlock2) this.viewLayer).getState().lastUpdateTime) / 60000L > 10L)) {
            // The age test above truncates to whole minutes. At 10 min 59 s the quotient is 10 and
            // booking continues; from 11 min it is 11 and this dialog shows instead.
            showOtaInvalidDialog(goBackFlightInfo);
            return;
        }
        // Only offers with combine type "2" log this extra click event.
        if (TextUtils.equals(itemBean.getCombineType(), "2")) {
            EventTracker.trackClick((Activity) this.context, "b_2oz6h5ay", "40006769", (Map) null);
        }
        // Published before navigation, so the chosen offer is announced on the white board even
        // when the redirect below or an exception stops the submit screen.
        getWhiteBoard().publish("INTL_OTA_CLICK_ITEM_KEY", itemBean);
        // A second redirect point, reached after the click is published. When it applies, it
        // replaces only the navigation part.
        if (PatchProxy.isSupport(new Object[]{itemBean, goBackFlightInfo}, this, changeQuickRedirect, false, "4ac8adc4dc454bdc475cd34661d5e85e", 4611686018427387904L, new Class[]{INTLOtaInfoItemBean.class, GoBackFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemBean, goBackFlightInfo}, this, changeQuickRedirect, false, "4ac8adc4dc454bdc475cd34661d5e85e", new Class[]{INTLOtaInfoItemBean.class, GoBackFlightInfo.class}, Void.TYPE);
            return;
        }
        // Any exception thrown while merging the flight or starting the submit screen is caught
        // and dropped, so the tap then ends without navigation.
        try {
            // The incoming forward leg's departure and arrival names are saved first. The forward
            // leg may be replaced below, and these names are written back onto the new leg.
            String depart = "";
            String arrive = "";
            if (goBackFlightInfo.getForward() != null) {
                depart = goBackFlightInfo.getForward().getDepart();
                arrive = goBackFlightInfo.getForward().getArrive();
            }
            // Legs carried by the last list result are preferred over the page flight when
            // present. State data must be an INTLOtaListBean or null here, or the cast throws into
            // the catch.
            INTLOtaListBean otaListBean = (INTLOtaListBean) ((OtaListBlock2) this.viewLayer).getState().getData();
            GoBackFlightInfo flight = (otaListBean == null || otaListBean.getFlight() == null) ? null : otaListBean.getFlight();
            // Example: if the list result has a forward leg but no backward leg, only the forward
            // leg is swapped (keeping the saved names), and the page's return leg stays.
            if (flight != null) {
                if (flight.getForward() != null) {
                    goBackFlightInfo.setForward(flight.getForward());
                    goBackFlightInfo.getForward().setDepart(depart);
                    goBackFlightInfo.getForward().setArrive(arrive);
                }
                if (flight.getBackward() != null) {
                    goBackFlightInfo.setBackward(flight.getBackward());
                }
            }
            // The merged flight is given to the builder and is also put under the goBackFlightInfo
            // extra.
            Intent buildSubmitIntent = FlightINTLSubmitActivity.buildSubmitIntent(this.context, itemBean, goBackFlightInfo, this.tripType, this.otaConfig);
            buildSubmitIntent.putExtra("goBackFlightInfo", goBackFlightInfo);
            this.context.startActivity(buildSubmitIntent);
        } catch (Exception e) {
        }
    }

    private void showOtaInvalidDialog(final GoBackFlightInfo goBackFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{goBackFlightInfo}, this, changeQuickRedirect, false, "c2688bedd6b9731426a06eead47dce65", 4611686018427387904L, new Class[]{GoBackFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goBackFlightInfo}, this, changeQuickRedirect, false, "c2688bedd6b9731426a06eead47dce65", new Class[]{GoBackFlightInfo.class}, Void.TYPE);
            return;
        }
        // Logs a view event on every display. The triggers are a completed empty poll, an invalid
        // change code, or an offer list past the age limit.
        EventTracker.trackEvent("b_635yl21a", "40006769", "view");
        // The dialog has an empty title. Its click listener sends the user to the flight list for
        // the same route and dates.
        DialogUtils.showDialog((Activity) this.context, "", this.context.getResources().getString(R.string.trip_iflight_dialog_ota_invalid), 0, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "b475e04b5963c339c175dbf7c5787c2d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "b475e04b5963c339c175dbf7c5787c2d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Without a forward leg there are no airports or date to search with, so the click
                // does nothing more.
                if (goBackFlightInfo == null || goBackFlightInfo.getForward() == null) {
                    return;
                }
                EventTracker.trackClick((Activity) OtaListBlock.this.context, "b_pbl012ou", "40006768", (Map) null);
                // Route codes and city names both come from the forward leg, so a round trip
                // searches the same pair.
                FlightPageInfo flightPageInfo = new FlightPageInfo(goBackFlightInfo.getForward().getDepartAirportCode(), goBackFlightInfo.getForward().getDepart(), goBackFlightInfo.getForward().getArriveAirportCode(), goBackFlightInfo.getForward().getArrive());
                String departDate = goBackFlightInfo.getForward().getDepartDate();
                // A return date is sent only for round trips that have a backward leg; otherwise
                // it is an empty string.
                String returnDate = (OtaListBlock.this.isRoundTrip && goBackFlightInfo.getBackward() != null) ? goBackFlightInfo.getBackward().getDepartDate() : "";
                String listTripType = OtaListBlock.this.tripType;
                // Example: trip type "3" opens the list as "2", while any other value, including
                // "1", passes unchanged.
                if ("3".equals(listTripType)) {
                    listTripType = "2";
                }
                Intent createListIntent = FlightInternationalListActivity.createListIntent(OtaListBlock.this.context, flightPageInfo, departDate, returnDate, listTripType);
                createListIntent.setFlags(67108864);
                OtaListBlock.this.context.startActivity(createListIntent);
            }
        });
    }

    /**
     * Stores the status code in the shared state. Only the list handler calls this, with 1, 2 or
     * 1000, and it redraws right after.
     */
    private void setRequestCode(int code) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false, "b2ab53fb6a6b97d99aa5762d185a4ec6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code)}, this, changeQuickRedirect, false, "b2ab53fb6a6b97d99aa5762d185a4ec6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ((OtaListBlock2) this.viewLayer).getState().state = code;
    }

    /**
     * Only 90002 counts as invalid. The -1 default for a missing extra falls through to the
     * buy-data check.
     */
    private boolean isChangeInvalid(int code) {
        return code == 90002;
    }
}
