/*
 * Tests the international flight list pages as a user reaches them. start points FLIGHT_API at
 * FlightApiServer, builds the list intent with createListIntent for a fixed departure day, and
 * opens the one-way or back page by type. Every page goes through open, which keeps its controller
 * so closeAll can tear it down and drain the looper after each test. Answers arrive on other
 * threads, so tests poll with waitFor, then read the fragment's shown rows, the hand-laid-out
 * RecyclerView or the visible texts of the window. The presenter's private lastRefreshTime is set
 * by reflection to make results look fresh, stale or just returned.
 */
package com.meituan.android.intl.flight.business.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.flight.reuse.views.FlightDateScrollView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.intl.flight.model.FlightPrefs;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.utils.DateUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import flightapi.FlightApiServer;

/** The one-way list started from its URI against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlightInternationalListActivityTest {
    /**
     * Six days after class loading, written by DateUtils; every search uses it as the outbound
     * day, so the date checks are derived from it.
     */
    static final String GO = DateUtils.formatDate(System.currentTimeMillis() + 6 * 86400000L);
    private static FlightApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Controllers of every page opened in the current test; closeAll empties it.
     */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Sets the page up and keeps it, so that closeAll ends its polling before the next test. */
    public static Activity open(Class<? extends Activity> page, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    @After
    public void closeAll() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            // pause, stop and destroy bring each page down in lifecycle order, and the idle
            // afterwards runs whatever the teardown posted.
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Activity start(String from, String fromName, String to, String toName, String type, String back) {
        // The property is set before the intent is built, so the page uses the server's address
        // when it loads, overriding any address a test set earlier.
        System.setProperty("FLIGHT_API", server.baseUrl());
        Intent intent = FlightInternationalListActivity.createListIntent(RuntimeEnvironment.getApplication(), new FlightPageInfo(from, fromName, to, toName), GO, back, type);
        // Type 3 opens the back-trip page; every other type opens the main list page.
        Class<? extends Activity> page = "3".equals(type) ? FlightInternationalBackListActivity.class : FlightInternationalListActivity.class;
        return open(page, intent);
    }

    static FlightBaseInternationalListFragment fragment(Activity activity) {
        // The list fragment sits in R.id.content of the page's support fragment manager, and the
        // cast fails if anything else is there.
        return (FlightBaseInternationalListFragment) ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Idles the main looper until the condition holds (network answers arrive on io threads). */
    static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Up to 200 checks with 25 ms sleeps, about five seconds in all. The extra idle after the
        // loop lets UI work posted by a condition that has just been met run before the final
        // assertion.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.call());
    }

    /** The flight numbers of the shown flight rows, in order. */
    static List<String> flights(FlightBaseInternationalListFragment fragment) {
        List<String> out = new ArrayList<>();
        // A null row list counts as empty, and rows without a forward leg, such as nearby-route
        // rows, are skipped; a connecting flight appears as one joined number such as CX367/CX703.
        for (GoBackFlightInfo info : fragment.getShownRows() == null ? new ArrayList<GoBackFlightInfo>() : fragment.getShownRows()) {
            if (info.getForward() != null) {
                out.add(info.getForward().getFn());
            }
        }
        return out;
    }

    static RecyclerView laidOutList(Activity activity) {
        // The list is laid out by hand so its rows are bound before their holders and texts are
        // read.
        return (RecyclerView) layout(activity.findViewById(R.id.list));
    }

    /** Lays the view out 1080 wide and as tall as its content wants (up to 5000). */
    static View layout(View view) {
        // The width is exactly 1080 and the height is at most 5000; the view is then placed at the
        // height it measured.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only TextViews that are shown, with every ancestor visible, are counted; the walk is
        // depth-first, so the texts follow view order.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void showsRouteFlightsThenPolledRoundSortsFiltersAndOpensOffers() throws Exception {
        Activity activity = start("SHA", "上海", "BKK", "曼谷", "0", "");
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        // round 1 answers half the flights and is incomplete; the countdown polls round 2 with all three
        waitFor(() -> flights(fragment).size() == 3);
        assertTrue(flights(fragment).containsAll(java.util.Arrays.asList("MU541", "TG665", "CX367/CX703")));
        // The search must have stored a query id in FlightPrefs, and this test expects it to start
        // with q.
        assertTrue(FlightPrefs.getQueryId(activity).startsWith("q"));
        List<String> shown = texts(laidOutList(activity));
        // Either the flight number or its departure time must appear in the laid-out rows, so the
        // check holds whichever the row displays.
        assertTrue(shown.contains("MU541") || shown.contains("08:35"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains("曼谷"));

        // sort by price (sheet row 1): lowest total first
        activity.findViewById(R.id.sort).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sort sheet is a DialogFragment tagged sort in the fragment's child manager; its list
        // is city_list, and row 1 is the price order.
        android.widget.ListView sortList = (android.widget.ListView) ((android.support.v4.app.DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("sort")).getDialog().findViewById(R.id.city_list);
        sortList.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        List<GoBackFlightInfo> rows = fragment.getShownRows();
        // Pairs that involve a row without a forward flight are skipped, so rows without a price
        // may sit between the priced ones.
        for (int i = 1; i < rows.size(); i++) {
            if (rows.get(i).getForward() != null && rows.get(i - 1).getForward() != null) {
                assertTrue(rows.get(i - 1).getTotalPrice() <= rows.get(i).getTotalPrice());
            }
        }

        // filter "仅看直飞" hides the connecting flight; clearing restores it
        activity.findViewById(R.id.filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel is laid out before the option is looked up and clicked.
        layout(activity.findViewById(R.id.filter_panel));
        View nonstop = find(activity.findViewById(R.id.filter_container), "仅看直飞");
        nonstop.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Direct-only leaves two of the three flights and drops the connection CX367/CX703; clear
        // brings all three back, and filter_done closes the panel.
        assertEquals(2, flights(fragment).size());
        assertFalse(flights(fragment).contains("CX367/CX703"));
        activity.findViewById(R.id.clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, flights(fragment).size());
        activity.findViewById(R.id.filter_done).performClick();

        // a tap on a flight starts the offers page with it, for a result
        RecyclerView list = laidOutList(activity);
        // This relies on a row's adapter position being equal to its index in the shown rows.
        int position = fragment.getShownRows().indexOf(firstFlight(fragment, "MU541"));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The offers page is started for a result, and that request is answered below to simulate
        // coming back.
        Intent offers = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("/flight/internation_ota_detail", offers.getData().getPath());
        assertEquals("0", offers.getData().getQueryParameter("type"));
        assertEquals("MU541", ((GoBackFlightInfo) offers.getSerializableExtra("arg_page_data")).getForward().getFn());

        // coming back from the offers page (213) once the polling is done refreshes the list once
        final java.lang.reflect.Field refreshed = com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter.class.getDeclaredField("lastRefreshTime");
        refreshed.setAccessible(true);
        // Zeroing the field means a positive value later proves a refresh happened after the
        // return; a RESULT_CANCELED with no data is enough to trigger it.
        refreshed.setLong(fragment.presenter, 0L);
        shadowOf(activity).receiveResult(offers, Activity.RESULT_CANCELED, null);
        // The lambda reads the field through the same reflective handle, which is why that handle
        // is final.
        waitFor(() -> refreshed.getLong(fragment.presenter) > 0 && flights(fragment).size() == 3);
    }

    @Test
    public void tappedDateAndCalendarDateReloadThatDay() throws Exception {
        Activity activity = start("SHA", "上海", "BKK", "曼谷", "0", "");
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        waitFor(() -> flights(fragment).size() == 3);
        final FlightDateScrollView strip = (FlightDateScrollView) activity.findViewById(R.id.scroll);
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getCount() > 0);
        // the strip starts a week before the day (or today) and marks the searched day
        final String next = DateUtils.formatDate(DateUtils.parseDate(GO).getTime() + 86400000L);
        // Searches the strip's data for the day after GO; if several items match, the last one
        // wins.
        int index = -1;
        for (int i = 0; i < strip.getAdapter().getCount(); i++) {
            if (next.equals(DateUtils.formatDate(((com.meituan.android.intl.flight.model.bean.ShowInfo) strip.getAdapter().getData().get(i)).date))) {
                index = i;
            }
        }
        strip.getItemView(index).performClick();
        // The reload is proven by the first shown flight departing on the tapped day.
        waitFor(() -> flights(fragment).size() == 3 && next.equals(fragment.getShownRows().get(0).getForward().getDepartDate()));
        // the toolbar date follows the day now loaded
        TextView toolbarDate = (TextView) activity.findViewById(R.id.toolbar_date);
        // The toolbar label is the trip_iflight_list_depart_date string formatted with the day now
        // loaded.
        assertEquals(activity.getString(R.string.trip_iflight_list_depart_date, next), toolbarDate.getText().toString());

        // "more dates" opens the calendar (123); the picked day reloads the list
        activity.findViewById(R.id.more_date).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult calendar = shadowOf(activity).getNextStartedActivityForResult();
        // Only the low 16 bits are compared, because a fragment starting a page for a result
        // through the support library puts its own index in the upper bits of the request code.
        assertEquals(123, calendar.requestCode & 0xffff);
        assertEquals("/flight/calendar", calendar.intent.getData().getPath());
        final String picked = DateUtils.formatDate(DateUtils.parseDate(GO).getTime() + 10 * 86400000L);
        // The result carries GO plus ten days under extra_select_date, and the page reads it there
        // to reload.
        shadowOf(activity).receiveResult(calendar.intent, Activity.RESULT_OK, new Intent().putExtra("extra_select_date", picked));
        waitFor(() -> flights(fragment).size() == 3 && picked.equals(fragment.getShownRows().get(0).getForward().getDepartDate()));
        assertEquals(activity.getString(R.string.trip_iflight_list_depart_date, picked), toolbarDate.getText().toString());
    }

    @Test
    public void routeWithoutFlightsShowsEmptyStateWithNearbyRoutesThatOpenTheirList() throws Exception {
        Activity activity = start("SHA", "上海", "HKG", "香港", "0", "");
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        // This route only returns nearby-route rows, so the wait is for any row rather than for
        // flights.
        waitFor(() -> fragment.getShownRows() != null && !fragment.getShownRows().isEmpty());
        List<GoBackFlightInfo> rows = fragment.getShownRows();
        assertTrue(flights(fragment).isEmpty());
        GoBackFlightInfo nearby = rows.get(0);
        // The first row carries nearRouteView, the route whose cities and codes the tap must pass
        // on.
        assertNotNull(nearby.nearRouteView);
        assertTrue(((TextView) activity.findViewById(R.id.tips_text)).getText().toString().contains("附近航线有低价"));
        assertTrue(texts(laidOutList(activity)).contains(nearby.nearRouteView.toCityName));

        // Tapping that row starts a plain list for the nearby route's codes, with the same
        // outbound day and type 0, not a page started for a result.
        laidOutList(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("/flight/internation_list", next.getData().getPath());
        assertEquals(nearby.nearRouteView.fromCity, next.getData().getQueryParameter("departCode"));
        assertEquals(nearby.nearRouteView.toCity, next.getData().getQueryParameter("arriveCode"));
        assertEquals(GO, next.getData().getQueryParameter("forwardDate"));
        assertEquals("0", next.getData().getQueryParameter("type"));
    }

    @Test
    public void priceAlertShowsTheServersAnswerInItsDialog() throws Exception {
        Activity activity = start("SHA", "上海", "BKK", "曼谷", "0", "");
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        waitFor(() -> flights(fragment).size() == 3);
        View alert = activity.findViewById(R.id.iv_flight_intl_right_icon);
        // The price-alert icon must be visible once the flights have loaded.
        assertTrue(alert.isShown());
        alert.performClick();
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("subscriber") != null);
        com.meituan.android.flight.reuse.business.dialog.FlightSubscriberDialogFragment dialog = (com.meituan.android.flight.reuse.business.dialog.FlightSubscriberDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("subscriber");
        // The message is the text of the dialog fragment tagged subscriber, which is found through
        // the fragment's child manager.
        String message = dialog.getMessage();
        // the server's confirmation, its date range around the day, and the lowest fare of the list as the expected price
        assertTrue(message, message.startsWith("上海 - 曼谷\n订阅成功，降到"));
        // The range starts three days before GO and is followed by ~; for example, a GO on the
        // 20th gives a range starting on the 17th.
        assertTrue(message, message.contains(DateUtils.formatDate(DateUtils.parseDate(GO).getTime() - 3 * 86400000L) + "~"));
        // The lowest total price is taken over flight rows only, and its ¥ form must appear in the
        // message.
        int lowest = Integer.MAX_VALUE;
        for (GoBackFlightInfo info : fragment.getShownRows()) {
            if (info.getForward() != null) {
                lowest = Math.min(lowest, info.getTotalPrice());
            }
        }
        assertTrue(message, message.contains("¥" + lowest));
    }

    @Test
    public void staleResultsAskToReloadBeforeSorting() throws Exception {
        Activity activity = start("SHA", "上海", "BKK", "曼谷", "0", "");
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        waitFor(() -> flights(fragment).size() == 3);
        java.lang.reflect.Field refreshed = com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter.class.getDeclaredField("lastRefreshTime");
        refreshed.setAccessible(true);
        // The test expects results eleven minutes old to count as stale, so sorting must raise the
        // trip_iflight_dialog_flight_invalid dialog instead of sorting.
        refreshed.setLong(fragment.presenter, System.currentTimeMillis() - 11 * 60000L);
        fragment.onSortSelected(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.trip_iflight_dialog_flight_invalid), shadowOf(dialog).getMessage().toString());
        // The idle runs the work posted by the click before the answer is polled for.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the button reloads: a fresh answer resets the staleness clock and shows the flights again
        waitFor(() -> System.currentTimeMillis() - refreshed.getLong(fragment.presenter) < 60000L && flights(fragment).size() == 3);
    }

    @Test
    public void historyListReopensAPastSearch() throws Exception {
        // The first page, to 东京, is opened only so the second page's history lists at least two
        // searches.
        start("SHA", "上海", "TYO", "东京", "0", "");
        Activity activity = start("SHA", "上海", "BKK", "曼谷", "0", "");
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        final android.widget.ListView history = (android.widget.ListView) activity.findViewById(R.id.history_list);
        waitFor(() -> history.getAdapter().getCount() >= 2);
        activity.findViewById(R.id.toolbar_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.history_layout).isShown());
        int tokyo = -1;
        for (int i = 0; i < history.getAdapter().getCount(); i++) {
            // The last history row whose arrival code is TYO is picked; tapping it hides the
            // history layout and loads that route, whose flights include NH920.
            if ("TYO".equals(((com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryItemBean) history.getAdapter().getItem(i)).arrCityCode)) {
                tokyo = i;
            }
        }
        history.performItemClick(null, tokyo, tokyo);
        assertFalse(activity.findViewById(R.id.history_layout).isShown());
        waitFor(() -> flights(fragment).contains("NH920"));
    }

    @Test
    public void windowBackgroundIsTheSavedImageElseTheBundledOne() throws Exception {
        Activity plain = start("SHA", "上海", "BKK", "曼谷", "0", "");
        // With no saved image, the window background is created from the bundled
        // trip_iflight_bg_traffic_home resource.
        assertEquals(R.drawable.trip_iflight_bg_traffic_home, shadowOf(plain.getWindow().getDecorView().getBackground()).getCreatedFromResId());

        // an image saved for the saved list background URL is read from its file
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A URL is saved under FLIGHT_LIST_BG_TYPE, and a bundled PNG is copied to the file path
        // kept for that type, so the next page can read the image from that file.
        com.meituan.android.intl.flight.common.utils.BackgroundImageUtils.saveBackgroundUrl(context, "http://127.0.0.1:1/list-bg.png", "FLIGHT_LIST_BG_TYPE");
        java.io.File file = new java.io.File(com.meituan.android.intl.flight.common.utils.BackgroundImageUtils.getBackgroundFilePath(context, "FLIGHT_LIST_BG_TYPE"));
        file.getParentFile().mkdirs();
        // The relative path resolves against the working directory, so this test must run from the
        // module's root.
        java.nio.file.Files.copy(new java.io.File("src/main/res/drawable-xhdpi/trip_iflight_empty_default_2.png").toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        final Activity saved = start("SHA", "上海", "BKK", "曼谷", "0", "");
        // The page applies the image after loading it, so the wait is for a BitmapDrawable that
        // was not made from the bundled resource.
        waitFor(() -> saved.getWindow().getDecorView().getBackground() instanceof android.graphics.drawable.BitmapDrawable
                && shadowOf(saved.getWindow().getDecorView().getBackground()).getCreatedFromResId() != R.drawable.trip_iflight_bg_traffic_home);
    }

    @Test
    public void failedSearchShowsErrorWhoseRetryLoads() throws Exception {
        // An unreachable address makes the first search fail; open is used directly because start
        // would point the property back at the server.
        System.setProperty("FLIGHT_API", "http://127.0.0.1:1");
        Intent intent = FlightInternationalListActivity.createListIntent(RuntimeEnvironment.getApplication(), new FlightPageInfo("SHA", "上海", "BKK", "曼谷"), GO, "", "0");
        Activity activity = open(FlightInternationalListActivity.class, intent);
        final FlightBaseInternationalListFragment fragment = fragment(activity);
        final View retry = activity.findViewById(R.id.retry);
        waitFor(retry::isShown);
        assertEquals(activity.getString(R.string.trip_iflight_fetch_data_failed), ((TextView) activity.findViewById(R.id.error_text)).getText().toString());
        // The property is switched back before the tap, so the retry's request reaches the server.
        System.setProperty("FLIGHT_API", server.baseUrl());
        retry.performClick();
        waitFor(() -> flights(fragment).size() == 3);
        assertFalse(activity.findViewById(R.id.error_layout).isShown());
    }

    /**
     * Returns the first shown row with that forward flight number, or null, in which case indexOf
     * gives -1.
     */
    static GoBackFlightInfo firstFlight(FlightBaseInternationalListFragment fragment, String fn) {
        for (GoBackFlightInfo info : fragment.getShownRows()) {
            if (info.getForward() != null && fn.equals(info.getForward().getFn())) {
                return info;
            }
        }
        return null;
    }

    /**
     * A depth-first search for the first TextView with exactly this text, shown or not; returns
     * null when there is none.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
