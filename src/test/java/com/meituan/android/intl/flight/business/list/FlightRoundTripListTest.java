/*
 * Drives the round-trip list activities against a local FlightApiServer that is started once for
 * the class. Each test opens an activity from a list intent and then reads the fragment's shown
 * rows. The combined list (type "1") shows outbound and return flights as pairs, and the
 * pick-outbound list (type "2") passes the tapped flight on to the return list (type "3"). Each
 * row tap is checked through the intent it starts. FLIGHT_API must point at the server before an
 * activity is created, and the teardown after each test closes what that test left open.
 */
package com.meituan.android.intl.flight.business.list;

import static com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest.GO;
import static com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest.find;
import static com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest.firstFlight;
import static com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest.flights;
import static com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest.fragment;
import static com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest.laidOutList;
import static com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest.layout;
import static com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.flight.reuse.views.FlightDateScrollView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.utils.DateUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import flightapi.FlightApiServer;

/** The round-trip lists (combined fares, pick outbound, pick return) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlightRoundTripListTest {
    /**
     * The return date is GO plus six days of 86400000 ms each, formatted the same way as GO, so
     * every search in this class spans six nights.
     */
    private static final String BACK = DateUtils.formatDate(DateUtils.parseDate(GO).getTime() + 6 * 86400000L);
    /**
     * Shared by all tests: created in startServer and stopped in stopServer, so it lives for the
     * whole class.
     */
    private static FlightApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @After
    public void closeAll() {
        // Reuses the list test's teardown, so activities and polling from one test do not carry
        // into the next.
        new FlightInternationalListActivityTest().closeAll();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds the list intent for SHA to BKK with GO and BACK, where type picks the list mode the
     * tests assert on. FLIGHT_API is set first so the opened activity's requests reach this
     * class's server.
     */
    private static Activity start(String type) {
        System.setProperty("FLIGHT_API", server.baseUrl());
        Intent intent = FlightInternationalListActivity.createListIntent(RuntimeEnvironment.getApplication(), new FlightPageInfo("SHA", "上海", "BKK", "曼谷"), GO, BACK, type);
        return FlightInternationalListActivityTest.open(FlightInternationalListActivity.class, intent);
    }

    /**
     * Renders both legs as flight number at departure date, such as "MU541@GO|MU542@BACK". A whole
     * fare can then be compared with one equals or contains check.
     */
    private static String legs(GoBackFlightInfo info) {
        return info.getForward().getFn() + "@" + info.getForward().getDepartDate() + "|" + info.getBackward().getFn() + "@" + info.getBackward().getDepartDate();
    }

    @Test
    public void combinedFaresForBothDatesReloadForNewDatesAndOpenOffers() throws Exception {
        Activity activity = start("1");
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        // three outbound flights times two return flights, after the second polling round
        waitFor(() -> flights(fragment).size() == 6);
        // The MU541 pair must carry GO on its outbound leg and BACK on its return leg, which shows
        // that both search dates reached the request.
        GoBackFlightInfo first = firstFlight(fragment, "MU541");
        assertEquals(GO, first.getForward().getDepartDate());
        assertEquals(BACK, first.getBackward().getDepartDate());
        assertTrue(((TextView) activity.findViewById(R.id.go_date)).getText().toString().startsWith("去："));

        // the header opens the round-trip calendar (122); the new pair of dates reloads
        activity.findViewById(R.id.top).performClick();
        ShadowActivity.IntentForResult calendar = shadowOf(activity).getNextStartedActivityForResult();
        // The mask keeps the low 16 bits, because the support library adds bits above them to a
        // request code started from a fragment.
        assertEquals(122, calendar.requestCode & 0xffff);
        assertEquals("/flight/goback_calendar", calendar.intent.getData().getPath());
        // The new outbound date is two days after GO and the new return date is five days after
        // that, seven days after GO. Both differ from the first search, so a reload shows in the
        // rows.
        final long go = DateUtils.parseDate(GO).getTime() + 2 * 86400000L;
        final long back = go + 5 * 86400000L;
        // Delivers the calendar's result as if the user had picked these dates, with both passed
        // as millisecond extras.
        shadowOf(activity).receiveResult(calendar.intent, Activity.RESULT_OK, new Intent().putExtra("extra_select_go_date", go).putExtra("extra_select_back_date", back));
        // Only the text before the double space is compared: the outbound part of the header,
        // formatted as month-day.
        assertEquals("去：" + DateUtils.getDateFormat("M-d").format(go), ((TextView) activity.findViewById(R.id.go_date)).getText().toString().split("  ")[0]);
        // The wait ends only when six rows are back and the first row's legs contain the new
        // return date, so rows from the old search cannot satisfy it.
        waitFor(() -> flights(fragment).size() == 6 && legs(fragment.getShownRows().get(0)).contains("@" + DateUtils.formatDate(back)));
        assertEquals(DateUtils.formatDate(go), fragment.getShownRows().get(0).getForward().getDepartDate());

        // a fare opens the offers page type 1 with both legs
        GoBackFlightInfo fare = firstFlight(fragment, "TG665");
        // Clicks the item view at the adapter position of that fare. The list must be laid out
        // first so that this view holder exists.
        laidOutList(activity).findViewHolderForAdapterPosition(fragment.getShownRows().indexOf(fare)).itemView.performClick();
        Intent offers = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("/flight/internation_ota_detail", offers.getData().getPath());
        assertEquals("1", offers.getData().getQueryParameter("type"));
        // Comparing legs checks that the offers page receives the same two flights and dates as
        // the tapped row.
        assertEquals(legs(fare), legs((GoBackFlightInfo) offers.getSerializableExtra("arg_page_data")));

        // "自选模式" starts the pick-outbound list for the same search
        activity.findViewById(R.id.tv_goback_choose_pattern).performClick();
        Intent selfPick = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", selfPick.getData().getQueryParameter("type"));
        assertEquals("SHA", selfPick.getData().getQueryParameter("departCode"));
        // Switching mode finishes the combined list, so the new list replaces it instead of
        // stacking on top.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickOutboundStartsTheReturnListWithThatFlight() throws Exception {
        Activity activity = start("2");
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        // Pick-outbound mode lists the three outbound flights once each, not the six pairs.
        waitFor(() -> flights(fragment).size() == 3);
        assertTrue(flights(fragment).containsAll(Arrays.asList("MU541", "TG665", "CX367/CX703")));

        // a day after the return date moves the return three days after it
        final FlightDateScrollView strip = (FlightDateScrollView) activity.findViewById(R.id.scroll);
        // The date strip fills only after data arrives, so the test waits for it before reading
        // its last item.
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getCount() > 0);
        int last = strip.getAdapter().getCount() - 1;
        // The last strip date lies past the return date, and tapping it must move the return date
        // to three days after the picked date, as the backwardDate check below asserts.
        final long picked = ((ShowInfo) strip.getAdapter().getData().get(last)).date;
        assertTrue(picked > DateUtils.parseDate(BACK).getTime());
        strip.getItemView(last).performClick();
        // Waits until the rows show the picked date on their outbound leg, so the following tap
        // acts on the new search.
        waitFor(() -> flights(fragment).size() == 3 && DateUtils.formatDate(picked).equals(fragment.getShownRows().get(0).getForward().getDepartDate()));

        GoBackFlightInfo chosen = firstFlight(fragment, "MU541");
        laidOutList(activity).findViewHolderForAdapterPosition(fragment.getShownRows().indexOf(chosen)).itemView.performClick();
        Intent backList = shadowOf(activity).getNextStartedActivity();
        assertEquals("/flight/internation_back_list", backList.getData().getPath());
        assertEquals("3", backList.getData().getQueryParameter("type"));
        assertEquals(DateUtils.formatDate(picked), backList.getData().getQueryParameter("forwardDate"));
        assertEquals(DateUtils.formatDate(picked + 3 * 86400000L), backList.getData().getQueryParameter("backwardDate"));
        // The return list receives the tapped outbound flight as a serialized extra.
        assertEquals("MU541", ((GoBackFlightInfo) backList.getSerializableExtra("EXTRA_FLIGHT_INFO")).getForward().getFn());

        // "组合模式" starts the combined list
        activity.findViewById(R.id.tv_goback_choose_pattern).performClick();
        assertEquals("1", shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("type"));
    }

    @Test
    public void pickReturnShowsReturnFlightsForTheOutboundAndOpensOffersWithBothLegs() throws Exception {
        // Opens the return list the way the app does: tap TG665 in the pick-outbound list and
        // reuse the intent that tap starts.
        Activity pickGo = start("2");
        final FlightBaseInternationalListFragment goFragment = fragment(pickGo);
        waitFor(() -> flights(goFragment).size() == 3);
        GoBackFlightInfo outbound = firstFlight(goFragment, "TG665");
        laidOutList(pickGo).findViewHolderForAdapterPosition(goFragment.getShownRows().indexOf(outbound)).itemView.performClick();
        Intent intent = shadowOf(pickGo).getNextStartedActivity();

        Activity activity = FlightInternationalListActivityTest.open(FlightInternationalBackListActivity.class, intent);
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        // The return list for one outbound flight holds two return flights.
        waitFor(() -> flights(fragment).size() == 2);
        assertTrue(flights(fragment).containsAll(Arrays.asList("MU542", "TG664")));
        // In return-list rows the forward leg holds the return flight, so its departure date is
        // BACK.
        assertEquals(BACK, fragment.getShownRows().get(0).getForward().getDepartDate());
        // the header shows the chosen outbound leg
        String header = ((TextView) activity.findViewById(R.id.go_date_info_text)).getText().toString();
        // The header text is passed as the assertion message, so a failure shows what was
        // displayed. 13:10-16:50 are TG665's times in the server's data.
        assertTrue(header, header.contains("TG665") && header.contains("13:10-16:50"));
        assertTrue(activity.findViewById(R.id.go_back_layout).isShown());

        GoBackFlightInfo back = firstFlight(fragment, "MU542");
        laidOutList(activity).findViewHolderForAdapterPosition(fragment.getShownRows().indexOf(back)).itemView.performClick();
        Intent offers = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("3", offers.getData().getQueryParameter("type"));
        GoBackFlightInfo both = (GoBackFlightInfo) offers.getSerializableExtra("arg_page_data");
        // The offers intent joins the outbound flight picked in the first list with the tapped
        // return flight.
        assertEquals("TG665@" + GO + "|MU542@" + BACK, legs(both));
        // The return leg runs BKK to SHA, so its depart and arrive cities are the reverse of the
        // search's.
        assertEquals("曼谷", both.getBackward().getDepart());
        assertEquals("上海", both.getBackward().getArrive());
    }

    @Test
    public void returnListWithoutAnOutboundFlightOpensOffersThatClose() throws Exception {
        System.setProperty("FLIGHT_API", server.baseUrl());
        // A return list started with a null outbound flight and a null last argument shows all six
        // pairs instead of return flights for one outbound.
        Intent intent = FlightInternationalBackListActivity.createBackListIntent(RuntimeEnvironment.getApplication(), null, new FlightPageInfo("SHA", "上海", "BKK", "曼谷"), GO, BACK, false, null);
        Activity activity = FlightInternationalListActivityTest.open(FlightInternationalBackListActivity.class, intent);
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        waitFor(() -> flights(fragment).size() == 6);
        laidOutList(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent offers = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The offers page started from such a row finishes as soon as it opens.
        assertTrue(FlightInternationalListActivityTest.open(FlightINTLOtaDetailActivity.class, offers).isFinishing());
    }

    @Test
    public void returnListKeepsTheOutboundPicksAirlineAndTaxFreePricesUntilCleared() throws Exception {
        Activity pickGo = start("2");
        final FlightBaseInternationalListFragment goFragment = fragment(pickGo);
        waitFor(() -> flights(goFragment).size() == 3);
        // Opens the filter panel, runs the main looper so the panel appears, and lays it out so
        // that options can be found by their text and clicked.
        pickGo.findViewById(R.id.filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(pickGo.findViewById(R.id.filter_panel));
        // Selects the no-tax price option and an airline option before MU541 is picked.
        find(pickGo.findViewById(R.id.filter_container), "不含税价").performClick();
        find(pickGo.findViewById(R.id.filter_container), "东方航空").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        laidOutList(pickGo).findViewHolderForAdapterPosition(goFragment.getShownRows().indexOf(firstFlight(goFragment, "MU541"))).itemView.performClick();

        Activity activity = FlightInternationalListActivityTest.open(FlightInternationalBackListActivity.class, shadowOf(pickGo).getNextStartedActivity());
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        // The return list keeps both choices from the outbound list: only MU542 remains and the
        // filter button is marked as selected.
        waitFor(() -> flights(fragment).equals(Arrays.asList("MU542")) && activity.findViewById(R.id.filter).isSelected());
        TextView price = (TextView) laidOutList(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.flight_item_price);
        // The row price shows the fare without tax or insurance, the value of
        // getPriceNoTaxNoIssurance.
        assertEquals(String.valueOf(fragment.getShownRows().get(0).getPriceNoTaxNoIssurance()), price.getText().toString());

        // clearing the filter shows every return flight
        activity.findViewById(R.id.filter).performClick();
        // Clear in the reopened panel drops both filters, which brings back both return flights
        // and deselects the button.
        activity.findViewById(R.id.clear).performClick();
        waitFor(() -> flights(fragment).size() == 2);
        assertFalse(activity.findViewById(R.id.filter).isSelected());
    }
}
