/*
 * Drives the OTA detail page header by listening on the page's ripper event bus and writing into
 * the state of its HeaderBlock view. The constructor fixes the round-trip flag from the trip type
 * code, and the view is built with that flag. attach subscribes to two events.
 * "INTL_OTA_PAGE_DATA" delivers a GoBackFlightInfo that is bound to the state and, for a transit
 * forward leg, turned into an OtaDetailData posted as "INTL_OTA_HEADER_VIEW_MODEL".
 * "INTL_OTA_LIST_REQUEST_KEY" delivers list results that fill in flight, notice and tips.
 * showInvalidOtaDialog reads the bound flight and the stored trip type back from that same state
 * to reopen a flight list.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.header;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.FlightInternationalListActivity;
import com.meituan.android.intl.flight.business.ota.detail.view.OtaDetailData;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaListBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

import rx.functions.Action1;

public final class OtaHeaderBlock extends RipperBlock<ViewRipperBlock> {
    public static ChangeQuickRedirect patchRedirect;
    private boolean roundTrip;
    /**
     * The raw code is kept for showInvalidOtaDialog, which passes it on to the list intent,
     * remapped where needed.
     */
    private String tripType;

    /**
     * tripTypeCode is the trip type. It is kept as given and also sets roundTrip before HeaderBlock is
     * built, because the view receives the flag only at construction.
     */
    public OtaHeaderBlock(Context context, FragmentManager mVar, String tripTypeCode) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, mVar, tripTypeCode}, this, patchRedirect, false, "395064fea49a3914fbb7e0d593827d2b", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, mVar, tripTypeCode}, this, patchRedirect, false, "395064fea49a3914fbb7e0d593827d2b", new Class[]{Context.class, FragmentManager.class, String.class}, void.class);
            return;
        }
        this.roundTrip = false;
        this.tripType = tripTypeCode;
        // trip types "1" and "3" carry a return flight
        this.roundTrip = "1".equals(tripTypeCode) || "3".equals(tripTypeCode);
        // The view is built once, here, with the flag. ownerBlock links the view block back to
        // this block.
        this.viewBlock = new HeaderBlock(context, this.roundTrip, mVar);
        ((ViewRipperBlock) this.viewBlock).ownerBlock = this;
    }

    /**
     * The click listener in showInvalidOtaDialog uses this static accessor to decide whether a
     * return leg is required.
     */
    public static boolean isRoundTrip(OtaHeaderBlock otaHeaderBlock) {
        return otaHeaderBlock.roundTrip;
    }

    public static String getTripType(OtaHeaderBlock otaHeaderBlock) {
        return otaHeaderBlock.tripType;
    }

    @Override
    public final void attach(BlockContainer blockContainer) {
        if (PatchProxy.isSupport(new Object[]{blockContainer}, this, patchRedirect, false, "1c3f3f3fc68384f04e60145f80506e37", 4611686018427387904L, new Class[]{BlockContainer.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{blockContainer}, this, patchRedirect, false, "1c3f3f3fc68384f04e60145f80506e37", new Class[]{BlockContainer.class}, void.class);
            return;
        }
        super.attach(blockContainer);
        // A second redirect check guards only the subscription setup, after the base attach has
        // already run.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5cdf051cad8fae27044000ed6801a673", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5cdf051cad8fae27044000ed6801a673", new Class[0], void.class);
            return;
        }
        getEventBus().getObservable("INTL_OTA_PAGE_DATA", GoBackFlightInfo.class).subscribe(new Action1<GoBackFlightInfo>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(GoBackFlightInfo goBackFlightInfo) {
                if (PatchProxy.isSupport(new Object[]{goBackFlightInfo}, this, patchRedirect, false, "c2c57acddc1f2207c4b0342ffcc91e76", 4611686018427387904L, new Class[]{GoBackFlightInfo.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{goBackFlightInfo}, this, patchRedirect, false, "c2c57acddc1f2207c4b0342ffcc91e76", new Class[]{GoBackFlightInfo.class}, void.class);
                    return;
                }
                ((ViewRipperBlock) OtaHeaderBlock.this.viewBlock).getState().setData(goBackFlightInfo);
                if (((ViewRipperBlock) OtaHeaderBlock.this.viewBlock).getState() instanceof HeaderState) {
                    HeaderState headerState = (HeaderState) ((ViewRipperBlock) OtaHeaderBlock.this.viewBlock).getState();
                    headerState.setData(goBackFlightInfo);
                    // getForward() is called without a null check, so every payload on this event
                    // must carry a forward leg. A view model is built and posted only when that
                    // leg is transit. Otherwise nothing is posted.
                    if (goBackFlightInfo.getForward().isTransit()) {
                        RipperEventBus eventBus = OtaHeaderBlock.this.getEventBus();
                        OtaDetailData headerViewModel;
                        // This branch computes the header view model inline, unless a redirect
                        // supplies it.
                        if (PatchProxy.isSupport(new Object[0], headerState, HeaderState.changeQuickRedirect, false, "3d9e3acf8d43155deecea9de439bf669", 4611686018427387904L, new Class[0], OtaDetailData.class)) {
                            headerViewModel = (OtaDetailData) PatchProxy.accessDispatch(new Object[0], headerState, HeaderState.changeQuickRedirect, false, "3d9e3acf8d43155deecea9de439bf669", new Class[0], OtaDetailData.class);
                        } else if (headerState.getData() != null && headerState.getData() instanceof GoBackFlightInfo) {
                            // builds the transit header from the forward and backward legs
                            if (headerState.tipView == null) {
                                headerState.tipView = new OtaDetailData();
                            }
                            headerState.tipView.updateTime = ((GoBackFlightInfo) headerState.getData()).getForward().getDate();
                            headerState.tipView.tip = ((GoBackFlightInfo) headerState.getData()).getForward().getFlyTime();
                            headerState.tipView.title = "\u4e2d\u8f6c \u65f6\u95f4";
                            headerState.tipView.flights = new ArrayList<>();
                            OtaDetailData.OtaFlightSegment forwardSegment = OtaDetailData.OtaFlightSegment.fromFlightInfo(((GoBackFlightInfo) headerState.getData()).getForward());
                            OtaDetailData.OtaFlightSegment backwardSegment = OtaDetailData.OtaFlightSegment.fromFlightInfo(((GoBackFlightInfo) headerState.getData()).getBackward());
                            // A null segment is skipped, so flights holds zero, one or two
                            // entries.
                            if (forwardSegment != null) {
                                headerState.tipView.flights.add(forwardSegment);
                            }
                            if (backwardSegment != null) {
                                headerState.tipView.flights.add(backwardSegment);
                            }
                            headerViewModel = headerState.tipView;
                        } else {
                            // Data that is not a GoBackFlightInfo posts a null view model, so
                            // subscribers of the header event must accept null.
                            headerViewModel = null;
                        }
                        eventBus.post("INTL_OTA_HEADER_VIEW_MODEL", headerViewModel);
                    }
                }
                ((ViewRipperBlock) OtaHeaderBlock.this.viewBlock).getState().notifyChange(1123);
            }
        });
        // OTA list results bind flight info at most once. After that, a non-empty list stores
        // notice and tips and redraws with 1124.
        getEventBus().getObservable("INTL_OTA_LIST_REQUEST_KEY", Object.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void call(Object result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, "cdab4f42b28a326a6ec8dfb6156b4fc3", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, "cdab4f42b28a326a6ec8dfb6156b4fc3", new Class[]{Object.class}, void.class);
                } else if (result instanceof INTLOtaListBean) {
                    INTLOtaListBean iNTLOtaListBean = (INTLOtaListBean) result;
                    HeaderState headerState = (HeaderState) ((ViewRipperBlock) OtaHeaderBlock.this.viewBlock).getState();
                    // needsReload makes this one-shot: only the first result that carries a
                    // flight binds it, and later list results never rebind.
                    if (iNTLOtaListBean.getFlight() != null && headerState.needsReload) {
                        headerState.needsReload = false;
                        headerState.setData(iNTLOtaListBean.getFlight());
                    }
                    // An empty OTA list never updates notice or tips. Its dialog is the list
                    // block's, shown once.
                    if (CollectionUtils.isEmpty(iNTLOtaListBean.getOtaList())) {
                    } else if (!(((ViewRipperBlock) OtaHeaderBlock.this.viewBlock).getState() instanceof HeaderState)) {
                    } else {
                        headerState.tipText = iNTLOtaListBean.getNotice();
                        headerState.bottomTips = iNTLOtaListBean.getTravelTips();
                        ((ViewRipperBlock) OtaHeaderBlock.this.viewBlock).getState().notifyChange(1124);
                    }
                }
            }
        });
    }

    /**
     * The dialog appears only when apicode parses to 90002. An empty code is skipped, and a
     * non-numeric one such as "abc" falls back to 0, so neither shows anything. The block's
     * context is cast to Activity, so it must be one.
     */
    public static void showInvalidOtaDialog(final OtaHeaderBlock otaHeaderBlock, INTLOtaListBean iNTLOtaListBean) {
        if (PatchProxy.isSupport(new Object[]{iNTLOtaListBean}, otaHeaderBlock, patchRedirect, false, "fe5ce7908d85a4acd039960deccebb4f", 4611686018427387904L, new Class[]{INTLOtaListBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{iNTLOtaListBean}, otaHeaderBlock, patchRedirect, false, "fe5ce7908d85a4acd039960deccebb4f", new Class[]{INTLOtaListBean.class}, void.class);
        } else if (!TextUtils.isEmpty(iNTLOtaListBean.getApicode()) && PhoneFormatUtils.parseInt(iNTLOtaListBean.getApicode(), 0) == 90002) {
            DialogUtils.showDialog((Activity) otaHeaderBlock.context, "", otaHeaderBlock.context.getResources().getString(R.string.trip_iflight_dialog_ota_invalid), 0, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, patchRedirect, false, "5adfe8600c1710fd19b8e6d50bb7dada", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, patchRedirect, false, "5adfe8600c1710fd19b8e6d50bb7dada", new Class[]{DialogInterface.class, Integer.TYPE}, void.class);
                    } else if (!(((ViewRipperBlock) otaHeaderBlock.viewBlock).getState().getData() instanceof GoBackFlightInfo)) {
                    } else {
                        GoBackFlightInfo goBackFlightInfo = (GoBackFlightInfo) ((ViewRipperBlock) otaHeaderBlock.viewBlock).getState().getData();
                        // A forward leg is always required, and a backward leg only for round
                        // trips. Without them the click returns without navigating.
                        if (goBackFlightInfo.getForward() == null || (OtaHeaderBlock.isRoundTrip(otaHeaderBlock) && goBackFlightInfo.getBackward() == null)) {
                            return;
                        }
                        // reopens the flight list for the same route
                        FlightPageInfo flightPageInfo = new FlightPageInfo(goBackFlightInfo.getForward().getDepartAirportCode(), goBackFlightInfo.getForward().getDepart(), goBackFlightInfo.getForward().getArriveAirportCode(), goBackFlightInfo.getForward().getArrive());
                        // returnDate stays empty for a one-way trip, since only a round trip reads
                        // the backward leg.
                        String returnDate = "";
                        String departDate = goBackFlightInfo.getForward().getDepartDate();
                        if (OtaHeaderBlock.isRoundTrip(otaHeaderBlock)) {
                            returnDate = goBackFlightInfo.getBackward().getDepartDate();
                        }
                        String tripType = OtaHeaderBlock.getTripType(otaHeaderBlock);
                        // Code "3" counts as a round trip in the constructor, but the list intent
                        // receives "2". Code "1" passes through unchanged, along with its return
                        // date.
                        if ("3".equals(OtaHeaderBlock.getTripType(otaHeaderBlock))) {
                            tripType = "2";
                        }
                        Intent createListIntent = FlightInternationalListActivity.createListIntent(otaHeaderBlock.context, flightPageInfo, departDate, returnDate, tripType);
                        // Intent.FLAG_ACTIVITY_CLEAR_TOP
                        createListIntent.setFlags(67108864);
                        // The list is started from the block's own context.
                        otaHeaderBlock.context.startActivity(createListIntent);
                    }
                }
            });
        }
    }
}
