/*
 * Robolectric tests for the passenger edit activity, run against a FlightApiServer started through
 * FlightINTLSubmitActivityTest.startInNetworkOrder, plus one delete test that starts from the
 * submit page. The helpers open the editor with a departure ten days ahead and fill every required
 * row through PassengerItemLayout and date dialogs. They answer the country pickers with a made-up
 * result, then save and poll with waitFor until the activity finishes. Saved and deleted
 * passengers are confirmed by reading the server's passenger list directly through FlightRetrofit,
 * apart from the UI.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.FlightINTLSubmitActivityTest;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import flightapi.FlightApiServer;

/** The passenger edit screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FlightNewPassengerEditActivityTest {
    /**
     * 86400000 ms is one day, so this is ten days from now. It is computed once at class load, so
     * every test and the camera intent check compare the same value.
     */
    private static final long DEPART = System.currentTimeMillis() + 10 * 86400000L;
    private static FlightApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightINTLSubmitActivityTest.startInNetworkOrder();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times, each time running main-looper tasks and then sleeping 20 ms, for
     * about 4 s at most. It stops early once the condition holds, and the final assert fails the
     * test if it still doesn't. Other test classes in this package reuse it.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    private static FlightNewPassengerEditActivity open() {
        Intent intent = FlightNewPassengerEditActivity.createIntent(null, DEPART, 0, false, true, true);
        // setup takes the activity through create, start and resume, so its rows can be found and
        // clicked at once.
        return Robolectric.buildActivity(FlightNewPassengerEditActivity.class, intent).setup().get();
    }

    private static void pickDate(PassengerItemLayout item, int year, int month, int day) {
        item.findViewById(R.id.tv_select).performClick();
        // Takes the date dialog the click just showed, sets its date and confirms it.
        // DatePickerDialog months are zero-based, so (1990, 1, 14) is 14 February, which is saved
        // as "1990-02-14".
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    /** Fills every required row with a valid value. */
    private static void fill(FlightNewPassengerEditActivity a) {
        ((PassengerItemLayout) a.findViewById(R.id.item_last_name)).setInputText("WANG", false);
        ((PassengerItemLayout) a.findViewById(R.id.item_first_name)).setInputText("FANG", false);
        // The sex row is set by clicking its woman option.
        a.findViewById(R.id.item_sex).findViewById(R.id.woman).performClick();
        pickDate((PassengerItemLayout) a.findViewById(R.id.item_birthday), 1990, 1, 14);
        ((PassengerItemLayout) a.findViewById(R.id.item_card_num)).setInputText("E24681357", false);
        pickDate((PassengerItemLayout) a.findViewById(R.id.item_card_expired), 2031, 7, 8);
    }

    private static void pickCountry(FlightNewPassengerEditActivity a, int rowId, String name, String code) {
        // Clicking the row's select view starts the country list for a result. The test answers it
        // through receiveResult with RESULT_OK and the city_name and city_code extras, which reach
        // the activity's onActivityResult.
        a.findViewById(rowId).findViewById(R.id.tv_select).performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("/flight/countrylist", started.intent.getData().getPath());
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("city_name", name).putExtra("city_code", code));
    }

    /** Fills the rows left, saves, and gives the screen's answer. */
    private static Intent save(final FlightNewPassengerEditActivity a) throws Exception {
        // fill covers the typed and date rows, and the two country picks complete the rest, so the
        // save can pass validation.
        fill(a);
        pickCountry(a, R.id.item_nationality, "中国", "CN");
        pickCountry(a, R.id.item_issue_place, "中国", "CN");
        a.findViewById(R.id.btn_save).performClick();
        // Finishing is the sign that the save has returned, so the test polls for it rather than
        // idling once.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
        // The activity reports success through RESULT_OK and a result intent that carries the edit
        // mode and the passenger.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        return shadowOf(a).getResultIntent();
    }

    @Test
    public void savesNewPassengerToServerAndReturnsIt() throws Exception {
        FlightNewPassengerEditActivity a = open();
        Intent result = save(a);
        // The editor was opened without a passenger, so its result is marked as an ADD.
        assertEquals(FlightNewPassengerEditActivity.EditMode.ADD, result.getSerializableExtra("extra_type"));
        PlanePassengerData saved = (PlanePassengerData) result.getSerializableExtra("extra_passenger");
        assertFalse(saved.getSid().isEmpty());
        assertEquals("WANG", saved.getSurname());
        assertEquals("1990-02-14", saved.getBirthday());
        assertEquals("CN", saved.getNationality());
        assertFalse(saved.notINTLPassenger());

        // toBlocking().first() waits for the first list the observable emits, which reads the
        // server's state without the UI.
        List<PlanePassengerData> list = FlightRetrofit.getInstance(a).getINTLPassengerList(new HashMap<String, String>()).toBlocking().first();
        boolean found = false;
        for (PlanePassengerData p : list) {
            // found is set by any entry whose sid and card number both match, and |= keeps it true
            // once set.
            found |= saved.getSid().equals(p.getSid()) && "E24681357".equals(p.getCardNum());
        }
        assertTrue(found);
    }

    @Test
    public void emptySurnameIsRefused() throws Exception {
        FlightNewPassengerEditActivity a = open();
        fill(a);
        ((PassengerItemLayout) a.findViewById(R.id.item_last_name)).setInputText("", false);
        a.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.trip_iflight_error_empty_surname1),
                String.valueOf(((PassengerItemLayout) a.findViewById(R.id.item_last_name)).getVerifyLayout().getError()));
        assertNull(((PassengerItemLayout) a.findViewById(R.id.item_card_num)).getVerifyLayout().getError());
        assertFalse(a.isFinishing());
    }

    @Test
    public void cardNumberWithSymbolsIsRefused() throws Exception {
        FlightNewPassengerEditActivity a = open();
        fill(a);
        ((PassengerItemLayout) a.findViewById(R.id.item_card_num)).setInputText("E2468-1357", false);
        a.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.trip_iflight_intl_cardnum_error),
                String.valueOf(((PassengerItemLayout) a.findViewById(R.id.item_card_num)).getVerifyLayout().getError()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void chineseNameConvertsToPinyinFromServer() throws Exception {
        final FlightNewPassengerEditActivity a = open();
        ((PassengerItemLayout) a.findViewById(R.id.item_chinese_name)).setInputText("王芳", false);
        a.findViewById(R.id.btn_convert_pinyin).performClick();
        // The conversion answers from the server, so the test polls until the last name row is
        // filled, then checks the first name row.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "WANG".equals(((PassengerItemLayout) a.findViewById(R.id.item_last_name)).getRightEditText());
            }
        });
        assertEquals("FANG", ((PassengerItemLayout) a.findViewById(R.id.item_first_name)).getRightEditText());
    }

    @Test
    public void scanButtonOpensPassportCamera() {
        FlightNewPassengerEditActivity a = open();
        a.findViewById(R.id.btn_scan_passport).performClick();
        // Scanning starts the camera activity directly, not for a result.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.getComponent().getClassName().endsWith("passport.INTLCameraPassportActivity"));
        // The default of 0 makes a missing forwardDate extra fail this check.
        assertEquals(DEPART, started.getLongExtra("forwardDate", 0));
    }

    @Test
    public void deleteFromASubmitPageRowRemovesThePassengerOnTheServerAndInTheBlock() throws Exception {
        FragmentActivity page = FlightINTLSubmitActivityTest.open(null, 1);
        ListView rows = (ListView) page.findViewById(R.id.list);
        int li = 0;
        while (!"李娜".equals(((PlanePassengerData) rows.getAdapter().getItem(li)).getName())) {
            li++;
        }
        // The expected row count once the found passenger is deleted.
        int left = rows.getAdapter().getCount() - 1;
        // Tapping the row's block starts the editor for a result, carrying that passenger.
        rows.getChildAt(li).findViewById(R.id.rl_item_passenger_block).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(page).getNextStartedActivityForResult();
        // The editor is built from a copy, so edit.intent stays intact when it is later passed to
        // receiveResult.
        final FlightNewPassengerEditActivity a = Robolectric.buildActivity(FlightNewPassengerEditActivity.class, new Intent(edit.intent)).setup().get();
        assertEquals("李娜", ((PassengerItemLayout) a.findViewById(R.id.item_chinese_name)).getRightEditText());
        a.findViewById(R.id.btn_delete_passenger).performClick();
        // Delete first asks for confirmation; only the positive button goes on with it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
        for (PlanePassengerData p : FlightRetrofit.getInstance(a).getINTLPassengerList(new HashMap<String, String>()).toBlocking().first()) {
            assertFalse("502".equals(p.getSid()));
        }
        // The editor's result code and intent are handed back to the page, which drops the
        // passenger from its list and prices.
        shadowOf(page).receiveResult(edit.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(left, rows.getAdapter().getCount());
        assertEquals("张伟", ((PlanePassengerData) rows.getAdapter().getItem(0)).getName());
        // each adult's fare + tax + insurance, less the ¥50 coupon (the page's test has two for 3600)
        assertEquals("共" + left + "人", ((TextView) page.findViewById(R.id.total_passengers)).getText().toString());
        // The expected total is computed from left, so it holds for however many passengers
        // remain.
        assertEquals(String.valueOf(left * 1825 - 50), ((TextView) page.findViewById(R.id.total_price)).getText().toString());
    }

    @Test
    public void scannedPassengerComesBackIntoTheOpenScreen() throws Exception {
        // The controller is kept so a new intent can be delivered to the editor that is already
        // open, as happens when a scan returns.
        ActivityController<FlightNewPassengerEditActivity> controller = Robolectric.buildActivity(FlightNewPassengerEditActivity.class,
                FlightNewPassengerEditActivity.createIntent(null, DEPART, 0, false, true, true)).setup();
        PlanePassengerData scanned = new PlanePassengerData();
        scanned.setName("王芳");
        scanned.setSurname("WANG");
        scanned.setGivenname("FANG");
        scanned.setCardnum("E24681357");
        // The is_from_passport_scan extra marks the intent as coming back from a scan.
        Intent back = FlightNewPassengerEditActivity.newIntent(scanned, DEPART, 0, false, true, true).putExtra("is_from_passport_scan", true);
        controller.newIntent(back);
        FlightNewPassengerEditActivity a = controller.get();
        assertEquals("WANG", ((PassengerItemLayout) a.findViewById(R.id.item_last_name)).getRightEditText());
        assertEquals("E24681357", ((PassengerItemLayout) a.findViewById(R.id.item_card_num)).getRightEditText());
        // the scan's Chinese name stands in its row and stays the saved passenger's name
        assertEquals("王芳", ((PassengerItemLayout) a.findViewById(R.id.item_chinese_name)).getRightEditText());
        // save fills the remaining rows and countries; the scanned Chinese name survives both the
        // refill and the save.
        assertEquals("王芳", ((PlanePassengerData) save(a).getSerializableExtra("extra_passenger")).getName());
    }
}
