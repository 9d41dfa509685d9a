/*
 * Tests the submit page's contact rows and its reimbursement block under Robolectric. It reuses
 * FlightINTLSubmitActivityTest's server start and open helper, so the page opens on offer 1 with
 * both price checks answered. Tests type into the contact and invoice fields, fire each field's
 * focus-loss listener to run its check, then read the row errors and the values the fragment's
 * model holds under its event keys. The permission screen, the contact picker and the address
 * editor that the page starts are answered by hand through receiveResult. The shared VerifyManager
 * is cleared after each test.
 */
package com.meituan.android.intl.flight.business.submit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.flight.reuse.business.address.FlightAddressEditActivity;
import com.meituan.android.flight.reuse.views.VerifyLayout;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.verify.VerifyManager;
import com.meituan.android.intl.flight.model.bean.ContactInfo;
import com.meituan.android.intl.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.mtpermission.MtPermissionActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import flightapi.FlightApiServer;

/** The submit page's contact form and reimbursement block against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SubmitContactAddressTest {
    private static FlightApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Validation answers are delayed, as open expects.
        server = FlightINTLSubmitActivityTest.startInNetworkOrder();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void forgetLayouts() {
        // the checked rows are kept process-wide until the page is destroyed
        VerifyManager.getInstance().clearAll();
    }

    private static void waitFor(Activity activity, int id) throws InterruptedException {
        // Polls until the view is shown, up to 100 rounds of 50 ms, then idles once more whether
        // or not it appeared.
        for (int i = 0; i < 100 && !activity.findViewById(id).isShown(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static ContactInfo published(FragmentActivity activity) {
        FlightINTLSubmitFragment fragment = (FlightINTLSubmitFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The ContactInfo the page holds on its model under CONTACT_CHANGED_EVENT.
        return (ContactInfo) fragment.getModel().get("CONTACT_CHANGED_EVENT", ContactInfo.class);
    }

    private static void leave(EditText input) {
        // Calls the focus listener directly with hasFocus false, which runs the row's check as on
        // leaving the field, without moving focus.
        input.getOnFocusChangeListener().onFocusChange(input, false);
    }

    @Test
    public void contactFromPriceCheckIsShownAndPublished() throws Exception {
        FragmentActivity activity = FlightINTLSubmitActivityTest.open(null, 1);
        // The phone is displayed in 3-4-4 groups, while the published value keeps the plain
        // digits.
        assertEquals("138 0013 8000", text(activity, R.id.et_member_tel_num));
        assertEquals("zhangwei@example.com", text(activity, R.id.et_member_card_num));
        assertEquals("13800138000", published(activity).getPhoneNum());
    }

    @Test
    public void badPhoneShowsErrorGoodOneIsPublished() throws Exception {
        FragmentActivity activity = FlightINTLSubmitActivityTest.open(null, 1);
        EditText phone = (EditText) activity.findViewById(R.id.et_member_tel_num);
        // Four digits fail the phone check.
        phone.setText("2345");
        leave(phone);
        VerifyLayout phoneRow = (VerifyLayout) activity.findViewById(R.id.vl_dh_member_tel);
        // Only checks that an error is set, not its wording.
        assertTrue(phoneRow.getError().length() > 0);
        EditText email = (EditText) activity.findViewById(R.id.et_member_card_num);
        email.setText("zhang@");
        leave(email);
        assertEquals("邮箱格式不正确，请重新填写", ((VerifyLayout) activity.findViewById(R.id.vl_dh_member_num)).getError().toString());

        phone.setText("13912345678");
        leave(phone);
        // A valid number clears the error, is shown grouped and replaces the published phone.
        assertNull(phoneRow.getError());
        assertEquals("139 1234 5678", phone.getText().toString());
        assertEquals("13912345678", published(activity).getPhoneNum());
    }

    /** The system contacts: contact 5 is 王芳, whose first phone is read by its contact id. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String sort) {
            // Answers with the columns asked for, adding a row only to the contact lookup for id 5
            // and to the phone lookup with contact id 5; every other query gets an empty cursor.
            // addRow throws if the row's length differs from the column count asked for.
            MatrixCursor cursor = new MatrixCursor(columns);
            if (uri.equals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5"))) {
                cursor.addRow(new Object[]{"5", "王芳"});
            } else if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && "5".equals(args[0])) {
                cursor.addRow(new Object[]{"139-8765-4321"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void pickedSystemContactFillsNameAndPhone() throws Exception {
        // Registers the provider under the contacts authority, so the page's contact queries reach
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        FragmentActivity activity = FlightINTLSubmitActivityTest.open(null, 1);
        activity.findViewById(R.id.iv_dh_add_contact1).performClick();
        // the permission screen answers, then the picker opens for 98
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(MtPermissionActivity.class.getName(), ask.getComponent().getClassName());
        // Creating the permission screen answers the request; only after that is the picker
        // started for result with request code 98.
        Robolectric.buildActivity(MtPermissionActivity.class, ask).create();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(98, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's answer is the URI of contact 5, which leads to the provider's contact row
        // and then its phone row.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));
        shadowOf(Looper.getMainLooper()).idle();
        // The dashes of the stored phone are dropped and the number is regrouped with spaces.
        assertEquals("139 8765 4321", text(activity, R.id.et_member_tel_num));
        assertEquals("王芳", published(activity).getName());
        assertEquals("13987654321", published(activity).getPhoneNum());
        // the email typed before stays
        assertEquals("zhangwei@example.com", published(activity).getEmail());
    }

    /** Ticks reimbursement and chooses the address the editor answers with (the first saved one). */
    private static void reimburseWithAddress(FragmentActivity activity) throws InterruptedException {
        // Ticking reimbursement reveals the address row.
        activity.findViewById(R.id.reimbursement_checkbox_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.address_layout).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        // Keeps the low 16 bits, which hold 361; a request started from a support-library fragment
        // carries the fragment's index in the high bits.
        assertEquals(361, edit.requestCode & 0xffff);
        // The editor is only created, and the result code and intent it holds by then are passed
        // back.
        Activity editor = Robolectric.buildActivity(FlightAddressEditActivity.class, edit.intent).create().get();
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Waits for the express fee row, which appears once an address is chosen.
        waitFor(activity, R.id.express_price);
    }

    @Test
    public void reimbursementWithEditedAddressAddsServerExpressFee() throws Exception {
        FragmentActivity activity = FlightINTLSubmitActivityTest.open(null, 1);
        // The total before reimbursement, 3600 for this offer, is kept for the comparison at the
        // end.
        int total = Integer.parseInt(text(activity, R.id.total_price));
        reimburseWithAddress(activity);
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.reimbursement_checkbox)).isChecked());
        assertEquals("张三 13812345678", text(activity, R.id.address_contact));
        assertTrue(text(activity, R.id.address_detail).contains("建国路88号"));
        // insurance is bought, so its invoice goes with the itinerary
        assertEquals("行程单（快递寄送） + 保险发票", text(activity, R.id.reimbursement_type));
        // the data's fee of 20 for the one agent, to the address's district
        assertEquals("配送费 ¥20", text(activity, R.id.express_price));
        // The fee is added to the total as is, so 3600 becomes 3620.
        assertEquals(total + 20, Integer.parseInt(text(activity, R.id.total_price)));
    }

    @Test
    public void companyTitleWithoutTaxNumberIsRefused() throws Exception {
        FragmentActivity activity = FlightINTLSubmitActivityTest.open(null, 1);
        reimburseWithAddress(activity);
        // the server's invoice is a company title (mode A, type 2)
        assertTrue(activity.findViewById(R.id.et_reimburse_tax_number).isShown());
        ((EditText) activity.findViewById(R.id.et_reimburse_company_title)).setText("北京三快科技有限公司");
        // Moves the clock on so the process-wide repeat-tap guard lets the submit tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submit checks the invoice rows: it stops at the missing tax number, while the filled
        // title passes.
        assertEquals("请填写纳税人识别号", ((VerifyLayout) activity.findViewById(R.id.vl_reimburse_tax_number)).getError().toString());
        assertNull(((VerifyLayout) activity.findViewById(R.id.vl_reimburse_company_title)).getError());
        FlightINTLSubmitFragment fragment = (FlightINTLSubmitFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // With no order check result and no started activity, no order was sent.
        assertNull(fragment.getState().orderCheckResult);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // checked rows write the invoice on the bus: the title trimmed, the tax number upper case
        EditText tax = (EditText) activity.findViewById(R.id.et_reimburse_tax_number);
        // Surrounding spaces and lower-case letters, to show the trimming and upper-casing on
        // focus loss.
        tax.setText(" 91110000ab12 ");
        leave(tax);
        leave((EditText) activity.findViewById(R.id.et_reimburse_company_title));
        Reimbursement invoice = (Reimbursement) fragment.getModel().get("REIMBURSE_DATA_CHANGED_EVENT", Reimbursement.class);
        assertEquals("北京三快科技有限公司", invoice.getTitle());
        assertEquals("91110000AB12", invoice.getTaxNumber());
        // Type 2 is the server's invoice type, which is why the tax number row is shown.
        assertEquals("2", invoice.getType());
    }

    @Test
    public void hostAddressBookChoosesFirstSavedAddress() throws Exception {
        // With use_compat_address set in flight_settings, the address tap goes to the host address
        // book, and the test feeds no result back.
        RuntimeEnvironment.getApplication().getSharedPreferences("flight_settings", 0).edit().putBoolean("use_compat_address", true).commit();
        FragmentActivity activity = FlightINTLSubmitActivityTest.open(null, 1);
        activity.findViewById(R.id.reimbursement_checkbox_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.address_layout).performClick();
        // Waiting is enough here; the first saved address arrives without any result passed in by
        // the test.
        waitFor(activity, R.id.express_price);
        assertEquals("张三 13812345678", text(activity, R.id.address_contact));
        assertEquals("配送费 ¥20", text(activity, R.id.express_price));
    }
}
