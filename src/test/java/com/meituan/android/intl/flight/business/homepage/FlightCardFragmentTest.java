package com.meituan.android.intl.flight.business.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.flight.reuse.business.calendar.PlaneCalendarActivity;
import com.meituan.android.flight.reuse.business.city.FlightCityListActivity;
import com.meituan.android.flight.reuse.business.city.model.CityWrapper;
import com.meituan.android.intl.flight.HostActivity;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.homepage.event.SelectDataEvent;
import com.meituan.android.trafficayers.utils.DateUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import flightapi.FlightApiServer;

/** The homepage card as the host shows it (FlightINTLCardModuleInterface in a host screen), with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlightCardFragmentTest {
    private static FlightApiServer server;
    /**
     * Uptime of the previous search tap, kept static so tapSearch can space its taps across tests
     * as well as within one.
     */
    private static long lastTap;
    private HostActivity host;
    private FlightCardFragment fragment;
    private View card;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void showCard() throws Exception {
        host = Robolectric.buildActivity(HostActivity.class, new Intent().putExtra("card", new Bundle())).setup().get();
        fragment = (FlightCardFragment) host.card;
        card = fragment.getView();
        // the default route and the server's icons arrive
        waitFor(() -> "曼谷".equals(text(R.id.to_city_2)) && find(card, R.id.entrance_name_tv, "我的订单") != null);
    }

    /**
     * Drives the homepage card inside HostActivity against FlightApiServer, which is started once
     * for the class and stopped after it. Before each test a new host is built, and the looper is
     * idled until the server's route (arrival 曼谷) and entrance icons are on screen. Tests act on
     * the card's views, or post SelectDataEvent objects on the fragment's event center under
     * HOME_SELECT_DATA_DONE. They read results from the card's TextViews, the host's started
     * intents, dialogs and the recorded heights. Pages the card starts are built as real
     * activities, driven, and their results handed back through the host's shadow.
     */
    @Test
    public void blocksBuildIntoTheContainerAndRedrawOnBusEvents() {
        ViewGroup container = (ViewGroup) card;
        // The card's root holds exactly two blocks: the search block first and the bottom
        // entrances second.
        assertEquals(2, container.getChildCount());
        // the search block's view and the bottom block's icons, each inside the card's container
        assertNotNull(container.getChildAt(0).findViewById(R.id.search_btn_2));
        assertNotNull(find(container.getChildAt(1), R.id.entrance_name_tv, "我的订单"));
        // The event carries only a new departure city; the text is read right after posting
        // without idling, so the redraw must happen inside post.
        SelectDataEvent event = new SelectDataEvent(0);
        event.fromCity = new CityWrapper("香港", "HKG", true);
        fragment.getEventCenter().post("HOME_SELECT_DATA_DONE", event);
        assertEquals("香港", text(R.id.from_city_2));
        // By now at least one height must have reached the host's listener.
        assertFalse(host.heights.isEmpty());
    }

    @Test
    public void defaultRouteFromServer() {
        // The day is taken in GMT+8 rather than the machine's zone, written as yyyy-MM-dd, then
        // parsed by DateUtils and formatted as M月d日, the way the card shows it.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        c.add(Calendar.DAY_OF_MONTH, 7);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        assertEquals("上海", text(R.id.from_city_2));
        assertEquals(monthDay(DateUtils.parseDate(f.format(c.getTime())).getTime()), text(R.id.date_depart_2));
        // The route loaded by default is one-way, so the return date stays hidden.
        assertEquals(View.GONE, card.findViewById(R.id.date_back_2).getVisibility());
    }

    @Test
    public void cityFromCityListAndDateFromCalendarShow() {
        // Clicking the arrival field starts the city list by URI. The test builds
        // FlightCityListActivity from a copy of that intent, picks 东京 TYO, and hands the page's
        // result back to the host, which updates the card.
        card.findViewById(R.id.v_to_city_2).performClick();
        Intent cityIntent = shadowOf(host).getNextStartedActivity();
        assertEquals("/flight/city_list", cityIntent.getData().getPath());
        Activity cities = Robolectric.buildActivity(FlightCityListActivity.class, new Intent(cityIntent)).setup().get();
        pick(cities, "东京 TYO");
        shadowOf(host).receiveResult(cityIntent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        idle();
        assertEquals("东京", text(R.id.to_city_2));

        card.findViewById(R.id.date_depart_layout_2).performClick();
        Intent dateIntent = shadowOf(host).getNextStartedActivity();
        // The calendar intent already carries the arrival code just picked, which shows the chosen
        // city reaches the next page.
        assertEquals("TYO", dateIntent.getData().getQueryParameter("arriveCode"));
        Activity calendar = Robolectric.buildActivity(PlaneCalendarActivity.class, new Intent(dateIntent)).setup().get();
        // Ten days from today, written by DateUtils.formatDate; the calendar's list item with that
        // exact string is the one picked.
        long day = DateUtils.getToday().getTimeInMillis() + 10 * 86400000L;
        pick(calendar, DateUtils.formatDate(day));
        shadowOf(host).receiveResult(dateIntent, Activity.RESULT_OK, shadowOf(calendar).getResultIntent());
        idle();
        assertEquals(monthDay(day), text(R.id.date_depart_2));
    }

    @Test
    public void swapAndSearchStartTheListWithCodesAndDates() {
        String date = text(R.id.date_depart_2);
        card.findViewById(R.id.ic_exchange_2).performClick();
        // A second of looper time lets any delayed work scheduled by the swap run before the
        // cities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("曼谷", text(R.id.from_city_2));
        assertEquals("上海", text(R.id.to_city_2));

        tapSearch();
        Intent list = shadowOf(host).getNextStartedActivity();
        Uri uri = list.getData();
        assertEquals("/flight/internation_list", uri.getPath());
        // After the swap, BKK departs and SHA arrives; the list URI also carries type 0 and the
        // same departure day the card showed before the tap.
        assertEquals("BKK", uri.getQueryParameter("departCode"));
        assertEquals("SHA", uri.getQueryParameter("arriveCode"));
        assertEquals("0", uri.getQueryParameter("type"));
        assertEquals(date, monthDay(DateUtils.parseDate(uri.getQueryParameter("forwardDate")).getTime()));
        // The single tap started exactly one page.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void searchWithACityMissingShowsTheDialog() {
        // The test expects an event built with 1 and no cities to leave a city missing, so the
        // search must stop at a dialog and start no page.
        SelectDataEvent event = new SelectDataEvent(1);
        fragment.getEventCenter().post("HOME_SELECT_DATA_DONE", event);
        tapSearch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(host.getString(R.string.trip_iflight_dialog_none_city), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void serverIconsReplaceDefaultsAndATapOpensItsUrl() {
        // The bundled entrance 特价机票 must be gone once the server's icons have replaced the
        // defaults.
        assertNull(find(card, R.id.entrance_name_tv, "特价机票"));
        // The click goes to the label's parent, the icon view that holds the listener, and the
        // started intent's data is that icon's URL.
        View icon = (View) find(card, R.id.entrance_name_tv, "我的订单").getParent();
        icon.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("iflight://local/flight/orders", opened.getDataString());
    }

    // ---- helpers ----

    private void tapSearch() {
        // the search debounces taps within 500 ms, also across tests (the clock restarts per test)
        long wait = lastTap + 1000 - SystemClock.uptimeMillis();
        // The one-second spacing covers the 500 ms window; idleFor moves the looper's clock
        // forward, so the wait costs no real time.
        if (wait > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        }
        View button = card.findViewById(R.id.search_btn_2);
        long t = SystemClock.uptimeMillis();
        // A real DOWN/UP pair at (5,5), 50 ms apart, passes through the view's touch handling
        // rather than performClick.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // A second of looper time afterwards lets any delayed handling run and the next page
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The time is recorded after the idle, so the next tap waits a full second from here.
        lastTap = SystemClock.uptimeMillis();
    }

    /**
     * Finds the first ListView in the page's window and clicks the row whose adapter item equals
     * the string, so the items must be strings such as 东京 TYO. The view passed is null, so the
     * page's listener must work from the position alone.
     */
    private static void pick(Activity activity, String item) {
        ListView list = findList((ViewGroup) activity.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                // Only the first match is clicked; a missing item fails the test with its text.
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /**
     * A depth-first search that returns the first ListView, or null when the tree has none.
     */
    private static ListView findList(ViewGroup group) {
        if (group instanceof ListView) {
            return (ListView) group;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView l = findList((ViewGroup) group.getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static TextView find(View root, int id, String text) {
        // Several views share entrance_name_tv, so the exact text picks one of them; the search is
        // depth-first and returns null when nothing matches.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), id, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private static String monthDay(long millis) {
        return DateUtils.getDateFormat("M月d日").format(millis);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks after every idle and sleeps 20 ms between checks, about five seconds in all; the
        // final assertTrue makes one last check and fails with "timed out".
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
