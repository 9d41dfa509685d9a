/*
 * Drives the return-flight list. It reads and writes the listState inherited from the base
 * presenter: search params, the selected outbound flight, departTime, lowestPrice, calendarResult
 * and listResult. loadData fills the header and the outbound summary. requestFlightList builds the
 * query, and after showResult the lowest total price is found and sent to the view. Tapping an
 * item merges the tapped return leg with the selected outbound leg and opens the offers page with
 * request code 213. A new date comes either from the calendar (request 123, started by
 * onFilterCleared and read in onActivityResult) or from onDelayChanged; both paths update
 * departTime and then call reset to reload.
 */
package com.meituan.android.intl.flight.business.list.selectback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.flight.reuse.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.FlightListContract;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.model.international.FlightINTLOtaFlightInfo;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FlightINTLSelectBackListPresenter extends FlightIntlListBasePresenter {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    public FlightINTLSelectBackListPresenter(Context context, FlightSearchParams flightSearchParams) {
        super(context, flightSearchParams);
        // Java requires super(...) to run first, so the base presenter is already set up before
        // the patch check runs here.
        if (PatchProxy.isSupport(new Object[]{context, flightSearchParams}, this, patchRedirect, false, "f47abb90b3a663a23e5b39f99f88f3ed", 6917529027641081856L, new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, flightSearchParams}, this, patchRedirect, false, "f47abb90b3a663a23e5b39f99f88f3ed", new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE);
        }
    }

    /**
     * The city pair is always shown. The outbound summary is only pushed when a selected flight
     * with a forward leg exists; otherwise the method stops early and the summary row stays as it
     * was.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c336135aa78e1f50d34efea3e605c3ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c336135aa78e1f50d34efea3e605c3ff", new Class[0], Void.TYPE);
            return;
        }
        ((FlightListContract.FlightListView) this.view).showCityPair(getSearchParams());
        if (this.listState.params.selectedFlight == null || this.listState.params.selectedFlight.getForward() == null) {
            return;
        }
        ((FlightListContract.FlightListView) this.view).showGoBackDate(buildGoDateText(this.listState.departTime, this.listState.params.selectedFlight.getForward()));
    }

    /**
     * Builds the summary of the chosen outbound flight: date with weekday, departure-arrival time and flight number.
     */
    private String buildGoDateText(long goDate, FlightINTLOtaFlightInfo forward) {
        // The date uses pattern "M-d" followed by two spaces and a weekday name. The weekday index
        // is DAY_OF_WEEK - 1, so Calendar.SUNDAY (1) reads entry 0 and a Wednesday (4) reads entry
        // 3. The three parts are joined with two spaces, for example "<M-d>  <weekday>
        // 08:10-11:40  <flight no>".
        if (PatchProxy.isSupport(new Object[]{new Long(goDate), forward}, this, patchRedirect, false, "b2756c7fe73b7b71537c5a4ac9f7adbb", 4611686018427387904L, new Class[]{Long.TYPE, FlightINTLOtaFlightInfo.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(goDate), forward}, this, patchRedirect, false, "b2756c7fe73b7b71537c5a4ac9f7adbb", new Class[]{Long.TYPE, FlightINTLOtaFlightInfo.class}, String.class);
        }
        String[] weekNames = this.context.getResources().getStringArray(R.array.trip_iflight_week_name);
        Calendar calendar = DateUtils.getCalendar(goDate);
        String dateText = DateUtils.getDateFormat("M-d").format(new Date(goDate)) + "  " + weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        String timeText = forward.getDepartTime() + "-" + forward.getArriveTime();
        String flightNo = forward.getFn();
        if (TextUtils.isEmpty(flightNo)) {
            // fall back to the first segment's flight number
            List<FlightINTLOtaFlightInfo.FlightSegment> segments = forward.getSegments();
            // Only segment 0 is tried. An empty or missing segment list, or a null first segment,
            // leaves flightNo as getFn returned it.
            if (!CollectionUtils.isEmpty(segments)) {
                FlightINTLOtaFlightInfo.FlightSegment segment = segments.get(0);
                if (segment != null) {
                    flightNo = segment.getFn();
                }
            }
        }
        return dateText + "  " + timeText + "  " + flightNo;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "c52882823f4a4cce7dd3ad2fedfcf30d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, patchRedirect, false, "c52882823f4a4cce7dd3ad2fedfcf30d", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // The base class handles the other request codes first. This override only acts on request
        // 123 (the calendar started in onFilterCleared), only with result -1 (Activity.RESULT_OK),
        // and only when data is present.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 123 || intent == null || resultCode != -1) {
            return;
        }
        String stringExtra = intent.getStringExtra("extra_select_date");
        // lowestPrice is cleared so the old minimum does not carry over to the new date. The
        // stored calendarResult is then replayed so the price strip gets a selected index computed
        // from the new departTime, and reset() reloads the list.
        this.listState.lowestPrice = 0;
        this.listState.setDepartTime(DateUtils.parseDate(stringExtra).getTime());
        onCalendarResult(this.listState.calendarResult);
        reset();
    }

    @Override
    public final void onCalendarResult(FlightCalenderResult flightCalenderResult) {
        if (PatchProxy.isSupport(new Object[]{flightCalenderResult}, this, patchRedirect, false, "dc1cb34fda373b3732dca2a8bd5b98e0", 4611686018427387904L, new Class[]{FlightCalenderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCalenderResult}, this, patchRedirect, false, "dc1cb34fda373b3732dca2a8bd5b98e0", new Class[]{FlightCalenderResult.class}, Void.TYPE);
            return;
        }
        // The result is stored so that onActivityResult can replay it after a date change. The
        // index passed with it is the number of days until departure, which marks the chosen day
        // in the price list.
        this.listState.calendarResult = flightCalenderResult;
        ((FlightListContract.FlightListView) this.view).showCalendarPrices(this.listState.loadShowInfos(), this.listState.getDaysUntilDepart());
    }

    @Override
    public final rx.Observable<FLightINTLListResult> requestFlightList(boolean isBackRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isBackRefresh ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "23e503391929fc232bc1fcc63c466b25", 4611686018427387904L, new Class[]{Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Byte(isBackRefresh ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "23e503391929fc232bc1fcc63c466b25", new Class[]{Boolean.TYPE}, rx.Observable.class);
        }
        // Query for the return list: both airport codes, both dates, the page number sent as round
        // and the base presenter's ext value. goFlights is added only when the selected outbound
        // flight has a non-empty value; otherwise the key is left out entirely.
        HashMap hashMap = new HashMap();
        hashMap.put("departCode", this.listState.params.cityPair.departCode);
        hashMap.put("arriveCode", this.listState.params.cityPair.arriveCode);
        hashMap.put("forwardDate", this.listState.params.departDate);
        hashMap.put("backwardDate", this.listState.params.returnDate);
        hashMap.put("round", String.valueOf(this.pageIndex));
        hashMap.put("ext", this.ext);
        if (this.listState.params.selectedFlight != null && !TextUtils.isEmpty(this.listState.params.selectedFlight.getGoFlights())) {
            hashMap.put("goFlights", this.listState.params.selectedFlight.getGoFlights());
        }
        return FlightRetrofit.getInstance(this.context).getINTLSelectBackListResult(hashMap);
    }

    @Override
    public final void showResult(FLightINTLListResult fLightINTLListResult, boolean resort) {
        if (PatchProxy.isSupport(new Object[]{fLightINTLListResult, new Byte(resort ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "aba58d65dcea0a9740afd3168a33a2c8", 4611686018427387904L, new Class[]{FLightINTLListResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fLightINTLListResult, new Byte(resort ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "aba58d65dcea0a9740afd3168a33a2c8", new Class[]{FLightINTLListResult.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The base handling runs before the lowest-price scan, which reads listState.listResult.
        super.showResult(fLightINTLListResult, resort);
        hasMorePages();
    }

    /**
     * Finds the lowest total price in the current result and shows it.
     */
    private void hasMorePages() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d6b987d3c19a5a844b85e3529f02e946", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d6b987d3c19a5a844b85e3529f02e946", new Class[0], Void.TYPE);
            return;
        }
        // Zero marks that no price has been seen yet, so the first flight always sets the minimum.
        // For example, totals of 3200, 2800 and 3500 give 3200, then 2800, and it stays at 2800. A
        // flight with a total of 0 becomes the minimum, but the next flight then replaces it. With
        // a null or empty result, 0 is sent to the view.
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

    @Override
    public final void onFlightItemClick(View view, GoBackFlightInfo goBackFlightInfo, int position) {
        if (PatchProxy.isSupport(new Object[]{view, goBackFlightInfo, new Integer(position)}, this, patchRedirect, false, "fd1cc89e8f61f9e2a55fe53dbcc82902", 4611686018427387904L, new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, goBackFlightInfo, new Integer(position)}, this, patchRedirect, false, "fd1cc89e8f61f9e2a55fe53dbcc82902", new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The offers page receives the search's codes and dates in this map, together with the
        // merged flight, the type "3" and whether the filter panel is open. It is started with
        // request code 213.
        HashMap hashMap = new HashMap();
        hashMap.put("departCode", this.listState.params.cityPair.departCode);
        hashMap.put("arriveCode", this.listState.params.cityPair.arriveCode);
        hashMap.put("forwardDate", this.listState.params.departDate);
        hashMap.put("backwardDate", this.listState.params.returnDate);
        // Both legs are given the search's city objects before the swap, the return leg with them
        // reversed. These objects are changed in place, not copied.
        if (goBackFlightInfo != null && goBackFlightInfo.getForward() != null) {
            goBackFlightInfo.getForward().setDepart(this.listState.params.cityPair.arriveName);
            goBackFlightInfo.getForward().setArrive(this.listState.params.cityPair.departName);
        }
        // This is the outbound flight the user chose on the previous screen, taken from the search
        // params.
        GoBackFlightInfo goBackFlightInfo2 = this.listState.params.selectedFlight;
        if (goBackFlightInfo2 != null && goBackFlightInfo2.getForward() != null) {
            goBackFlightInfo2.getForward().setDepart(this.listState.params.cityPair.departName);
            goBackFlightInfo2.getForward().setArrive(this.listState.params.cityPair.arriveName);
        }
        // The tapped item's forward leg is really the return flight. It must be moved to backward
        // first, before the selected outbound leg overwrites forward, or it would be lost. Without
        // a selected outbound flight nothing moves, and the offers page closes for the missing leg.
        if (goBackFlightInfo != null && goBackFlightInfo2 != null) {
            goBackFlightInfo.setBackward(goBackFlightInfo.getForward());
            goBackFlightInfo.setForward(goBackFlightInfo2.getForward());
        }
        ((FlightListContract.FlightListView) this.view).startActivityForResult(FlightINTLOtaDetailActivity.newIntent(this.context, goBackFlightInfo, hashMap, "3", ((FlightListContract.FlightListView) this.view).isFilterShowing()), 213);
    }

    /**
     * This path updates departTime and reloads, but unlike the calendar path in onActivityResult
     * it does not clear lowestPrice or replay the calendar result.
     */
    @Override
    public final void onDelayChanged(long departTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(departTime)}, this, patchRedirect, false, "116cc06e0697c83b1cf5b7aae4c4642a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(departTime)}, this, patchRedirect, false, "116cc06e0697c83b1cf5b7aae4c4642a", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.listState.setDepartTime(departTime);
        reset();
    }

    @Override
    public final void onFilterCleared() {
        // Opens the plane calendar with the depart and arrive codes and the current departDate.
        // Its picked date comes back through onActivityResult under request code 123 and the
        // extra_select_date key.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d2e07a6edbe53cda5db7dd6bd47ad8e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d2e07a6edbe53cda5db7dd6bd47ad8e5", new Class[0], Void.TYPE);
        } else {
            ((FlightListContract.FlightListView) this.view).startActivityForResult(PlaneCalendarActivity.buildIntent(getSearchParams().departCode, getSearchParams().arriveCode, this.listState.params.departDate, null, false, true), 123);
        }
    }
}
