/*
 * Robolectric tests that drive the flight submit page through three parts: its extra-baggage row,
 * the baggage picker activity that the row starts for a result, and the hotel voucher cell with
 * its dialog. One FlightApiServer is started for the whole class and answers the page's requests,
 * and each test opens a fresh page through FlightINTLSubmitActivityTest.open. The helpers click
 * views and idle the main looper so posted work runs. They also build the picker from the captured
 * intent, force a layout on lists so rows exist, and pass the picker's result back into the page's
 * onActivityResult by hand. Each test then checks the row text, the total price and the add-info
 * list that the fragment state keeps for the order.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.FlightINTLSubmitActivity;
import com.meituan.android.intl.flight.business.submit.FlightINTLSubmitActivityTest;
import com.meituan.android.intl.flight.business.submit.FlightINTLSubmitFragment;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.XProductSelectActivity;
import com.meituan.android.intl.flight.business.submit.hotelvoucher.INTLHotelVoucherDialogFragment;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flightapi.FlightApiServer;

/** Extra baggage and the hotel voucher on the submit page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AddInfoAndHotelVoucherTest {
    /**
     * Shared by every test in the class: it is started before the first test and stopped after the
     * last, so all tests get the same server answers.
     */
    private static FlightApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // the live price validation answers after the quick check (the voucher comes with the quick one)
        server = FlightINTLSubmitActivityTest.startInNetworkOrder();
    }

    @AfterClass
    public static void stopServer() {
        // Stopping here, once, keeps the server from outliving this class's tests.
        server.stop();
    }

    private static FlightINTLSubmitFragment fragment(FragmentActivity activity) {
        // The submit fragment lives in the R.id.content container. The cast throws if a different
        // fragment sits there, and the result is null if none does.
        return (FlightINTLSubmitFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static String text(Activity activity, int id) {
        // The id must belong to a TextView or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int total(Activity activity) {
        // Works only while the total view shows bare digits: text "2000" gives 2000, but a
        // currency sign or empty text makes parseInt throw.
        return Integer.parseInt(text(activity, R.id.total_price));
    }

    /** Taps the baggage row and opens the picker it starts (request 1334). */
    private static XProductSelectActivity openPicker(FragmentActivity page, ShadowActivity.IntentForResult[] started) {
        page.findViewById(R.id.airline_x_content).performClick();
        // Idling lets the click's posted work run, so the started intent is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The array is an out parameter: returnToPage later needs this intent's request code, so
        // it is stored in slot 0.
        started[0] = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(1334, started[0].requestCode);
        assertEquals("/flight/intl_flight_xproduct_select", started[0].intent.getData().getPath());
        // The picker is built from the very intent the page sent, so it reads the same extras, and
        // setup() takes it through to resumed.
        XProductSelectActivity picker = Robolectric.buildActivity(XProductSelectActivity.class, started[0].intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView view = activity.findViewById(id);
        // An exact 800 by 2000 measure and layout make the RecyclerView bind its visible rows;
        // without it getChildCount is 0 and findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 2000);
        return view;
    }

    private static List<String> rowTexts(RecyclerView view, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView text = view.getChildAt(i).findViewById(id);
            // A row lacking the view adds null, so the list keeps one entry per child in order;
            // for example, the products list gives [null, "0~20KG", "0~30KG"] because its leg
            // header row has no tv_name.
            out.add(text == null ? null : text.getText().toString());
        }
        return out;
    }

    private static boolean ticked(RecyclerView view, int position) {
        // The position must be laid out, or the view holder is null and this throws.
        return ((CheckBox) view.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cb_select)).isChecked();
    }

    private static void tap(RecyclerView view, int position) {
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lays out the same list again so the adapter's changes after the click reach the
        // children; the context cast needs the list to sit directly in an Activity.
        list((Activity) view.getContext(), view.getId());
    }

    private static void returnToPage(FragmentActivity page, ShadowActivity.IntentForResult started, XProductSelectActivity picker) {
        // The close button is what finishes the picker with RESULT_OK and its result intent.
        picker.findViewById(R.id.btn_know_close).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ((FlightINTLSubmitActivity) page).onActivityResult(started.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling lets the page redraw the row and total from the returned pick.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void baggagePickGoesFromThePickerToTheRowTotalAndOrder() throws Exception {
        FragmentActivity page = FlightINTLSubmitActivityTest.open(null, 0);
        FlightINTLSubmitFragment fragment = fragment(page);
        // Starting state: no baggage is picked, so the content text is empty and only its hint
        // shows.
        assertEquals("行李额", text(page, R.id.airline_x_name));
        assertEquals("点击购买托运行李额", ((TextView) page.findViewById(R.id.airline_x_content)).getHint().toString());
        assertEquals("", text(page, R.id.airline_x_content));
        assertEquals("提前购买比机场便宜", text(page, R.id.tips_text));
        assertTrue(page.findViewById(R.id.addinfo_divider).isShown());
        // The total is kept so the later check is relative to whatever base price the server gave.
        int before = total(page);
        page.findViewById(R.id.airline_x_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row's name, rather than its content, opens the description dialog instead of
        // the picker.
        assertTrue(fragment.getChildFragmentManager().findFragmentByTag("baggage desc") instanceof com.meituan.android.flight.reuse.business.dialog.TicketDescDialogFragment);

        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        XProductSelectActivity picker = openPicker(page, started);
        TabLayout tabs = picker.findViewById(R.id.tabs);
        // Baggage is the only add-on in the answer, so there is a single tab.
        assertEquals(1, tabs.getTabCount());
        assertEquals("行李额", tabs.getTabAt(0).getText().toString());
        assertEquals("每位乘机人每航段可购买一件托运行李", text(picker, R.id.tv_tip));
        // the price check's two passengers on the left, the leg and its products on the right
        assertEquals(Arrays.asList("张伟", "李娜"), rowTexts(list(picker, R.id.rv_left_menu), R.id.tv_name));
        RecyclerView products = list(picker, R.id.rv_right_content);
        assertEquals(Arrays.asList(null, "0~20KG", "0~30KG"), rowTexts(products, R.id.tv_name));
        assertEquals("去程 上海-曼谷", ((TextView) products.getChildAt(0).findViewById(R.id.tv_tag)).getText().toString());
        // This 180 is the amount the page total must grow by once 20KG is picked.
        assertEquals("¥ 180", ((TextView) products.getChildAt(1).findViewById(R.id.tv_price)).getText().toString());

        // one pick per leg: 30KG, then 20KG replaces it
        tap(products, 2);
        // Picking a second product on the same leg unticks the first, which the next two checks
        // confirm.
        tap(products, 1);
        assertTrue(ticked(products, 1));
        assertFalse(ticked(products, 2));
        returnToPage(page, started[0], picker);

        assertEquals("20KG", text(page, R.id.airline_x_content));
        // The total grows by the 20KG price: with before = 2000 it must read 2180.
        assertEquals(before + 180, total(page));
        // the order carries the passengers with priced baggage: the first one
        List<AddInfoPostData> order = fragment.getState().getAddInfoList();
        // Only passengers with priced baggage enter the list; the second passenger picked nothing,
        // so there is one entry.
        assertEquals(1, order.size());
        assertEquals("张伟", order.get(0).passengerName);
        assertEquals(180, order.get(0).saleBaggageList.get(0).baggagePriceList.get(0).price);
        assertEquals(20, order.get(0).saleBaggageList.get(0).baggagePriceList.get(0).weight);

        // a null entry in the answer's add-info list is skipped: the row and the picker keep the baggage alone
        INTLPriceCheckResult check = fragment.getState().getData();
        // The result object is changed in place and then put back under the model key, so the
        // fragment redraws from the altered data.
        check.getValueAddedInfo().add(0, null);
        fragment.getModel().put("INTL_FIRST_PRICE_CHECK", check);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("行李额", text(page, R.id.airline_x_name));
        // With the null entry skipped, the picker still has its single tab.
        assertEquals(1, ((TabLayout) openPicker(page, started).findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void reopenedPickerShowsEachPassengersPickAndPassengerChangesKeepThem() throws Exception {
        FragmentActivity page = FlightINTLSubmitActivityTest.open(null, 0);
        FlightINTLSubmitFragment fragment = fragment(page);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        XProductSelectActivity picker = openPicker(page, started);
        RecyclerView menu = list(picker, R.id.rv_left_menu);
        // second passenger: 30KG
        tap(menu, 1);
        // Selecting a passenger rebinds the product list for them, so it is fetched again before
        // tapping.
        RecyclerView products = list(picker, R.id.rv_right_content);
        tap(products, 2);
        returnToPage(page, started[0], picker);
        assertEquals("30KG", text(page, R.id.airline_x_content));

        picker = openPicker(page, started);
        products = list(picker, R.id.rv_right_content);
        // A reopened picker starts on the first passenger, who has no pick. Switching to the
        // second passenger shows their 30KG tick and not the 20KG one.
        assertFalse(ticked(products, 2));
        tap(list(picker, R.id.rv_left_menu), 1);
        products = list(picker, R.id.rv_right_content);
        assertTrue(ticked(products, 2));
        assertFalse(ticked(products, 1));

        // a passenger without passport data (id card) joins before the picked one: the pick stays with its passenger
        List<PlanePassengerData> passengers = fragment.getState().getData().getLastestPassengers();
        PlanePassengerData domestic = new com.google.gson.Gson().fromJson("{\"sid\":\"900\",\"name\":\"王芳\",\"cardtype\":\"1\",\"cardnum\":\"110101199001011234\"}", PlanePassengerData.class);
        // The new list puts the domestic passenger first and keeps the second passenger, dropping
        // the first, so the picked passenger's position changes from 1 to 1 behind a new entry.
        fragment.getModel().put("PASSENGER_CHANGED_EVENT", new ArrayList<>(Arrays.asList(domestic, passengers.get(1))));
        shadowOf(Looper.getMainLooper()).idle();
        List<AddInfoPostData> order = fragment.getState().getAddInfoList();
        assertEquals(1, order.size());
        // The pick followed its passenger rather than a position: the one entry is still the
        // second passenger, at the 30KG price of 260.
        assertEquals("李娜", order.get(0).passengerName);
        assertEquals(260, order.get(0).saleBaggageList.get(0).baggagePriceList.get(0).price);
        assertEquals("30KG", text(page, R.id.airline_x_content));
    }

    @Test
    public void hotelVoucherCellShowsTheServersVoucherAndOpensItsDialog() throws Exception {
        FragmentActivity page = FlightINTLSubmitActivityTest.open(null, 0);
        FlightINTLSubmitFragment fragment = fragment(page);
        // These texts come from the voucher sent with the quick price check answer.
        assertEquals("酒店券", text(page, R.id.tv_left_title));
        assertEquals("免费送", text(page, R.id.tv_left_title_icon));
        assertEquals("下单即送境外酒店立减券", text(page, R.id.tv_mid_desc));
        assertTrue(page.findViewById(R.id.hotel_voucher_divider).isShown());
        ((View) page.findViewById(R.id.tv_left_title).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        INTLHotelVoucherDialogFragment dialog = (INTLHotelVoucherDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("detail desc");
        assertNotNull(dialog);
        View view = dialog.getView();
        assertEquals("境外酒店立减券", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("机票出票后发放", ((TextView) view.findViewById(R.id.tv_second_title)).getText().toString());
        ViewGroup content = view.findViewById(R.id.content);
        // The first child of the content is the first section. Its children at indexes 2 and 3 are
        // the rule lines, so these checks depend on the section's child order.
        ViewGroup section = (ViewGroup) content.getChildAt(0);
        assertEquals("使用说明", ((TextView) section.findViewById(R.id.title1)).getText().toString());
        assertEquals("预订境外酒店满500元可用", ((TextView) section.getChildAt(2)).getText().toString());
        assertEquals("每单限用一张", ((TextView) section.getChildAt(3)).getText().toString());
        view.findViewById(R.id.bt_know).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // bt_know dismisses the dialog, so the tag no longer finds a fragment.
        assertEquals(null, fragment.getChildFragmentManager().findFragmentByTag("detail desc"));
    }
}
