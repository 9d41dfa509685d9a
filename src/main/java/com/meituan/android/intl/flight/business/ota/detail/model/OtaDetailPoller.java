/*
 * Polls the OTA quote list for one flight in rounds and publishes usable results on the model's
 * channel. loadData() resets the shared FlightCountdown, sets round to 1 and sends the first
 * query. The first response starts the countdown with the server's intervals. Each non-prefetch
 * tick then comes back through onProgress(), which bumps round and queries again with no delay.
 * Every query combines queryParams with the forward site number, price id and current round, and
 * goes to the round-trip or one-way endpoint by the goBack flag. The countdown is paused once a
 * response reports completion or the rounds reach its item count.
 */
package com.meituan.android.intl.flight.business.ota.detail.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.Channel;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.intl.flight.business.FlightCountdown;
import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaListBean;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Ota详情轮询model
 */

public final class OtaDetailPoller extends BaseModel implements FlightCountdown.Listener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sets the polling rhythm: it collects each request subscription through addSubscription() and
     * calls onProgress() back on each tick; it is created in the constructor with this poller as
     * its listener.
     */
    private FlightCountdown countdown;
    /**
     * Selects the endpoint in getQueryObservable(): true picks the round-trip list, false the
     * one-way list.
     */
    private boolean goBack;
    /**
     * Must be assigned before loadData(), because every query reads the forward site number and the
     * price id from it.
     */
    public GoBackFlightInfo goBackInfo;
    /**
     * Base request parameters. Its params map is copied into a fresh map for each query, so the
     * keys added per round never leak back into it. When it or its map is null, requestList()
     * sends nothing.
     */
    private OtaQueryParams queryParams;
    private Context context;
    /**
     * 1-based number of the current polling round. It is sent as the "round" parameter and checked
     * in the response handler to tell the first response from later ones.
     */
    protected int round;

    public OtaDetailPoller(String tag, Context context, boolean isGoBack, Channel channel, OtaQueryParams queryParams) {
        super(tag, channel);
        if (PatchProxy.isSupport(new Object[]{tag, context, new Byte(isGoBack ? (byte) 1 : (byte) 0), channel, queryParams}, this, patchRedirect, false, "a2bd7be5b3b3fc693ce5afec11556cd9", 6917529027641081856L, new Class[]{String.class, Context.class, Boolean.TYPE, Channel.class, OtaQueryParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, context, new Byte(isGoBack ? (byte) 1 : (byte) 0), channel, queryParams}, this, patchRedirect, false, "a2bd7be5b3b3fc693ce5afec11556cd9", new Class[]{String.class, Context.class, Boolean.TYPE, Channel.class, OtaQueryParams.class}, Void.TYPE);
            return;
        }
        goBack = false;
        round = 1;
        this.context = context;
        goBack = isGoBack;
        this.queryParams = queryParams;
        countdown = new FlightCountdown();
        // Registering as listener is what routes countdown ticks into onProgress() and so drives
        // every round after the first.
        countdown.listener = this;
    }

    /**
     * The request of this poller's key: resets the countdown and starts again from round 1,
     * passing 400 ms as the interval for that first request.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f4f172d7f2b259cd44b6ee3789b6bc0f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f4f172d7f2b259cd44b6ee3789b6bc0f", new Class[0], Void.TYPE);
            return;
        }
        if (countdown != null) {
            countdown.reset();
            round = 1;
            requestList(400);
        }
    }

    private void requestList(int interval) {
        if (PatchProxy.isSupport(new Object[]{new Integer(interval)}, this, patchRedirect, false, "1e3d77549edf530bd187d6997742e5f1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(interval)}, this, patchRedirect, false, "1e3d77549edf530bd187d6997742e5f1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        if (queryParams != null && queryParams.params != null) {
            // The delay holds back the emitted response by interval milliseconds (400 on the first
            // round, 0 on later ones). The call runs on the io scheduler and the result is handled
            // on the main thread.
            countdown.addSubscription(getQueryObservable()
                    .delay(interval, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(avoidStateLoss.<INTLOtaListBean>avoidStateLoss())
                    .subscribe(new Action1<INTLOtaListBean>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void call(INTLOtaListBean data) {
                            if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "c077ab1b334588e680efad6b43ccb82c", 4611686018427387904L, new Class[]{INTLOtaListBean.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "c077ab1b334588e680efad6b43ccb82c", new Class[]{INTLOtaListBean.class}, Void.TYPE);
                                return;
                            }
                            // First round: the result is published whatever its code. Unless the
                            // server marks it complete (isComplete == 1), the countdown is started
                            // with the server-supplied intervals, which schedules the following
                            // rounds.
                            if (round == 1) {
                                publish(data);
                                if (data.getIsComplete() != 1) {
                                    countdown.start(data.getIntervals());
                                }
                            } else {
                                // Later rounds pause the countdown once the server reports
                                // completion or the rounds already past reach its item count. For
                                // example, with an item count of 3, the response of round 4 gives
                                // 4 - 1 = 3 >= 3 and pauses it. Only responses with a success code
                                // are published, so a failed later round leaves the last published
                                // result in place.
                                if (data.getIsComplete() == 1 || round - 1 >= countdown.getItemCount()) {
                                    countdown.pause();
                                }
                                if (data.isCodeSuccess()) {
                                    publish(data);
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void call(Throwable throwable) {
                            if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "ede0a854e3c6b23bf466fe533a79e6ec", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "ede0a854e3c6b23bf466fe533a79e6ec", new Class[]{Throwable.class}, Void.TYPE);
                                return;
                            }
                            // Errors are published only for the first round; an error in a later
                            // round is dropped and the countdown is not paused here.
                            if (round == 1) {
                                publish(throwable);
                            }
                        }
                    }, new Action0() {
                        @Override
                        public final void call() {
                        }
                    }));

        }
    }

    private rx.Observable<INTLOtaListBean> getQueryObservable() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bd2ba3eb2b1b5efcd93d249d8c490fc0", 4611686018427387904L, new Class[0], rx.Observable.class)) {
            return (rx.Observable<INTLOtaListBean>) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bd2ba3eb2b1b5efcd93d249d8c490fc0", new Class[0], rx.Observable.class);
        }
        // Built on each call so the round value is current when the request is made. For example,
        // in round 2 the map gets "round" = "2", plus siteNo and priceId from goBackInfo. These
        // override any keys of the same name copied from queryParams.
        Map<String, String> newParams = new HashMap<>();
        newParams.putAll(queryParams.params);
        newParams.put("siteNo", goBackInfo.getForward().getRealSiteNo());
        newParams.put("priceId", goBackInfo.getPriceId());
        newParams.put("round", round + "");
        return goBack ? getGoBackObservable(newParams) : getSingleObservable(newParams);
    }

    private rx.Observable<INTLOtaListBean> getSingleObservable(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "894c30ce95938d0d9cc627932c778889", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable<INTLOtaListBean>) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, "894c30ce95938d0d9cc627932c778889", new Class[]{Map.class}, rx.Observable.class);
        }
        return FlightRetrofit.getInstance(context)
                .getINTLOtaSingleList(params);
    }

    private rx.Observable<INTLOtaListBean> getGoBackObservable(Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, "071d502a242958570b2d487727e98926", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class)) {
            return (rx.Observable<INTLOtaListBean>) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, "071d502a242958570b2d487727e98926", new Class[]{Map.class}, rx.Observable.class);
        }
        return FlightRetrofit.getInstance(context)
                .getINTLOtaGoBackList(params);
    }

    @Override
    public final void onProgress(boolean isPrefetch, int interval) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPrefetch ? (byte) 1 : (byte) 0), new Integer(interval)}, this, patchRedirect, false, "d6ad50630b6c07888ce10cbf4d0efe97", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPrefetch ? (byte) 1 : (byte) 0), new Integer(interval)}, this, patchRedirect, false, "d6ad50630b6c07888ce10cbf4d0efe97", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Prefetch ticks are ignored; only a real tick advances the round and fires the next query
        // immediately, since the countdown has already supplied the wait.
        if (!isPrefetch) {
            // 时间到了，发起下一轮请求
            round += 1;
            requestList(0);
        }
    }

    @Override
    public final void onFinished() {
    }
}
