/*
 * Runs a flight list screen for one city pair and one departure date: it builds the list requests,
 * loads calendar prices, reacts to date changes and item taps, and handles low-price subscription.
 * Results from requestFlightList go through the base presenter, and showResult adds a pass that
 * writes the lowest total price into listState and hands it to the view. A date from the calendar
 * screen (request code 123) or from onDelayChanged updates listState's depart time and then calls
 * reset. hasMorePages posts a low-price subscription priced from that lowest value, and sends both
 * success and failure to the static handleSubscribeResult, which shows the subscriber dialog. Each
 * named method first asks PatchProxy whether a redirect is supported; if it is, accessDispatch
 * runs in place of the rest of the body.
 */
package com.meituan.android.intl.flight.business.list.single;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.flight.reuse.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.reuse.business.dialog.FlightSubscriberDialogFragment;
import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.flight.reuse.retrofit.FlightReuseRetrofit;
import com.meituan.android.intl.flight.business.list.FlightInternationalListActivity;
import com.meituan.android.intl.flight.business.list.FlightListContract;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.nethawk.bean.LowPriceAddResp;
import com.meituan.android.intl.flight.nethawk.bean.NHResult;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesView;
import com.meituan.android.intl.flight.nethawk.bean.SubscribeInsertVo;
import com.meituan.android.intl.flight.nethawk.request.LowPriceSubscribeControllerAddLowPriceSub;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Extends the shared list presenter and relies on its fields view, context, listState, pageIndex
 * and ext, and on its reset and getSearchParams methods.
 */
public class SingleListPresenter extends FlightIntlListBasePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the latest low-price subscribe request. hasMorePages reads it so that no second
     * request starts while one is still pending.
     */
    Subscription subscription;

    /**
     * Static so the anonymous callbacks in hasMorePages can pass in the presenter explicitly. It
     * turns a subscribe response, or the synthetic failure result, into dialog parameters and
     * shows the dialog. A null result still shows a dialog, with only the city names and the
     * expected price filled in.
     */
    public static void handleSubscribeResult(SingleListPresenter singleListPresenter, NHResult result, String expectPrice) {
        Object[] args = {result, expectPrice};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, singleListPresenter, redirect, false, "1885ee92935542bc2a8aa17bea4b30b4", 4611686018427387904L, new Class[]{NHResult.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(args, singleListPresenter, redirect, false, "1885ee92935542bc2a8aa17bea4b30b4", new Class[]{NHResult.class, String.class}, Void.TYPE);
            return;
        }
        // The view is cast to the fragment type several times below, so any other view type gets
        // no dialog and no list update.
        if (singleListPresenter.view instanceof FlightINTLSingleListFragment) {
            FlightSubscriberDialogFragment.Params dialogParams = new FlightSubscriberDialogFragment.Params();
            // City names come from the current search params, not from the response, so they are
            // set even when the request failed.
            dialogParams.departCityName = singleListPresenter.getSearchParams().departName;
            dialogParams.arriveCityName = singleListPresenter.getSearchParams().arriveName;
            if (result != null) {
                if (result.data != null) {
                    // The cast assumes that a non-null data field of this response is a
                    // LowPriceAddResp, which matches the generic type that hasMorePages subscribes
                    // with.
                    LowPriceAddResp data = (LowPriceAddResp) result.data;
                    SubscribeInsertVo subscribeInsertVo;
                    Object[] dataArgs = {data};
                    ChangeQuickRedirect dataRedirect = changeQuickRedirect;
                    // The inline branch copies url, text and dateRange from the response into a
                    // fresh SubscribeInsertVo. Only dateRange and url are read from it afterwards.
                    if (PatchProxy.isSupport(dataArgs, singleListPresenter, dataRedirect, false, "dcde7b6785e08a35590068ed32b8257a", 4611686018427387904L, new Class[]{LowPriceAddResp.class}, SubscribeInsertVo.class)) {
                        subscribeInsertVo = (SubscribeInsertVo) PatchProxy.accessDispatch(dataArgs, singleListPresenter, dataRedirect, false, "dcde7b6785e08a35590068ed32b8257a", new Class[]{LowPriceAddResp.class}, SubscribeInsertVo.class);
                    } else if (data == null) {
                        subscribeInsertVo = null;
                    } else {
                        subscribeInsertVo = new SubscribeInsertVo();
                        subscribeInsertVo.url = data.url;
                        subscribeInsertVo.text = data.text;
                        subscribeInsertVo.dateRange = data.dateRange;
                    }
                    dialogParams.dateRange = subscribeInsertVo.dateRange;
                    dialogParams.url = subscribeInsertVo.url;
                    // The list result is marked as subscribed, and the fragment redraws it, only
                    // when a list result exists and apiCode is exactly "10000". Any other code
                    // still leads to the dialog below.
                    if (singleListPresenter.listState.listResult != null && "10000".equals(result.apiCode)) {
                        singleListPresenter.listState.listResult.setNewSubscriber((LowPriceAddResp) result.data);
                        ((FlightINTLSingleListFragment) singleListPresenter.view).showSubscriber(singleListPresenter.listState.listResult);
                    }
                }
                // The server message is copied whether or not data was present. The failure path
                // depends on this, because it supplies only msg.
                dialogParams.message = result.msg;
            }
            // An empty expected price falls back to listState.lowestPrice as text. For example, a
            // lowest price of 650 gives "650", and a lowest price of 0 gives "0". The failure path
            // always passes "", so it always takes this fallback.
            if (TextUtils.isEmpty(expectPrice)) {
                expectPrice = singleListPresenter.listState.lowestPrice + "";
            }
            dialogParams.expectPrice = expectPrice;
            // Marks the dialog as opened from the list screen.
            dialogParams.fromList = true;
            FlightINTLSingleListFragment flightINTLSingleListFragment = (FlightINTLSingleListFragment) singleListPresenter.view;
            Object[] dialogArgs = {dialogParams};
            // This patch check uses the fragment's own redirect field. When it dispatches, the
            // progress dismissal and the dialog display below are both skipped.
            ChangeQuickRedirect fragmentRedirect = FlightINTLSingleListFragment.patchRedirect;
            if (PatchProxy.isSupport(dialogArgs, flightINTLSingleListFragment, fragmentRedirect, false, "b04ff50b888a2c1140e6293e33db4298", 4611686018427387904L, new Class[]{FlightSubscriberDialogFragment.Params.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(dialogArgs, flightINTLSingleListFragment, fragmentRedirect, false, "b04ff50b888a2c1140e6293e33db4298", new Class[]{FlightSubscriberDialogFragment.Params.class}, Void.TYPE);
                return;
            }
            // Any progress dialog still on screen is closed before the subscriber dialog appears.
            if (flightINTLSingleListFragment.progressDialog != null && flightINTLSingleListFragment.progressDialog.isShowing()) {
                flightINTLSingleListFragment.progressDialog.dismiss();
            }
            // The tag lookup in the child fragment manager keeps a second response from stacking a
            // duplicate "subscriber" dialog on top of one already shown.
            if (flightINTLSingleListFragment.getChildFragmentManager().findFragmentByTag("subscriber") == null) {
                FlightSubscriberDialogFragment dialogFragment = FlightSubscriberDialogFragment.newInstance(dialogParams);
                dialogFragment.show(flightINTLSingleListFragment.getChildFragmentManager(), "subscriber");
            }
        }
    }

    /**
     * The base constructor stores the context and search params. This constructor adds no state of
     * its own.
     */
    public SingleListPresenter(Context context, FlightSearchParams flightSearchParams) {
        super(context, flightSearchParams);
        Object[] args = {context, flightSearchParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a484277737f621e17da6de92d2fe50b7", 6917529027641081856L, new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a484277737f621e17da6de92d2fe50b7", new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE);
        }
    }

    /**
     * Builds the list request for the base presenter. The two cases differ in endpoint and in the
     * paging keys they send.
     */
    @Override
    public final Observable<FLightINTLListResult> requestFlightList(boolean isBackRefresh) {
        Observable<FLightINTLListResult> observable;
        // The boolean is boxed as a Byte, 1 or 0, so it can travel in the Object[] that the patch
        // check inspects.
        Object[] args = {new Byte(isBackRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8496ea95c43b92852a30fb35e3080593", 4611686018427387904L, new Class[]{Boolean.TYPE}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "8496ea95c43b92852a30fb35e3080593", new Class[]{Boolean.TYPE}, Observable.class);
        }
        // These keys are common to both requests. They are taken from listState.params, so they
        // reflect any depart date set earlier by setDepartTime.
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("departCode", this.listState.params.cityPair.departCode);
        queryMap.put("arriveCode", this.listState.params.cityPair.arriveCode);
        queryMap.put("forwardDate", this.listState.params.departDate);
        queryMap.put("needNearRoutes", "1");
        // A back refresh adds tripType "1" and calls the back-refresh endpoint without round or
        // ext. A normal load sends the base presenter's pageIndex as round, together with ext, to
        // the list endpoint.
        if (isBackRefresh) {
            queryMap.put("tripType", "1");
            observable = FlightRetrofit.getInstance(this.context).getINTLPageBackRefreshReq(queryMap);
        } else {
            queryMap.put("round", String.valueOf(this.pageIndex));
            queryMap.put("ext", this.ext);
            observable = FlightRetrofit.getInstance(this.context).getINTLListResult(queryMap);
        }
        return observable;
    }

    /**
     * Shows the city pair first and then fetches calendar prices asynchronously. The list itself
     * is requested through the base presenter's own flow.
     */
    @Override
    public final void loadData() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "b71b991821c58005c6a1e934e28ca535", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b71b991821c58005c6a1e934e28ca535", new Class[0], Void.TYPE);
            return;
        }
        ((FlightListContract.FlightListView) this.view).showCityPair(getSearchParams());
        // This is a second patch check with its own id. If it dispatches, the city pair has
        // already been shown, but the calendar request below is skipped.
        Object[] args = new Object[0];
        ChangeQuickRedirect calendarRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, calendarRedirect, false, "2e771fa912720eddffbf26e6fd27a0bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, calendarRedirect, false, "2e771fa912720eddffbf26e6fd27a0bb", new Class[0], Void.TYPE);
            return;
        }
        // The request runs on the io scheduler and delivers on the main thread. bindToLifecycle
        // ties it to the view's lifecycle so that results do not arrive after the view has gone.
        FlightReuseRetrofit.getInstance(this.context).getCalendarInfoRequest(this.listState.params.cityPair.departCode, this.listState.params.cityPair.arriveCode, null, -1L, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((FlightListContract.FlightListView) this.view).<FlightCalenderResult>bindToLifecycle()).subscribe(new Action1<FlightCalenderResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(FlightCalenderResult flightCalenderResult) {
                if (PatchProxy.isSupport(new Object[]{flightCalenderResult}, this, changeQuickRedirect, false, "78e106c7ef439ea7fd379f0788853dd8", 4611686018427387904L, new Class[]{FlightCalenderResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{flightCalenderResult}, this, changeQuickRedirect, false, "78e106c7ef439ea7fd379f0788853dd8", new Class[]{FlightCalenderResult.class}, Void.TYPE);
                } else if (flightCalenderResult != null) {
                    SingleListPresenter.this.onCalendarResult(flightCalenderResult);
                }
            }
        }, new Action1<Throwable>() {
            // A calendar failure is dropped here, and listState.calendarResult keeps whatever
            // value it had before.
            @Override
            public final void call(Throwable throwable) {
            }
        });
    }

    /**
     * The base class handles its own request codes first. This override acts only on the calendar
     * screen result that onFilterCleared starts.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Object[] args = {new Integer(requestCode), new Integer(resultCode), intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2e305e89a4eb128ad91a2cf9ebe9b990", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, redirect, false, "2e305e89a4eb128ad91a2cf9ebe9b990", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is accepted only for request code 123 with Activity.RESULT_OK (-1) and a
        // non-null intent. A cancelled calendar leaves the search unchanged.
        if (requestCode == 123 && intent != null && resultCode == -1) {
            String stringExtra = intent.getStringExtra("extra_select_date");
            // The lowest price is cleared because it belonged to the old date. showTips computes
            // it again once the new list arrives.
            this.listState.lowestPrice = 0;
            // The selected date comes back as a string extra. It is parsed by DateUtils, and its
            // epoch milliseconds become the new depart time.
            this.listState.setDepartTime(DateUtils.parseDate(stringExtra).getTime());
            // The cached calendar result is passed back in so that the price strip is redrawn
            // after the depart time has changed. reset then reloads the list for that date.
            onCalendarResult(this.listState.calendarResult);
            reset();
        }
    }

    /**
     * Caches the calendar result in listState so it can be redrawn later without a new request.
     * The view then gets the prices built by listState, together with the day offset to the
     * departure.
     */
    @Override
    public final void onCalendarResult(FlightCalenderResult flightCalenderResult) {
        Object[] args = {flightCalenderResult};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b7192dc67b2a8edb181310e042dedf2e", 4611686018427387904L, new Class[]{FlightCalenderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b7192dc67b2a8edb181310e042dedf2e", new Class[]{FlightCalenderResult.class}, Void.TYPE);
            return;
        }
        // This is stored before loadShowInfos is called, so the prices the view receives are built
        // from this result.
        this.listState.calendarResult = flightCalenderResult;
        ((FlightListContract.FlightListView) this.view).showCalendarPrices(this.listState.loadShowInfos(), this.listState.getDaysUntilDepart());
    }

    /**
     * After the base presenter has rendered the list, the lowest total price is computed again
     * from the new list and pushed to the view.
     */
    @Override
    public final void showResult(FLightINTLListResult fLightINTLListResult, boolean refresh) {
        Object[] args = {fLightINTLListResult, new Byte(refresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "170aa1382f3811eeaab41460a43d12f4", 4611686018427387904L, new Class[]{FLightINTLListResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "170aa1382f3811eeaab41460a43d12f4", new Class[]{FLightINTLListResult.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        super.showResult(fLightINTLListResult, refresh);
        showTips();
    }

    /**
     * A near-route item opens a new list screen for the other city pair. Any other item opens the
     * OTA detail screen, and that screen's result comes back under request code 213.
     */
    @Override
    public final void onFlightItemClick(View view, GoBackFlightInfo goBackFlightInfo, int position) {
        Object[] args = {view, goBackFlightInfo, new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1bd7434dc9a39697cb39e934806e3519", 4611686018427387904L, new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1bd7434dc9a39697cb39e934806e3519", new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A non-null nearRouteView marks the item as a suggested nearby route rather than a
        // bookable flight for the current pair.
        if (goBackFlightInfo.nearRouteView != null) {
            HashMap trackParams = new HashMap();
            trackParams.put("fromCity", goBackFlightInfo.nearRouteView.fromCity);
            trackParams.put("toCity", goBackFlightInfo.nearRouteView.toCity);
            trackParams.put("goDate", this.listState.params.departDate);
            // The tracking event id depends on whether the current search has any flights. A null
            // list result counts the same as an empty one.
            if (this.listState.listResult == null || CollectionUtils.isEmpty(this.listState.listResult.getFlights())) {
                EventTracker.trackEvent((Activity) this.context, "b_8n0lt8t8", "40006768", trackParams);
            } else {
                EventTracker.trackEvent((Activity) this.context, "b_y08vxp4f", "40006768", trackParams);
            }
            NearRoutesView nearRouteView = goBackFlightInfo.nearRouteView;
            FlightPageInfo flightPageInfo = new FlightPageInfo();
            // The nearby route supplies both the codes and the display names of the new city pair,
            // while the date is carried over from the current search.
            flightPageInfo.departCode = nearRouteView.fromCity;
            flightPageInfo.departName = nearRouteView.fromCityName;
            flightPageInfo.arriveCode = nearRouteView.toCity;
            flightPageInfo.arriveName = nearRouteView.toCityName;
            String forwardDate = this.listState.params.departDate;
            // The method returns right after starting the nearby list, so near-route items never
            // reach the detail code below.
            Intent intent = FlightInternationalListActivity.createNearbyListIntent(this.context, flightPageInfo, forwardDate, "", "0", true);
            this.context.startActivity(intent);
            return;
        }
        // Transit-combined itineraries log an extra event without parameters before the detail
        // screen opens.
        if (goBackFlightInfo.isTransitCombineType()) {
            EventTracker.trackEvent((Activity) this.context, "b_n2hgo638", "40006768", (Map) null);
        }
        // The detail screen receives the current pair's codes and the depart date as a plain map.
        HashMap detailParams = new HashMap();
        detailParams.put("departCode", this.listState.params.cityPair.departCode);
        detailParams.put("arriveCode", this.listState.params.cityPair.arriveCode);
        detailParams.put("date", this.listState.params.departDate);
        // The forward leg is stamped with this search's city names before the item is passed on to
        // the detail screen.
        if (goBackFlightInfo != null && goBackFlightInfo.getForward() != null) {
            goBackFlightInfo.getForward().setDepart(this.listState.params.cityPair.departName);
            goBackFlightInfo.getForward().setArrive(this.listState.params.cityPair.arriveName);
        }
        // The current filter visibility is passed along with the item.
        Intent intent = FlightINTLOtaDetailActivity.newIntent(this.context, goBackFlightInfo, detailParams, "0", ((FlightListContract.FlightListView) this.view).isFilterShowing());
        ((FlightListContract.FlightListView) this.view).startActivityForResult(intent, 213);
    }

    /**
     * The time is the same kind of epoch-milliseconds value that onActivityResult takes from
     * Date.getTime. reset reloads the list after the depart time has been replaced.
     */
    @Override
    public final void onDelayChanged(long time) {
        Object[] args = {new Long(time)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "44b3c0aa0c6899b827035dbf2b71f8cf", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "44b3c0aa0c6899b827035dbf2b71f8cf", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.listState.setDepartTime(time);
            reset();
        }
    }

    /**
     * Despite its name, this opens the calendar screen, seeded with the current pair and the
     * current depart date. It uses request code 123, which onActivityResult handles.
     */
    @Override
    public final void onFilterCleared() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "c3eb9a6574fdb94bc649c1958430520b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c3eb9a6574fdb94bc649c1958430520b", new Class[0], Void.TYPE);
        } else {
            ((FlightListContract.FlightListView) this.view).startActivityForResult(PlaneCalendarActivity.buildIntent(getSearchParams().departCode, getSearchParams().arriveCode, this.listState.params.departDate, null, false, true), 123);
        }
    }

    /**
     * Finds the lowest getTotalPrice over the current flights and passes it to setSelectedTab. An
     * empty list or a null list result sends 0.
     */
    private void showTips() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ff23229d97a6d23723583026ef2c060e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ff23229d97a6d23723583026ef2c060e", new Class[0], Void.TYPE);
            return;
        }
        // The value starts at 0, and 0 means no price has been taken yet. For prices 800, 650 and
        // 920: 800 is taken because the value is 0, then 650 is taken because 650 < 800, and 920
        // is skipped, which leaves 650.
        this.listState.lowestPrice = 0;
        if (this.listState.listResult != null && !CollectionUtils.isEmpty(this.listState.listResult.getFlights())) {
            for (GoBackFlightInfo goBackFlightInfo : this.listState.listResult.getFlights()) {
                if (goBackFlightInfo.getTotalPrice() < this.listState.lowestPrice || this.listState.lowestPrice == 0) {
                    this.listState.lowestPrice = goBackFlightInfo.getTotalPrice();
                }
            }
        }
        ((FlightListContract.FlightListView) this.view).setSelectedTab(this.listState.lowestPrice);
    }

    /**
     * Despite its name, this sends a low-price subscription for the current pair and depart date,
     * and routes the response to handleSubscribeResult.
     */
    public final void hasMorePages() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2a37bc62c4ecdf918b30670d7f313121", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2a37bc62c4ecdf918b30670d7f313121", new Class[0], Void.TYPE);
            return;
        }
        // A positive lowest price becomes the expected price, so 650 gives "650". A lowest price
        // of 0 sends "" to the server, and handleSubscribeResult later shows "0" instead.
        String expectPrice = this.listState.lowestPrice > 0 ? String.valueOf(this.listState.lowestPrice) : "";
        LowPriceSubscribeControllerAddLowPriceSub lowPriceSubscribeControllerAddLowPriceSub = new LowPriceSubscribeControllerAddLowPriceSub();
        lowPriceSubscribeControllerAddLowPriceSub.queryParams.put("departCityCode", getSearchParams().departCode);
        lowPriceSubscribeControllerAddLowPriceSub.queryParams.put("arriveCityCode", getSearchParams().arriveCode);
        lowPriceSubscribeControllerAddLowPriceSub.queryParams.put("searchDate", DateUtils.formatDate(this.listState.departTime));
        lowPriceSubscribeControllerAddLowPriceSub.queryParams.put("expectPrice", expectPrice);
        // A new request starts only when none is pending. A repeat tap while one is in flight
        // builds the parameters above but sends nothing and shows no dialog.
        if (this.subscription == null || this.subscription.isUnsubscribed()) {
            Retrofit retrofit = FlightRetrofit.getInstance(this.context).iflightRetrofit;
            Observable observable;
            // When not patched, the branch below builds the observable inline: a Retrofit service,
            // the header map, a query map and a field map.
            if (PatchProxy.isSupport(new Object[]{retrofit}, lowPriceSubscribeControllerAddLowPriceSub, LowPriceSubscribeControllerAddLowPriceSub.patchRedirect, false, "7dfa0cc70d45227929b33c0b6a247dd1", 4611686018427387904L, new Class[]{Retrofit.class}, Observable.class)) {
                observable = (Observable) PatchProxy.accessDispatch(new Object[]{retrofit}, lowPriceSubscribeControllerAddLowPriceSub, LowPriceSubscribeControllerAddLowPriceSub.patchRedirect, false, "7dfa0cc70d45227929b33c0b6a247dd1", new Class[]{Retrofit.class}, Observable.class);
            } else {
                LowPriceSubscribeControllerAddLowPriceSub.Service service = (LowPriceSubscribeControllerAddLowPriceSub.Service) retrofit.create(LowPriceSubscribeControllerAddLowPriceSub.Service.class);
                Map<String, String> headers = lowPriceSubscribeControllerAddLowPriceSub.headerParams;
                // query parameters, with the optional content appended
                Map queryMap;
                if (PatchProxy.isSupport(new Object[0], lowPriceSubscribeControllerAddLowPriceSub, LowPriceSubscribeControllerAddLowPriceSub.patchRedirect, false, "07bfcb0c0038615390ecc29011a12a1f", 4611686018427387904L, new Class[0], Map.class)) {
                    queryMap = (Map) PatchProxy.accessDispatch(new Object[0], lowPriceSubscribeControllerAddLowPriceSub, LowPriceSubscribeControllerAddLowPriceSub.patchRedirect, false, "07bfcb0c0038615390ecc29011a12a1f", new Class[0], Map.class);
                } else {
                    // content is added only when subscribeCity is set. It is written into
                    // queryParams itself, so the returned map already includes it.
                    if (lowPriceSubscribeControllerAddLowPriceSub.subscribeCity != null) {
                        lowPriceSubscribeControllerAddLowPriceSub.queryParams.put("content", lowPriceSubscribeControllerAddLowPriceSub.subscribeCity);
                    }
                    queryMap = lowPriceSubscribeControllerAddLowPriceSub.queryParams;
                }
                // body parameters, filled from the request body when present
                Map bodyMap;
                if (PatchProxy.isSupport(new Object[0], lowPriceSubscribeControllerAddLowPriceSub, LowPriceSubscribeControllerAddLowPriceSub.patchRedirect, false, "906a0fb26fa47826b2d2a8924b51e060", 4611686018427387904L, new Class[0], Map.class)) {
                    bodyMap = (Map) PatchProxy.accessDispatch(new Object[0], lowPriceSubscribeControllerAddLowPriceSub, LowPriceSubscribeControllerAddLowPriceSub.patchRedirect, false, "906a0fb26fa47826b2d2a8924b51e060", new Class[0], Map.class);
                } else {
                    // commonParam's entries are merged into fieldParams in place. A key that
                    // already exists is overwritten by the commonParam value.
                    if (lowPriceSubscribeControllerAddLowPriceSub.commonParam != null) {
                        lowPriceSubscribeControllerAddLowPriceSub.fieldParams.putAll(lowPriceSubscribeControllerAddLowPriceSub.commonParam.toMap());
                    }
                    bodyMap = lowPriceSubscribeControllerAddLowPriceSub.fieldParams;
                }
                // The request runs on the io scheduler and delivers on the main thread, so
                // handleSubscribeResult can touch fragments directly.
                observable = service.execute(headers, queryMap, bodyMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
            // The subscription is stored in the field so the guard above can tell when the request
            // has finished. It is also bound to the view's lifecycle.
            this.subscription = observable.compose(((FlightListContract.FlightListView) this.view).<NHResult<LowPriceAddResp>>bindToLifecycle()).subscribe(new Action1<NHResult<LowPriceAddResp>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(NHResult<LowPriceAddResp> result) {
                    Object[] resultArgs = {result};
                    ChangeQuickRedirect resultRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(resultArgs, this, resultRedirect, false, "88e372ba20c229035769fc232465d46d", 4611686018427387904L, new Class[]{NHResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(resultArgs, this, resultRedirect, false, "88e372ba20c229035769fc232465d46d", new Class[]{NHResult.class}, Void.TYPE);
                    } else {
                        // The expected price captured before the request is passed on, so the
                        // dialog shows the price that was actually sent, or the fallback when it
                        // was empty.
                        SingleListPresenter.handleSubscribeResult(SingleListPresenter.this, result, expectPrice);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Throwable throwable) {
                    Object[] errorArgs = {throwable};
                    ChangeQuickRedirect errorRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(errorArgs, this, errorRedirect, false, "ff8b6042bdf29cfe6385712d8e28c5c6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(errorArgs, this, errorRedirect, false, "ff8b6042bdf29cfe6385712d8e28c5c6", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // On failure, an NHResult is built with only a fixed retry message. Because
                    // its data is null, handleSubscribeResult skips the list update and shows just
                    // the message and the city names.
                    NHResult result = new NHResult();
                    result.msg = "目前无法获取该航班的低价数据，\n请稍后重试";
                    SingleListPresenter.handleSubscribeResult(SingleListPresenter.this, result, "");
                }
            });
        }
    }
}
