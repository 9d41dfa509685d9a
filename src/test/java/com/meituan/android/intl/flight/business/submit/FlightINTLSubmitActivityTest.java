/*
 * Exercises the international submit activity under Robolectric against a local flight API server,
 * opening it with the same intent the offers page builds. open first creates the activity and
 * subscribes to the fragment model's INTL_FIRST_PRICE_CHECK observable. Only then does it run the
 * rest of the lifecycle, and it idles the looper until two price check results have arrived or a
 * dialog appears. The tests then read texts, click views and inspect the dialogs and started
 * activities. The server start, the intent and open are public static so that
 * SubmitContactAddressTest reuses them. The departure date is picked so the asserted fares stay
 * fixed.
 */
package com.meituan.android.intl.flight.business.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meituan.android.cashier.CashierActivity;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.utils.SharedPreferenceUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import flightapi.FlightApiServer;

/** The submit page against the stand-in server, started as the offers page starts it. */
@RunWith(RobolectricTestRunner.class)
public class FlightINTLSubmitActivityTest {
    /**
     * Computed once when the class loads; SubmitContactAddressTest opens the page through open, so
     * it uses this same date.
     */
    static final String GO = goDate();
    private static FlightApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = startInNetworkOrder();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Six days or more ahead, on the day of the server's five-day fare cycle that adds nothing, so the fares below hold whatever the day. */
    private static String goDate() {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 6);
        // Steps a day at a time until the day of the year divides by 5, so the date ends six to
        // ten days ahead; for example, day 101 moves on to day 105.
        while (day.get(Calendar.DAY_OF_YEAR) % 5 != 0) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The Calendar uses the default time zone and the formatter uses Locale.US, giving a local
        // date with ASCII digits.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** The stand-in server, answering the live price validation after the quick check, as on the network. */
    public static FlightApiServer startInNetworkOrder() throws Exception {
        FlightApiServer server = FlightApiServer.startAsFlightApi();
        // The 300 ms delay applies to this path only; open's wait of up to 100 rounds of 50 ms
        // leaves room for it.
        server.delay("/native/v2/ticket/validation", 300);
        return server;
    }

    /** The offers page's book tap: first SHA-BKK list flight (priceId replaced when given), the agent's offer at index. */
    public static Intent bookIntent(String priceId, int offer) {
        // q stays free of round and priceId because it becomes the query params passed to the
        // page.
        HashMap<String, String> q = new HashMap<>();
        q.put("departCode", "SHA");
        q.put("arriveCode", "BKK");
        q.put("forwardDate", GO);
        FlightRetrofit api = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication());
        HashMap<String, String> list = new HashMap<>(q);
        list.put("round", "2");
        // Blocks on the list call and takes the first flight.
        GoBackFlightInfo flight = api.getINTLListResult(list).toBlocking().first().getFlights().get(0);
        HashMap<String, String> ota = new HashMap<>(q);
        ota.put("priceId", flight.getPriceId());
        ota.put("round", "2");
        // offer is an index into the agent offer list; every test here uses 1.
        INTLOtaInfoItemBean item = api.getINTLOtaSingleList(ota).toBlocking().first().getOtaList().get(offer);
        // The Gson copy changes only the priceId and leaves the offer as fetched, which is how the
        // failing price check is reached.
        if (priceId != null) {
            JsonObject json = new Gson().toJsonTree(flight).getAsJsonObject();
            json.addProperty("priceId", priceId);
            flight = new Gson().fromJson(json, GoBackFlightInfo.class);
        }
        OtaQueryParams params = new OtaQueryParams();
        params.params = q;
        Intent intent = FlightINTLSubmitActivity.buildSubmitIntent(RuntimeEnvironment.getApplication(), item, flight, "0", params);
        // The flight is also put under the goBackFlightInfo extra, replacing any value already
        // stored under that key.
        intent.putExtra("goBackFlightInfo", flight);
        return intent;
    }

    /** Opens the page on bookIntent and waits for both price checks (the quick one and the live one) or a dialog. */
    public static FragmentActivity open(String priceId, int offer) throws InterruptedException {
        // Only create runs here, so the fragment exists and can be subscribed to before start and
        // resume send the price checks.
        ActivityController<FlightINTLSubmitActivity> controller = Robolectric.buildActivity(FlightINTLSubmitActivity.class, bookIntent(priceId, offer)).create();
        FragmentActivity activity = controller.get();
        // Commits the fragment added during create, so fragment() can find it by id.
        activity.getSupportFragmentManager().executePendingTransactions();
        // both price checks answer on the page bus; the blocks, the totals and the coupons follow each
        final int[] checks = new int[1];
        fragment(activity).getModel().getObservable("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class).subscribe(r -> checks[0]++);
        // The rest of the lifecycle runs after the subscription, so no early result is missed.
        controller.start().postCreate(null).resume().visible();
        // Stops at two results or as soon as any dialog is shown, which is how the failing price
        // check test gets its dialog.
        for (int i = 0; i < 100 && checks[0] < 2 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs whatever the second result posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static FragmentActivity open(String priceId) throws InterruptedException {
        // Offer index 1 by default.
        return open(priceId, 1);
    }

    private static FlightINTLSubmitFragment fragment(FragmentActivity activity) {
        return (FlightINTLSubmitFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // isShown needs the view and all its ancestors visible, so texts in hidden blocks are
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithCheckedPriceFlightAndInsurance() throws Exception {
        FragmentActivity activity = open(null);
        List<String> shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown.contains("上海"));
        assertTrue(shown.contains("曼谷"));
        assertTrue(shown.contains("08:35"));
        // offer 1002: fare 1450 + 45, insurance bought lowers it by 20; tax 320
        assertEquals("1795", text(activity, R.id.price));
        assertEquals("票价 ¥1475", text(activity, R.id.airport_price_fee));
        assertEquals("税费 ¥320", text(activity, R.id.airport_price_fuel_tax));
        // Two insured passengers at 30 each.
        assertEquals("¥30/份 × 2份", text(activity, R.id.aai_insurance_a_detail));
        // the coupon whose minimum the order reaches (¥1000, not ¥8000) is chosen: the price check's two passengers,
        // each fare + tax + insurance, less ¥50
        assertTrue(shown.toString(), shown.contains("国际机票满1000减50 -¥50\n曼谷航线立减30 -¥30"));
        // 2 × (1475 + 320 + 30) = 3650, and 3650 - 50 = 3600.
        assertEquals("3600", text(activity, R.id.total_price));
        // Two passengers, from the price check.
        assertEquals("共2人", text(activity, R.id.total_passengers));
    }

    @Test
    public void droppingInsuranceAfterConfirmChangesTotals() throws Exception {
        FragmentActivity activity = open(null);
        // Tapping the bought insurance asks for confirmation before dropping it.
        activity.findViewById(R.id.aai_insurance_a_checkbox_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog quotes the fare with and without insurance, 1475 and 1495, a difference of
        // the 20 that insurance takes off.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("取消航意险后，机票价格将由¥1475变为¥1495，确定不购买航意险吗？"));
        // The negative button drops the insurance here, as the state assert below shows.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 1495 + 320 = 1815 per person; the total is 2 × 1815 - 50 = 3580, since the 30 insurance
        // per person is gone as well.
        assertEquals("1815", text(activity, R.id.price));
        assertEquals("3580", text(activity, R.id.total_price));
        assertFalse(fragment(activity).getState().isInsuranceSelected());
    }

    @Test
    public void priceDetailPopupListsTheRows() throws Exception {
        FragmentActivity activity = open(null);
        activity.findViewById(R.id.price_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest PopupWindow shown, taken from the application shadow.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        // The content is measured and laid out at 1080 wide and up to 2000 tall so its rows have a
        // size before texts walks them.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        List<String> rows = texts(content);
        assertTrue(rows.contains("成人票"));
        assertTrue(rows.contains("航意险"));
    }

    @Test
    public void submitCreatesOrderAndUnpaidCashierOpensOrderDetail() throws Exception {
        // the host's setting the order detail link comes from
        SharedPreferenceUtils.getSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("PREFERENCE_INTERNATIONAL_URL",
                "{\"flightList\":\"iflight://local/flight/orders\",\"orderDetail\":\"iflight://local/flight/order?orderId={flightOrderId}\"}").commit();
        FragmentActivity activity = open(null);
        FlightINTLSubmitFragment fragment = fragment(activity);
        // one passenger of the server's data, as the passenger block posts a choice; the contact is the server's
        fragment.getModel().put("PASSENGER_CHANGED_EVENT", new ArrayList<>(fragment.getState().getData().getLastestPassengers().subList(0, 1)));
        assertEquals("13800138000", fragment.getState().getContact().getPhoneNum());
        activity.findViewById(R.id.term_layout).performClick();
        // the submit button's repeat-tap guard is process-wide and each test's clock starts anew: tap at a time of its own
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        activity.findViewById(R.id.submit).performClick();
        ShadowActivity.IntentForResult cashier = null;
        // Each round moves the looper clock 300 ms until the page starts the cashier for a result,
        // for up to 100 rounds.
        for (int i = 0; i < 100 && cashier == null; i++) {
            // the check dialog lists the order's items one by one before it passes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(20);
            cashier = shadowOf(activity).getNextStartedActivityForResult();
        }
        // The cashier is started with request code 23, and the order detail below with 25.
        assertEquals(23, cashier.requestCode);
        String orderId = fragment.getState().orderCheckResult.getFlightOrderId();
        // Order ids from the server begin with 700, and the cashier's trade number is that id with
        // T in front.
        assertTrue(orderId.startsWith("700"));
        assertEquals("T" + orderId, cashier.intent.getStringExtra("trade_number"));

        // The cashier activity is really created with the page's intent; with no payment made it
        // ends with RESULT_CANCELED, and that result is fed back to the submit page.
        Activity cashierScreen = Robolectric.buildActivity(CashierActivity.class, cashier.intent).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cashierScreen).getResultCode());
        shadowOf(activity).receiveResult(cashier.intent, shadowOf(cashierScreen).getResultCode(), shadowOf(cashierScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After the unpaid result, the page opens the order detail link built from the saved
        // setting, with the order id filled in.
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(25, detail.requestCode);
        assertEquals("iflight://local/flight/order?orderId=" + orderId, detail.intent.getDataString());
    }

    @Test
    public void submitWithoutPassengerShowsTheCheckMessageAndSendsNoOrder() throws Exception {
        FragmentActivity activity = open(null);
        FlightINTLSubmitFragment fragment = fragment(activity);
        // An empty passenger list is posted in place of the server's passengers.
        fragment.getModel().put("PASSENGER_CHANGED_EVENT", new ArrayList<>());
        activity.findViewById(R.id.term_layout).performClick();
        // Moves the clock far enough that the process-wide repeat-tap guard lets this tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20));
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The message is looked for in the last dialog shown.
        Dialog dialog = shown.get(shown.size() - 1);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.trip_iflight_toast_no_passenger)));
        // No activity was started and no order check result exists, so no order was sent.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(fragment.getState().orderCheckResult);
    }

    @Test
    public void priceCheckFailureShowsItsDialogWhoseButtonGoesBackToTheList() throws Exception {
        // A priceId the server's data does not match, so the price check fails and open stops at
        // the dialog.
        FragmentActivity activity = open("ZZ999@" + GO);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("该价格已失效，请重新搜索"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent list = shadowOf(activity).getNextStartedActivity();
        // The positive button starts the list page, identified by its data URI path.
        assertEquals("/flight/internation_list", list.getData().getPath());
    }

    @Test
    public void headerLinksOpenTheirDialogsAndLoginReloads() throws Exception {
        FragmentActivity activity = open(null);
        // Both header dialogs are child fragments of the submit fragment, found by tag.
        android.support.v4.app.FragmentManager dialogs = fragment(activity).getChildFragmentManager();
        // refund rules: the OTA description dialog (the OTA detail was loaded with the page)
        activity.findViewById(R.id.refund_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogs.findFragmentByTag("ticket desc") instanceof com.meituan.android.intl.flight.business.submit.dialog.FlightINTLOTADialog);
        activity.findViewById(R.id.ota_simple_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogs.findFragmentByTag("headerDialog") instanceof com.meituan.android.intl.flight.business.submit.header.INTLHeaderDialogFragment);

        // logged out: the toolbar's login entry logs in and the page loads again, without the entry
        View login = activity.findViewById(R.id.login);
        // The page starts logged out, so the login entry is shown.
        assertTrue(login.isShown());
        login.performClick();
        // Up to 40 rounds of 50 ms for the login and the page's reload.
        for (int i = 0; i < 40 && login.isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(login.isShown());
        // After the reload the submit info reports login mode 1.
        assertEquals(1, fragment(activity).getState().submitInfo.loginMode);
        // Logging out restores the logged-out state this test began with.
        com.meituan.hotel.android.compat.passport.PassportManager.getInstance(activity).logout();
    }
}
