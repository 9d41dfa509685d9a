/*
 * Builds and refreshes the reimbursement and delivery-address section of the international flight
 * submit page. createView inflates the layout, wires click and focus listeners, and registers
 * validators with the VerifyManager singleton for the address row and each invoice-title row.
 * bindView then reads the lazily created FlightAddressInvoiceBlock presenter to decide which rows
 * are shown, fill the invoice list adapter, pre-fill title inputs from invoice history, format the
 * express price and show the chosen address. Clicks are forwarded to the owning
 * ReimbursementBlock, and the static accessors at the end hand private views and the block to the
 * helper listener and verifier classes. createView must run before bindView or any accessor that
 * reads a view field, since those fields stay null until then.
 */
package com.meituan.android.intl.flight.business.submit.address;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.MtEditTextWithClearButton;
import com.meituan.android.flight.reuse.views.VerifyLayout;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.FlightCommonUtils;
import com.meituan.android.intl.flight.common.utils.InputTransformationMethod;
import com.meituan.android.intl.flight.common.utils.verify.VerifyManager;
import com.meituan.android.intl.flight.common.utils.verify.VerifyValidator;
import com.meituan.android.intl.flight.model.bean.pricecheck.Reimbursement;
import com.meituan.android.intl.flight.model.international.INTLOtaPriceInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.views.AutoResizeHeightListView;
import com.meituan.hotel.android.compat.address.AddressConfigBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * The class is its own click listener for the address row and the reimbursement checkbox row, and
 * its own focus listener for the company, government and tax-number title inputs; onClick and
 * onFocusChange tell the sources apart by view id.
 */
public class IntlAddressView extends ViewRipperBlock<FlightAddressInvoiceBlock> implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Redirect handle read by the PatchProxy checks on this view's own methods; when
     * PatchProxy.isSupport reports a match, the matching accessDispatch call runs and the method's
     * own body below it is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Root of the inflated section; it stays null until createView runs, and every later
     * findViewById lookup goes through it.
     */
    private LinearLayout blockLayout;
    private TextView addressContactView;
    private CheckBox reimbursementCheckBox;
    private VerifyLayout addressVerifyLayout;
    private LinearLayout reimbursementTitleLayout;
    /**
     * List of per-trip or per-ticket invoice entries; bindView shows it only for type one or type
     * two presenters and otherwise hides it.
     */
    private AutoResizeHeightListView invoiceInfoList;
    private FlightReimbursementInfoAdapter reimbursementAdapter;
    private RelativeLayout reimbursementTypeLayout;
    private TextView reimbursementTypeTitle;
    /**
     * Title rows grouped by title type; switchTitleType decides which of these four rows are
     * visible for the checked radio button.
     */
    private RelativeLayout companyTitleLayout, taxNumberLayout, personTitleLayout, governmentTitleLayout;
    /**
     * Title inputs; bindView pre-fills any of them that is still empty from the invoice history.
     */
    private MtEditTextWithClearButton personTitleEdit, taxNumberEdit, companyTitleEdit, governmentTitleEdit;
    /**
     * Per-field verification wrappers, reset on focus and strictly verified on focus loss in
     * onFocusChange.
     */
    private VerifyLayout personTitleVerify, taxNumberVerify, companyTitleVerify, governmentTitleVerify;
    private TextView reimbursePersonTips;

    /**
     * Only hands the context to the base block; no view is built here, so every view field is
     * still null after construction.
     */
    public IntlAddressView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "23b880d4851daf11cbd3c3fc05e54e42", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "23b880d4851daf11cbd3c3fc05e54e42", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Exposes the same lazily created presenter that getPresenter returns, so the framework and
     * this view share one instance.
     */
    public final RipperPresenter providePresenter() {
        return getPresenter();
    }

    /**
     * The presenter is created lazily and takes the block's shared data once (it is bound fully,
     * with the submit info, when the price check arrives). Later calls return the same instance.
     */
    public final FlightAddressInvoiceBlock getPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "18a91b59293f2d5ff37f98107711e937", 4611686018427387904L, new Class[0], FlightAddressInvoiceBlock.class)) {
            return (FlightAddressInvoiceBlock) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "18a91b59293f2d5ff37f98107711e937", new Class[0], FlightAddressInvoiceBlock.class);
        }
        if (this.presenter == null) {
            // setData receives the block's shared data cast to ReimbursementData, so a block whose
            // shared data has another type would fail here with a ClassCastException.
            this.presenter = new FlightAddressInvoiceBlock();
            ((FlightAddressInvoiceBlock) this.presenter).setData((ReimbursementData) getBlock().getSharedData());
        }
        return (FlightAddressInvoiceBlock) this.presenter;
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "15a5d884948073b5dc5dfa3db4d85d94", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "15a5d884948073b5dc5dfa3db4d85d94", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false: the parent is used only for layout parameters, and the
        // returned root is what the caller adds to the screen.
        this.blockLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_iflight_layout_submit_address_block_intl, viewGroup, false);
        // Both rows use this view as their listener; onClick branches on R.id.address_layout and
        // R.id.reimbursement_checkbox_layout.
        this.blockLayout.findViewById(R.id.address_layout).setOnClickListener(this);
        this.blockLayout.findViewById(R.id.reimbursement_checkbox_layout).setOnClickListener(this);
        this.addressContactView = (TextView) this.blockLayout.findViewById(R.id.address_contact);
        this.reimbursementCheckBox = (CheckBox) this.blockLayout.findViewById(R.id.reimbursement_checkbox);
        this.addressVerifyLayout = (VerifyLayout) this.blockLayout.findViewById(R.id.vl_address);
        VerifyManager instance = VerifyManager.getInstance();
        VerifyLayout verifyLayout = this.addressVerifyLayout;
        // Address validator: a non-null return is the error message for the address row, and null
        // means no error is reported by this validator.
        VerifyValidator verifyValidator = new VerifyValidator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final String validate(String addressContact, boolean strictCheck, String order) {
                if (PatchProxy.isSupport(new Object[]{addressContact, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "89b462e5a200cea38ff8921fa9bdbe42", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, String.class}, String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[]{addressContact, new Byte(strictCheck ? (byte) 1 : (byte) 0), order}, this, changeQuickRedirect, false, "89b462e5a200cea38ff8921fa9bdbe42", new Class[]{String.class, Boolean.TYPE, String.class}, String.class);
                } else if (!IntlAddressView.this.getPresenter().priceInitialized || !IntlAddressView.getAddressVerifyLayout(IntlAddressView.this).isShown() || !strictCheck || !TextUtils.isEmpty(IntlAddressView.getAddressContactView(IntlAddressView.this).getText().toString())) {
                    return null;
                } else {
                    return ((ViewRipperBlock) IntlAddressView.this).context.getString(R.string.trip_iflight_error_address_empty);
                }
            }
        };
        instance.registerValidator(verifyLayout, verifyValidator);
        // The invoice-title setup sits in its own guard; when that guard redirects, none of the
        // title views, verifiers or focus listeners below are set up by this method.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "372495ad12572a5d071b5020976ab948", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "372495ad12572a5d071b5020976ab948", new Class[0], Void.TYPE);
        } else {
            this.reimbursementTitleLayout = (LinearLayout) this.blockLayout.findViewById(R.id.reimbursement_title_layout);
            ((RadioGroup) this.blockLayout.findViewById(R.id.rg_reimbursement_title)).setOnCheckedChangeListener(new ReceiverTypeListener(this));
            this.reimbursePersonTips = (TextView) this.blockLayout.findViewById(R.id.reimburse_person_tips);
            this.companyTitleVerify = (VerifyLayout) this.blockLayout.findViewById(R.id.vl_reimburse_company_title);
            // Each title VerifyLayout is registered with a verifier and a submit listener, each
            // constructed with this view; the four rows use four different verifier and listener
            // pairs.
            VerifyManager.getInstance().register(this.companyTitleVerify, new DelegatingVerifier(this), new TrimmedSubmitListener(this));
            this.governmentTitleVerify = (VerifyLayout) this.blockLayout.findViewById(R.id.vl_reimburse_government_title);
            VerifyManager.getInstance().register(this.governmentTitleVerify, new ReimburseEmptyVerifier(this), new ReimburseSubmitListener(this));
            this.personTitleVerify = (VerifyLayout) this.blockLayout.findViewById(R.id.vl_reimburse_person_title);
            VerifyManager.getInstance().register(this.personTitleVerify, new ReimburseGovernmentVerifier(this), new SecondSubmitListener(this));
            this.taxNumberVerify = (VerifyLayout) this.blockLayout.findViewById(R.id.vl_reimburse_tax_number);
            VerifyManager.getInstance().register(this.taxNumberVerify, new TaxNumberValidator(this), new UpperCaseSubmitListener(this));
            this.companyTitleEdit = (MtEditTextWithClearButton) this.blockLayout.findViewById(R.id.et_reimburse_company_title);
            this.governmentTitleEdit = (MtEditTextWithClearButton) this.blockLayout.findViewById(R.id.et_reimburse_government_title);
            this.personTitleEdit = (MtEditTextWithClearButton) this.blockLayout.findViewById(R.id.et_reimburse_person_title);
            this.taxNumberEdit = (MtEditTextWithClearButton) this.blockLayout.findViewById(R.id.et_reimburse_tax_number);
            // A TransformationMethod changes only how the tax number is displayed, not the text
            // the input actually holds.
            this.taxNumberEdit.setTransformationMethod(new InputTransformationMethod(true));
            // The three inputs given this listener route their focus changes to onFocusChange
            // below.
            this.companyTitleEdit.setMtOnFocusListener(this);
            this.governmentTitleEdit.setMtOnFocusListener(this);
            this.taxNumberEdit.setMtOnFocusListener(this);
        }
        // These lookups sit outside the guarded block, so they are filled even when the title
        // setup above was redirected.
        this.reimbursementTypeLayout = (RelativeLayout) this.blockLayout.findViewById(R.id.reimbursement_type_layout);
        this.reimbursementTypeTitle = (TextView) this.blockLayout.findViewById(R.id.reimbursement_type_title);
        this.invoiceInfoList = (AutoResizeHeightListView) this.blockLayout.findViewById(R.id.multi_flight_reimbursement_info_list);
        // The adapter starts empty and is filled only during bindView, once the presenter has
        // data.
        this.reimbursementAdapter = new FlightReimbursementInfoAdapter(this.context);
        this.invoiceInfoList.setAdapter(this.reimbursementAdapter);
        this.governmentTitleLayout = (RelativeLayout) this.blockLayout.findViewById(R.id.rl_reimburse_government_title);
        this.personTitleLayout = (RelativeLayout) this.blockLayout.findViewById(R.id.rl_reimburse_person_title);
        this.companyTitleLayout = (RelativeLayout) this.blockLayout.findViewById(R.id.rl_reimburse_company_title);
        this.taxNumberLayout = (RelativeLayout) this.blockLayout.findViewById(R.id.rl_reimburse_tax_number);
        return this.blockLayout;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "00b24c56760ae5ff4501495c600ef89a", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "00b24c56760ae5ff4501495c600ef89a", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The base binding runs first, before any presenter state is applied to the views.
        super.bindView(view, bundle, viewGroup);
        // Nothing is bound while the presenter has no data; the views keep whatever state they had
        // from inflation or the previous bind.
        if (getPresenter().getData() != null) {
            // The checkbox mirrors priceInitialized, so re-binding after the price check turns it
            // on and a reset turns it off.
            this.reimbursementCheckBox.setChecked(getPresenter().priceInitialized);
            if (getPresenter().priceInitialized) {
                // The price row is shown here, but the express price step further down can hide it
                // again when there is no non-negative price.
                this.blockLayout.findViewById(R.id.express_price).setVisibility(View.VISIBLE);
                // The address row is shown only when
                // noExpressNeeded is false.
                this.blockLayout.findViewById(R.id.address_layout).setVisibility(!getPresenter().noExpressNeeded ? View.VISIBLE : View.GONE);
                // Chooses between the invoice list (type one or type two) and the single
                // voucher-type row (all other types).
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f29ab25eb56a85e3331e810f14f712a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f29ab25eb56a85e3331e810f14f712a6", new Class[0], Void.TYPE);
                } else if (getPresenter().isTypeOne() || getPresenter().isTypeTwo()) {
                    if (this.reimbursementAdapter != null) {
                        FlightReimbursementInfoAdapter flightReimbursementInfoAdapter = this.reimbursementAdapter;
                        FlightAddressInvoiceBlock presenter = getPresenter();
                        if (PatchProxy.isSupport(new Object[]{presenter}, flightReimbursementInfoAdapter, FlightReimbursementInfoAdapter.quickRedirect, false, "421bc6412ae62722b7cd1a5fc64bad26", 4611686018427387904L, new Class[]{FlightAddressInvoiceBlock.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{presenter}, flightReimbursementInfoAdapter, FlightReimbursementInfoAdapter.quickRedirect, false, "421bc6412ae62722b7cd1a5fc64bad26", new Class[]{FlightAddressInvoiceBlock.class}, Void.TYPE);
                        } else {
                            // The adapter refresh is done inline: the presenter is stored as the
                            // adapter state, the old items are cleared and the list is rebuilt
                            // from the presenter's data.
                            flightReimbursementInfoAdapter.state = presenter;
                            List<INTLOtaPriceInfo> list = ((ReimbursementData) presenter.getData()).otaPriceInfos;
                            flightReimbursementInfoAdapter.items.clear();
                            // With no otaPriceInfos, the items stay cleared, and
                            // notifyDataSetChanged still runs below so the list displays empty.
                            if (flightReimbursementInfoAdapter.state != null && !CollectionUtils.isEmpty(list)) {
                                if (!presenter.isTypeTwo()) {
                                    // Type one needs exactly two invoice types, one per leg; with
                                    // one or three types no item is added, yet the list is still
                                    // made visible at the end of this branch.
                                    if (presenter.isTypeOne() && presenter.invoiceTypes.size() == 2) {
                                        FlightReimbursementInfoAdapter.ReimbursementInfoItem reimbursementInfoItem = flightReimbursementInfoAdapter.new ReimbursementInfoItem();
                                        // Fixed tag texts mark the first item as the outbound
                                        // voucher and the second as the return voucher, each
                                        // paired with one of the two invoice types.
                                        reimbursementInfoItem.tagText = "\u53bb\u7a0b\u51ed\u8bc1";
                                        reimbursementInfoItem.titleText = presenter.invoiceTypes.get(0);
                                        flightReimbursementInfoAdapter.items.add(reimbursementInfoItem);
                                        FlightReimbursementInfoAdapter.ReimbursementInfoItem reimbursementInfoItem2 = flightReimbursementInfoAdapter.new ReimbursementInfoItem();
                                        reimbursementInfoItem2.tagText = "\u56de\u7a0b\u51ed\u8bc1";
                                        reimbursementInfoItem2.titleText = presenter.invoiceTypes.get(1);
                                        flightReimbursementInfoAdapter.items.add(reimbursementInfoItem2);
                                    }
                                } else {
                                    // One item per price info, tagged and titled from that info.
                                    // Detail text is taken from invoiceTypes only when the same
                                    // index exists and is non-empty. For example, with 3 price
                                    // infos and invoiceTypes ["P", ""], item 0 gets detail "P",
                                    // item 1 gets none because its entry is empty, and item 2 gets
                                    // none because index 2 is out of range.
                                    for (int i = 0; i < list.size(); i++) {
                                        FlightReimbursementInfoAdapter.ReimbursementInfoItem reimbursementInfoItem3 = flightReimbursementInfoAdapter.new ReimbursementInfoItem();
                                        reimbursementInfoItem3.tagText = list.get(i).titleTag;
                                        reimbursementInfoItem3.titleText = list.get(i).title;
                                        if (!CollectionUtils.isEmpty(presenter.invoiceTypes) && presenter.invoiceTypes.size() > i && !TextUtils.isEmpty(presenter.invoiceTypes.get(i))) {
                                            reimbursementInfoItem3.detailText = presenter.invoiceTypes.get(i);
                                        }
                                        flightReimbursementInfoAdapter.items.add(reimbursementInfoItem3);
                                    }
                                }
                            }
                            flightReimbursementInfoAdapter.notifyDataSetChanged();
                        }
                    }
                    this.invoiceInfoList.setVisibility(View.VISIBLE);
                } else {
                    this.invoiceInfoList.setVisibility(View.GONE);
                    // The voucher-type row appears only when the first invoice type exists and is
                    // non-empty; a list whose first entry is "" hides the row even if later
                    // entries have text.
                    if (CollectionUtils.isEmpty(getPresenter().invoiceTypes) || TextUtils.isEmpty(getPresenter().invoiceTypes.get(0))) {
                        this.blockLayout.findViewById(R.id.reimbursement_type_layout).setVisibility(View.GONE);
                    } else {
                        this.blockLayout.findViewById(R.id.reimbursement_type_layout).setVisibility(View.VISIBLE);
                        ((TextView) this.blockLayout.findViewById(R.id.reimbursement_type)).setText(getPresenter().invoiceTypes.get(0));
                        this.reimbursementTypeTitle.setText(this.context.getResources().getString(R.string.trip_iflight_voucher_type));
                    }
                }
                // The title section appears only when a reimbursement exists and its mode is "A".
                if (getPresenter().reimbursement == null || !"A".equals(getPresenter().reimbursement.getMode())) {
                    this.reimbursementTitleLayout.setVisibility(View.GONE);
                } else {
                    this.reimbursementTitleLayout.setVisibility(View.VISIBLE);
                    // Checking a RadioButton inside a RadioGroup fires the group's
                    // OnCheckedChangeListener set in createView. A type other than "1", "2" or "3"
                    // leaves the group's current selection untouched.
                    if ("2".equals(getPresenter().reimbursement.getType())) {
                        ((RadioButton) this.blockLayout.findViewById(R.id.rb_company)).setChecked(true);
                    } else if ("1".equals(getPresenter().reimbursement.getType())) {
                        ((RadioButton) this.blockLayout.findViewById(R.id.rb_person)).setChecked(true);
                    } else if ("3".equals(getPresenter().reimbursement.getType())) {
                        ((RadioButton) this.blockLayout.findViewById(R.id.rb_government)).setChecked(true);
                    }
                    // History only fills inputs that are still empty, so text the user has typed
                    // survives a re-bind and the first matching entry of each type wins. Company
                    // title and tax number are checked separately: if the title is already filled
                    // but the tax number is empty, a later company entry can still fill the tax
                    // number alone. Each entry's titleType is compared through its String.valueOf
                    // form.
                    List<Reimbursement.InvoiceHistory> invoiceHistoryList = getPresenter().reimbursement.getInvoiceHistoryList();
                    if (!CollectionUtils.isEmpty(invoiceHistoryList)) {
                        for (Reimbursement.InvoiceHistory invoiceHistory : invoiceHistoryList) {
                            if ("2".equals(String.valueOf(invoiceHistory.titleType))) {
                                if (this.companyTitleEdit.getText().toString().length() == 0) {
                                    this.companyTitleEdit.setText(invoiceHistory.title);
                                }
                                if (this.taxNumberEdit.getText().toString().length() == 0) {
                                    this.taxNumberEdit.setText(invoiceHistory.taxNumber);
                                }
                            } else if ("3".equals(String.valueOf(invoiceHistory.titleType))) {
                                if (this.governmentTitleEdit.getText().toString().length() == 0) {
                                    this.governmentTitleEdit.setText(invoiceHistory.title);
                                }
                            } else if ("1".equals(String.valueOf(invoiceHistory.titleType)) && this.personTitleEdit.getText().toString().length() == 0) {
                                this.personTitleEdit.setText(invoiceHistory.title);
                            }
                        }
                    }
                }
            } else {
                // Before the price check, or after it is reset, the voucher type, invoice list and
                // address rows are all hidden.
                this.reimbursementTypeLayout.setVisibility(View.GONE);
                this.invoiceInfoList.setVisibility(View.GONE);
                this.blockLayout.findViewById(R.id.address_layout).setVisibility(View.GONE);
                // In mode "A" the title section is also hidden, and the soft keyboard is dismissed
                // using the company input's window token ("input_method" is the value of
                // Context.INPUT_METHOD_SERVICE).
                if (getPresenter().reimbursement != null && "A".equals(getPresenter().reimbursement.getMode())) {
                    this.reimbursementTitleLayout.setVisibility(View.GONE);
                    Context context = this.companyTitleEdit.getContext();
                    ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(this.companyTitleEdit.getWindowToken(), 0);
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "85612d6e0805a23355d0d649215852c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "85612d6e0805a23355d0d649215852c0", new Class[0], Void.TYPE);
            } else {
                String format = getPresenter().getExpressPrice() >= 0 ? this.context.getResources().getString(R.string.trip_iflight_express_price_format, Integer.valueOf(getPresenter().getExpressPrice())) : null;
                if (!TextUtils.isEmpty(format)) {
                    this.blockLayout.findViewById(R.id.express_price).setVisibility(View.VISIBLE);
                    ((TextView) this.blockLayout.findViewById(R.id.express_price)).setText(format);
                } else {
                    this.blockLayout.findViewById(R.id.express_price).setVisibility(View.GONE);
                }
            }
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "586ee4955a5e1a4e7c16311b6a8f2394", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "586ee4955a5e1a4e7c16311b6a8f2394", new Class[0], Void.TYPE);
            } else if (this.blockLayout != null) {
                // Without an address, or with an empty address string, the contact text is
                // cleared; the strict address validator registered in createView then reports the
                // empty-address error.
                if (getPresenter().addressBean == null || TextUtils.isEmpty(getPresenter().addressBean.getAddress())) {
                    ((TextView) this.blockLayout.findViewById(R.id.address_contact)).setText("");
                    this.blockLayout.findViewById(R.id.address_detail).setVisibility(View.GONE);
                } else {
                    this.blockLayout.findViewById(R.id.address_detail).setVisibility(View.VISIBLE);
                    // The detail line is built by FlightCommonUtils.formatAddress from the whole
                    // address bean.
                    String format2 = FlightCommonUtils.formatAddress(getPresenter().addressBean);
                    ((TextView) this.blockLayout.findViewById(R.id.address_detail)).setText(format2);
                    TextView contactView = (TextView) this.blockLayout.findViewById(R.id.address_contact);
                    FlightAddressInvoiceBlock presenter = getPresenter();
                    // Contact line is "name phone" of the selected address
                    contactView.setText(PatchProxy.isSupport(new Object[0], presenter, FlightAddressInvoiceBlock.quickRedirect, false, "22779f4f68c5b61d563a450bf2561022", 4611686018427387904L, new Class[0], String.class)
                            ? (String) PatchProxy.accessDispatch(new Object[0], presenter, FlightAddressInvoiceBlock.quickRedirect, false, "22779f4f68c5b61d563a450bf2561022", new Class[0], String.class)
                            : presenter.addressBean != null ? presenter.addressBean.getName() + " " + presenter.addressBean.getPhoneNumber() : null);
                }
            }
            // Verification runs again after binding, so the address row's error state matches the
            // contact text that was just set or cleared.
            VerifyManager.getInstance().verifyLayout(this.addressVerifyLayout);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "79827bbd0e2bee2d53b680fc11831ee8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "79827bbd0e2bee2d53b680fc11831ee8", new Class[]{View.class}, Void.TYPE);
        } else if (getPresenter().getData() != null && (getBlock() instanceof ReimbursementBlock)) {
            if (view.getId() == R.id.address_layout) {
                if (getPresenter() != null) {
                    ReimbursementBlock reimbursementBlock = (ReimbursementBlock) getBlock();
                    FlightAddressInvoiceBlock presenter = getPresenter();
                    if (PatchProxy.isSupport(new Object[]{presenter}, reimbursementBlock, ReimbursementBlock.quickRedirect, false, "d25a76d655965cfc0f01d11caa78e094", 4611686018427387904L, new Class[]{FlightAddressInvoiceBlock.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{presenter}, reimbursementBlock, ReimbursementBlock.quickRedirect, false, "d25a76d655965cfc0f01d11caa78e094", new Class[]{FlightAddressInvoiceBlock.class}, Void.TYPE);
                    } else if (reimbursementBlock.addressCallback != null) {
                        // Passes the currently selected address, together with a config that wraps
                        // the block's address listener, to the block's callback; when there is no
                        // callback, the click does nothing.
                        reimbursementBlock.addressCallback.onAddressSelected(presenter.addressBean, new AddressConfigBean(reimbursementBlock.addressListener));
                    }
                }
            } else if (view.getId() == R.id.reimbursement_checkbox_layout && getPresenter() != null) {
                // The click lands on the row, not the checkbox, and this handler does not toggle
                // it; the block receives the checkbox's current state and decides what happens
                // next.
                EventTracker.trackEvent((Activity) this.context, "b_8glcqwyq", "40000225", (Map) null);
                ((ReimbursementBlock) getBlock()).onReimburseCheckedChanged(this.reimbursementCheckBox.isChecked());
            }
        }
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "354d2aebd0f807c7fdf96770503f79e1", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "354d2aebd0f807c7fdf96770503f79e1", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
        } else if (R.id.et_reimburse_company_title == view.getId()) {
            if (hasFocus) {
                this.companyTitleVerify.reset();
            } else {
                VerifyManager.getInstance().verifyLayoutStrict(this.companyTitleVerify, true);
            }
        } else if (R.id.et_reimburse_government_title == view.getId()) {
            if (hasFocus) {
                this.governmentTitleVerify.reset();
            } else {
                VerifyManager.getInstance().verifyLayoutStrict(this.governmentTitleVerify, true);
            }
        } else if (R.id.et_reimburse_tax_number == view.getId()) {
            if (hasFocus) {
                this.taxNumberVerify.reset();
            } else {
                VerifyManager.getInstance().verifyLayoutStrict(this.taxNumberVerify, true);
            }
        } else if (R.id.et_reimburse_person_title == view.getId()) {
            if (hasFocus) {
                this.personTitleVerify.reset();
            } else {
                VerifyManager.getInstance().verifyLayoutStrict(this.personTitleVerify, true);
            }
        }
    }

    // Accessors used by the title listener and verifier classes of this block
    public static VerifyLayout getAddressVerifyLayout(IntlAddressView intlAddressView) {
        return intlAddressView.addressVerifyLayout;
    }

    /**
     * Company shows the company title and tax number rows along with both divider lines;
     * government shows only its title row and hides R.id.line; any other id, including the person
     * button and -1 from a cleared group, falls through to the person layout.
     */
    public static void switchTitleType(IntlAddressView intlAddressView, int checkedId) {
        // The guard is inverted here: the body runs when no redirect matches, and the dispatch
        // runs in the else branch.
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(checkedId)}, intlAddressView, patchRedirect, false, "d6b71dded7b9990f712c37feec9da22c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            if (checkedId == R.id.rb_company) {
                intlAddressView.blockLayout.findViewById(R.id.line).setVisibility(View.VISIBLE);
                intlAddressView.blockLayout.findViewById(R.id.rg_line).setVisibility(View.VISIBLE);
                intlAddressView.governmentTitleLayout.setVisibility(View.GONE);
                intlAddressView.companyTitleLayout.setVisibility(View.VISIBLE);
                intlAddressView.personTitleLayout.setVisibility(View.GONE);
                intlAddressView.taxNumberLayout.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rb_government) {
                intlAddressView.blockLayout.findViewById(R.id.line).setVisibility(View.GONE);
                intlAddressView.blockLayout.findViewById(R.id.rg_line).setVisibility(View.VISIBLE);
                intlAddressView.governmentTitleLayout.setVisibility(View.VISIBLE);
                intlAddressView.companyTitleLayout.setVisibility(View.GONE);
                intlAddressView.personTitleLayout.setVisibility(View.GONE);
                intlAddressView.taxNumberLayout.setVisibility(View.GONE);
            } else {
                intlAddressView.blockLayout.findViewById(R.id.line).setVisibility(View.GONE);
                intlAddressView.blockLayout.findViewById(R.id.rg_line).setVisibility(View.VISIBLE);
                intlAddressView.governmentTitleLayout.setVisibility(View.GONE);
                intlAddressView.companyTitleLayout.setVisibility(View.GONE);
                intlAddressView.personTitleLayout.setVisibility(View.VISIBLE);
                intlAddressView.taxNumberLayout.setVisibility(View.GONE);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(checkedId)}, intlAddressView, patchRedirect, false, "d6b71dded7b9990f712c37feec9da22c", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Tells title verifiers whether to check at all: true only for a non-null layout that is on
     * screen while a reimbursement exists in mode "A". For example, when the title section is
     * hidden because the mode is not "A", both the isShown check and the mode check give false.
     */
    public static boolean isTitleVerifyEnabled(IntlAddressView intlAddressView, VerifyLayout verifyLayout) {
        if (PatchProxy.isSupport(new Object[]{verifyLayout}, intlAddressView, patchRedirect, false, "398993c6ae7f06aa770dc4ae25e09867", 4611686018427387904L, new Class[]{VerifyLayout.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{verifyLayout}, intlAddressView, patchRedirect, false, "398993c6ae7f06aa770dc4ae25e09867", new Class[]{VerifyLayout.class}, Boolean.TYPE)).booleanValue();
        }
        // View.isShown also requires every ancestor to be visible, so hiding
        // reimbursementTitleLayout disables verification for all title rows inside it.
        return verifyLayout != null && verifyLayout.isShown() && intlAddressView.getPresenter().reimbursement != null && "A".equals(intlAddressView.getPresenter().reimbursement.getMode());
    }

    public static TextView getAddressContactView(IntlAddressView intlAddressView) {
        return intlAddressView.addressContactView;
    }

    /**
     * This and the other ...Block accessors below all return the same getBlock() value; none of
     * them reads or changes view state.
     */
    public static RipperBlock getTitleTypeBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static RipperBlock getTitleTipsBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static TextView getReimbursePersonTips(IntlAddressView intlAddressView) {
        return intlAddressView.reimbursePersonTips;
    }

    /**
     * Returns null until createView has run the title setup section.
     */
    public static MtEditTextWithClearButton getCompanyTitleEdit(IntlAddressView intlAddressView) {
        return intlAddressView.companyTitleEdit;
    }

    public static RipperBlock getCompanyTitleBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static MtEditTextWithClearButton getPersonTitleEdit(IntlAddressView intlAddressView) {
        return intlAddressView.personTitleEdit;
    }

    public static RipperBlock getPersonTitleBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static RipperBlock getPersonTitleInputBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static MtEditTextWithClearButton getGovernmentTitleEdit(IntlAddressView intlAddressView) {
        return intlAddressView.governmentTitleEdit;
    }

    public static RipperBlock getGovernmentTitleBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    /**
     * The verify accessors return the same VerifyLayout instances that were registered with
     * VerifyManager in createView.
     */
    public static VerifyLayout getCompanyTitleVerify(IntlAddressView intlAddressView) {
        return intlAddressView.companyTitleVerify;
    }

    public static RipperBlock getCompanyVerifyBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static RipperBlock getCompanySubmitBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static VerifyLayout getGovernmentTitleVerify(IntlAddressView intlAddressView) {
        return intlAddressView.governmentTitleVerify;
    }

    public static RipperBlock getGovernmentVerifyBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static RipperBlock getGovernmentSubmitBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static VerifyLayout getPersonTitleVerify(IntlAddressView intlAddressView) {
        return intlAddressView.personTitleVerify;
    }

    public static RipperBlock getPersonVerifyBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static RipperBlock getPersonSubmitBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    public static VerifyLayout getTaxNumberVerify(IntlAddressView intlAddressView) {
        return intlAddressView.taxNumberVerify;
    }

    public static RipperBlock getTaxVerifyBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }

    /**
     * The tax number input keeps its raw text; only its display is changed by the transformation
     * method set in createView.
     */
    public static MtEditTextWithClearButton getTaxNumberEdit(IntlAddressView intlAddressView) {
        return intlAddressView.taxNumberEdit;
    }

    public static RipperBlock getTaxSubmitBlock(IntlAddressView intlAddressView) {
        return intlAddressView.getBlock();
    }
}
