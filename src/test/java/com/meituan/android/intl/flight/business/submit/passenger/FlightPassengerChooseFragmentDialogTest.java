/*
 * Tests the passenger chooser dialog in a blank AppCompatActivity, against a FlightApiServer that
 * startAsFlightApi starts. show builds ChoosePassengerData from the given preselected passengers,
 * 9 tickets, a departure ten days ahead and the international flag. It stores the listener's list
 * in chosen and waits with the shared waitFor until the list view is visible. adapter unwraps the
 * list's header wrapper to reach PlanePassengerAdapter, so positions line up with passengers.
 * chosen stays null unless the listener fires, and the child-limit test relies on that.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import static com.meituan.android.intl.flight.business.submit.passenger.FlightNewPassengerEditActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.google.gson.Gson;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import flightapi.FlightApiServer;

/** The passenger chooser against the stand-in server's passenger list. */
@RunWith(RobolectricTestRunner.class)
public class FlightPassengerChooseFragmentDialogTest {
    private static final long DEPART = System.currentTimeMillis() + 10 * 86400000L;
    private static FlightApiServer server;
    /**
     * JUnit creates a new instance for each test, so this starts null in every test; null means
     * the listener never fired.
     */
    private List<PlanePassengerData> chosen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The dialog is kept in a field so the anonymous Callable in show can read it.
     */
    private FlightPassengerChooseFragmentDialog dialog;

    private FlightPassengerChooseFragmentDialog show(List<PlanePassengerData> selected) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FlightPassengerChooseFragmentDialog.ChoosePassengerData data = new FlightPassengerChooseFragmentDialog.ChoosePassengerData();
        data.selectedPassenger = selected;
        data.ticketNum = 9;
        data.departDate = DEPART;
        data.isInternational = true;
        dialog = FlightPassengerChooseFragmentDialog.newInstance(host, data);
        dialog.selectedListener = new FlightPassengerChooseFragmentDialog.OnPassengersSelectedListener() {
            @Override
            public void onPassengersSelected(List<PlanePassengerData> list) {
                chosen = list;
            }
        };
        dialog.show(host.getSupportFragmentManager(), "choose");
        // The list turning visible means the server's passengers have loaded into it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return dialog.getView() != null && dialog.getView().findViewById(R.id.list).getVisibility() == View.VISIBLE;
            }
        });
        return dialog;
    }

    private static PlanePassengerAdapter adapter(FlightPassengerChooseFragmentDialog dialog) {
        ListView list = (ListView) dialog.getView().findViewById(R.id.list);
        // A ListView with headers wraps its adapter, and the unwrapped adapter indexes the
        // passengers without a header offset.
        return (PlanePassengerAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static PlanePassengerData passenger(String sid, String birthday) {
        // A minimal passport passenger with only sid, birthday and card type set; show receives it
        // as preselected.
        PlanePassengerData p = new PlanePassengerData();
        p.setSid(sid);
        p.setBirthday(birthday);
        p.setCardtype(PlanePassengerData.PASSPORT_ID);
        return p;
    }

    @Test
    public void listsServerPassengersAndHandsBackTheTickedAdults() throws Exception {
        show(new ArrayList<PlanePassengerData>());
        PlanePassengerAdapter adapter = adapter(dialog);
        ListView list = (ListView) dialog.getView().findViewById(R.id.list);
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView inflates a fresh row for each position, so every passenger can be clicked
            // without the ListView laying its rows out.
            View row = adapter.getView(i, null, list);
            String name = ((TextView) row.findViewById(R.id.tv_passenger_info1)).getText().toString();
            // The two server passengers are matched by the surname/given name text the row shows.
            if (name.equals("ZHANG/WEI") || name.equals("LI/NA")) {
                row.findViewById(R.id.rl_passenger_info).performClick();
            }
        }
        // The count text must report two adults before done is pressed.
        assertTrue(((TextView) dialog.getView().findViewById(R.id.passenger_num)).getText().toString().contains("成人2人"));
        dialog.getView().findViewById(R.id.btn_choose_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chosen.size());
        // The chosen list keeps the order of the rows.
        assertEquals("张伟", chosen.get(0).getName());
        assertEquals("李娜", chosen.get(1).getName());
    }

    @Test
    public void moreChildrenThanTwiceTheAdultsIsRefused() throws Exception {
        // A birthday 5*365 days back, so the person counts as a child. One adult with three
        // children exceeds twice the adult count, so done is refused with a toast and the listener
        // never fires.
        String childBirthday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() - 5L * 365 * 86400000L);
        List<PlanePassengerData> selected = new ArrayList<>();
        selected.add(passenger("1", "1980-01-01"));
        selected.add(passenger("2", childBirthday));
        selected.add(passenger("3", childBirthday));
        selected.add(passenger("4", childBirthday));
        show(selected);
        dialog.getView().findViewById(R.id.btn_choose_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog.getString(R.string.trip_iflight_toast_child_more), ShadowToast.getTextOfLatestToast());
        assertNull(chosen);
    }

    @Test
    public void incompletePassengerOpensTheEditorAndItsResultIsChosen() throws Exception {
        // With a null sid and no nationality, issue place or expiry, this passenger is incomplete.
        // Adding it on the server first gives it a sid, so it appears in the chooser's list.
        PlanePassengerData incomplete = passenger(null, "1985-03-03");
        incomplete.setName("赵磊");
        incomplete.setSurname("ZHAO");
        incomplete.setGivenname("LEI");
        incomplete.setCardnum("E11112222");
        final PlanePassengerData saved = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication())
                .editINTLPassengerInfo("add", new HashMap<String, String>(), new Gson().toJson(incomplete)).toBlocking().first();
        show(new ArrayList<PlanePassengerData>());
        PlanePassengerAdapter adapter = adapter(dialog);
        ListView list = (ListView) dialog.getView().findViewById(R.id.list);
        int at = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Keeps the index of the last row whose sid matches the saved passenger, or -1 if no
            // row matches.
            at = saved.getSid().equals(adapter.getItem(i).getSid()) ? i : at;
        }
        // Clicking an incomplete passenger starts the editor with request 221 instead of ticking
        // the row.
        adapter.getView(at, null, list).findViewById(R.id.rl_passenger_info).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(dialog.getActivity()).getNextStartedActivityForResult();
        assertEquals(221, editor.requestCode);
        assertEquals("/flight/passenger_edit", editor.intent.getData().getPath());

        // These fields stand for what the editor would have completed; the result goes straight to
        // the dialog's onActivityResult as a MODIFY.
        saved.setNationality("CN");
        saved.setCardIssuePlace("CN");
        saved.setCardExpired("2032-01-01");
        dialog.onActivityResult(221, Activity.RESULT_OK, new Intent().putExtra("extra_type", FlightNewPassengerEditActivity.EditMode.MODIFY).putExtra("extra_passenger", saved));
        // The edited passenger counts as chosen once the count shows one adult.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) dialog.getView().findViewById(R.id.passenger_num)).getText().toString().contains("成人1人");
            }
        });
    }
}
