/*
 * Runs the passenger block and the price block inside one Host fragment under Robolectric, against
 * the local flight API server that is started once for the whole class. Before each test, a fresh
 * activity and Host are built, and a subscriber on the Host's model records every list the block
 * publishes on PASSENGER_CHANGED_EVENT. Setup then fetches a real first price check from the
 * server and posts the insurance answer and that check, so the blocks render the recent passengers
 * and the fares. Each click or post is followed by idling the main looper, so that queued UI work
 * runs before the asserts. Tests act through views (delete, add, row tap) and through posted
 * events, then check the adapter rows, the recorded list, the totals and the intents that were
 * started.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import static com.meituan.android.intl.flight.business.submit.passenger.FlightNewPassengerEditActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceStatus;
import com.meituan.android.intl.flight.business.submit.price.PriceBlock;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.ripper.block.RipperViewBlock;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.hotel.android.compat.passport.PassportManager;

import org.junit.AfterClass;
import org.junit.Before;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import flightapi.FlightApiServer;
import rx.functions.Action1;

/** The submit page's passenger block on the block framework, fed by the server's price check. */
@RunWith(RobolectricTestRunner.class)
public class PassengerBlockTest {
    /**
     * Departure day seven days after now in yyyy-MM-dd form (7 × 86400000 ms), computed once when
     * the class loads; it goes into every priceId, so the server always prices a future flight.
     */
    private static final String DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis() + 7 * 86400000L);
    /**
     * Static so that one server serves every test; it is started in startServer and stopped in
     * stopServer.
     */
    private static FlightApiServer server;
    private Host fragment;
    /**
     * Last list published on PASSENGER_CHANGED_EVENT. JUnit builds a new instance for each test,
     * so this starts as null, and the seat test relies on it still being null.
     */
    private List<PlanePassengerData> changed;
    /**
     * The seven-day price check fetched in openPage; the child fare test reads its first agent's
     * fare and tax.
     */
    private INTLPriceCheckResult check;

    /** A page with one container holding the passenger block. */
    public static class Host extends TrafficContainerFragment {
        /**
         * Set in createContentView and handed out by getContainers, so it stays null until the
         * content view has been created.
         */
        LinearLayout container;

        @Override
        public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
            container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            return container;
        }

        @Override
        public List<ViewGroup> getContainers() {
            return Collections.<ViewGroup>singletonList(container);
        }

        @Override
        public List<? extends Block> createBlocks(ViewGroup parent) {
            // Both blocks get the same getModel(), so one post on the model reaches both of them;
            // the price block is here because the tests read its total_price view.
            return Arrays.asList(new RipperViewBlock(new PassengerBlock(getContext(), getChildFragmentManager()), getModel()),
                    new RipperViewBlock(new PriceBlock(getContext(), null), getModel()));
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openPage() {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // added synchronously below.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = new Host();
        // commitNow attaches the Host at once, so getModel() and getView() are usable in the very
        // next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Subscribing before any post means the first list the block publishes is not missed.
        fragment.getModel().getObservable("PASSENGER_CHANGED_EVENT", List.class).subscribe(new Action1<List>() {
            @Override
            public void call(List list) {
                changed = list;
            }
        });
        // toBlocking().first() blocks the test thread until the server answers; the priceId joins
        // the flight code, '@' and the date.
        check = FlightRetrofit.getInstance(RuntimeEnvironment.getApplication())
                .getFirstCheckPriceResult("{\"priceId\":\"MU541@" + DATE + "\"}").toBlocking().first();
        assertTrue(check.isSuccess());
        // the insurance row's answer (nothing bought), which the price bar waits for
        fragment.getModel().post("INTL_INSURANCE_CHANGED_EVENT", new InsuranceStatus(false, false));
        fragment.getModel().post("INTL_FIRST_PRICE_CHECK", check);
        // Runs what the two posts queued on the main looper, so the rows, the seat label and the
        // totals exist before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PassengerListAdapter rows() {
        // Read again on every call, so the result reflects the block's current data set.
        return (PassengerListAdapter) ((ListView) fragment.getView().findViewById(R.id.list)).getAdapter();
    }

    private View row(int i) {
        // Builds a fresh row with no view to recycle, so it is bound to the current data even when
        // the ListView has not laid out any children; the click listeners are the ones the adapter
        // binds.
        return rows().getView(i, null, (ListView) fragment.getView().findViewById(R.id.list));
    }

    /** Logged in, the block's add opens the chooser of saved passengers. */
    private FlightPassengerChooseFragmentDialog openChooser() throws Exception {
        PassportManager.getInstance(fragment.getContext()).login(null, null);
        fragment.getView().findViewById(R.id.add_passenger_title).performClick();
        // A one-element array lets the anonymous Callable hand the found dialog back, because
        // captured locals cannot be reassigned.
        final FlightPassengerChooseFragmentDialog[] chooser = new FlightPassengerChooseFragmentDialog[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                chooser[0] = (FlightPassengerChooseFragmentDialog) fragment.getChildFragmentManager().findFragmentByTag("choosePassenger");
                // The test waits for the dialog's list to become visible, not merely for the
                // dialog to exist, so callers can read its adapter straight away.
                return chooser[0] != null && chooser[0].getView() != null && chooser[0].getView().findViewById(R.id.list).getVisibility() == View.VISIBLE;
            }
        });
        return chooser[0];
    }

    @Test
    public void showsRecentPassengersThenTheTwoAdultsChosenInTheChooser() throws Exception {
        // The first price check brings back the two recent passengers as rows; each row shows its
        // first passenger field in Latin letters.
        assertEquals(2, rows().getCount());
        assertEquals("ZHANG/WEI", ((TextView) row(0).findViewById(R.id.tv_passenger_info1)).getText().toString());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.old_passenger_left_ticket).getVisibility());
        // The seat label shows the first agent's remaining seats, nine in this data.
        assertEquals("仅剩余9张", ((TextView) fragment.getView().findViewById(R.id.old_passenger_left_ticket)).getText().toString());

        // slide to delete the first one: the block and the bus keep the other
        View first = row(0);
        // The same row view takes both clicks: the first click on the icon shows the delete area
        // and the second click removes the passenger.
        first.findViewById(R.id.iv_left_delete).performClick();
        first.findViewById(R.id.delete_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, rows().getCount());
        // The delete publishes the shortened list, so the bus now carries only the passenger who
        // was kept.
        assertEquals(1, changed.size());
        assertEquals("李娜", changed.get(0).getName());
        assertEquals("共1人", ((TextView) fragment.getView().findViewById(R.id.total_passengers)).getText().toString());

        // add: the chooser lists the server's passengers with the remaining one ticked
        FlightPassengerChooseFragmentDialog[] chooser = {openChooser()};
        ListView list = (ListView) chooser[0].getView().findViewById(R.id.list);
        // The chooser's list has a header view, so its adapter is a HeaderViewListAdapter;
        // unwrapping it gives positions that skip the header.
        PlanePassengerAdapter adapter = (PlanePassengerAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View r = adapter.getView(i, null, list);
            // Only the passenger who was just deleted gets clicked, which ticks them again; the
            // kept passenger is already ticked.
            if ("张伟".equals(adapter.getItem(i).getName())) {
                r.findViewById(R.id.rl_passenger_info).performClick();
            }
        }
        // Done hands the ticked passengers back to the block, which publishes the list once more.
        chooser[0].getView().findViewById(R.id.btn_choose_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, changed.size());
        assertEquals(2, rows().getCount());
        assertEquals("共2人", ((TextView) fragment.getView().findViewById(R.id.total_passengers)).getText().toString());
        // The kept passenger stays first and the re-chosen one follows it.
        assertEquals("LI/NA", ((TextView) row(0).findViewById(R.id.tv_passenger_info1)).getText().toString());
        assertEquals("ZHANG/WEI", ((TextView) row(1).findViewById(R.id.tv_passenger_info1)).getText().toString());
    }

    @Test
    public void loggedOutAddOpensTheEditScreenAndTapOnARowEditsIt() {
        // Once logged out, add starts the edit screen for a result instead of opening the chooser.
        PassportManager.getInstance(fragment.getContext()).logout();
        fragment.getView().findViewById(R.id.add_passenger_title).performClick();
        ShadowActivity.IntentForResult add = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        // Add and the row tap below both use request code 333.
        assertEquals(333, add.requestCode);
        assertEquals("/flight/passenger_edit", add.intent.getData().getPath());
        FlightNewPassengerEditActivity.Params params = (FlightNewPassengerEditActivity.Params) add.intent.getSerializableExtra("params");
        // A null passengerData marks the edit screen as creating a new passenger.
        assertEquals(null, params.passengerData);
        assertTrue(params.isTelReq);
        assertTrue(params.showPasswordScanBtn);

        ListView list = (ListView) fragment.getView().findViewById(R.id.list);
        // The measure, at an exact 1080 px width and an unspecified height, followed by layout
        // gives the ListView real children, so getChildAt can reach a row the way a tap would.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        list.getChildAt(1).findViewById(R.id.rl_item_passenger_block).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertEquals(333, edit.requestCode);
        params = (FlightNewPassengerEditActivity.Params) edit.intent.getSerializableExtra("params");
        assertEquals("李娜", params.passengerData.getName());
        // The departure time from the price check is passed through to the edit screen.
        assertTrue(params.forwardDate > 0);

        // the edit screen's answer comes back as PASSENGER_OPERATION_SUCCESS_EVENT: an adult without a phone is flagged
        PlanePassengerData noPhone = new PlanePassengerData();
        noPhone.setName("王芳");
        noPhone.setBirthday("1990-02-14");
        noPhone.setCardtype(PlanePassengerData.PASSPORT_ID);
        // The posted list replaces the rows rather than being added to them, so two rows become
        // one and one list is published.
        fragment.getModel().post("PASSENGER_OPERATION_SUCCESS_EVENT", new ArrayList<>(Collections.singletonList(noPhone)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changed.size());
        assertEquals(1, rows().getCount());
        assertEquals(fragment.getString(R.string.trip_iflight_passenger_list_item_error_msg), ((TextView) row(0).findViewById(R.id.tv_passenger_error)).getText().toString());
    }

    @Test
    public void aChildPaysTheChildFareOfThePriceCheck() {
        PlanePassengerData adult = new PlanePassengerData();
        adult.setBirthday("1990-02-14");
        PlanePassengerData child = new PlanePassengerData();
        child.setBirthday("2020-03-01");
        // Only the birthdays are set, and they make one adult and one child relative to the
        // departure; no name is needed for pricing.
        fragment.getModel().post("PASSENGER_OPERATION_SUCCESS_EVENT", new ArrayList<>(Arrays.asList(adult, child)));
        shadowOf(Looper.getMainLooper()).idle();
        // the data's first agent prices a child at 75% of the adult fare, with the same tax
        int fare = check.getPriceDetail().getForwardOta().get(0).getPrice();
        int tax = check.getPriceDetail().getForwardOta().get(0).getTax();
        // The total is two fares plus two taxes, with integer division on the child fare: for a
        // fare of 1000 and a tax of 200 this gives 1000 + 200 + 750 + 200 = 2150.
        assertEquals(String.valueOf(fare + tax + fare * 75 / 100 + tax), ((TextView) fragment.getView().findViewById(R.id.total_price)).getText().toString());
    }

    @Test
    public void theChooserRefusesMorePassengersThanTheAgentsSeatsLeft() throws Exception {
        // the data's third agent has one seat left: the two recent passengers are not handed back
        fragment.getModel().post("INTL_FIRST_PRICE_CHECK", FlightRetrofit.getInstance(RuntimeEnvironment.getApplication())
                .getFirstCheckPriceResult("{\"priceId\":\"MU541@" + DATE + "#1003\"}").toBlocking().first());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("仅剩余1张", ((TextView) fragment.getView().findViewById(R.id.old_passenger_left_ticket)).getText().toString());
        // The chooser opens with both recent passengers ticked, and two tickets is more than the
        // one seat left.
        FlightPassengerChooseFragmentDialog chooser = openChooser();
        chooser.getView().findViewById(R.id.btn_choose_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(chooser.getString(R.string.trip_iflight_error_no_seat), ShadowToast.getTextOfLatestToast());
        // Still null: neither the initial rendering of the recent passengers nor the refused
        // choice published a list.
        assertNull(changed);
    }
}
