/*
 * Drives the offer rules activity under Robolectric against a local flight API server that runs
 * for the whole class. Each test builds its offer the way the offers page would: it fetches the
 * flight list, then the offer list for the first flight, through the app's own retrofit client,
 * and launches the activity with that offer. The rules helper idles the main looper until the
 * rules list is visible or the activity is finishing. The texts helper then walks every adapter
 * row's view tree to gather the visible strings the assertions look for.
 */
package com.meituan.android.intl.flight.business.ota.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.business.ota.detail.activity.FlightOtaChangeInfoActivity;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import flightapi.FlightApiServer;

/** The rules page of one offer against the stand-in server: agent and rules, go/back tabs, book, offer gone. */
@RunWith(RobolectricTestRunner.class)
public class FlightOtaChangeInfoActivityTest {
    /**
     * Departure date six days from now as yyyy-MM-dd, at 86400000 ms per day. It is computed once
     * when the class loads, so every asserted route text uses the same date, and Locale.US keeps
     * the digits ASCII whatever the default locale is.
     */
    private static final String GO = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 6 * 86400000L);
    /**
     * Return date twelve days ahead, six days after GO, used only for round trips.
     */
    private static final String BACK = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 12 * 86400000L);
    /**
     * One server for all tests of the class, running between startServer and stopServer.
     */
    private static FlightApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The offer the offers page hands on: the list's flight, the second agent's offer (polled to the end), the query. */
    private static INTLOtaDialogBean offer(boolean roundTrip, String priceId) {
        // Search fields used for the list call, the offer call and the OtaQueryParams handed to
        // the activity; backwardDate is added only for round trips.
        HashMap<String, String> q = new HashMap<>();
        q.put("departCode", "SHA");
        q.put("arriveCode", "BKK");
        q.put("forwardDate", GO);
        if (roundTrip) {
            q.put("backwardDate", BACK);
        }
        // round=2 and later priceId go into a copy, so q, which becomes params.params, carries
        // neither.
        HashMap<String, String> list = new HashMap<>(q);
        list.put("round", "2");
        FlightRetrofit api = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication());
        // toBlocking().first() waits for the observable's first emission, so the call has answered
        // before the test goes on; the first flight of the list is used.
        GoBackFlightInfo flight = (roundTrip ? api.getINTLGoBackListResult(list) : api.getINTLListResult(list)).toBlocking().first().getFlights().get(0);
        list.put("priceId", flight.getPriceId());
        // Index 1 is the second offer of the list fetched for that flight's priceId; the first
        // test expects its site number to be 1002.
        INTLOtaInfoItemBean item = (roundTrip ? api.getINTLOtaGoBackList(list) : api.getINTLOtaSingleList(list)).toBlocking().first().getOtaList().get(1);
        // The flight goes through Gson as a JSON tree so that only its priceId changes while the
        // offer stays as fetched; the third test uses this to point the page at a price the server
        // does not match.
        if (priceId != null) {
            JsonObject json = new Gson().toJsonTree(flight).getAsJsonObject();
            json.addProperty("priceId", priceId);
            flight = new Gson().fromJson(json, GoBackFlightInfo.class);
        }
        OtaQueryParams params = new OtaQueryParams();
        params.params = q;
        return new INTLOtaDialogBean(flight, item, false, roundTrip, params);
    }

    private static Activity start(INTLOtaDialogBean bean) {
        // setup() runs create, start, postCreate, resume and visible before returning, but the
        // server's answer still needs the looper idled, which rules does.
        return Robolectric.buildActivity(FlightOtaChangeInfoActivity.class, FlightOtaChangeInfoActivity.newIntent(RuntimeEnvironment.getApplication(), bean)).setup().get();
    }

    /** Idles until the rules list holds rows, or the activity finishes. */
    private static ListView rules(Activity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.lv_ota_change_content_container);
        // Up to 100 rounds of 50 ms, idling the main looper so posted callbacks run; the list is
        // looked up again each round because it may not be found at first.
        for (int i = 0; i < 100 && !activity.isFinishing() && (list == null || list.getVisibility() != View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            list = (ListView) activity.findViewById(R.id.lv_ota_change_content_container);
        }
        // May be null or not yet visible if the rounds ran out or the activity finished; the
        // invalid-offer test ignores the result.
        return list;
    }

    /** The texts of the list's header and its rows. */
    private static List<String> texts(ListView list) {
        List<String> out = new ArrayList<>();
        // When headers were added, getAdapter returns the wrapping adapter, so header rows are
        // walked too; each row is inflated fresh with no recycled view, so rows off screen count
        // as well.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, list), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Only visible TextViews count, so hidden labels inside a row are never matched.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first, so the texts come out in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsAgentAndRulesAndBooksTheOffer() throws Exception {
        INTLOtaDialogBean bean = offer(false, null);
        Activity activity = start(bean);
        List<String> shown = texts(rules(activity));
        // The first assert's message is the whole collected list, so a failure shows what the rows
        // held.
        assertTrue(shown.toString(), shown.contains("旅途假期"));
        assertTrue(shown.contains("退票"));
        assertTrue(shown.contains("起飞前72小时以外收取票价的10%"));
        // The segment line is route, flight number and date, with the date taken from GO.
        assertTrue(shown.contains("上海-曼谷 MU541 " + GO));

        // bottom bar: price without tax, the tax, seats left
        assertEquals(bean.getOtaItemInfo().getPriceNoTaxNoInsurance() + "", ((TextView) activity.findViewById(R.id.tv_price)).getText().toString());
        // The price expected above is read from the same bean, so only its formatting is checked
        // there; the tax, seats-left and cabin texts are fixed values of the server's data.
        assertEquals("税费¥320", ((TextView) activity.findViewById(R.id.tv_ota_tax)).getText().toString());
        assertEquals("仅剩9张", ((TextView) activity.findViewById(R.id.left_ticket_num)).getText().toString());
        assertEquals("经济舱", ((TextView) activity.findViewById(R.id.tv_seat_type)).getText().toString());

        // Booking finishes the activity with RESULT_OK and puts the chosen offer, serialized,
        // under OTA_INTL_DETAIL_CLICK_BUY_DATA.
        activity.findViewById(R.id.submit).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        INTLOtaInfoItemBean booked = (INTLOtaInfoItemBean) shadowOf(activity).getResultIntent().getSerializableExtra("OTA_INTL_DETAIL_CLICK_BUY_DATA");
        assertEquals("1002", booked.getShowSiteNo());
    }

    @Test
    public void roundTripTabsSwitchTheLists() throws Exception {
        Activity activity = start(offer(true, null));
        ListView list = rules(activity);
        assertTrue(texts(list).contains("上海-曼谷 MU541 " + GO));
        // The same ListView reference is read again after each tab click, so the tabs refill this
        // list rather than replace it; idling lets the posted refresh run.
        activity.findViewById(R.id.tv_ota_change_intl_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> back = texts(list);
        assertTrue(back.toString(), back.contains("曼谷-上海 MU542 " + BACK));
        // The go segment must be gone, so the back tab replaces the rows instead of appending to
        // them.
        assertFalse(back.contains("上海-曼谷 MU541 " + GO));
        activity.findViewById(R.id.tv_ota_change_intl_go).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(list).contains("上海-曼谷 MU541 " + GO));
    }

    @Test
    public void offerTheServerNoLongerHasFinishesWithTheInvalidCode() throws Exception {
        // A priceId that is not in the server's data, so the page finishes instead of showing
        // rules.
        Activity activity = start(offer(false, "ZZ999@" + GO));
        // The result is not needed, only the wait; rules returns as soon as isFinishing is true.
        rules(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The default of -1 makes a missing extra fail the assert instead of reading as 0.
        assertEquals(90002, result.getIntExtra("OTA_INTL_CHANGE_CODE_INVALID_KEY", -1));
    }
}
