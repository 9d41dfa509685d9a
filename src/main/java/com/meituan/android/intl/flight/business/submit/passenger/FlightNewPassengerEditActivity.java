/*
 * Screen for adding, changing or deleting one flight passenger. The caller's params are copied
 * into a working passenger, shown in the rows, and kept in step with edits by syncPassenger; the
 * row validators are registered in the shared VerifyManager and run strictly on save. A save may
 * first offer to upper-case the Latin name, then posts the passenger as JSON with the operation
 * taken from editMode, and on success finishes with the result. The changed flag decides whether
 * leaving asks first, and a passport scan can refill the form through onNewIntent.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.passenger.passport.INTLCameraPassportActivity;
import com.meituan.android.intl.flight.business.country.FlightCountryListActivity;
import com.meituan.android.intl.flight.common.utils.CountryUtils;
import com.meituan.android.intl.flight.common.utils.ResultCallback;
import com.meituan.android.intl.flight.common.utils.SoftKeyboardStateHelper;
import com.meituan.android.intl.flight.common.utils.verify.VerifyManager;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.nethawk.bean.PinYinConvertResult;
import com.meituan.android.intl.flight.nethawk.request.PinYinControllerConvert;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 新增/编辑乘机人. Started for a result; answers RESULT_OK with extra_type (EditMode) and
 * extra_passenger (the passenger as the server saved it). Nationality (request 1231) and issue
 * place (2222) come from the country picker.
 */
public class FlightNewPassengerEditActivity extends TrafficBaseActivity {
    /**
     * Consulted through PatchProxy at the top of each patchable method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by bindParams from both the starting intent and a scan intent.
     */
    public static final String EXTRA_PARAMS = "params";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_PASSENGER = "extra_passenger";
    /**
     * Passed to startSelectActivity and matched in onActivityResult; a result with any other code
     * changes nothing.
     */
    private static final int REQUEST_NATIONALITY = 1231;
    private static final int REQUEST_ISSUE_PLACE = 2222;

    // Depart time of the trip, against which ticket type and card validity are judged.
    public long referenceDate;
    /**
     * From params.backwardDate; used by the expiry check and passed on to the passport camera.
     */
    private long returnDate;
    /**
     * Never null after bindParams, which substitutes an empty Params when the intent has none.
     */
    private Params params;
    /**
     * Working copy owned by this screen. The caller's passenger is not modified here, and this
     * object is what a save sends.
     */
    private PlanePassengerData passenger;
    /**
     * ADD when the passenger has no sid, MODIFY when it has one, DELETE only after the delete
     * dialog is confirmed. It chooses the request operation and the extra_type of the result.
     */
    private EditMode editMode;
    /**
     * Only ever set to true in this class. When false, back leaves without asking; a successful
     * save finishes the screen, so it needs no reset.
     */
    private boolean changed;
    private boolean pinyinShown;
    /**
     * Results of the last pinyin request; showPinyinResult reads only the first entry.
     */
    private List<PinYinConvertResult> pinyinResultList;
    /**
     * The first name row found not fully upper case on save, kept for the upper-case dialog's
     * listeners; null until then.
     */
    private PassengerItemLayout upperCaseItem;
    /**
     * Only the latest save request is kept, and onDestroy unsubscribes it so its answer is not
     * delivered after the screen is gone.
     */
    private Subscription saveSubscription;

    private PassengerItemLayout chineseNameItem;
    private PassengerItemLayout lastNameItem;
    private PassengerItemLayout firstNameItem;
    private PassengerItemLayout sexItem;
    private PassengerItemLayout birthdayItem;
    private PassengerItemLayout nationalityItem;
    private PassengerItemLayout cardTypeItem;
    private PassengerItemLayout cardNumItem;
    private PassengerItemLayout expiryDateItem;
    private PassengerItemLayout issuePlaceItem;
    private PassengerItemLayout mobileItem;
    private TextView suggestionView;
    private View hintView;
    private View tipView;
    private View nameTipView;

    /**
     * Also returned as extra_type, so callers compare against these constants.
     */
    public enum EditMode {
        ADD, MODIFY, DELETE
    }

    /**
     * What the edit screen is opened with. A passenger without sid is added, one with sid modified.
     */
    public static class Params implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Copied through Gson in bindParams; the copy, not this object, is edited.
         */
        public PlanePassengerData passengerData;
        /**
         * Depart time; becomes referenceDate.
         */
        public long forwardDate;
        /**
         * Return time; becomes returnDate.
         */
        public long backwardDate;
        /**
         * Shows the mobile row; syncPassenger copies the phone only while that row is visible.
         */
        public boolean isTelReq;
        public boolean isFlightIntl;
        /**
         * Shows the passport scan button.
         */
        public boolean showPasswordScanBtn;
        /**
         * Starts the passport camera straight after onCreate.
         */
        public boolean isStartCameraOnCreate;
    }

    /**
     * Builds the route for the flight/passenger_edit path and attaches params as a Serializable
     * extra, so everything reachable from Params must stay serializable.
     */
    public static Intent buildIntent(Params params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "0c5b0f1a7d8e4f2b9a6c3d1e5f7a9b01", 4611686018427387904L, new Class[]{Params.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "0c5b0f1a7d8e4f2b9a6c3d1e5f7a9b01", new Class[]{Params.class}, Intent.class);
        }
        Intent intent = new UriUtils.Builder("flight/passenger_edit").build();
        intent.putExtra(EXTRA_PARAMS, params);
        return intent;
    }

    /**
     * Packs the arguments into Params. isStartCameraOnCreate stays false, so a screen opened this
     * way never starts the camera by itself.
     */
    public static Intent buildIntent(PlanePassengerData passengerData, long forwardDate, long backwardDate, boolean isTelReq, boolean isFlightIntl, boolean showPasswordScanBtn) {
        if (PatchProxy.isSupport(new Object[]{passengerData, new Long(forwardDate), new Long(backwardDate), new Byte(isTelReq ? (byte) 1 : (byte) 0), new Byte(isFlightIntl ? (byte) 1 : (byte) 0), new Byte(showPasswordScanBtn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1da1c6dae4bcf72ec65dc814480f012e", 4611686018427387904L, new Class[]{PlanePassengerData.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{passengerData, new Long(forwardDate), new Long(backwardDate), new Byte(isTelReq ? (byte) 1 : (byte) 0), new Byte(isFlightIntl ? (byte) 1 : (byte) 0), new Byte(showPasswordScanBtn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1da1c6dae4bcf72ec65dc814480f012e", new Class[]{PlanePassengerData.class, Long.TYPE, Long.TYPE, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Intent.class);
        }
        Params params = new Params();
        params.passengerData = passengerData;
        params.forwardDate = forwardDate;
        params.backwardDate = backwardDate;
        params.isTelReq = isTelReq;
        params.isFlightIntl = isFlightIntl;
        params.showPasswordScanBtn = showPasswordScanBtn;
        return buildIntent(params);
    }

    /**
     * createIntent and newIntent below both pass their arguments unchanged to buildIntent.
     */
    public static Intent createIntent(PlanePassengerData passengerData, long forwardDate, long backwardDate, boolean isTelReq, boolean isFlightIntl, boolean showPasswordScanBtn) {
        return buildIntent(passengerData, forwardDate, backwardDate, isTelReq, isFlightIntl, showPasswordScanBtn);
    }

    public static Intent newIntent(PlanePassengerData passengerData, long forwardDate, long backwardDate, boolean isTelReq, boolean isFlightIntl, boolean showPasswordScanBtn) {
        return buildIntent(passengerData, forwardDate, backwardDate, isTelReq, isFlightIntl, showPasswordScanBtn);
    }

    /**
     * Order matters: rows are looked up, listeners and validators attached, the rows filled by
     * bindParams, and only then the change watcher added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2e7d2b3c9f0a4b4d1c8e5f3a7b9c1d23", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2e7d2b3c9f0a4b4d1c8e5f3a7b9c1d23", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_iflight_activity_new_passenger_edit);
        chineseNameItem = (PassengerItemLayout) findViewById(R.id.item_chinese_name);
        lastNameItem = (PassengerItemLayout) findViewById(R.id.item_last_name);
        firstNameItem = (PassengerItemLayout) findViewById(R.id.item_first_name);
        sexItem = (PassengerItemLayout) findViewById(R.id.item_sex);
        birthdayItem = (PassengerItemLayout) findViewById(R.id.item_birthday);
        nationalityItem = (PassengerItemLayout) findViewById(R.id.item_nationality);
        cardTypeItem = (PassengerItemLayout) findViewById(R.id.item_card_type);
        cardNumItem = (PassengerItemLayout) findViewById(R.id.item_card_num);
        expiryDateItem = (PassengerItemLayout) findViewById(R.id.item_card_expired);
        issuePlaceItem = (PassengerItemLayout) findViewById(R.id.item_issue_place);
        mobileItem = (PassengerItemLayout) findViewById(R.id.item_mobile);
        suggestionView = (TextView) findViewById(R.id.suggestion_view);
        hintView = findViewById(R.id.hint_view);
        tipView = findViewById(R.id.tip_view);
        nameTipView = findViewById(R.id.name_tip_view);

        lastNameItem.setInputRestriction(24, true);
        firstNameItem.setInputRestriction(24, true);
        cardNumItem.getEditText().setKeyListener(new AlphaNumericKeyListener(cardNumItem));
        getToolbar().setNavigationOnClickListener(new PassengerEditBackClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new PassengerEditSaveClickListener(this));
        findViewById(R.id.btn_convert_pinyin).setOnClickListener(new PinyinConvertClickListener(this));
        findViewById(R.id.btn_scan_passport).setOnClickListener(new PassportScanClickListener(this));
        new SoftKeyboardStateHelper(findViewById(R.id.passenger_edit_root), this).listeners.add(new PassengerEditKeyboardHiddenListener(this));
        birthdayItem.setOnRightViewClickedListener(new BirthdayPickerClickListener(this));
        expiryDateItem.setOnRightViewClickedListener(new ExpiryDatePickerClickListener(this));
        nationalityItem.setOnRightViewClickedListener(new NationalitySelectClickListener(this));
        issuePlaceItem.setOnRightViewClickedListener(new IssuePlaceSelectClickListener(this));
        // The card type row opens a dialog built from the card type string array.
        cardTypeItem.setOnRightViewClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCardTypeDialog();
            }
        });
        // Delete asks first, and only the positive button starts the request. The button itself is
        // visible only in MODIFY mode, set in bindParams.
        findViewById(R.id.btn_delete_passenger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(FlightNewPassengerEditActivity.this).setMessage(R.string.trip_iflight_passenger_delete_confirm)
                        .setPositiveButton(R.string.trip_iflight_passenger_confirm, new DeleteDialogConfirmListener(FlightNewPassengerEditActivity.this))
                        .setNegativeButton(R.string.trip_iflight_passenger_cancel, new DeleteDialogCancelListener(FlightNewPassengerEditActivity.this)).show();
            }
        });
        // One listener serves all three name rows: whichever edit text gains focus shows its own
        // tip and hides the other two, and losing focus hides all of them.
        View.OnFocusChangeListener tipsListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                hintView.setVisibility(hasFocus && chineseNameItem.getEditText() == v ? View.VISIBLE : View.GONE);
                tipView.setVisibility(hasFocus && lastNameItem.getEditText() == v ? View.VISIBLE : View.GONE);
                nameTipView.setVisibility(hasFocus && firstNameItem.getEditText() == v ? View.VISIBLE : View.GONE);
            }
        };
        chineseNameItem.setOnFocusChangeListener(tipsListener);
        lastNameItem.setOnFocusChangeListener(tipsListener);
        firstNameItem.setOnFocusChangeListener(tipsListener);

        // VerifyManager is a shared singleton, so clearAll comes first and verifyAll on save then
        // sees only the rows registered below.
        VerifyManager verifyManager = VerifyManager.getInstance();
        verifyManager.clearAll();
        // Each validator is keyed by its row's verify layout; the Chinese name, nationality, card
        // type and issue place rows get none.
        verifyManager.registerValidator(lastNameItem.getVerifyLayout(), new LastNameValidator(this));
        verifyManager.registerValidator(firstNameItem.getVerifyLayout(), new FirstNameValidator(this));
        verifyManager.registerValidator(sexItem.getVerifyLayout(), new SexValidator(this));
        verifyManager.registerValidator(birthdayItem.getVerifyLayout(), new BirthdayValidator(this));
        verifyManager.registerValidator(cardNumItem.getVerifyLayout(), new CardNumValidator(this));
        verifyManager.registerValidator(expiryDateItem.getVerifyLayout(), new CardExpiryValidator(this));
        verifyManager.registerValidator(mobileItem.getVerifyLayout(), new MobileValidator(this));

        // Rows are filled before the text watcher below exists, so the initial values do not set
        // changed.
        bindParams(getIntent());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changed = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // Only these five edit rows set changed by typing; card type and country picks set it
        // through onFieldChanged instead.
        for (PassengerItemLayout item : new PassengerItemLayout[]{chineseNameItem, lastNameItem, firstNameItem, cardNumItem, mobileItem}) {
            item.getEditText().addTextChangedListener(watcher);
        }
        // Any tap on the sex row counts as a change, even if the value stays the same.
        sexItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changed = true;
            }
        });
        // Opened for a scan, the screen starts the passport camera at once, and the scanned
        // passenger arrives through onNewIntent.
        if (params.isStartCameraOnCreate) {
            handleClick(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "3f8e3c4d0a1b4c5e2d9f6a4b8c0d2e34", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "3f8e3c4d0a1b4c5e2d9f6a4b8c0d2e34", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // The passport camera comes back here with the scanned passenger; an edited one keeps its sid.
        if (intent.getBooleanExtra("is_from_passport_scan", false) && intent.getSerializableExtra(EXTRA_PARAMS) != null) {
            // Read before bindParams swaps in the scanned passenger, then restored, so a scan
            // during an edit still updates the same saved passenger.
            String sid = passenger.getSid();
            // Also replaces params, both dates, title and row visibility with those of the scan
            // intent.
            bindParams(intent);
            passenger.setSid(sid);
            // Recomputed from the restored sid, for example a passenger without sid stays ADD,
            // because bindParams decided the mode from the scanned copy.
            editMode = TextUtils.isEmpty(sid) ? EditMode.ADD : EditMode.MODIFY;
            // Set after bindParams, so a scanned form counts as unsaved even with nothing typed.
            changed = true;
        }
    }

    /**
     * Reads the params and shows their passenger (a copy, so the caller's stays as it was).
     */
    private void bindParams(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "4a9f4d5e1b2c4d6f3e0a7b5c9d1e3f45", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "4a9f4d5e1b2c4d6f3e0a7b5c9d1e3f45", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        // A missing extra falls back to an empty Params: both dates 0, no passenger and every flag
        // false, which hides the mobile row and the scan button.
        params = (Params) intent.getSerializableExtra(EXTRA_PARAMS);
        if (params == null) {
            params = new Params();
        }
        referenceDate = params.forwardDate;
        returnDate = params.backwardDate;
        if (params.passengerData != null) {
            // The Gson round trip gives a deep copy, so nested objects are not shared with the
            // caller either.
            passenger = new Gson().fromJson(new Gson().toJson(params.passengerData), PlanePassengerData.class);
        } else {
            passenger = new PlanePassengerData();
            passenger.setCardtype(PlanePassengerData.PASSPORT_ID);
        }
        // A passenger given without a card type is treated as a passport, the same as a new one.
        if (TextUtils.isEmpty(passenger.getCardtype())) {
            passenger.setCardtype(PlanePassengerData.PASSPORT_ID);
        }
        // The sid alone decides add versus modify.
        editMode = TextUtils.isEmpty(passenger.getSid()) ? EditMode.ADD : EditMode.MODIFY;
        setTitle(editMode == EditMode.ADD ? R.string.trip_iflight_passenger_add_title : R.string.trip_iflight_passenger_edit_title);
        // Maps country code to display name for the two country rows below.
        HashMap<String, String> countryNames = CountryUtils.getCountryNameMap(this);
        // The scan and the server give the Chinese name as name; one saved without it reads SURNAME/GIVEN.
        chineseNameItem.setInputText(TextUtils.isEmpty(passenger.getName()) || passenger.getName().contains("/") ? passenger.getChineseName() : passenger.getName(), false);
        lastNameItem.setInputText(passenger.getSurname(), false);
        firstNameItem.setInputText(passenger.getGivenname(), false);
        sexItem.setSex(passenger.getSex());
        birthdayItem.setRightSelectText(passenger.getBirthday());
        // The row shows the text form of the stored type code; applySelectedItem maps text back to
        // a code.
        cardTypeItem.setRightSelectText(passenger.getINTLCardTypeStr(this));
        cardNumItem.setInputText(passenger.getCardNum(), false);
        expiryDateItem.setRightSelectText(passenger.getCardExpired());
        nationalityItem.setRightSelectText(countryName(countryNames, passenger.getNationality()));
        issuePlaceItem.setRightSelectText(countryName(countryNames, passenger.getCardIssuePlace()));
        mobileItem.setInputText(passenger.getPhonenum(), false);
        // This visibility also decides whether syncPassenger copies the phone and what
        // isMobileVerifyEnabled answers.
        mobileItem.setVisibility(params.isTelReq ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_scan_passport).setVisibility(params.showPasswordScanBtn ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_delete_passenger).setVisibility(editMode == EditMode.MODIFY ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the name for a known code and the raw code otherwise; a code with no entry, or a null
     * map, shows the code itself, and an empty code shows nothing.
     */
    private static String countryName(HashMap<String, String> names, String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        return names != null && names.containsKey(code) ? names.get(code) : code;
    }

    /**
     * Copies what the rows show into the passenger. Nationality and issue place are set when picked.
     */
    private void syncPassenger() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b0a5e6f2c3d4e7a4f1b8c6d0e2f4a56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b0a5e6f2c3d4e7a4f1b8c6d0e2f4a56", new Class[0], Void.TYPE);
            return;
        }
        // Names are trimmed here, while the upper-case check on save reads the untrimmed row text.
        String surname = lastNameItem.getRightEditText().trim();
        String givenName = firstNameItem.getRightEditText().trim();
        passenger.setChineseName(chineseNameItem.getRightEditText().trim());
        passenger.setSurname(surname);
        passenger.setGivenname(givenName);
        // With no Chinese name, name becomes surname and given name joined by a slash, for example
        // ZHANG and SAN give ZHANG/SAN; bindParams recognises the slash when reading it back.
        passenger.setName(TextUtils.isEmpty(passenger.getChineseName()) ? surname + "/" + givenName : passenger.getChineseName());
        passenger.setSex(sexItem.getSex());
        passenger.setBirthday(birthdayItem.getRightSelectText());
        passenger.setCardnum(cardNumItem.getRightEditText().trim());
        passenger.setCardExpired(expiryDateItem.getRightSelectText());
        // A hidden mobile row leaves the stored phone as it came, neither cleared nor changed.
        if (mobileItem.getVisibility() == View.VISIBLE) {
            // Spaces are removed, so 138 0000 0000 is stored as 13800000000.
            passenger.setPhonenum(mobileItem.getRightEditText().replaceAll(" ", ""));
        }
        // Runs last, so the type is derived from the fields just copied and the depart time.
        passenger.setType(passenger.getType(referenceDate));
    }

    private void showCardTypeDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c1b6f7a3d4e4f8b5a2c9d7e1f3a5b67", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c1b6f7a3d4e4f8b5a2c9d7e1f3a5b67", new Class[0], Void.TYPE);
            return;
        }
        String[] cardTypes = getResources().getStringArray(R.array.trip_iflight_intl_cardtype_array);
        // The same array goes to setItems and to the listener, so a tapped index maps to the text
        // shown at that position.
        SpannableString[] items = new SpannableString[cardTypes.length];
        for (int i = 0; i < cardTypes.length; i++) {
            items[i] = new SpannableString(cardTypes[i]);
        }
        new AlertDialog.Builder(this).setTitle(R.string.trip_iflight_passenger_card_type).setItems(items, new CardTypeItemClickListener(this, items)).show();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d2c7a8b4e5f4a9c6b3d0e8f2a4b6c78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d2c7a8b4e5f4a9c6b3d0e8f2a4b6c78", new Class[0], Void.TYPE);
        } else {
            // The system back key does not finish directly; handleBackClick decides whether to ask
            // first.
            handleBackClick(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posted to the decor view so the task runs on a later pass of the main thread, after
        // finish has been requested.
        getWindow().getDecorView().post(new SoftInputToggleOnFinishTask(this));
    }

    @Override
    protected void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e3d8b9c5f6a4b0d7c4e1f9a3b5c7d89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e3d8b9c5f6a4b0d7c4e1f9a3b5c7d89", new Class[0], Void.TYPE);
            return;
        }
        // Null when no save was started.
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Leaving with unsaved changes asks first (1 leave, 2 stay).
     */
    public static void handleBackClick(final FlightNewPassengerEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "9f4e9c0d6a7b4c1e8d5f2a0b4c6d8e90", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "9f4e9c0d6a7b4c1e8d5f2a0b4c6d8e90", new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE);
        } else if (!activity.changed) {
            // Nothing changed, so the screen closes without a dialog.
            activity.finish();
        } else {
            // Any code other than 1, such as 2 from stay, keeps the screen open.
            ResultCallback callback = new ResultCallback() {
                @Override
                public void onResult(int code, Object result) {
                    if (code == 1) {
                        activity.finish();
                    }
                }
            };
            // Both buttons share the one callback, which alone decides whether to finish.
            new AlertDialog.Builder(activity).setMessage(R.string.trip_iflight_passenger_leave_confirm)
                    .setPositiveButton(R.string.trip_iflight_passenger_leave, new LeaveDialogLeaveListener(activity, callback))
                    .setNegativeButton(R.string.trip_iflight_passenger_stay, new LeaveDialogStayListener(activity, callback)).show();
        }
    }

    /**
     * Checks every row (errors show on the rows), asks to upper-case a lower-case name, then saves.
     */
    public static void handleSaveClick(FlightNewPassengerEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "a05f0d1e7b8c4d2f9e6a3b1c5d7e9fa1", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "a05f0d1e7b8c4d2f9e6a3b1c5d7e9fa1", new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE);
            return;
        }
        // Synced first so validators that read the passenger, such as BirthdayValidator, see the
        // current rows.
        activity.syncPassenger();
        // verifyAll(true) runs every registered validator in strict mode, so empty rows are
        // checked too; a false answer stops the save.
        if (!VerifyManager.getInstance().verifyAll(true)) {
            return;
        }
        // Last name is checked before first name and only the first mismatch raises the dialog;
        // last name ZHANG with first name San shows it for the first-name row.
        for (PassengerItemLayout item : new PassengerItemLayout[]{activity.lastNameItem, activity.firstNameItem}) {
            String text = item.getRightEditText();
            // Any lower-case letter makes the texts differ; an all upper-case or letterless name
            // passes.
            if (!TextUtils.equals(text, text.toUpperCase())) {
                activity.upperCaseItem = item;
                new AlertDialog.Builder(activity).setMessage(R.string.trip_iflight_passenger_upper_case_tip)
                        .setPositiveButton(R.string.trip_iflight_passenger_to_upper_case, new NameToUpperCaseListener(activity))
                        .setNegativeButton(R.string.trip_iflight_passenger_keep_input, new KeepNameInputListener(activity)).show();
                // The save stops here; what follows is left to the dialog's two listeners.
                return;
            }
        }
        // Both names are already upper case, so the save goes on without asking.
        continueWithCurrentInput(activity);
    }

    public static void continueWithCurrentInput(FlightNewPassengerEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "b1601e2f8c9d4e3a0f7b4c2d6e8f0ab2", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "b1601e2f8c9d4e3a0f7b4c2d6e8f0ab2", new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE);
            return;
        }
        // Synced again because the rows may have changed since the last sync.
        activity.syncPassenger();
        submitPassengerChange(activity);
    }

    /**
     * POST /native/v1/passenger/{add|update|delete} with the passenger as JSON; the answer goes back
     * to the caller.
     */
    public static void submitPassengerChange(final FlightNewPassengerEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "c2712f3a9d0e4f4b1a8c5d3e7f9a1bc3", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "c2712f3a9d0e4f4b1a8c5d3e7f9a1bc3", new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE);
            return;
        }
        // MODIFY maps to update; a DELETE set by the delete dialog posts to delete.
        String operation = activity.editMode == EditMode.ADD ? "add" : activity.editMode == EditMode.DELETE ? "delete" : "update";
        // The passenger goes as JSON with an empty extra map; the request runs on the io scheduler
        // and its answer is handled on the main thread.
        activity.saveSubscription = FlightRetrofit.getInstance(activity).editINTLPassengerInfo(operation, new HashMap<String, String>(), new Gson().toJson(activity.passenger))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PlanePassengerData>() {
                    @Override
                    public void call(PlanePassengerData result) {
                        // A null or unsuccessful answer keeps the screen open and shows the
                        // server's message, or the generic failure text when it has none.
                        if (result == null || !result.isSuccess()) {
                            DialogUtils.showMessage(activity, result == null || TextUtils.isEmpty(result.getMsg()) ? activity.getString(R.string.trip_iflight_passenger_save_failed) : result.getMsg(), true);
                            return;
                        }
                        Intent data = new Intent();
                        data.putExtra(EXTRA_TYPE, activity.editMode);
                        // A delete returns the local passenger; the other modes return the
                        // passenger from the server's answer.
                        data.putExtra(EXTRA_PASSENGER, activity.editMode == EditMode.DELETE ? activity.passenger : result);
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any error shows only the generic failure text and keeps the screen open.
                        DialogUtils.showMessage(activity, activity.getString(R.string.trip_iflight_passenger_save_failed), true);
                    }
                });
    }

    /**
     * Asks the server for the pinyin of a Chinese name; PinyinConvertResponseAction shows it,
     * PinyinConvertErrorAction reports a failure.
     */
    public static void convertToPinyin(FlightNewPassengerEditActivity activity, String chineseName) {
        if (PatchProxy.isSupport(new Object[]{activity, chineseName}, null, changeQuickRedirect, true, "d3823a4b0e1f4a5c2b9d6e4f8a0b2cd4", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, chineseName}, null, changeQuickRedirect, true, "d3823a4b0e1f4a5c2b9d6e4f8a0b2cd4", new Class[]{FlightNewPassengerEditActivity.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(chineseName)) {
            PinYinControllerConvert request = new PinYinControllerConvert();
            // A null or empty name sends nothing. A name of spaces only passes that check and is
            // sent as an empty string after the trim.
            request.textToConvert = chineseName.trim();
            request.execute(FlightRetrofit.getInstance(activity).iflightRetrofit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PinyinConvertResponseAction(activity), new PinyinConvertErrorAction(activity));
        }
    }

    /**
     * Fills surname and given name with the first spelling of the first result.
     */
    public static void showPinyinResult(FlightNewPassengerEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "e4934b5c1f2a4b6d3c0e7f5a9b1c3de5", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "e4934b5c1f2a4b6d3c0e7f5a9b1c3de5", new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE);
            return;
        }
        // pinyinResultList must hold at least one result, set before this runs; get(0) throws
        // otherwise.
        PinYinConvertResult result = activity.pinyinResultList.get(0);
        // A missing or empty spelling list gives an empty name; with several spellings only the
        // first is used.
        String surname = result.lastNamePinYinList == null || result.lastNamePinYinList.isEmpty() ? "" : result.lastNamePinYinList.get(0);
        String givenName = result.firstNamePinYinList == null || result.firstNamePinYinList.isEmpty() ? "" : result.firstNamePinYinList.get(0);
        activity.lastNameItem.setInputText(surname, true);
        activity.firstNameItem.setInputText(givenName, true);
        activity.suggestionView.setText(activity.getString(R.string.trip_iflight_passenger_pinyin_result, surname, givenName));
        activity.suggestionView.setVisibility(View.VISIBLE);
        // Marks the form changed and syncs the new names into the passenger.
        onFieldChanged(activity);
    }

    /**
     * minDate and maxDate bound the picker and shownDate is where it opens; the chosen date
     * reaches item through PassengerItemDateSetListener.
     */
    public static void showDatePicker(FlightNewPassengerEditActivity activity, long minDate, long maxDate, long shownDate, PassengerItemLayout item) {
        if (PatchProxy.isSupport(new Object[]{activity, new Long(minDate), new Long(maxDate), new Long(shownDate), item}, null, changeQuickRedirect, true, "f5a45c6d2a3b4c7e4d1f8a6b0c2d4ef6", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class, Long.TYPE, Long.TYPE, Long.TYPE, PassengerItemLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Long(minDate), new Long(maxDate), new Long(shownDate), item}, null, changeQuickRedirect, true, "f5a45c6d2a3b4c7e4d1f8a6b0c2d4ef6", new Class[]{FlightNewPassengerEditActivity.class, Long.TYPE, Long.TYPE, Long.TYPE, PassengerItemLayout.class}, Void.TYPE);
            return;
        }
        Calendar shown = DateUtils.toCalendar(shownDate);
        // Calendar months are 0-based, as DatePickerDialog expects, so the month passes unchanged.
        // The "00" format pads single digits, for example 5 becomes 05.
        DatePickerDialog dialog = new DatePickerDialog(activity, new PassengerItemDateSetListener(activity, new DecimalFormat("00"), item), shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        // Limits are set after construction; the shown date is not clamped to them here.
        dialog.getDatePicker().setMinDate(minDate);
        dialog.getDatePicker().setMaxDate(maxDate);
        dialog.show();
    }

    /**
     * Opens the country picker; the request code tells nationality (1231) from issue place (2222).
     */
    public static void startSelectActivity(FlightNewPassengerEditActivity activity, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, "06b56d7e3b4c4d8f5e2a9b7c1d3e5f07", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode)}, null, changeQuickRedirect, true, "06b56d7e3b4c4d8f5e2a9b7c1d3e5f07", new Class[]{FlightNewPassengerEditActivity.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The picker's answer comes back to onActivityResult under the same request code.
            activity.startActivityForResult(FlightCountryListActivity.buildIntent(), requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "17c67e8f4c5d4e9a6f3b0c8d2e4f6a18", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "17c67e8f4c5d4e9a6f3b0c8d2e4f6a18", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data changes nothing and does not mark the form changed.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // city_name is what the row shows; city_code is what the passenger stores.
        String name = data.getStringExtra("city_name");
        String code = data.getStringExtra("city_code");
        if (requestCode == REQUEST_NATIONALITY) {
            nationalityItem.setRightSelectText(name);
            passenger.setNationality(code);
        } else if (requestCode == REQUEST_ISSUE_PLACE) {
            issuePlaceItem.setRightSelectText(name);
            passenger.setCardIssuePlace(code);
        } else {
            return;
        }
        // Only the two handled codes reach this. The sync does not touch nationality or issue
        // place, so the codes just stored survive it.
        onFieldChanged(this);
    }

    /**
     * The scan button: opens the passport camera, which comes back through onNewIntent.
     */
    public static void handleClick(FlightNewPassengerEditActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "28d78f9a5d6e4f0b7a4c1d9e3f5a7b29", 4611686018427387904L, new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "28d78f9a5d6e4f0b7a4c1d9e3f5a7b29", new Class[]{FlightNewPassengerEditActivity.class}, Void.TYPE);
            return;
        }
        // Passes both trip dates and isTelReq; the camera is started without a request code.
        activity.startActivity(INTLCameraPassportActivity.createIntent(activity, activity.referenceDate, activity.returnDate, activity.params.isTelReq));
    }

    /**
     * The row shows the text while the passenger stores the code PlanePassengerData.getCardType
     * derives from it.
     */
    public static void applySelectedItem(FlightNewPassengerEditActivity activity, String cardType) {
        activity.cardTypeItem.setRightSelectText(cardType);
        activity.passenger.setCardtype(PlanePassengerData.getCardType(activity, cardType));
    }

    /**
     * Used after picks that bypass the text watcher; the sync keeps the passenger current for
     * validators that read it.
     */
    public static void onFieldChanged(FlightNewPassengerEditActivity activity) {
        activity.changed = true;
        activity.syncPassenger();
    }

    /**
     * A row is checked on save (strict), or when it holds text.
     */
    public static boolean needVerify(FlightNewPassengerEditActivity activity, boolean strictCheck, String text) {
        // Strict with empty text gives true, non-strict with empty text gives false, and
        // non-strict with text "A" gives true. The activity is not consulted.
        return strictCheck || !TextUtils.isEmpty(text);
    }

    /**
     * Whether a one-letter surname passes: only on cards other than the passport.
     */
    public static boolean getCredentialType(FlightNewPassengerEditActivity activity) {
        // Reads the working passenger, so a card type pick takes effect on the next check.
        return !activity.passenger.isPassportType();
    }

    /**
     * True only when params.isTelReq made the mobile row visible in bindParams.
     */
    public static boolean isMobileVerifyEnabled(FlightNewPassengerEditActivity activity) {
        return activity.mobileItem.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the working copy itself, which later edits keep changing.
     */
    public PlanePassengerData getPassenger() {
        return this.passenger;
    }

    public static PlanePassengerData getPassengerData(FlightNewPassengerEditActivity activity) {
        return activity.passenger;
    }

    public static long getDepartTime(FlightNewPassengerEditActivity activity) {
        return activity.referenceDate;
    }

    public static long getReturnTime(FlightNewPassengerEditActivity activity) {
        return activity.returnDate;
    }

    /**
     * Takes effect for the next submitPassengerChange; the title and delete button are not
     * updated.
     */
    public static void setEditMode(FlightNewPassengerEditActivity activity, EditMode editMode) {
        activity.editMode = editMode;
    }

    /**
     * Must hold at least one result before showPinyinResult runs.
     */
    public static void setPinyinResultList(FlightNewPassengerEditActivity activity, List<PinYinConvertResult> list) {
        activity.pinyinResultList = list;
    }

    public static void setPinyinShown(FlightNewPassengerEditActivity activity, boolean shown) {
        activity.pinyinShown = shown;
    }

    public static PassengerItemLayout getChineseNameItem(FlightNewPassengerEditActivity activity) {
        return activity.chineseNameItem;
    }

    public static PassengerItemLayout getLastNameItem(FlightNewPassengerEditActivity activity) {
        return activity.lastNameItem;
    }

    public static PassengerItemLayout getFirstNameItem(FlightNewPassengerEditActivity activity) {
        return activity.firstNameItem;
    }

    public static PassengerItemLayout getSexItem(FlightNewPassengerEditActivity activity) {
        return activity.sexItem;
    }

    public static PassengerItemLayout getBirthdayItem(FlightNewPassengerEditActivity activity) {
        return activity.birthdayItem;
    }

    public static PassengerItemLayout getExpiryDateItem(FlightNewPassengerEditActivity activity) {
        return activity.expiryDateItem;
    }

    /**
     * Null until a save found a name that was not fully upper case.
     */
    public static PassengerItemLayout getUpperCaseItem(FlightNewPassengerEditActivity activity) {
        return activity.upperCaseItem;
    }

    public static View getSuggestionView(FlightNewPassengerEditActivity activity) {
        return activity.suggestionView;
    }

    public static View getHintView(FlightNewPassengerEditActivity activity) {
        return activity.hintView;
    }

    public static View getTipView(FlightNewPassengerEditActivity activity) {
        return activity.tipView;
    }

    public static View getNameTipView(FlightNewPassengerEditActivity activity) {
        return activity.nameTipView;
    }
}
