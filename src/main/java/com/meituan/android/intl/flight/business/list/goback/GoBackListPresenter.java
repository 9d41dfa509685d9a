/*
 * Drives the round-trip flight list. It works on the search state (listState) inherited from the
 * base presenter, builds the list requests, opens the detail and calendar screens and formats the
 * two date labels. The constructor first repairs a return time that falls before departure.
 * loadData shows the city pair and the dates, and requestFlightList sends the city codes and both
 * dates as either a paged request or a back-refresh. Picking dates in the calendar (request 122)
 * writes the new times into listState, redraws the labels and calls reset(), while tapping a
 * flight opens the OTA detail page with request 213.
 */
package com.meituan.android.intl.flight.business.list.goback;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meituan.android.flight.reuse.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.FlightListContract;
import com.meituan.android.intl.flight.business.list.FlightListModel;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.time.ServerTime;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class GoBackListPresenter extends FlightIntlListBasePresenter {
    public static ChangeQuickRedirect quickRedirect;

    public GoBackListPresenter(Context context, FlightSearchParams flightSearchParams) {
        super(context, flightSearchParams);
        // super(...) must run first, so listState already exists when the return-date check below
        // reads it.
        if (PatchProxy.isSupport(new Object[]{context, flightSearchParams}, this, quickRedirect, false, "fb29a55dcf8f0ae884cdd8c6c02bbc3a", 6917529027641081856L, new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, flightSearchParams}, this, quickRedirect, false, "fb29a55dcf8f0ae884cdd8c6c02bbc3a", new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE);
        } else {
            FlightListModel listState = this.listState;
            // This check is dispatched on FlightListModel's own quickRedirect, so it can be
            // replaced separately from this constructor's hook.
            if (PatchProxy.isSupport(new Object[0], listState, FlightListModel.quickRedirect, false, "d33f2ebb751095e7341d2246eab39f9b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], listState, FlightListModel.quickRedirect, false, "d33f2ebb751095e7341d2246eab39f9b", new Class[0], Void.TYPE);
            } else if (listState.returnTime != 0L && listState.departTime > listState.returnTime) {
                // Return date before departure: move it three days after departure
                listState.returnTime = listState.departTime + 259200000L;
                // Keeps the string date in params in step with the corrected time, because
                // requestFlightList reads params.returnDate and not returnTime. For example, if
                // departTime is one day after returnTime, returnTime becomes departTime +
                // 259,200,000 ms and returnDate is reformatted from it. A returnTime of 0, or one
                // equal to departTime, is left as it is.
                listState.params.returnDate = DateUtils.formatDate(listState.returnTime);
            }
        }
    }

    @Override
    public final rx.Observable<FLightINTLListResult> requestFlightList(boolean isBackRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isBackRefresh ? (byte) 1 : 0)}, this, quickRedirect, false, "88f00538f6e2ff67006981611b45cf54", 4611686018427387904L, new Class[]{Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Byte(isBackRefresh ? (byte) 1 : 0)}, this, quickRedirect, false, "88f00538f6e2ff67006981611b45cf54", new Class[]{Boolean.TYPE}, rx.Observable.class);
        }
        // Both request paths send these four keys. The dates come from the formatted strings in
        // params, not from departTime or returnTime.
        HashMap hashMap = new HashMap();
        hashMap.put("departCode", this.listState.params.cityPair.departCode);
        hashMap.put("arriveCode", this.listState.params.cityPair.arriveCode);
        hashMap.put("forwardDate", this.listState.params.departDate);
        hashMap.put("backwardDate", this.listState.params.returnDate);
        // isBackRefresh = true sends a refresh request marked with tripType "2" and no paging fields.
        // Otherwise the page index goes in as "round", together with the server's "ext" value.
        if (isBackRefresh) {
            hashMap.put("tripType", "2");
            return FlightRetrofit.getInstance(this.context).getINTLPageBackRefreshReq(hashMap);
        }
        // pageIndex and ext are fields of the base presenter; a pageIndex of 0, for example, is
        // sent as round = "0".
        hashMap.put("round", String.valueOf(this.pageIndex));
        hashMap.put("ext", this.ext);
        return FlightRetrofit.getInstance(this.context).getINTLGoBackListResult(hashMap);
    }

    @Override
    public final void onFlightItemClick(View view, GoBackFlightInfo goBackFlightInfo, int position) {
        if (PatchProxy.isSupport(new Object[]{view, goBackFlightInfo, new Integer(position)}, this, quickRedirect, false, "a08eb14417d9c1db695ca6723aa78629", 4611686018427387904L, new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, goBackFlightInfo, new Integer(position)}, this, quickRedirect, false, "a08eb14417d9c1db695ca6723aa78629", new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A tap on a combined go/back product is tracked as its own event before the usual
        // navigation.
        if (goBackFlightInfo.isGoBackCombineType()) {
            EventTracker.trackEvent("b_cn9231qo", "航班列表页-国际机票", "往返拼接产品的报价点击");
        }
        HashMap hashMap = new HashMap();
        hashMap.put("departCode", this.listState.params.cityPair.departCode);
        hashMap.put("arriveCode", this.listState.params.cityPair.arriveCode);
        hashMap.put("forwardDate", this.listState.params.departDate);
        hashMap.put("backwardDate", this.listState.params.returnDate);
        // Copies the searched city names into the forward leg of the tapped item so the detail
        // page receives them with the flight; the return leg is not touched here.
        if (!(goBackFlightInfo == null || goBackFlightInfo.getForward() == null)) {
            goBackFlightInfo.getForward().setDepart(this.listState.params.cityPair.departName);
            goBackFlightInfo.getForward().setArrive(this.listState.params.cityPair.arriveName);
        }
        // 213: request code for the OTA detail page
        ((FlightListContract.FlightListView) this.view).startActivityForResult(FlightINTLOtaDetailActivity.newIntent(this.context, goBackFlightInfo, hashMap, "1", ((FlightListContract.FlightListView) this.view).isFilterShowing()), 213);
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "55aef8d4703b9fa1810525911cc59dd8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "55aef8d4703b9fa1810525911cc59dd8", new Class[0], Void.TYPE);
            return;
        }
        ((FlightListContract.FlightListView) this.view).showCityPair(getSearchParams());
        // Redraws the header from the current state, first the city pair from getSearchParams()
        // and then the two date labels.
        showDateTexts();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, "2d8155b914f5eafe46575d70582b8e9b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, "2d8155b914f5eafe46575d70582b8e9b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // super.onActivityResult runs for every result, including 213 from the OTA detail page;
        // only the calendar result is handled below.
        super.onActivityResult(requestCode, resultCode, intent);
        // 122: request code for the go/back calendar
        if (requestCode != 122 || intent == null) {
            return;
        }
        // -1 is Activity.RESULT_OK, so a cancelled calendar leaves both the dates and the list
        // unchanged.
        if (resultCode == -1) {
            // A missing extra yields 0. Both times are stored before showDateTexts so the labels
            // show the new dates, and reset() is called only after that.
            this.listState.setDepartTime(intent.getLongExtra("extra_select_go_date", 0));
            this.listState.setReturnTime(intent.getLongExtra("extra_select_back_date", 0));
            showDateTexts();
            reset();
        }
    }

    /**
     * Builds the two header labels from departTime and returnTime and hands them to the view's
     * setDateTexts. The building step goes through FlightListModel's patch hook, so a patch can
     * supply the array instead.
     */
    private void showDateTexts() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "fd1f4adbd85237408504be4b653fe94c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "fd1f4adbd85237408504be4b653fe94c", new Class[0], Void.TYPE);
        } else {
            FlightListContract.FlightListView listView = (FlightListContract.FlightListView) this.view;
            FlightListModel listState = this.listState;
            Context context = this.context;
            String[] dateTexts;
            if (PatchProxy.isSupport(new Object[]{context}, listState, FlightListModel.quickRedirect, false, "4e49e32942094db8590778455f867cfd", 4611686018427387904L, new Class[]{Context.class}, String[].class)) {
                dateTexts = (String[]) PatchProxy.accessDispatch(new Object[]{context}, listState, FlightListModel.quickRedirect, false, "4e49e32942094db8590778455f867cfd", new Class[]{Context.class}, String[].class);
            } else {
                Calendar goCalendar = DateUtils.getCalendar(listState.departTime);
                Calendar backCalendar = DateUtils.getCalendar(listState.returnTime);
                // weekNames is indexed by Calendar.get(7) - 1, where field 7 is DAY_OF_WEEK,
                // running from 1 for Sunday to 7 for Saturday. The array therefore needs seven
                // names starting with Sunday; a Wednesday gives 4 - 1 = 3.
                String[] weekNames = context.getResources().getStringArray(R.array.trip_iflight_week_name);
                Date today = DateUtils.getTodayCalendar().getTime();
                // Tomorrow is ServerTime plus 86,400,000 ms (one day), and each date is matched
                // against it by isSameDay after the check for today.
                Date tomorrow = DateUtils.getCalendar(ServerTime.currentTimeMillis() + 86400000L).getTime();
                // Dates print as month-day without zero padding; for example, March 5 becomes
                // "3-5".
                String goDate = DateUtils.getDateFormat("M-d").format(goCalendar.getTime());
                String backDate = DateUtils.getDateFormat("M-d").format(backCalendar.getTime());
                // Today / tomorrow are labelled by name, other days by weekday
                dateTexts = new String[]{DateUtils.isSameDay(goCalendar.getTime().getTime(), today.getTime())
                        ? "去：" + goDate + "  今天"
                        : DateUtils.isSameDay(goCalendar.getTime().getTime(), tomorrow.getTime()) ? "去：" + goDate + "  明天"
                        : "去：" + goDate + "  " + weekNames[goCalendar.get(7) - 1],
                        DateUtils.isSameDay(backCalendar.getTime().getTime(), today.getTime()) ? "返：" + backDate + "  今天"
                        : DateUtils.isSameDay(backCalendar.getTime().getTime(), tomorrow.getTime()) ? "返：" + backDate + "  明天"
                        : "返：" + backDate + "  " + weekNames[backCalendar.get(7) - 1]};
            }
            // On the unpatched path the array has exactly two entries, go first and back second,
            // which is what setDateTexts reads.
            listView.setDateTexts(dateTexts);
        }
    }

    @Override
    public final void onListDetached() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "dd0afbb58fa7874071457bdfb1227614", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "dd0afbb58fa7874071457bdfb1227614", new Class[0], Void.TYPE);
            return;
        }
        // Opens the go/back calendar with both city codes and the current times under request code
        // 122, which onActivityResult matches. Any exception thrown while building or starting it
        // is dropped, so the tap then has no effect.
        try {
            ((FlightListContract.FlightListView) this.view).startActivityForResult(FlightNewGoBackCalendarActivity.buildIntent(this.listState.params.cityPair.departCode, this.listState.params.cityPair.arriveCode, this.listState.departTime, this.listState.returnTime, false, true), 122);
        } catch (Exception ignored) {
        }
    }
}
