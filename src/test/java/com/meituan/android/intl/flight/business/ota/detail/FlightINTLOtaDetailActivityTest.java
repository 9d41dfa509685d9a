/*
 * Tests the offers page against a local FlightApiServer, feeding it a flight from the list API's
 * answer. Each test builds the intent with FlightINTLOtaDetailActivity.newIntent, passing the
 * route query, a type ("0" for one-way, "1" for round trip) and a rules flag. It then idles the
 * main looper until the polled offers, an error view or a dialog appears. Views are checked by
 * walking the decor view for shown texts, or by laying the offers list out at a fixed width.
 * FLIGHT_API must be set before any request is made.
 */
package com.meituan.android.intl.flight.business.ota.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightINTLOtaDetailActivity;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightOtaChangeInfoActivity;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;

import com.meituan.android.intl.flight.business.list.FlightInternationalListActivityTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import flightapi.FlightApiServer;

/** The offers page against the stand-in server: header, polled offers, book, rules, empty and bad starts. */
@RunWith(RobolectricTestRunner.class)
public class FlightINTLOtaDetailActivityTest {
    /**
     * Both dates count from now, six and twelve days ahead, so the searches never fall in the past
     * and the two legs are six days apart.
     */
    private static final String GO = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 6 * 86400000L);
    private static final String BACK = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 12 * 86400000L);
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
     * Query keys for the route. backwardDate is added only for round trips, so a one-way query has
     * three entries.
     */
    private static HashMap<String, String> query(boolean roundTrip) {
        HashMap<String, String> q = new HashMap<>();
        q.put("departCode", "SHA");
        q.put("arriveCode", "BKK");
        q.put("forwardDate", GO);
        if (roundTrip) {
            q.put("backwardDate", BACK);
        }
        return q;
    }

    /** The first flight of the list page's answer for the route, as the list hands it on. */
    private static GoBackFlightInfo listFlight(boolean roundTrip) {
        System.setProperty("FLIGHT_API", server.baseUrl());
        HashMap<String, String> q = query(roundTrip);
        // round is set only on this list request's copy, while the offers page gets a fresh query
        // without it.
        q.put("round", "2");
        FlightRetrofit api = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication());
        // toBlocking().first() waits for the first value the RxJava observable emits, so the
        // flight is ready before any activity starts.
        return (roundTrip ? api.getINTLGoBackListResult(q) : api.getINTLListResult(q)).toBlocking().first().getFlights().get(0);
    }

    private static Activity start(Intent intent) {
        return FlightInternationalListActivityTest.open(FlightINTLOtaDetailActivity.class, intent);
    }

    @After
    public void closeAll() {
        // ends the offers polling before the next test
        new FlightInternationalListActivityTest().closeAll();
    }

    /** Polls until the offers list holds all three agents of the data (the second polling round). */
    private static RecyclerView waitForOffers(Activity activity) throws InterruptedException {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.ota_list_recycler_view);
        // Checks at most 100 times with 50 ms sleeps, about five seconds in total. The main looper
        // is idled on each pass so that posted responses get handled, and the loop ends early once
        // three offers are in the adapter.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final idle runs anything posted after the last check, and the list is then laid out so
        // its view holders exist.
        shadowOf(Looper.getMainLooper()).idle();
        return offers(activity);
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Walks the view tree depth-first and keeps text only from TextViews that are shown, so hidden
     * views never match an assertion.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static RecyclerView offers(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.ota_list_recycler_view);
        // Measures at an exact width of 1080 px with unbounded height, so the layout creates a
        // view holder for every offer rather than just one screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void oneWayShowsHeaderThenPolledOffersAndBooks() throws Exception {
        GoBackFlightInfo flight = listFlight(false);
        Activity activity = start(FlightINTLOtaDetailActivity.newIntent(RuntimeEnvironment.getApplication(), flight, query(false), "0", false));
        RecyclerView list = waitForOffers(activity);
        List<String> shown = texts(activity);
        assertTrue(shown.contains("上海"));
        assertTrue(shown.contains("曼谷"));
        assertTrue(shown.contains("MU541"));
        assertTrue(shown.contains("08:35"));
        assertTrue(shown.contains("浦东国际机场"));
        assertTrue(shown.contains("大型机"));
        // Three offers means the second polling round has arrived.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(activity).contains("环球票务"));

        // book the second agent: the submit page with that offer and the flight
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_intl_ota_item_right).performClick();
        Intent submit = shadowOf(activity).getNextStartedActivity();
        assertEquals("/flight/internation_sumbit", submit.getData().getPath());
        GoBackFlightInfo booked = (GoBackFlightInfo) submit.getSerializableExtra("goBackFlightInfo");
        assertEquals("MU541", booked.getForward().getFn());
        assertEquals("1002", submit.getData().getQueryParameter("site_num"));
    }

    @Test
    public void rulesSideOpensRulesPageAndItsBookResultStartsSubmit() throws Exception {
        Activity activity = start(FlightINTLOtaDetailActivity.newIntent(RuntimeEnvironment.getApplication(), listFlight(false), query(false), "0", true));
        // The left side of the first offer row opens the rules page for that offer instead of
        // booking.
        waitForOffers(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_intl_ota_item_left).performClick();
        Intent rules = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FlightOtaChangeInfoActivity.class.getName(), rules.getComponent().getClassName());
        INTLOtaDialogBean bean = (INTLOtaDialogBean) rules.getSerializableExtra("otaINTLDetailPageData");
        assertEquals("1001", bean.getSiteNo());

        // Returns the offer item under the buy key, as the rules page would after its own book
        // tap, and the offers page then starts submit.
        Intent result = new Intent().putExtra("OTA_INTL_DETAIL_CLICK_BUY_DATA", bean.getOtaItemInfo());
        shadowOf(activity).receiveResult(rules, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("/flight/internation_sumbit", shadowOf(activity).getNextStartedActivity().getData().getPath());

        // the rules page found the offer gone: the invalid-offer dialog instead
        shadowOf(activity).receiveResult(rules, Activity.RESULT_OK, new Intent().putExtra("OTA_INTL_CHANGE_CODE_INVALID_KEY", 90002));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.trip_iflight_dialog_ota_invalid), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void failedRequestShowsErrorWhoseTapRetries() throws Exception {
        GoBackFlightInfo flight = listFlight(false);
        // The connection to port 1 on loopback is refused, so the first request fails. The server
        // URL is restored before the retry tap.
        System.setProperty("FLIGHT_API", "http://127.0.0.1:1");
        Activity activity = start(FlightINTLOtaDetailActivity.newIntent(RuntimeEnvironment.getApplication(), flight, query(false), "0", false));
        View error = activity.findViewById(R.id.error);
        // Uses the same five-second bound as waitForOffers and stops once the error view shows.
        for (int i = 0; i < 100 && !error.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(error.isShown());
        System.setProperty("FLIGHT_API", server.baseUrl());
        error.performClick();
        assertEquals(3, waitForOffers(activity).getAdapter().getItemCount());
        assertFalse(error.isShown());
    }

    @Test
    public void roundTripShowsBothLegs() throws Exception {
        // listFlight(true) comes from the round-trip list, so the flight has both legs for type
        // "1" to read.
        Activity activity = start(FlightINTLOtaDetailActivity.newIntent(RuntimeEnvironment.getApplication(), listFlight(true), query(true), "1", false));
        assertEquals(3, waitForOffers(activity).getAdapter().getItemCount());
        List<String> shown = texts(activity);
        assertTrue(shown.contains("MU541"));
        assertTrue(shown.contains("MU542"));
    }

    @Test
    public void flightWithoutOffersShowsEmptyDialogWhoseButtonReturnsToTheList() throws Exception {
        // Copies the flight through Gson with a priceId naming a flight the server has no offers
        // for, so the offers page receives an empty answer.
        JsonObject json = new Gson().toJsonTree(listFlight(false)).getAsJsonObject();
        json.addProperty("priceId", "ZZ999@" + GO);
        GoBackFlightInfo flight = new Gson().fromJson(json, GoBackFlightInfo.class);
        Activity activity = start(FlightINTLOtaDetailActivity.newIntent(RuntimeEnvironment.getApplication(), flight, query(false), "0", false));
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.trip_iflight_dialog_ota_invalid), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts the list page again for the same route.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals("/flight/internation_list", list.getData().getPath());
        assertEquals("SHA", list.getData().getQueryParameter("departCode"));
    }

    @Test
    public void unknownTypeMissingLegOrMissingUriFinishesWithoutCrash() {
        // Type "7" matches neither mode, and type "1" with a one-way flight has no return leg. An
        // intent with no URI at all must also just finish.
        Activity bad = start(FlightINTLOtaDetailActivity.newIntent(RuntimeEnvironment.getApplication(), listFlight(false), query(false), "7", false));
        assertTrue(bad.isFinishing());
        Activity noBack = start(FlightINTLOtaDetailActivity.newIntent(RuntimeEnvironment.getApplication(), listFlight(false), query(false), "1", false));
        assertTrue(noBack.isFinishing());
        assertTrue(start(new Intent(RuntimeEnvironment.getApplication(), FlightINTLOtaDetailActivity.class)).isFinishing());
        // newIntent returns null for a flight with no fields set.
        assertNull(FlightINTLOtaDetailActivity.newIntent(RuntimeEnvironment.getApplication(), new GoBackFlightInfo(), query(false), "0", false));
    }
}
