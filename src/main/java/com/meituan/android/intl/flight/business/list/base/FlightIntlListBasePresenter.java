/*
 * Drives the international flight list screen: the subclass's requestFlightList supplies each
 * page, handleListResult decides how a response is shown, and showResult filters and sorts it
 * before the view gets it. A FlightCountdown polls for further pages. Each tick calls onProgress,
 * which raises pageIndex and fetches again, and any pageIndex other than 1 sends later responses
 * down the paging path of handleListResult. listState holds the search params, the last valid
 * result, the filter sections, the selected flight and the near routes. reset() and onDestroy()
 * put pageIndex and resultCount back to their starting values. Sorting or filtering after the list
 * has gone stale opens a dialog instead of re-rendering. For tripType 0 searches without a prior
 * result, an empty or finished load asks for nearby routes.
 */
package com.meituan.android.intl.flight.business.list.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.flight.reuse.mvp.base.BasePresenter;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.FlightCountdown;
import com.meituan.android.intl.flight.business.list.FlightInternationalListActivity;
import com.meituan.android.intl.flight.business.list.FlightListContract;
import com.meituan.android.intl.flight.business.list.FlightListModel;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.FlightTimeSlotUtils;
import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryBean;
import com.meituan.android.intl.flight.business.list.filter.FilterModel;
import com.meituan.android.intl.flight.business.list.single.FlightINTLSingleListFragment;
import com.meituan.android.intl.flight.business.list.sort.FlightSortFilter;
import com.meituan.android.intl.flight.business.list.sort.GoBackFlightSorter;
import com.meituan.android.intl.flight.business.list.sort.FlightTimeComparator;
import com.meituan.android.intl.flight.business.list.sort.TransitComparator;
import com.meituan.android.intl.flight.common.utils.FlightUserUtils;
import com.meituan.android.intl.flight.model.FlightPrefs;
import com.meituan.android.intl.flight.model.bean.filter.OptionItem;
import com.meituan.android.intl.flight.model.bean.filter.SectionItem;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.model.international.FlightINTLRecommend;
import com.meituan.android.intl.flight.nethawk.bean.NHResult;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesResponse;
import com.meituan.android.intl.flight.nethawk.request.GetNearAirline;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class FlightIntlListBasePresenter extends BasePresenter<FlightListContract.FlightListView>
        implements FlightCountdown.Listener {
    /**
     * Static handle passed to every PatchProxy.isSupport/accessDispatch pair in this class.
     * Whenever isSupport returns true, the call goes through accessDispatch and the method's own
     * body is skipped, including any field setup or return value it would compute.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Holds the list, paging and recommendation subscriptions and drives polling. Its running flag
     * is read by handleListResult, showResult, handleRecommend and onActivityResult to decide
     * whether loading is still in progress.
     */
    protected FlightCountdown requestHelper;
    /**
     * Copied from every list response, errors with a valid body included. It is set back to null
     * when a first-page fetch fails.
     */
    protected String ext;
    /**
     * Starts at 1 and is raised by onProgress before each polled fetch. Any value other than 1
     * makes hasMorePages true.
     */
    protected int pageIndex;
    protected FlightListModel listState;
    /**
     * Counts responses handled on the paging path. When it equals requestHelper.getItemCount(),
     * polling is paused.
     */
    private int resultCount;
    /**
     * Selects the sorting branch in filterAndSortFlights. Value 0 and any value without a branch
     * leave the filtered order unchanged.
     */
    private int sortType;
    /**
     * The single near-routes request in flight. loadNearAirlines unsubscribes it before starting a
     * new one, so only the latest response reaches the view.
     */
    private Subscription nearRoutesSubscription;
    /**
     * Time of the last list response, success or error, or of construction. isDataStale measures
     * the gap from it to now.
     */
    private long lastRefreshTime;

    /**
     * Starts on page 1 with sort type 0 and wraps the params in a new FlightListModel. It
     * registers itself as the countdown's listener so that ticks reach onProgress and onFinished.
     * markRefreshTime runs last, so the stale check counts from construction until the first
     * response arrives.
     */
    public FlightIntlListBasePresenter(Context context, FlightSearchParams params) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, params}, this, quickRedirect, false, "4c8196b8363fb9c21e1133413c4ce06d", 6917529027641081856L, new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, params}, this, quickRedirect, false, "4c8196b8363fb9c21e1133413c4ce06d", new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE);
            return;
        }
        this.pageIndex = 1;
        this.resultCount = 0;
        this.sortType = 0;
        this.listState = new FlightListModel(params);
        this.requestHelper = new FlightCountdown();
        this.requestHelper.listener = this;
        markRefreshTime();
    }

    /**
     * Static entry point with the presenter passed in. It is called by the success callbacks of
     * fetchList and onActivityResult, right after view.showListResult. Three paths follow: the
     * paging path when hasMorePages is true, the first-page path when the code is valid, and the
     * error path otherwise. Only the error path clears listState.listResult.
     */
    public static void handleListResult(FlightIntlListBasePresenter flightIntlListBasePresenter, FLightINTLListResult status) {
        if (PatchProxy.isSupport(new Object[]{status}, flightIntlListBasePresenter, quickRedirect, false, "7fe66a78cc04baa4a693ecc8aa58a1f3", 4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, flightIntlListBasePresenter, quickRedirect, false, "7fe66a78cc04baa4a693ecc8aa58a1f3", new Class[]{FLightINTLListResult.class}, Void.TYPE);
            return;
        }
        // Stored before any branch, so every response updates ext, including one that ends in an
        // error display.
        flightIntlListBasePresenter.ext = status.getExt();
        // Paging path: hasMorePages is true when the view reports no result yet or polling has
        // moved past page 1.
        if (flightIntlListBasePresenter.hasMorePages()) {
            if (PatchProxy.isSupport(new Object[]{status}, flightIntlListBasePresenter, quickRedirect, false, "5b1108c7a4a20925f0a992231e3c3ff8", 4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{status}, flightIntlListBasePresenter, quickRedirect, false, "5b1108c7a4a20925f0a992231e3c3ff8", new Class[]{FLightINTLListResult.class}, Void.TYPE);
                return;
            }
            // Example: if getItemCount() returns 3, the third paged response pauses the countdown
            // even when the server has not marked it complete. isComplete() can pause it sooner.
            flightIntlListBasePresenter.resultCount++;
            if (flightIntlListBasePresenter.resultCount == flightIntlListBasePresenter.requestHelper.getItemCount() || status.isComplete()) {
                flightIntlListBasePresenter.requestHelper.pause();
                // Once polling stops with nothing to show and swiping is enabled (setSwipeEnabled
                // is true only while filter sections are selected), the near-airline lookup takes
                // over and nothing is rendered from this response.
                if (flightIntlListBasePresenter.isResultEmpty(status) && ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).isSwipeEnabled()) {
                    flightIntlListBasePresenter.loadNearAirlines(status, status.getMsg(), false);
                    return;
                }
            }
            // Only a valid, non-empty paged response replaces listState.listResult. An empty or
            // invalid page leaves the previously shown list in place.
            if (status.isCodeValid() && !flightIntlListBasePresenter.isResultEmpty(status)) {
                if (((FlightListContract.FlightListView) flightIntlListBasePresenter.view).isSwipeEnabled()) {
                    ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).showError(1);
                    flightIntlListBasePresenter.showTips();
                    ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).setRefreshing(true);
                }
                flightIntlListBasePresenter.listState.listResult = status;
                flightIntlListBasePresenter.showResult(status, false);
            }
            // After a paged response, the near-airline lookup runs only while the countdown is
            // still running. Once it has been paused above, the method ends here.
            if (!flightIntlListBasePresenter.requestHelper.running) {
                return;
            }
            flightIntlListBasePresenter.loadNearAirlines(status, status.getMsg(), false);
        } else if (status.isCodeValid()) {
            if (PatchProxy.isSupport(new Object[]{status}, flightIntlListBasePresenter, quickRedirect, false, "7aed6b00b78090e96090596997359f82", 4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{status}, flightIntlListBasePresenter, quickRedirect, false, "7aed6b00b78090e96090596997359f82", new Class[]{FLightINTLListResult.class}, Void.TYPE);
                return;
            }
            if (((FlightListContract.FlightListView) flightIntlListBasePresenter.view).isSwipeEnabled() && !flightIntlListBasePresenter.isResultEmpty(status)) {
                ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).showError(1);
            }
            // On page 1, a complete response turns loading off. An incomplete one starts polling
            // at the server's intervals. If that incomplete first page is also empty, nothing is
            // stored or rendered and the polled pages fill the list.
            if (flightIntlListBasePresenter.pageIndex == 1) {
                if (status.isComplete()) {
                    ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).setLoading(false);
                } else {
                    flightIntlListBasePresenter.requestHelper.start(status.getIntervals());
                    if (flightIntlListBasePresenter.isResultEmpty(status)) {
                        return;
                    }
                }
            }
            // The result is stored before showResult because filterAndSortFlights rebuilds the
            // filter sections from listState.listResult, not from its flights argument.
            flightIntlListBasePresenter.listState.listResult = status;
            FlightPrefs.setQueryId(flightIntlListBasePresenter.context, status.getQueryId());
            flightIntlListBasePresenter.showResult(status, false);
            flightIntlListBasePresenter.showTips();
            ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).setRefreshing(true);
            // A complete first page goes to loadNearAirlines. For non-empty results outside the
            // tripType 0 case, that call only fires a tracking event and returns.
            if (status.isComplete()) {
                flightIntlListBasePresenter.loadNearAirlines(status, status.getMsg(), false);
            }
        } else if (PatchProxy.isSupport(new Object[]{status}, flightIntlListBasePresenter, quickRedirect, false, "860179a57252828417ac20a08c27bcdf", 4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{status}, flightIntlListBasePresenter, quickRedirect, false, "860179a57252828417ac20a08c27bcdf", new Class[]{FLightINTLListResult.class}, Void.TYPE);
        } else {
            // Error path: the stored result is cleared, so a later setSortType or applyFilter
            // renders the empty tip. A server message is shown with the empty drawable; otherwise
            // the generic failure text is shown with the error drawable and a true flag.
            flightIntlListBasePresenter.listState.listResult = null;
            String message = status.getMsg();
            if (!TextUtils.isEmpty(message)) {
                ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).showMessage(message, R.drawable.trip_iflight_empty_default_2, false);
            } else {
                ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).showMessage(flightIntlListBasePresenter.context.getString(R.string.trip_iflight_fetch_data_failed), R.drawable.trip_iflight_error_default_2, true);
            }
            ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).setRefreshing(false);
            ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).setLoading(false);
            ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).showError(3);
        }
    }

    /**
     * Ignores a null or not-ok recommendation. Otherwise it attaches the recommendation to
     * listState.flightInfo and re-shows that flight, passing whether polling is still running.
     * flightInfo is dereferenced without a check, so it has to be set before this runs.
     */
    public static void handleRecommend(FlightIntlListBasePresenter flightIntlListBasePresenter, FlightINTLRecommend flightINTLRecommend) {
        if (PatchProxy.isSupport(new Object[]{flightINTLRecommend}, flightIntlListBasePresenter, quickRedirect, false, "eb87c12c9724e8f885dc389f7ddd44bb", 4611686018427387904L, new Class[]{FlightINTLRecommend.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightINTLRecommend}, flightIntlListBasePresenter, quickRedirect, false, "eb87c12c9724e8f885dc389f7ddd44bb", new Class[]{FlightINTLRecommend.class}, Void.TYPE);
        } else if (flightINTLRecommend == null || !flightINTLRecommend.isOk()) {
        } else {
            flightIntlListBasePresenter.listState.flightInfo.setRecommend(flightINTLRecommend);
            ((FlightListContract.FlightListView) flightIntlListBasePresenter.view).showFlightDetail(flightIntlListBasePresenter.listState.flightInfo, flightIntlListBasePresenter.requestHelper.running);
        }
    }

    /**
     * Static accessor to hasMorePages, used by the error callback in fetchList.
     */
    public static boolean isPagingActive(FlightIntlListBasePresenter flightIntlListBasePresenter) {
        return flightIntlListBasePresenter.hasMorePages();
    }

    public final GoBackFlightInfo getSelectedFlight() {
        return this.listState.flightInfo;
    }

    public final NearRoutesResponse getNearRoutes() {
        return this.listState.nearRoutes;
    }

    /**
     * The new sort type is stored before the stale check, so when the stale dialog appears the
     * choice still applies to the next render. Re-rendering passes resort true, which keeps the
     * current filter sections instead of rebuilding them.
     */
    public final void setSortType(int selectedSortType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(selectedSortType)}, this, quickRedirect, false, "de675508ca61e244807c739ccfd832e4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(selectedSortType)}, this, quickRedirect, false, "de675508ca61e244807c739ccfd832e4", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.sortType = selectedSortType;
        if (isDataStale()) {
            EventTracker.trackEvent("b_7b4cjncj", "40006768", "view");
            ((FlightListContract.FlightListView) this.view).showDialog("", this.context.getString(R.string.trip_iflight_dialog_flight_invalid), 0, new StaleDataResetListener(this));
            return;
        }
        showResult(this.listState.listResult, true);
    }

    public final FilterModel getFilter() {
        return this.listState.filter;
    }

    /**
     * Setting initDone stops later section rebuilds from pre-selecting the date-change tax option
     * or the preferred airlines from the search params. The stored filter is then used by every
     * render, including after the stale dialog.
     */
    public final void applyFilter(FilterModel filterModel) {
        if (PatchProxy.isSupport(new Object[]{filterModel}, this, quickRedirect, false, "4b84fcc35140827f948953b943623616", 4611686018427387904L, new Class[]{FilterModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterModel}, this, quickRedirect, false, "4b84fcc35140827f948953b943623616", new Class[]{FilterModel.class}, Void.TYPE);
            return;
        }
        this.listState.initDone = true;
        this.listState.filter = filterModel;
        if (isDataStale()) {
            EventTracker.trackEvent("b_7b4cjncj", "40006768", "view");
            ((FlightListContract.FlightListView) this.view).showDialog("", this.context.getString(R.string.trip_iflight_dialog_flight_invalid), 0, new StaleDataResetListener(this));
            return;
        }
        showResult(this.listState.listResult, true);
    }

    /**
     * Reports whether the filter holds any sections at all. Sections are built from every valid
     * result, so this does not check whether any option is selected.
     */
    public final boolean hasFilterSelected() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "adb2148192ff53a76d424c51d7874d16", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "adb2148192ff53a76d424c51d7874d16", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return !CollectionUtils.isEmpty(this.listState.filter.sections);
    }

    /**
     * Calls onRefreshComplete only when the stored result carries tips of type 1, the same type
     * that showTips pairs with the red-packet drawable. With no result or no tips it does nothing.
     */
    public final void showRedPacketIfNeeded() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "951da76e7a70f2f32e461f58d28dcbb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "951da76e7a70f2f32e461f58d28dcbb8", new Class[0], Void.TYPE);
        } else if (this.listState.listResult == null || this.listState.listResult.getTips() == null || this.listState.listResult.getTips().type != 1) {
        } else {
            ((FlightListContract.FlightListView) this.view).onRefreshComplete();
        }
    }

    /**
     * Only acts for request code 213 while the countdown is still running. It re-requests the list
     * with isBackRefresh true, binds the request to the view lifecycle and adds the subscription
     * to requestHelper. Errors and completion are ignored here, so a failed refresh leaves the
     * current list unchanged.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect, false, "9e2e7a5b2f5c6b04d25ce9b3a127d858", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect, false, "9e2e7a5b2f5c6b04d25ce9b3a127d858", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (requestCode == 213 && this.requestHelper != null && this.requestHelper.running) {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d214380ccea4b9e67f47df88d07d5ce1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d214380ccea4b9e67f47df88d07d5ce1", new Class[0], Void.TYPE);
            } else {
                FlightCountdown countdown = this.requestHelper;
                Observable observable = requestFlightList(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((FlightListContract.FlightListView) this.view).<FLightINTLListResult>bindToLifecycle());
                countdown.addSubscription(observable.subscribe(new Subscriber<FLightINTLListResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FLightINTLListResult result) {
                        // The refresh time is updated before rendering, so the ten-minute stale
                        // window restarts with this response.
                        FlightIntlListBasePresenter.this.markRefreshTime();
                        ((FlightListContract.FlightListView) FlightIntlListBasePresenter.this.view).showListResult(result);
                        handleListResult(FlightIntlListBasePresenter.this, result);
                    }
                }));
            }
        }
    }

    /**
     * Relaunches the list activity with the same city pair and dates and the extra argument "1",
     * then finishes the current screen. The cast means the context has to be an Activity. When
     * params are null, nothing happens.
     */
    public final void openOutboundList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "65286ee4b51e0067757fce1e3495ec98", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "65286ee4b51e0067757fce1e3495ec98", new Class[0], Void.TYPE);
        } else if (this.listState.params == null) {
        } else {
            this.context.startActivity(FlightInternationalListActivity.createListIntent(this.context, this.listState.params.cityPair, this.listState.params.departDate, this.listState.params.returnDate, "1"));
            ((Activity) this.context).finish();
        }
    }

    /**
     * Same relaunch as openOutboundList but with "2" as the last argument.
     */
    public final void openInboundList() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c083a1573c645f53ff41c92e89b755bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c083a1573c645f53ff41c92e89b755bb", new Class[0], Void.TYPE);
        } else if (this.listState.params == null) {
        } else {
            this.context.startActivity(FlightInternationalListActivity.createListIntent(this.context, this.listState.params.cityPair, this.listState.params.departDate, this.listState.params.returnDate, "2"));
            ((Activity) this.context).finish();
        }
    }

    public abstract void onFlightItemClick(View view, GoBackFlightInfo goBackFlightInfo, int position);

    /**
     * fetchList passes false for normal and polled loads. onActivityResult passes true.
     */
    public abstract Observable<FLightINTLListResult> requestFlightList(boolean isBackRefresh);

    /**
     * Countdown tick. On a tick that is not the final one, it moves to the next page and fetches
     * at once with no delay. A pageIndex of 2 or more routes every later response through the
     * paging path of handleListResult.
     */
    @Override
    public final void onProgress(boolean isFinished, int nextDelay) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isFinished ? (byte) 1 : (byte) 0), Integer.valueOf(nextDelay)}, this, quickRedirect, false, "fe786503a83d317f9cc126df816e4e7a", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isFinished ? (byte) 1 : (byte) 0), Integer.valueOf(nextDelay)}, this, quickRedirect, false, "fe786503a83d317f9cc126df816e4e7a", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (isFinished) {
        } else {
            this.pageIndex++;
            fetchList(0);
        }
    }

    /**
     * Ends the loading indicator when the countdown reports it is done.
     */
    @Override
    public final void onFinished() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ea4fbea01229f90a07d3a7bcdd2ae979", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ea4fbea01229f90a07d3a7bcdd2ae979", new Class[0], Void.TYPE);
        } else {
            ((FlightListContract.FlightListView) this.view).setLoading(false);
        }
    }

    /**
     * No-op hooks that subclasses may override.
     */
    public void onFilterCleared() {
    }

    public void onDelayChanged(long l) {
    }

    public void onCalendarResult(FlightCalenderResult flightCalendarResult) {
    }

    /**
     * Resets the paging counters and the countdown after the base teardown. listState, including
     * the filter and the stored result, is left as it is.
     */
    @Override
    public final void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9287fc47a3426c58ceed6307a95de192", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9287fc47a3426c58ceed6307a95de192", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        this.pageIndex = 1;
        this.resultCount = 0;
        if (this.requestHelper == null) {
            return;
        }
        this.requestHelper.reset();
    }

    public void onListDetached() {
    }

    /**
     * Restarts the search from page 1. Clearing the filter sections makes the next
     * filterAndSortFlights assign freshly built sections instead of merging them. The view's error
     * state and bottom bar are reset, and the list reloads with no delay.
     */
    public final void reset() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2ec7c8f844c590f848b1eb0f21ca8ec4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2ec7c8f844c590f848b1eb0f21ca8ec4", new Class[0], Void.TYPE);
            return;
        }
        this.resultCount = 0;
        this.pageIndex = 1;
        this.listState.filter.sections = null;
        // The date-change flag and the preferred airports are cleared once a result has come, so
        // they seed filters only for the original search (its first load keeps them).
        if (this.listState.listResult != null) {
            // params is dereferenced here without a null check whenever a result exists.
            this.listState.params.dateChanged = false;
            this.listState.params.preferredAirports = null;
        }
        // Guarded because onDestroy also allows requestHelper to be null.
        if (this.requestHelper != null) {
            this.requestHelper.reset();
        }
        ((FlightListContract.FlightListView) this.view).showError(0);
        ((FlightListContract.FlightListView) this.view).setBottomBarVisible(true);
        // The toolbar shows the date that is loaded now.
        ((FlightListContract.FlightListView) this.view).showCityPair(getSearchParams());
        loadData(0);
    }

    /**
     * Starts the list fetch first. When the params report a round-trip or multi-city search, it
     * then returns. Otherwise it also requests a recommendation and the search history. With null
     * listState or params, skipExtraRequests is false, so the extra requests still go ahead.
     */
    void loadData(int delay) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(delay)}, this, quickRedirect, false, "3906fd412a6e58718b0e09cd27720bc2", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(delay)}, this, quickRedirect, false, "3906fd412a6e58718b0e09cd27720bc2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        fetchList(delay);
        // Recommendation and search history are skipped for some kinds of searches
        boolean skipExtraRequests;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "221413501a8c7ab9c5172a0e9a7528ca", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            skipExtraRequests = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "221413501a8c7ab9c5172a0e9a7528ca", new Class[0], Boolean.TYPE)).booleanValue();
        } else if (this.listState != null && this.listState.params != null) {
            FlightSearchParams flightSearchParams = this.listState.params;
            skipExtraRequests = PatchProxy.isSupport(new Object[0], flightSearchParams, FlightSearchParams.quickRedirect, false, "b7b114416a65218d27ebe4388fe44661", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], flightSearchParams, FlightSearchParams.quickRedirect, false, "b7b114416a65218d27ebe4388fe44661", new Class[0], Boolean.TYPE)).booleanValue()
                    : flightSearchParams.isRoundTrip() || flightSearchParams.isMultiCity();
        } else {
            skipExtraRequests = false;
        }
        if (skipExtraRequests) {
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ff9c62ecb753086063fa0238f91ba55d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ff9c62ecb753086063fa0238f91ba55d", new Class[0], Void.TYPE);
        } else {
            // Example: with tripType 1 the map carries backwardDate and tripType "2". With any
            // other tripType there is no backwardDate and tripType is "1".
            Map<String, String> map = new HashMap<>();
            map.put("departCode", this.listState.params.cityPair.departCode);
            map.put("arriveCode", this.listState.params.cityPair.arriveCode);
            map.put("forwardDate", this.listState.params.departDate);
            if ((this.listState.params.tripType == 1)) {
                map.put("backwardDate", this.listState.params.returnDate);
            }
            map.put("tripType", (this.listState.params.tripType == 1) ? "2" : "1");
            // The recommendation request is added to requestHelper and bound to the view
            // lifecycle. Its result goes through RecommendAction and RecommendErrorAction.
            this.requestHelper.addSubscription(FlightRetrofit.getInstance(this.context).getINTLRecommend(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((FlightListContract.FlightListView) this.view).<FlightINTLRecommend>bindToLifecycle()).subscribe(new RecommendAction(this), new RecommendErrorAction(this)));
        }
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "257864d46da2f1aa66f59f2f25c8e44b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "257864d46da2f1aa66f59f2f25c8e44b", new Class[0], Void.TYPE);
            return;
        }
        Map<String, String> map2 = new HashMap<>();
        // Sends "1" when the user is logged in and "0" otherwise.
        map2.put("isLogin", FlightUserUtils.isLogin(this.context) ? "1" : "0");
        // The history goes to the view's history list; this subscription is not added to requestHelper.
        FlightRetrofit.getInstance(this.context).getINTLSearchHistory(map2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(((FlightListContract.FlightListView) this.view).<FlightINTLHistoryBean>bindToLifecycle()).subscribe(new SearchHistoryAction(this), new SearchHistoryErrorAction(this));
    }

    /**
     * Subscribes to requestFlightList(false) after the given delay in milliseconds. The request
     * runs on the io scheduler and results arrive on the main thread. The subscription joins
     * requestHelper alongside the polled requests.
     */
    private void fetchList(int delay) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(delay)}, this, quickRedirect, false, "828421d65f1683721588af256461a12c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(delay)}, this, quickRedirect, false, "828421d65f1683721588af256461a12c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.requestHelper.addSubscription(requestFlightList(false).delay(delay, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<FLightINTLListResult>() {
                @Override
                public final void call(FLightINTLListResult result) {
                    // Success renders through the same sequence as onActivityResult: mark the
                    // time, hand the raw result to the view, then handleListResult.
                    FlightIntlListBasePresenter.this.markRefreshTime();
                    ((FlightListContract.FlightListView) FlightIntlListBasePresenter.this.view).showListResult(result);
                    handleListResult(FlightIntlListBasePresenter.this, result);
                }
            }, new Action1<Throwable>() {
                @Override
                public final void call(Throwable throwable) {
                    // The time is marked on failure too. While paging, errors are swallowed so the
                    // list already shown stays and polling continues. Only a failure outside
                    // paging clears ext and shows the failure message.
                    FlightIntlListBasePresenter.this.markRefreshTime();
                    if (isPagingActive(FlightIntlListBasePresenter.this)) {
                        return;
                    }
                    FlightIntlListBasePresenter.this.ext = null;
                    ((FlightListContract.FlightListView) FlightIntlListBasePresenter.this.view).setLoading(false);
                    ((FlightListContract.FlightListView) FlightIntlListBasePresenter.this.view).showMessage(FlightIntlListBasePresenter.this.context.getString(R.string.trip_iflight_fetch_data_failed), R.drawable.trip_iflight_error_default_2, true);
                    ((FlightListContract.FlightListView) FlightIntlListBasePresenter.this.view).showError(3);
                    ((FlightListContract.FlightListView) FlightIntlListBasePresenter.this.view).setRefreshing(false);
                }
            }));
        }
    }

    // The list counts as stale after more than ten minutes without a refresh
    boolean isDataStale() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2eec7f54c86f0f0ba2ba5b141f1c8c8c", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2eec7f54c86f0f0ba2ba5b141f1c8c8c", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Integer division by 60000 truncates to whole minutes. Example: a gap of 10 min 59 s
        // gives 10 and is not stale, while 11 min gives 11 and is stale.
        return (DateUtils.getCurrentTime() - this.lastRefreshTime) / 60000L > 10L;
    }

    public final ArrayList<String> getSortOptions() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "30ef8de7d54f5515f30d9c88c0618ded", 4611686018427387904L, new Class[0], ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "30ef8de7d54f5515f30d9c88c0618ded", new Class[0], ArrayList.class);
        }
        FlightListModel flightListModel = this.listState;
        Context context = this.context;
        if (PatchProxy.isSupport(new Object[]{context}, flightListModel, FlightListModel.quickRedirect, false, "81ed5f9d87eadffd96dea26899108275", 4611686018427387904L, new Class[]{Context.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{context}, flightListModel, FlightListModel.quickRedirect, false, "81ed5f9d87eadffd96dea26899108275", new Class[]{Context.class}, ArrayList.class);
        }
        // The string array is read on every call, but it is copied into listState.historyKeys only
        // the first time. Later calls return that same list object, so changes a caller makes to
        // it persist.
        String[] stringArray = context.getResources().getStringArray(R.array.trip_iflight_sort_list);
        if (flightListModel.historyKeys == null) {
            flightListModel.historyKeys = new ArrayList<>();
            Collections.addAll(flightListModel.historyKeys, stringArray);
        }
        return flightListModel.historyKeys;
    }

    private boolean hasMorePages() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "2f4942b04529f218978949059ec1f51a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "2f4942b04529f218978949059ec1f51a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // True when the view reports no result or the page index has moved past 1.
        return ((FlightListContract.FlightListView) this.view).hasNoResult() || this.pageIndex != 1;
    }

    boolean isResultEmpty(FLightINTLListResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "1e2eeca02796ec197ff577d1a4b74031", 4611686018427387904L, new Class[]{FLightINTLListResult.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "1e2eeca02796ec197ff577d1a4b74031", new Class[]{FLightINTLListResult.class}, Boolean.TYPE)).booleanValue();
        }
        // A null result, or one whose flight list is null or empty, counts as empty.
        return result == null || CollectionUtils.isEmpty(result.getFlights());
    }

    /**
     * Looks at sections with an empty title and a non-empty option list. At the first option whose
     * text is "不含税价", it returns the opposite of that option's selected flag. With no sections, or
     * no such option, it returns true. filterAndSortFlights uses the result to set filter
     * visibility.
     */
    private boolean isTaxOptionUnselected(List<SectionItem> filterSections) {
        if (PatchProxy.isSupport(new Object[]{filterSections}, this, quickRedirect, false, "ad397c57a2e8bc711aac13aca5853975", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{filterSections}, this, quickRedirect, false, "ad397c57a2e8bc711aac13aca5853975", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils.isEmpty(filterSections)) {
            return true;
        } else {
            for (int i = 0; i < filterSections.size(); i++) {
                SectionItem sectionItem = filterSections.get(i);
                if (TextUtils.isEmpty(sectionItem.getTitle()) && !CollectionUtils.isEmpty(sectionItem.getOptions())) {
                    for (int i2 = 0; i2 < sectionItem.getOptions().size(); i2++) {
                        if ("不含税价".equals(sectionItem.getOptions().get(i2).getText())) {
                            return !sectionItem.getOptions().get(i2).isSelected();
                        }
                    }
                }
            }
            return true;
        }
    }

    /**
     * resort is true for re-renders from setSortType and applyFilter, which also show the bottom
     * bar. An empty result shows the default empty tip. Otherwise flights are filtered and sorted,
     * and a non-empty list goes to the view with the countdown's running flag.
     */
    public void showResult(FLightINTLListResult result, boolean resort) {
        if (PatchProxy.isSupport(new Object[]{result, new Byte(resort ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "46d358119b9251c3bbfab6047642558b", 4611686018427387904L, new Class[]{FLightINTLListResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result, new Byte(resort ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "46d358119b9251c3bbfab6047642558b", new Class[]{FLightINTLListResult.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (resort) {
            ((FlightListContract.FlightListView) this.view).setBottomBarVisible(true);
        }
        if (isResultEmpty(result)) {
            ((FlightListContract.FlightListView) this.view).showError(2);
            ((FlightListContract.FlightListView) this.view).showTip(this.context.getString(R.string.trip_iflight_empty_flight_list_default));
            return;
        }
        List<GoBackFlightInfo> list = filterAndSortFlights(result.getFlights(), resort);
        if (!CollectionUtils.isEmpty(list)) {
            ((FlightListContract.FlightListView) this.view).showError(1);
            ((FlightListContract.FlightListView) this.view).showFlightList(list, this.requestHelper.running, resort);
            return;
        }
        // When the filters remove every flight on a re-render, near routes stored by an earlier
        // lookup are shown instead, but only if the view is the single-list fragment. Otherwise
        // the tip says the filter matched nothing.
        if (resort && this.listState.nearRoutes != null && !CollectionUtils.isEmpty(this.listState.nearRoutes.nearRouteViews) && this.view instanceof FlightINTLSingleListFragment) {
            ((FlightINTLSingleListFragment) this.view).showNearRoutes(this.listState.nearRoutes, null, this.context.getString(R.string.trip_iflight_empty_flight_list_default), false);
        } else {
            ((FlightListContract.FlightListView) this.view).showError(2);
            ((FlightListContract.FlightListView) this.view).showTip(this.context.getString(R.string.trip_iflight_list_filter_empty));
        }
    }

    /**
     * With keepFilters false, the filter sections are rebuilt from listState.listResult before
     * filtering. The selected sections then set filter visibility and swipe, the flights are
     * filtered, and a sorted copy is returned. A null return means nothing matched.
     */
    List<GoBackFlightInfo> filterAndSortFlights(List<GoBackFlightInfo> flights, boolean keepFilters) {
        List sortedFlights;
        if (PatchProxy.isSupport(new Object[]{flights, new Byte(keepFilters ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "3f069e0da17f766105c5a9e08d6c56cf", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, List.class)) {
            sortedFlights = (List) PatchProxy.accessDispatch(new Object[]{flights, new Byte(keepFilters ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "3f069e0da17f766105c5a9e08d6c56cf", new Class[]{List.class, Boolean.TYPE}, List.class);
        } else {
            if (!keepFilters) {
                // Rebuild the filter sections from the current list result
                FlightListModel flightListModel = this.listState;
                if (PatchProxy.isSupport(new Object[0], flightListModel, FlightListModel.quickRedirect, false, "41fab2d281040605e742f10af9a5cc89", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], flightListModel, FlightListModel.quickRedirect, false, "41fab2d281040605e742f10af9a5cc89", new Class[0], Void.TYPE);
                } else if (flightListModel.listResult != null) {
                    FilterModel.FilterSectionBuilder builder = new FilterModel.FilterSectionBuilder();
                    ArrayList<String> quickOptions = new ArrayList<>();
                    // Example: if every flight is nonstop, the only quick option is "不含税价". "仅看直飞"
                    // is added only when transit and nonstop flights both appear for the trip
                    // type.
                    if (flightListModel.listResult.hasTransit((flightListModel.params.tripType == 1)) && flightListModel.listResult.hasNonstop((flightListModel.params.tripType == 1))) {
                        quickOptions.add("仅看直飞");
                    }
                    quickOptions.add("不含税价");
                    builder.firstSectionLabels = quickOptions;
                    // Pre-selection from the search params applies only until applyFilter sets
                    // initDone.
                    if (!flightListModel.initDone && flightListModel.params.dateChanged) {
                        ArrayList<String> selectedQuickOptions = new ArrayList<>();
                        selectedQuickOptions.add("不含税价");
                        builder.firstSectionSelected = selectedQuickOptions;
                    }
                    if (!flightListModel.initDone && !CollectionUtils.isEmpty(flightListModel.params.preferredAirports)) {
                        builder.airlineSelected = flightListModel.params.preferredAirports;
                    }
                    // Return time slots are built only for round trips (tripType 1). For
                    // one-way searches they stay null, so no return-time section is built.
                    if ((flightListModel.params.tripType == 1)) {
                        builder.returnHours = FlightTimeSlotUtils.getMissingTimeSlots(flightListModel.listResult.getFlights(), true);
                    } else {
                        builder.returnHours = null;
                    }
                    String departCityName = flightListModel.params.cityPair.departName;
                    if (PatchProxy.isSupport(new Object[]{departCityName}, builder, FilterModel.FilterSectionBuilder.patchRedirect, false, "f3291a06158fc15987957fa7c7f1eee3", 4611686018427387904L, new Class[]{String.class}, FilterModel.FilterSectionBuilder.class)) {
                        builder = (FilterModel.FilterSectionBuilder) PatchProxy.accessDispatch(new Object[]{departCityName}, builder, FilterModel.FilterSectionBuilder.patchRedirect, false, "f3291a06158fc15987957fa7c7f1eee3", new Class[]{String.class}, FilterModel.FilterSectionBuilder.class);
                    } else {
                        // stopoverTitle and transitTitle are static, so every builder shares the
                        // city name plus fixed suffix written here. stopoverTitle comes from the
                        // depart city and pairs with the depart airports below; transitTitle comes
                        // from the arrive city and pairs with the arrive airports.
                        FilterModel.FilterSectionBuilder.stopoverTitle = departCityName + "起飞";
                    }
                    String arriveCityName = flightListModel.params.cityPair.arriveName;
                    if (PatchProxy.isSupport(new Object[]{arriveCityName}, builder, FilterModel.FilterSectionBuilder.patchRedirect, false, "f3d32ed84555c5b00b7e568fcf19c325", 4611686018427387904L, new Class[]{String.class}, FilterModel.FilterSectionBuilder.class)) {
                        builder = (FilterModel.FilterSectionBuilder) PatchProxy.accessDispatch(new Object[]{arriveCityName}, builder, FilterModel.FilterSectionBuilder.patchRedirect, false, "f3d32ed84555c5b00b7e568fcf19c325", new Class[]{String.class}, FilterModel.FilterSectionBuilder.class);
                    } else {
                        FilterModel.FilterSectionBuilder.transitTitle = arriveCityName + "到达";
                    }
                    // Departure slots use the false flag; the return slots above use true.
                    builder.departureHours = FlightTimeSlotUtils.getMissingTimeSlots(flightListModel.listResult.getFlights(), false);
                    builder.departureTransferCities = flightListModel.listResult.getForwardTransferCities();
                    builder.returnTransferCities = flightListModel.listResult.getBackwardTransferCities();
                    builder.transitCities = flightListModel.listResult.getArriveAirports();
                    builder.stopoverCities = flightListModel.listResult.getDepartAirports();
                    builder.airlines = flightListModel.listResult.getCarriers();
                    builder.planeSizeIndexes = flightListModel.listResult.getPlanSizes();
                    List builtSections;
                    if (PatchProxy.isSupport(new Object[0], builder, FilterModel.FilterSectionBuilder.patchRedirect, false, "fc9163cb27c856a1ff211d34e456e576", 4611686018427387904L, new Class[0], List.class)) {
                        builtSections = (List) PatchProxy.accessDispatch(new Object[0], builder, FilterModel.FilterSectionBuilder.patchRedirect, false, "fc9163cb27c856a1ff211d34e456e576", new Class[0], List.class);
                    } else {
                        builtSections = builder.buildSections();
                    }
                    // The first build assigns the sections directly, which also happens after
                    // reset clears them. Later builds merge into the existing sections. When
                    // findDirectOption returns an option from the current sections, the new
                    // transfer options are updated with it before the merge.
                    if (CollectionUtils.isEmpty(flightListModel.filter.sections)) {
                        flightListModel.filter.sections = builtSections;
                    } else {
                        OptionItem selectedOption = FilterModel.findDirectOption(flightListModel.filter.sections);
                        if (selectedOption != null) {
                            FilterModel.updateTransferOptions(builtSections, selectedOption);
                        }
                        flightListModel.filter.mergeSections(builtSections);
                    }
                }
            }
            List<SectionItem> sections = this.listState.filter.getSelectedSections();
            ((FlightListContract.FlightListView) this.view).setFilterVisible(isTaxOptionUnselected(sections));
            ((FlightListContract.FlightListView) this.view).setSwipeEnabled(!CollectionUtils.isEmpty(sections));
            List filteredFlights;
            if (this.listState.initDone) {
                // The round-trip flag passed to the filter is tripType == 1.
                filteredFlights = FlightSortFilter.filterFlights(flights, sections, (this.listState.params.tripType == 1));
            } else {
                filteredFlights = FlightSortFilter.filterFlights(flights, sections, (this.listState.params.tripType == 1));
                if (CollectionUtils.isEmpty(filteredFlights)) {
                    filteredFlights = FlightSortFilter.filterFlights(flights, sections, (this.listState.params.tripType == 1));
                }
            }
            int type = this.sortType;
            int roundTrip = (this.listState.params.tripType == 1) ? 1 : 0;
            if (PatchProxy.isSupport(new Object[]{new Integer(type), filteredFlights, new Byte((byte) roundTrip)}, null, GoBackFlightSorter.changeRedirect, true, "58883ddb9a26ff715a856d97e596afed", 4611686018427387904L, new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, List.class)) {
                sortedFlights = (List) PatchProxy.accessDispatch(new Object[]{new Integer(type), filteredFlights, new Byte((byte) roundTrip)}, null, GoBackFlightSorter.changeRedirect, true, "58883ddb9a26ff715a856d97e596afed", new Class[]{Integer.TYPE, List.class, Boolean.TYPE}, List.class);
            } else if (CollectionUtils.isEmpty(filteredFlights)) {
                // An empty or null filtered list gives null, which showResult treats as empty
                // through CollectionUtils.isEmpty.
                sortedFlights = null;
            } else {
                // Sorting works on a copy, so the filtered list is never reordered.
                ArrayList sortedList = new ArrayList<>(filteredFlights);
                if (type != 0) {
                    if (type == 1) {
                        GoBackFlightSorter.sortByPriceAndDepart(sortedList);
                    } else if (type == 2) {
                        if (PatchProxy.isSupport(new Object[]{sortedList, new Byte((byte) roundTrip)}, null, GoBackFlightSorter.changeRedirect, true, "7b5c9e8cd979b3f5c2756ff18e58c96c", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{sortedList, new Byte((byte) roundTrip)}, null, GoBackFlightSorter.changeRedirect, true, "7b5c9e8cd979b3f5c2756ff18e58c96c", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
                        } else {
                            Collections.sort(sortedList, new TransitComparator(roundTrip != 0));
                        }
                    } else if (type == 3) {
                        // Types 3 to 6 cover the four combinations of the last two boolean flags
                        // of sortGoBackFlights: 3 is true/true, 4 is false/true, 5 is true/false
                        // and 6 is false/false.
                        GoBackFlightSorter.sortGoBackFlights(sortedList, roundTrip != 0, true, true);
                    } else if (type == 4) {
                        GoBackFlightSorter.sortGoBackFlights(sortedList, roundTrip != 0, false, true);
                    } else if (type == 5) {
                        GoBackFlightSorter.sortGoBackFlights(sortedList, roundTrip != 0, true, false);
                    } else if (type == 6) {
                        GoBackFlightSorter.sortGoBackFlights(sortedList, roundTrip != 0, false, false);
                    } else if (type == -1) {
                        if (PatchProxy.isSupport(new Object[]{sortedList, new Byte((byte) roundTrip)}, null, GoBackFlightSorter.changeRedirect, true, "9e940c04e5923f41027d4cb6939a7ab7", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{sortedList, new Byte((byte) roundTrip)}, null, GoBackFlightSorter.changeRedirect, true, "9e940c04e5923f41027d4cb6939a7ab7", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
                        } else {
                            // Type -1 sorts twice. Collections.sort is stable, so flights that
                            // FlightTimeComparator ranks equal keep the order the price-and-depart
                            // sort gave them.
                            GoBackFlightSorter.sortByPriceAndDepart(sortedList);
                            Collections.sort(sortedList, new FlightTimeComparator(roundTrip != 0));
                        }
                    }
                }
                sortedFlights = sortedList;
            }
        }
        return sortedFlights;
    }

    void showError(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, quickRedirect, false, "d6df02594895dc02af05a1022bd6e3dd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, quickRedirect, false, "d6df02594895dc02af05a1022bd6e3dd", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // An empty or null message falls back to the default empty-list text.
        if (TextUtils.isEmpty(msg)) {
            msg = this.context.getString(R.string.trip_iflight_empty_flight_list_default);
        }
        ((FlightListContract.FlightListView) this.view).showError(2);
        ((FlightListContract.FlightListView) this.view).showTip(msg);
    }

    private void showTips() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fdf2be42d4ac20b45b6559edbf207702", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fdf2be42d4ac20b45b6559edbf207702", new Class[0], Void.TYPE);
        } else if (this.listState.listResult == null || this.listState.listResult.getTips() == null) {
        } else {
            // Tips of type 1 get the red-packet drawable; other types get none (0). With no stored
            // result or no tips, nothing is shown.
            if (this.listState.listResult.getTips().type == 1) {
                ((FlightListContract.FlightListView) this.view).showTextAt(this.listState.listResult.getTips().content, R.drawable.trip_iflight_list_red_packet);
            } else {
                ((FlightListContract.FlightListView) this.view).showTextAt(this.listState.listResult.getTips().content, 0);
            }
        }
    }

    void markRefreshTime() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "01adb87c2e5b21e0ee3c7d4ffcdf2e33", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "01adb87c2e5b21e0ee3c7d4ffcdf2e33", new Class[0], Void.TYPE);
        } else {
            this.lastRefreshTime = DateUtils.getCurrentTime();
        }
    }

    public final FlightPageInfo getSearchParams() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "6b98c209861790503a363c893ddf2769", 4611686018427387904L, new Class[0], FlightPageInfo.class)) {
            return (FlightPageInfo) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "6b98c209861790503a363c893ddf2769", new Class[0], FlightPageInfo.class);
        }
        // Returns the city pair held in the search params as the page info. The toolbar reads it
        // in reset.
        return this.listState.params.cityPair;
    }

    public final void loadNearAirlines(final FLightINTLListResult lightListResult, final String errMsg, final boolean needRetry) {
        if (PatchProxy.isSupport(new Object[]{lightListResult, errMsg, new Byte(needRetry ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "3994d6afbb1e3c7bd4d1728f8bca5b02", 4611686018427387904L, new Class[]{FLightINTLListResult.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lightListResult, errMsg, new Byte(needRetry ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "3994d6afbb1e3c7bd4d1728f8bca5b02", new Class[]{FLightINTLListResult.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The emptiness is captured once for the tracking event and for both callbacks below.
        final boolean isEmpty = isResultEmpty(lightListResult);
        if (!isEmpty) {
            EventTracker.trackEvent("b_n8pqwpb6", "40006768", "view");
        } else {
            EventTracker.trackEvent("b_c6bb6tv9", "40006768", "view");
        }
        FlightSearchParams flightSearchParams = this.listState.params;
        boolean isTripTypeZero = PatchProxy.isSupport(new Object[0], flightSearchParams, FlightSearchParams.quickRedirect, false, "302a3f6e6119eb88cf4dbab549a18a52", 4611686018427387904L, new Class[0], Boolean.TYPE)
                ? ((Boolean) PatchProxy.accessDispatch(new Object[0], flightSearchParams, FlightSearchParams.quickRedirect, false, "302a3f6e6119eb88cf4dbab549a18a52", new Class[0], Boolean.TYPE)).booleanValue()
                : flightSearchParams.tripType == Integer.parseInt("0");
        // Example: for a tripType 1 search with an empty result, the message is shown and no
        // request is made. A non-empty result outside the tripType 0 case only fires the tracking
        // event.
        if (!isTripTypeZero || this.listState.params.hasResult) {
            if (isEmpty) {
                showError(errMsg);
            }
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "212e614634d775d576c4ade99c09f533", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "212e614634d775d576c4ade99c09f533", new Class[0], Void.TYPE);
        } else {
            // Any earlier lookup still in flight is cancelled, so an older response cannot replace
            // the newer one.
            if (this.nearRoutesSubscription != null && !this.nearRoutesSubscription.isUnsubscribed()) {
                this.nearRoutesSubscription.unsubscribe();
            }
            this.nearRoutesSubscription = null;
        }
        GetNearAirline getNearAirline = new GetNearAirline();
        // Always asks for the first page, with the depart date and the city codes of the current
        // search.
        getNearAirline.pageIndex = 1;
        getNearAirline.travelDate = this.listState.params.departDate;
        getNearAirline.departureCity = this.listState.params.cityPair.departCode;
        getNearAirline.arrivalCity = this.listState.params.cityPair.arriveCode;
        Retrofit retrofit = FlightRetrofit.getInstance(this.context).iflightRetrofit;
        Observable observable;
        if (PatchProxy.isSupport(new Object[]{retrofit}, getNearAirline, GetNearAirline.patchRedirect, false, "e3c6570a4cf49f437a78bf8f27da38dc", 4611686018427387904L, new Class[]{Retrofit.class}, Observable.class)) {
            observable = (Observable) PatchProxy.accessDispatch(new Object[]{retrofit}, getNearAirline, GetNearAirline.patchRedirect, false, "e3c6570a4cf49f437a78bf8f27da38dc", new Class[]{Retrofit.class}, Observable.class);
        } else {
            GetNearAirline.Service service = (GetNearAirline.Service) retrofit.create(GetNearAirline.Service.class);
            Map<String, String> headers = getNearAirline.headerParams;
            Map queryMap;
            if (PatchProxy.isSupport(new Object[0], getNearAirline, GetNearAirline.patchRedirect, false, "78d91225ba9d3c165adbb44ffd12db35", 4611686018427387904L, new Class[0], Map.class)) {
                queryMap = (Map) PatchProxy.accessDispatch(new Object[0], getNearAirline, GetNearAirline.patchRedirect, false, "78d91225ba9d3c165adbb44ffd12db35", new Class[0], Map.class);
            } else {
                if (getNearAirline.commonParam != null) {
                    getNearAirline.queryParams.putAll(getNearAirline.commonParam.toMap());
                }
                if (getNearAirline.departureCity != null) {
                    getNearAirline.queryParams.put("depCity", getNearAirline.departureCity);
                }
                if (getNearAirline.arrivalCity != null) {
                    getNearAirline.queryParams.put("arrCity", getNearAirline.arrivalCity);
                }
                if (getNearAirline.travelDate != null) {
                    getNearAirline.queryParams.put("depDate", getNearAirline.travelDate);
                }
                // arrDate is added only when arrivalDate is non-null, and this method never sets
                // it.
                if (getNearAirline.arrivalDate != null) {
                    getNearAirline.queryParams.put("arrDate", getNearAirline.arrivalDate);
                }
                // pageIndex is set to 1 above.
                getNearAirline.queryParams.put("pageIndex", String.valueOf(getNearAirline.pageIndex));
                queryMap = getNearAirline.queryParams;
            }
            observable = service.execute(headers, queryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        // A response with data is stored in listState.nearRoutes, which showResult can reuse
        // later, and is shown by the single-list fragment together with the original result,
        // message and retry flag. A null response or null data is ignored. On failure, the message
        // is shown only when the original result was empty, so a visible list stays in place.
        this.nearRoutesSubscription = observable.compose(((FlightListContract.FlightListView) this.view).<NHResult<NearRoutesResponse>>bindToLifecycle()).subscribe(new Action1<NHResult<NearRoutesResponse>>() {
            @Override
            public final void call(NHResult<NearRoutesResponse> nHResult) {
                if (nHResult == null || nHResult.data == null) {
                    return;
                }
                FlightIntlListBasePresenter.this.listState.nearRoutes = (NearRoutesResponse) nHResult.data;
                if (FlightIntlListBasePresenter.this.view instanceof FlightINTLSingleListFragment) {
                    ((FlightINTLSingleListFragment) FlightIntlListBasePresenter.this.view).showNearRoutes((NearRoutesResponse) nHResult.data, lightListResult, errMsg, needRetry);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public final void call(Throwable throwable) {
                if (isEmpty) {
                    FlightIntlListBasePresenter.this.showError(errMsg);
                }
            }
        });
    }
}
