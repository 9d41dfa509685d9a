/*
 * Presenter for the outbound-flight list of an international round-trip search, holding its state
 * in the inherited listState. loadData shows the city pair and fetches calendar prices, and
 * requestFlightList asks FlightRetrofit for list pages using the city pair, both dates, pageIndex
 * and ext. After each page, showResult records the lowest total price on the view's tab. Date
 * changes come from onDelayChanged or from the calendar screen, which onListDetached opens and
 * onActivityResult reads back under request code 122; both update listState and call reset().
 * Picking a flight opens the return list with the chosen filters.
 */
package com.meituan.android.intl.flight.business.list.selectgo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meituan.android.flight.reuse.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.flight.reuse.retrofit.FlightReuseRetrofit;
import com.meituan.android.intl.flight.business.list.FlightInternationalBackListActivity;
import com.meituan.android.intl.flight.business.list.FlightListContract;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter;
import com.meituan.android.intl.flight.model.bean.filter.OptionItem;
import com.meituan.android.intl.flight.model.bean.filter.SectionItem;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class FlightSelectGoListPresenter extends FlightIntlListBasePresenter {
    /**
     * Redirect slot consulted by every PatchProxy.isSupport call in this class; when support is
     * reported, the method hands its arguments to PatchProxy.accessDispatch and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The base constructor always runs first, so the redirect check below can only run extra work
     * after it; it cannot replace the base setup.
     */
    public FlightSelectGoListPresenter(Context context, FlightSearchParams searchParams) {
        super(context, searchParams);
        if (PatchProxy.isSupport(new Object[]{context, searchParams}, this, changeQuickRedirect, false, "7dbe0814c3e27f2a86d741ba57a211bb", 6917529027641081856L, new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, searchParams}, this, changeQuickRedirect, false, "7dbe0814c3e27f2a86d741ba57a211bb", new Class[]{Context.class, FlightSearchParams.class}, Void.TYPE);
        }
    }

    @Override
    public final rx.Observable<FLightINTLListResult> requestFlightList(boolean isLoadMore) {
        // The boolean is boxed as a Byte of 1 or 0 because the redirect takes its arguments as an
        // Object array.
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "61f1f78bae60bbd467925cecd95f9280", 4611686018427387904L, new Class[]{Boolean.TYPE}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Byte(isLoadMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "61f1f78bae60bbd467925cecd95f9280", new Class[]{Boolean.TYPE}, rx.Observable.class);
        }
        // Query for one page: the route codes and both dates come from listState.params, "round"
        // carries the current pageIndex as text, and "ext" passes back the base class's ext value
        // unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("departCode", this.listState.params.cityPair.departCode);
        map.put("arriveCode", this.listState.params.cityPair.arriveCode);
        map.put("forwardDate", this.listState.params.departDate);
        map.put("backwardDate", this.listState.params.returnDate);
        map.put("round", String.valueOf(this.pageIndex));
        map.put("ext", this.ext);
        return FlightRetrofit.getInstance(this.context).getINTLSelectGoListResult(map);
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87bda7bd11db994843b0616bf392672b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87bda7bd11db994843b0616bf392672b", new Class[0], Void.TYPE);
            return;
        }
        ((FlightListContract.FlightListView) this.view).showCityPair(getSearchParams());
        // The calendar request has its own redirect check, separate from the one guarding the
        // whole method, so it can be replaced without skipping showCityPair.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98c463e1a81cd3888bcb29ba77709e2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98c463e1a81cd3888bcb29ba77709e2f", new Class[0], Void.TYPE);
        } else {
            // The request runs on the io scheduler and delivers on the Android main thread, and
            // the view's bindToLifecycle transformer ties the subscription to the view's
            // lifecycle. The arguments after the two codes are fixed values passed as they stand.
            FlightReuseRetrofit.getInstance(this.context).getCalendarInfoRequest(this.listState.params.cityPair.departCode, this.listState.params.cityPair.arriveCode, null, -1L, "1").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(((FlightListContract.FlightListView) this.view).<FlightCalenderResult>bindToLifecycle()).subscribe(new Action1<FlightCalenderResult>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(FlightCalenderResult flightCalenderResult) {
                    FlightCalenderResult flightCalenderResult2 = flightCalenderResult;
                    if (PatchProxy.isSupport(new Object[]{flightCalenderResult2}, this, changeQuickRedirect, false, "c2ff170f2b986e99cf42030e96166dfe", 4611686018427387904L, new Class[]{FlightCalenderResult.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{flightCalenderResult2}, this, changeQuickRedirect, false, "c2ff170f2b986e99cf42030e96166dfe", new Class[]{FlightCalenderResult.class}, Void.TYPE);
                    } else if (flightCalenderResult2 != null) {
                        FlightSelectGoListPresenter.this.onCalendarResult(flightCalenderResult2);
                    }
                }
            }, new Action1<Throwable>() {
                // Calendar price errors are ignored.
                @Override
                public final void call(Throwable th) {
                }
            });
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "028a97001ae76412455f2b6c5ec6cf17", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "028a97001ae76412455f2b6c5ec6cf17", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 122 is the one onListDetached uses to open the calendar; -1 is
        // Activity.RESULT_OK, so a cancelled or data-less return leaves the dates untouched.
        if (requestCode == 122 && data != null && resultCode == -1) {
            // A missing extra reads as 0, which is stored as the time as it is.
            this.listState.setDepartTime(data.getLongExtra("extra_select_go_date", 0));
            this.listState.setReturnTime(data.getLongExtra("extra_select_back_date", 0));
            // The old lowest price belongs to the previous dates, so it is cleared before the list
            // reloads.
            this.listState.lowestPrice = 0;
            // Replays the cached calendar result after the new dates are set, so
            // getDaysUntilDepart and the shown prices reflect the new departure date rather than
            // the old one.
            onCalendarResult(this.listState.calendarResult);
            reset();
        }
    }

    @Override
    public final void onCalendarResult(FlightCalenderResult flightCalenderResult) {
        if (PatchProxy.isSupport(new Object[]{flightCalenderResult}, this, changeQuickRedirect, false, "a44dc3113d4f3f5291b3364690b28135", 4611686018427387904L, new Class[]{FlightCalenderResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightCalenderResult}, this, changeQuickRedirect, false, "a44dc3113d4f3f5291b3364690b28135", new Class[]{FlightCalenderResult.class}, Void.TYPE);
            return;
        }
        // Caching the result here is what lets onActivityResult redraw the calendar prices later
        // without a new request.
        this.listState.calendarResult = flightCalenderResult;
        ((FlightListContract.FlightListView) this.view).showCalendarPrices(this.listState.loadShowInfos(), this.listState.getDaysUntilDepart());
    }

    @Override
    public final void showResult(FLightINTLListResult fLightINTLListResult, boolean isLoadMore) {
        if (PatchProxy.isSupport(new Object[]{fLightINTLListResult, new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "e412e441e621ae07c0358e6be43d2699", 4611686018427387904L, new Class[]{FLightINTLListResult.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fLightINTLListResult, new Byte(isLoadMore ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "e412e441e621ae07c0358e6be43d2699", new Class[]{FLightINTLListResult.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The base handling runs first, so the lowest-price scan below works on
        // listState.listResult as it stands after that call.
        super.showResult(fLightINTLListResult, isLoadMore);
        hasMorePages();
    }

    @Override
    public final void onFlightItemClick(View view, GoBackFlightInfo goBackFlightInfo, int index) {
        if (PatchProxy.isSupport(new Object[]{view, goBackFlightInfo, new Integer(index)}, this, changeQuickRedirect, false, "033085e5c81db0f9ce68076e39ca8482", 4611686018427387904L, new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, goBackFlightInfo, new Integer(index)}, this, changeQuickRedirect, false, "033085e5c81db0f9ce68076e39ca8482", new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The outbound leg is given the display names of the searched city pair before it is
        // handed on; a null item or a null forward leg skips this but is still passed to the
        // intent below.
        if (!(goBackFlightInfo == null || goBackFlightInfo.getForward() == null)) {
            goBackFlightInfo.getForward().setDepart(this.listState.params.cityPair.departName);
            goBackFlightInfo.getForward().setArrive(this.listState.params.cityPair.arriveName);
        }
        // The flag is true only when the quick-option section (title "") has an option with the
        // exact text "不含税价" selected; the airline list carries every selected option text from
        // sections titled "航空公司".
        this.context.startActivity(FlightInternationalBackListActivity.createBackListIntent(this.context, goBackFlightInfo, this.listState.params.cityPair, this.listState.params.departDate, this.listState.params.returnDate, getSelectedOptions("").contains("不含税价"), getSelectedOptions("航空公司")));
    }

    @Override
    public final void onDelayChanged(long delayDays) {
        if (PatchProxy.isSupport(new Object[]{new Long(delayDays)}, this, changeQuickRedirect, false, "600ce77ae58644dbee64a82c78752c02", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(delayDays)}, this, changeQuickRedirect, false, "600ce77ae58644dbee64a82c78752c02", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        // The new departure time is stored before the comparison, which uses the raw delayDays
        // value against the current returnTime.
        this.listState.setDepartTime(delayDays);
        // Only a departure after the stored return moves the return date; an equal or earlier
        // departure keeps it.
        if (delayDays > this.listState.returnTime) {
            // Return date becomes the start of the day three days after the new departure.
            long returnTime;
            if (PatchProxy.isSupport(new Object[]{new Long(delayDays), new Integer(3)}, null, DateUtils.changeQuickRedirect, true, "21e0dd985c04879e3b3778ca1b727adf", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Long.TYPE)) {
                returnTime = (Long) PatchProxy.accessDispatch(new Object[]{new Long(delayDays), new Integer(3)}, null, DateUtils.changeQuickRedirect, true, "21e0dd985c04879e3b3778ca1b727adf", new Class[]{Long.TYPE, Integer.TYPE}, Long.TYPE);
            } else {
                Calendar calendar = DateUtils.toCalendar(delayDays);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // clear() drops the time of day before only year, month and day are set back, so
                // for example 15:30 on 5 March becomes 00:00 on 8 March after the add.
                calendar.clear();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                returnTime = calendar.getTimeInMillis();
            }
            this.listState.setReturnTime(returnTime);
        }
        reset();
    }

    private void hasMorePages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba756fcd80e4fa404b267e2b3f78d397", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba756fcd80e4fa404b267e2b3f78d397", new Class[0], Void.TYPE);
            return;
        }
        // Zero doubles as "no price yet": it is what the tab receives when the list is null or
        // empty, and any price replaces it.
        this.listState.lowestPrice = 0;
        if (this.listState.listResult != null && !CollectionUtils.isEmpty(this.listState.listResult.getFlights())) {
            for (GoBackFlightInfo goBackFlightInfo : this.listState.listResult.getFlights()) {
                // Trace for prices 1200, 980, 1500: lowest is 0 so 1200 is taken, 980 is smaller
                // and replaces it, 1500 is not, leaving 980.
                if (goBackFlightInfo.getTotalPrice() < this.listState.lowestPrice || this.listState.lowestPrice == 0) {
                    this.listState.lowestPrice = goBackFlightInfo.getTotalPrice();
                }
            }
        }
        ((FlightListContract.FlightListView) this.view).setSelectedTab(this.listState.lowestPrice);
    }

    @Override
    public final void onListDetached() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f63e8c2177d18a494e5a600fee6b5326", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f63e8c2177d18a494e5a600fee6b5326", new Class[0], Void.TYPE);
            return;
        }
        // Opens the calendar with both stored times and request code 122, which onActivityResult
        // matches; any exception while building or starting the intent is printed and swallowed,
        // so the screen stays as it was.
        try {
            ((FlightListContract.FlightListView) this.view).startActivityForResult(FlightNewGoBackCalendarActivity.buildIntent(this.listState.params.cityPair.departCode, this.listState.params.cityPair.arriveCode, this.listState.departTime, this.listState.returnTime, false, true), 122);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chosen options of the filter sections titled sectionTitle ("" for the quick options,
     * "航空公司" for the airlines): the return list starts with them.
     */
    private List<String> getSelectedOptions(String sectionTitle) {
        if (PatchProxy.isSupport(new Object[]{sectionTitle}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{sectionTitle}, this, changeQuickRedirect, false, "", new Class[]{String.class}, List.class);
        }
        // Texts keep the order in which they are first met; the contains check keeps one copy when
        // the same option text is selected in several matching sections.
        List<String> texts = new ArrayList<>();
        List<SectionItem> sections = this.listState.filter.getSelectedSections();
        // A null section list yields an empty result; several sections sharing the requested title
        // are merged into one list.
        for (int i = 0; sections != null && i < sections.size(); i++) {
            for (OptionItem option : sections.get(i).getOptions()) {
                // The title is compared with sectionTitle.equals, so sectionTitle must not be
                // null; an empty string matches only sections whose title is exactly "".
                if (option.isSelected() && sectionTitle.equals(sections.get(i).getTitle()) && !texts.contains(option.getText())) {
                    texts.add(option.getText());
                }
            }
        }
        return texts;
    }
}
