package com.meituan.android.intl.flight.business.homepage;

import com.meituan.android.flight.reuse.business.calendar.FlightNewGoBackCalendarActivity;
import com.meituan.android.flight.reuse.business.calendar.PlaneCalendarActivity;
import com.meituan.android.intl.flight.business.homepage.event.SelectDataEvent;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Routes SelectDataEvent by actionType. 0 opens the departure city list and 1 the arrival city
 * list. 2 opens the one-way calendar and 3 the round-trip calendar. Any other value is ignored.
 */
public final class FlightCardFragment$1 implements Action1<SelectDataEvent>{
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightCardFragment owner;

        public FlightCardFragment$1(FlightCardFragment  flightcardfragment) {
            this.owner = flightcardfragment;
        }

        public final void call(SelectDataEvent selectdataevent) {
            // When a Robust patch redirects this method, the patched body runs instead and the
            // switch below is skipped.
            if(PatchProxy.isSupport(new Object[] {
                    selectdataevent
                }, this, changeQuickRedirect, false, "b81dd86a1641d94f8c872b8c368f5081", 0x4000000000000000L, new Class[] {
                    SelectDataEvent.class
                }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] {
                    selectdataevent
                }, this, changeQuickRedirect, false, "b81dd86a1641d94f8c872b8c368f5081", new Class[] {
                    SelectDataEvent.class
                }, Void.TYPE);
            } else {
            switch (selectdataevent.actionType) {
                case 0:
                    FlightCardFragment.openDepartureCityList(owner, selectdataevent.fromCity);
                    break;

                case 1:
                    FlightCardFragment.openArrivalCityList(owner, selectdataevent.toCity);
                    break;

                case 2:
                    FlightCardFragment oneWayFragment = owner;
                    Object oneWayArgs[] = new Object[1];
                    oneWayArgs[0] = selectdataevent;
                    // This branch also honours a patch registered on FlightCardFragment's
                    // redirect, so patching that fragment method replaces the calendar launch.
                    if(PatchProxy.isSupport(oneWayArgs, oneWayFragment, FlightCardFragment.changeQuickRedirect, false, "d731b4f3a59c85fb32bf4d2b7e33a223", 0x4000000000000000L, new Class[] {
                            SelectDataEvent.class
                        }, Void.TYPE)) {
                        PatchProxy.accessDispatch(oneWayArgs, oneWayFragment, FlightCardFragment.changeQuickRedirect, false, "d731b4f3a59c85fb32bf4d2b7e33a223", new Class[] {
                            SelectDataEvent.class
                        }, Void.TYPE);
                    } else {
                        // Any exception while building or starting the intent is swallowed, and a
                        // bad event leaves the screen unchanged. Request code 101 marks a one-way
                        // calendar result.
                        try {
                            // the last flag is true when either city lies abroad
                            oneWayFragment.startActivityForResult(PlaneCalendarActivity.buildIntent(selectdataevent.fromCity.getCityCode(), selectdataevent.toCity.getCityCode(), DateUtils.convertDate(selectdataevent.departDate), null, false,
                                    PatchProxy.isSupport(new Object[0], selectdataevent, SelectDataEvent.patchRedirect, false, "e703547eae68505d9cf2f6441b98afae", 0x4000000000000000L, new Class[0], Boolean.TYPE)
                                            ? ((Boolean) PatchProxy.accessDispatch(new Object[0], selectdataevent, SelectDataEvent.patchRedirect, false, "e703547eae68505d9cf2f6441b98afae", new Class[0], Boolean.TYPE)).booleanValue()
                                            : selectdataevent.fromCity != null && selectdataevent.toCity != null && (selectdataevent.fromCity.isInternational() || selectdataevent.toCity.isInternational())), 101);
                            return;
                        }  catch (Exception e) {
                            return;
                        }
                    }
                    break;

                case 3:
                    FlightCardFragment goBackFragment = owner;
                    Object goBackArgs[] = new Object[1];
                    goBackArgs[0] = selectdataevent;
                    if(PatchProxy.isSupport(goBackArgs, goBackFragment, FlightCardFragment.changeQuickRedirect, false, "21be52493eecdfc85951b34bc2b6f0f9", 0x4000000000000000L, new Class[] {
                            SelectDataEvent.class
                        }, Void.TYPE)) {
                        PatchProxy.accessDispatch(goBackArgs, goBackFragment, FlightCardFragment.changeQuickRedirect, false, "21be52493eecdfc85951b34bc2b6f0f9", new Class[] {
                            SelectDataEvent.class
                        }, Void.TYPE);
                    } else {
                        try {
                            // The cities are not null-checked here. A null city throws, and the
                            // catch below drops the event.
                            boolean international = selectdataevent.fromCity.isInternational() || selectdataevent.toCity.isInternational();
                            // departDate is passed as is, unlike the one-way case, which converts
                            // it with DateUtils. Request code 104 marks a round-trip calendar
                            // result.
                            goBackFragment.startActivityForResult(FlightNewGoBackCalendarActivity.buildIntent(selectdataevent.fromCity.getCityCode(), selectdataevent.toCity.getCityCode(), selectdataevent.departDate, selectdataevent.backDate, false, international), 104);
                            return;
                        }  catch (Exception e) {
                            return;
                        }
                    }
                    break;
            }}
        }
    }
