/*
 * Drives the international flight order-submit page: it turns the "key_uri" argument into a
 * SubmitInfo, fills three containers with ripper blocks that share one RipperEventBus model, and
 * keeps page state in a lazily built InternationalSubmitBlock. The FlightINTLSubmitBlock presenter
 * changes that state, and updateView reads its change flags to switch steps, scroll, toggle
 * passenger rows and rebuild the terms text. onActivityResult sends results from the address,
 * passenger, contact, coupon, payment and add-on screens back to the presenter or the model. Page
 * data is read in onViewCreated, before onActivityCreated creates the presenter, so code that
 * needs the presenter first checks it for null.
 */
package com.meituan.android.intl.flight.business.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.business.address.FlightAddressEditActivity;
import com.meituan.android.flight.reuse.business.dialog.FlightSubmitCheckBlock;
import com.meituan.android.flight.reuse.business.dialog.FlightSubmitLoadingDialogFragment;
import com.meituan.android.flight.reuse.business.voucher.active.PandoraActiveResult;
import com.meituan.android.flight.reuse.business.voucher.active.SelectedActive;
import com.meituan.android.flight.reuse.business.voucher.voucherblock.VoucherRipperBlock;
import com.meituan.android.flight.reuse.business.voucher.voucherblock.VoucherViewBlock;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.addinfo.AddInfoBlock;
import com.meituan.android.intl.flight.business.submit.addinfo.AddInfoBlock2;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.AirlineXProductInfo;
import com.meituan.android.intl.flight.business.submit.address.FlightAddressInvoiceRipper;
import com.meituan.android.intl.flight.business.submit.address.ReimbursementBlock;
import com.meituan.android.intl.flight.business.submit.contact.ContactSubmitBlock;
import com.meituan.android.intl.flight.business.submit.header.HeaderBlock;
import com.meituan.android.intl.flight.business.submit.header.HeaderViewBlock;
import com.meituan.android.intl.flight.business.submit.hotelvoucher.HotelVoucherPriceBlock;
import com.meituan.android.intl.flight.business.submit.hotelvoucher.HotelVoucherRipperBlock;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceBlock;
import com.meituan.android.intl.flight.business.submit.insurance.InsuranceSectionBlock;
import com.meituan.android.intl.flight.business.submit.passenger.FlightPassengerChooseFragmentDialog;
import com.meituan.android.intl.flight.business.submit.passenger.PassengerBlock;
import com.meituan.android.intl.flight.business.submit.passenger.PassengerListResolver;
import com.meituan.android.intl.flight.business.submit.price.PriceBlock;
import com.meituan.android.intl.flight.business.submitorder.SubmitOrderNavigator;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.common.utils.verify.VerifyManager;
import com.meituan.android.intl.flight.model.bean.PayParameterBean;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOrderCheckResult;
import com.meituan.android.intl.flight.model.international.INTLOtaSiteResBean;
import com.meituan.android.trafficayers.base.fragment.TrafficAbsoluteDialogFragment;
import com.meituan.android.trafficayers.base.fragment.TrafficBaseCustomDialogFragment;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewBlock;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.android.trafficayers.utils.TouchStateUtils;
import com.meituan.android.trafficayers.views.ResponsiveScrollView;
import com.meituan.hotel.android.compat.address.AddressConfigBean;
import com.meituan.hotel.android.compat.address.AddressManager;
import com.meituan.hotel.android.compat.bean.AddressBean;
import com.meituan.hotel.android.compat.passport.LoginCallback;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the click, address, dialog-visibility and dialog-button listener interfaces, so child
 * blocks and dialogs can call back into this fragment directly.
 */
public class FlightINTLSubmitFragment extends TrafficContainerDetailFragment implements View.OnClickListener,
        ReimbursementBlock.AddressCallback, TrafficAbsoluteDialogFragment.OnDialogVisibilityListener,
        TrafficBaseCustomDialogFragment.OnDialogButtonClickListener {
    /**
     * Patch redirect that every PatchProxy check in this class is given.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by showSubmitCheckDialog; dismissLoading and isLoading act on it only when it is
     * non-null and visible.
     */
    FlightSubmitLoadingDialogFragment loadingDialog;
    /**
     * The three containers are looked up in onViewCreated; createBlocks tells them apart by
     * reference, so they must be cached before any blocks are built.
     */
    private LinearLayout headerContainer;
    private LinearLayout middleContainer;
    private LinearLayout bottomContainer;
    /**
     * Stays null until onActivityCreated, which is why loadIntentData, reload, onResume,
     * onDialogDismiss and onActivityResult check it first.
     */
    private FlightINTLSubmitBlock presenter;
    /**
     * Assigned only in refreshHeader. hideKeyboard uses its window token, and the terms code reads
     * its checked state.
     */
    private CheckBox termCheckBox;
    /**
     * Rebuilt by each initPageData call. The same object is handed to HeaderBlock,
     * FlightAddressInvoiceRipper and the state's submitInfo, and loadIntentData also puts it in
     * the model under "INTL_PAGE_DATA".
     */
    private SubmitInfo pageData;
    /**
     * Always read through getState, which creates it on first use.
     */
    private InternationalSubmitBlock state;
    /**
     * Set as a side effect of building the middle container; getVoucherProvider returns null
     * before that.
     */
    private VoucherViewBlock voucherBlock;

    public FlightINTLSubmitFragment() {
        // Every method opens with this gate: when PatchProxy reports a redirect, the call goes to
        // the redirect and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1b5f585af0ec69aa0666209ffe5b66a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1b5f585af0ec69aa0666209ffe5b66a", new Class[0], Void.TYPE);
        }
    }

    /**
     * Starts the login flow. The page is rebuilt only after a successful login (SubmitLoginCallback); any other outcome
     * leaves it as it is.
     */
    public static void login(final FlightINTLSubmitFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "9dcad389d6098aa455d3fa9b9241a139", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "9dcad389d6098aa455d3fa9b9241a139", new Class[0], Void.TYPE);
        } else {
            // getActivity() is used without a null check, so call this only while the fragment is
            // attached to its activity.
            UserCenter.getInstance(fragment.getActivity()).login(fragment.getActivity(), new SubmitLoginCallback(fragment));
        }
    }

    /**
     * Reads the page again from the "key_uri" argument: it rebuilds the SubmitInfo, publishes it
     * to the model and the state, and redraws the header. The presenter refresh and the return to
     * page state 0 happen only if onActivityCreated has already created the presenter. If the
     * argument holds no Uri, nothing changes. getArguments() itself is not checked for null.
     */
    public static void loadIntentData(FlightINTLSubmitFragment fragment) {
        if (PatchProxy.isSupport(new Object[0], fragment, changeQuickRedirect, false, "6dfc8c583a37585dcda7fb7bc9686e14", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], fragment, changeQuickRedirect, false, "6dfc8c583a37585dcda7fb7bc9686e14", new Class[0], Void.TYPE);
            return;
        }
        Uri data = (Uri) fragment.getArguments().getParcelable("key_uri");
        if (data != null) {
            fragment.initPageData(data);
            fragment.getModel().put("INTL_PAGE_DATA", fragment.pageData);
            // Resets the stored "PASSENGER_CHANGED_EVENT" value to null, so the new page data does
            // not come with an earlier passenger-change value.
            fragment.getModel().put("PASSENGER_CHANGED_EVENT", (Object) null);
            fragment.getState().submitInfo = fragment.pageData;
            fragment.refreshHeader();
            if (fragment.presenter != null) {
                fragment.presenter.refresh();
                // Page state 0 is the same starting state that onActivityCreated and reload use.
                fragment.setPageState(0);
            }
        }
    }

    /**
     * Static entry point to the private hideKeyboard, called by the end-of-scroll listener that
     * refreshHeader installs.
     */
    public static void hideKeyboardFromScroll(FlightINTLSubmitFragment fragment) {
        fragment.hideKeyboard();
    }

    /**
     * Returns null until onActivityCreated has run.
     */
    public static FlightINTLSubmitBlock getPresenter(FlightINTLSubmitFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Loading view for the container: the progress layout with its background set to transparent.
     */
    public final View createProgressView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "66612cf21b51f8d159525b4be4254e22", 4611686018427387904L, new Class[]{Context.class}, LinearLayout.class)) {
            return (LinearLayout) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "66612cf21b51f8d159525b4be4254e22", new Class[]{Context.class}, LinearLayout.class);
        }
        LinearLayout progressView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.trip_iflight_progress_layout_2, null);
        progressView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        return progressView;
    }

    /**
     * VerifyManager is a process-wide singleton, so it is cleared here and again in onDestroy;
     * without this, entries left by an earlier submit page would still be in it.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b28bf4f005a53fc61e6b0e2ce85b9103", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b28bf4f005a53fc61e6b0e2ce85b9103", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        VerifyManager.getInstance().clearAll();
    }

    /**
     * The inflated layout must contain header_container, middle_container, bottom_container,
     * scroll, root, scroll_layout, term_layout and term_checkbox, because later code looks them up
     * by id without null checks.
     */
    public final View createContainerView() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "661b04b2b63e1dd587137b0e8bf7cf22", 4611686018427387904L, new Class[0], View.class) ? (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "661b04b2b63e1dd587137b0e8bf7cf22", new Class[0], View.class) : View.inflate(getActivity(), R.layout.trip_iflight_fragment_intl_submit_order_container, null);
    }

    /**
     * With no "key_uri" argument, pageData stays null and refreshHeader, which reads it, is not
     * called; the listeners that refreshHeader installs are then missing as well.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d13381fd5cc9dbaa08fb9515e802b5dd", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d13381fd5cc9dbaa08fb9515e802b5dd", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.headerContainer = (LinearLayout) view.findViewById(R.id.header_container);
        this.middleContainer = (LinearLayout) view.findViewById(R.id.middle_container);
        this.bottomContainer = (LinearLayout) view.findViewById(R.id.bottom_container);
        if (getArguments() != null) {
            Uri uri = (Uri) getArguments().getParcelable("key_uri");
            if (uri != null) {
                initPageData(uri);
                refreshHeader();
            }
        }
    }

    /**
     * Builds a new SubmitInfo from the Uri's query parameters, the login state and the activity
     * intent, then makes it the state's submitInfo. Any query parameter that is absent leaves its
     * field null. Because it calls getState, the state can be created here during onViewCreated,
     * before onActivityCreated attaches the model.
     */
    private void initPageData(Uri data) {
        boolean roundTrip = false;
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "bd2a792d01e60ac0697157f4ae1e19a0", 4611686018427387904L, new Class[]{Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "bd2a792d01e60ac0697157f4ae1e19a0", new Class[]{Uri.class}, Void.TYPE);
            return;
        }
        this.pageData = new SubmitInfo();
        SubmitInfo submitInfo = this.pageData;
        Context context = getContext();
        if (PatchProxy.isSupport(new Object[]{context}, submitInfo, SubmitInfo.patchRedirect, false, "15d9d9c0b12ab18b88f6b6a1d8a3050e", 4611686018427387904L, new Class[]{Context.class}, SubmitInfo.class)) {
            SubmitInfo submitInfo2 = (SubmitInfo) PatchProxy.accessDispatch(new Object[]{context}, submitInfo, SubmitInfo.patchRedirect, false, "15d9d9c0b12ab18b88f6b6a1d8a3050e", new Class[]{Context.class}, SubmitInfo.class);
        } else {
            // FingerprintOnSubscribe runs on an RxJava io thread and its result goes to
            // FingerprintStoreAction on the main thread. Whatever it stores therefore arrives
            // after initPageData has returned, and any error goes to FingerprintErrorAction
            // instead.
            rx.Observable.create(new SubmitInfo.FingerprintOnSubscribe(submitInfo, context))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new SubmitInfo.FingerprintStoreAction(submitInfo), new SubmitInfo.FingerprintErrorAction(submitInfo));
        }
        // The user is copied only when UserCenter returns one; otherwise the SubmitInfo keeps its
        // default.
        if (UserCenter.getInstance(getContext()).getUser(getContext()) != null) {
            this.pageData.user = UserCenter.getInstance(getContext()).getUser(getContext());
        }
        // loginMode is 1 when logged in and 0 otherwise.
        this.pageData.loginMode = UserCenter.getInstance(getContext()).isLogin(getContext()) ? 1 : 0;
        this.pageData.departCity = data.getQueryParameter("departName");
        this.pageData.arriveCity = data.getQueryParameter("arriveName");
        this.pageData.departCode = data.getQueryParameter("departCode");
        this.pageData.arriveCode = data.getQueryParameter("arriveCode");
        this.pageData.forwardDate = data.getQueryParameter("forwardDate");
        this.pageData.backwardDate = data.getQueryParameter("backwardDate");
        this.pageData.priceId = data.getQueryParameter("priceId");
        this.pageData.siteNo = data.getQueryParameter("site_num");
        this.pageData.type = data.getQueryParameter("type");
        SubmitInfo submitInfo3 = this.pageData;
        // Only type "1" or "3" sets roundTrip. For example, type "2", any other value or a missing
        // parameter leaves it false, and refreshHeader then shows the one-way arrow.
        if ("1".equals(this.pageData.type) || "3".equals(this.pageData.type)) {
            roundTrip = true;
        }
        submitInfo3.roundTrip = roundTrip;
        this.pageData.campaignType = data.getQueryParameter("campaignType");
        this.pageData.combineType = data.getQueryParameter("combineType");
        try {
            // The two site lists are parsed only for combineType "1" or "2". A missing parameter
            // gives null from Gson. A malformed one throws, the empty catch swallows it, and the
            // remaining field is not set, so a bad owBkSiteNo still keeps an already parsed
            // siteInfos.
            if ("2".equals(this.pageData.combineType) || "1".equals(this.pageData.combineType)) {
                Gson gson = new Gson();
                this.pageData.siteInfos = (List) gson.fromJson(data.getQueryParameter("owGoSiteNo"), new TypeToken<List<INTLOtaSiteResBean.SiteInfo>>() {
                }.getType());
                this.pageData.otherSiteInfos = (List) gson.fromJson(data.getQueryParameter("owBkSiteNo"), new TypeToken<List<INTLOtaSiteResBean.SiteInfo>>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        // goBackFlightInfo comes from the activity intent's extras, not from the Uri, and is null
        // when the extra is absent.
        if (!(getActivity() == null || getActivity().getIntent() == null)) {
            this.pageData.goBackFlightInfo = (GoBackFlightInfo) getActivity().getIntent().getSerializableExtra("goBackFlightInfo");
        }
        getState().submitInfo = this.pageData;
    }

    /**
     * Fills the action bar from pageData and then wires the scroll view, the click targets and the
     * terms checkbox. It needs a non-null pageData and a FlightINTLSubmitActivity host. The view
     * wiring runs only when getView() is non-null.
     */
    private void refreshHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40ee4aa4879382f451dc8a08bfe83dc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40ee4aa4879382f451dc8a08bfe83dc8", new Class[0], Void.TYPE);
            return;
        }
        String from = this.pageData.departCity;
        String to = this.pageData.arriveCity;
        if (PatchProxy.isSupport(new Object[]{from, to}, this, changeQuickRedirect, false, "ac2ba6b263e1ab76ec1e2a3c62957283", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{from, to}, this, changeQuickRedirect, false, "ac2ba6b263e1ab76ec1e2a3c62957283", new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // The cast assumes the host is FlightINTLSubmitActivity; any other host throws
            // ClassCastException here.
            FlightINTLSubmitActivity activity = (FlightINTLSubmitActivity) getActivity();
            View menu = activity.getActionBarView();
            TextView tvFromCity = (TextView) menu.findViewById(R.id.from_city);
            TextView tvToCity = (TextView) menu.findViewById(R.id.to_city);
            tvFromCity.setTextColor(getResources().getColor(R.color.trip_iflight_white));
            tvFromCity.setText(from);
            tvToCity.setTextColor(getResources().getColor(R.color.trip_iflight_white));
            tvToCity.setText(to);
            ImageView toIcon = (ImageView) menu.findViewById(R.id.to_icon);
            // The arrow icon follows roundTrip as computed in initPageData.
            if (this.pageData.roundTrip) {
                toIcon.setImageResource(R.drawable.trip_iflight_title_goback_arrow_drawable);
            } else {
                toIcon.setImageResource(R.drawable.trip_iflight_title_go_arrow_drawable);
            }
            activity.setNavigationIcon(R.drawable.trip_traffic_ic_back_arrow);
            if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "78261e35592b56f3abdf0e25d244d3ec", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "78261e35592b56f3abdf0e25d244d3ec", new Class[]{View.class}, Void.TYPE);
            } else {
                LinearLayout menuLayout = (LinearLayout) menu.findViewById(R.id.submit_order_menu);
                TextView loginButton = (TextView) menu.findViewById(R.id.login);
                // If the menu layout or the login button is missing from the action bar, both are
                // left alone instead of failing.
                if (menuLayout != null && loginButton != null) {
                    // When logged in, the menu and the login button are hidden. When logged out,
                    // both are shown and a tap starts the login flow through
                    // SubmitLoginClickListener.
                    if (UserCenter.getInstance(getContext()).isLogin(getContext())) {
                        menuLayout.setVisibility(View.GONE);
                        loginButton.setVisibility(View.GONE);
                    } else {
                        menuLayout.setVisibility(View.VISIBLE);
                        loginButton.setVisibility(View.VISIBLE);
                        loginButton.setOnClickListener(new SubmitLoginClickListener(this));
                    }
                }
            }
        }
        if (getView() != null) {
            ResponsiveScrollView scrollView = (ResponsiveScrollView) getView().findViewById(R.id.scroll);
            // Hides the soft keyboard whenever a scroll comes to an end.
            scrollView.setOnEndScrollListener(new ResponsiveScrollView.OnEndScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void onEndScroll(ScrollView scrollView) {
                    if (PatchProxy.isSupport(new Object[]{scrollView}, this, changeQuickRedirect, false, "f4bee85d4f73bae3640f634f1a707765", 4611686018427387904L, new Class[]{ScrollView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{scrollView}, this, changeQuickRedirect, false, "f4bee85d4f73bae3640f634f1a707765", new Class[]{ScrollView.class}, Void.TYPE);
                    } else {
                        FlightINTLSubmitFragment.hideKeyboardFromScroll(FlightINTLSubmitFragment.this);
                    }
                }
            });
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "1ba5c312ad3a6d2cec6d62a398ffcc84", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "1ba5c312ad3a6d2cec6d62a398ffcc84", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE. Down marks the touch as
                    // started, move changes nothing, and every other action, such as up or cancel,
                    // marks it as ended.
                    switch (motionEvent.getAction()) {
                        case 0:
                            TouchStateUtils.onTouchDown();
                            break;
                        case 2:
                            break;
                        default:
                            TouchStateUtils.onTouchUp();
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the scroll view still
                    // scrolls normally.
                    return false;
                }
            });
            // All three views send clicks to onClick, but only term_layout has any effect there;
            // clicks on root and scroll_layout arrive and are ignored.
            getView().findViewById(R.id.root).setOnClickListener(this);
            getView().findViewById(R.id.scroll_layout).setOnClickListener(this);
            getView().findViewById(R.id.term_layout).setOnClickListener(this);
            // Until this line runs, termCheckBox is null, so hideKeyboard does nothing and the
            // terms code cannot read the checkbox.
            this.termCheckBox = (CheckBox) getView().findViewById(R.id.term_checkbox);
        }
    }

    /**
     * Any view attached to the window can supply the token for hideSoftInputFromWindow; the terms
     * checkbox is used for that. The call is skipped when there is no context, no input service or
     * no checkbox yet.
     */
    private void hideKeyboard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a638b98c27220f5847d25e5c385ff31", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a638b98c27220f5847d25e5c385ff31", new Class[0], Void.TYPE);
        } else if (getContext() != null) {
            Context context = getContext();
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
            if (inputMethodManager != null && this.termCheckBox != null) {
                inputMethodManager.hideSoftInputFromWindow(this.termCheckBox.getWindowToken(), 0);
            }
        }
    }

    /**
     * Together with onPause, onDialogShow and onDialogDismiss, this keeps expressNeeded true only
     * while the page is paused or one of its dialogs is showing: those set it, this and
     * onDialogDismiss clear it.
     */
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9c54207a6dc0afe38c3f6b6c0a359db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9c54207a6dc0afe38c3f6b6c0a359db", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        hideKeyboard();
        getState().expressNeeded = false;
        // While insuranceChecked is set, the stored apiCode and msg are passed to handleApiError
        // again on every resume; reload clears the flag.
        if (getState().insuranceChecked && this.presenter != null && getState().getData() != null) {
            this.presenter.handleApiError(getState().getData().getApiCode(), getState().getData().getMsg());
        }
    }

    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ce484e3593f00b2ae37b0633880cc7c0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ce484e3593f00b2ae37b0633880cc7c0", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        getState().expressNeeded = true;
    }

    /**
     * Creates the shared RipperEventBus once, with a max size of 200, and keeps it in the
     * inherited ripperModel field. The state, the presenter and every block get this same
     * instance.
     */
    public final RipperEventBus getModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f11945661a0d8fd416203aecc96cc4b9", 4611686018427387904L, new Class[0], RipperEventBus.class)) {
            return (RipperEventBus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f11945661a0d8fd416203aecc96cc4b9", new Class[0], RipperEventBus.class);
        }
        if (this.ripperModel == null) {
            this.ripperModel = new RipperEventBus();
            this.ripperModel.setMaxSize(200);
        }
        return this.ripperModel;
    }

    /**
     * Returns a new list each call, in header, middle, bottom order. Called before onViewCreated,
     * its entries would be null.
     */
    public final List<ViewGroup> getContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11e95acb4677daa4ef700913c7491502", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11e95acb4677daa4ef700913c7491502", new Class[0], List.class);
        }
        List<ViewGroup> containers = new LinkedList<>();
        containers.add(this.headerContainer);
        containers.add(this.middleContainer);
        containers.add(this.bottomContainer);
        return containers;
    }

    /**
     * Matches the container by reference against the cached fields, so it must run after
     * onViewCreated; any other container gets an empty list. List order is the on-screen order
     * inside the container.
     */
    public final List<RipperBlock> createBlocks(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "49afc90274ec112a0839d55fc80af0ef", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "49afc90274ec112a0839d55fc80af0ef", new Class[]{ViewGroup.class}, List.class);
        }
        List<RipperBlock> blocks = new LinkedList<>();
        if (container == this.headerContainer) {
            // The header block gets pageData as it is now; a later initPageData creates a new
            // object that this block does not receive.
            blocks.add(new HeaderViewBlock(new HeaderBlock(getContext(), getChildFragmentManager(), this.pageData), getModel()));
        } else if (container == this.middleContainer) {
            blocks.add(new HeaderViewBlock(new PassengerBlock(getContext(), getChildFragmentManager()), getModel()));
            // Spacers are 10dp blank views with no id; the dividers below carry fixed ids so other
            // code can find them.
            blocks.add(createSpacer());
            blocks.add(new HeaderViewBlock(new ContactSubmitBlock(getContext()), getModel()));
            blocks.add(createSpacer());
            blocks.add(new HotelVoucherRipperBlock(new HotelVoucherPriceBlock(getContext(), getChildFragmentManager()), getModel()));
            blocks.add(new ViewBlock(createDivider(R.id.hotel_voucher_divider)));
            blocks.add(new InsuranceSectionBlock(new InsuranceBlock(getContext(), getChildFragmentManager()), getModel()));
            blocks.add(new ViewBlock(createDivider(R.id.insurance_divider)));
            blocks.add(new AddInfoBlock(new AddInfoBlock2(getContext(), getChildFragmentManager()), getModel()));
            blocks.add(new ViewBlock(createDivider(R.id.addinfo_divider)));
            // This fragment is passed as the block's AddressCallback, so an address tap comes back
            // through onAddressSelected.
            blocks.add(new HeaderViewBlock(new FlightAddressInvoiceRipper(getContext(), this.pageData, this), getModel()));
            // Also stores the voucher view block in voucherBlock for getVoucherProvider.
            blocks.add(onCreateVoucherBlock());
        } else if (container == this.bottomContainer) {
            // PriceBlock receives this fragment directly rather than through the model.
            blocks.add(new HeaderViewBlock(new PriceBlock(getContext(), this), getModel()));
        }
        return blocks;
    }

    /**
     * Full-width blank view, 10dp high, with the given id, so callers can find or hide the
     * matching gap by id.
     */
    private View createDivider(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "bd5e430288ebf0b24a8221a40c142dfd", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "bd5e430288ebf0b24a8221a40c142dfd", new Class[]{Integer.TYPE}, View.class);
        }
        View view = new View(getContext());
        view.setId(id);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 10.0f)));
        return view;
    }

    /**
     * Attaches the state to the shared model and then builds the presenter on that same model,
     * with this fragment as host. From here on the presenter is non-null, and both the step index
     * and the page state start at 0.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "badaa198d5d4bc7ce66a3a6fbb5cfc9d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "badaa198d5d4bc7ce66a3a6fbb5cfc9d", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        getState().attachModel(getModel());
        this.presenter = new FlightINTLSubmitBlock(getContext(), getModel());
        this.presenter.setHost(this);
        getState().stepIndex = 0;
        setPageState(0);
    }

    /** The voucher row, which gives the voucher screen its current discounts. */
    public static VoucherViewBlock getVoucherProvider(FlightINTLSubmitFragment fragment) {
        // Returns null until createBlocks has built the middle container.
        return fragment.voucherBlock;
    }

    /**
     * Builds the voucher row. The select listener passed in does nothing; VoucherVerifyCallback
     * holds this fragment, so calls from the voucher block come back here.
     */
    private VoucherRipperBlock onCreateVoucherBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82f900143bb84a8bddea83caec19c448", 4611686018427387904L, new Class[0], VoucherRipperBlock.class)) {
            return (VoucherRipperBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82f900143bb84a8bddea83caec19c448", new Class[0], VoucherRipperBlock.class);
        }
        this.voucherBlock = new VoucherViewBlock(getContext(), true, new VoucherViewBlock.OnVoucherSelectListener() {
            @Override
            public final void onVoucherSelected(VoucherViewBlock.VoucherItem item) {
            }
        });
        this.voucherBlock.setCallback(new VoucherVerifyCallback(this));
        return new VoucherRipperBlock(this.voucherBlock, getModel());
    }

    /**
     * Wraps a 10dp blank view with no id in a ViewBlock, to separate neighbouring blocks in the
     * middle container.
     */
    private RipperBlock createSpacer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93cb68b611d1dfe4703609300651d0cc", 4611686018427387904L, new Class[0], RipperBlock.class)) {
            return (RipperBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93cb68b611d1dfe4703609300651d0cc", new Class[0], RipperBlock.class);
        }
        View view = new View(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 10.0f)));
        return new ViewBlock(view);
    }

    /**
     * Runs the base reload and then, if the presenter exists, goes back to step 0 and page state
     * 0, clears insuranceChecked so onResume and onDialogDismiss stop passing on the old API
     * error, and refreshes. The error and empty views call this when tapped.
     */
    @Override
    public final void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "632c6d475eda01f8ccaf8baeb2d8188b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "632c6d475eda01f8ccaf8baeb2d8188b", new Class[0], Void.TYPE);
            return;
        }
        super.reload();
        if (this.presenter != null) {
            getState().stepIndex = 0;
            setPageState(0);
            getState().insuranceChecked = false;
            this.presenter.refresh();
        }
    }

    /**
     * Applies the state's pending change flags to the view. It does nothing while the view or the
     * state's data is null, and in that case the flags are not cleared, so they wait for the next
     * call. The checks form an else-if chain: one pass handles at most one of hasChanged(65535),
     * hasChanged(2) and hasChanged(101), in that order.
     */
    public final void updateView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61ecd025c70ce3cf795864c832f8b642", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61ecd025c70ce3cf795864c832f8b642", new Class[0], Void.TYPE);
            return;
        }
        boolean expressed = false;
        if (getView() != null && getState().getData() != null) {
            if (getState().hasChanged(65535)) {
                // Step 1 moves to page state 1, sets up the slogan and the terms text, and
                // recolours the window. Step 3 moves to page state 3 and closes the loading
                // dialog. Any other step index leaves this branch without effect.
                if (getState().stepIndex == 1) {
                    setPageState(1);
                    // expressed is true only when insurance is selected; it decides whether
                    // updateTermsText adds the insurance link.
                    if (getState().isInsuranceSelected()) {
                        expressed = true;
                    }
                    if (PatchProxy.isSupport(new Object[]{new Byte(expressed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a08456802718867838aa275eadb7a83e", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(expressed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a08456802718867838aa275eadb7a83e", new Class[]{Boolean.TYPE}, Void.TYPE);
                    } else if (getView() != null) {
                        // A non-empty underUrl shows the slogan row and loads its image; an empty
                        // or null one hides the row.
                        if (!TextUtils.isEmpty(getState().getData().getUnderUrl())) {
                            getView().findViewById(R.id.slogan_layout).setVisibility(View.VISIBLE);
                            TextViewUtils.loadImage(getContext(), getState().getData().getUnderUrl(), null, (ImageView) getView().findViewById(R.id.submit_slogan_image));
                        } else {
                            getView().findViewById(R.id.slogan_layout).setVisibility(View.GONE);
                        }
                        updateTermsText(expressed);
                    }
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "200f2de7dfa7643f70fadb9bf91bfbbf", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "200f2de7dfa7643f70fadb9bf91bfbbf", new Class[0], Void.TYPE);
                    } else {
                        // The window background is recoloured only when the host is a
                        // FlightINTLSubmitActivity.
                        Activity activity = getActivity();
                        if (activity != null && (activity instanceof FlightINTLSubmitActivity)) {
                            activity.getWindow().setBackgroundDrawableResource(R.color.trip_iflight_submit_actionBar_color);
                        }
                    }
                } else if (getState().stepIndex == 3) {
                    setPageState(3);
                    dismissLoading();
                }
            } else if (getState().hasChanged(2)) {
                // When backwardSelected is set, the scroll to the bottom is posted, so it runs
                // after the pending layout and reaches the bottom of the updated content. 130 is
                // View.FOCUS_DOWN.
                if (getState().backwardSelected) {
                    ScrollView scrollView = (ScrollView) getView().findViewById(R.id.scroll);
                    scrollView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7c2a2764d626510f47802aa498e761d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7c2a2764d626510f47802aa498e761d", new Class[0], Void.TYPE);
                            } else {
                                scrollView.fullScroll(130);
                            }
                        }
                    });
                }
            } else if (getState().hasChanged(101)) {
                // eventBus.count is used as the view id to find inside the middle container, and
                // eventBus.flag decides VISIBLE or GONE. When no view has that id, nothing
                // changes.
                View ticketPassengerItem = this.middleContainer.findViewById(getState().eventBus.count);
                if (ticketPassengerItem != null) {
                    ticketPassengerItem.setVisibility(getState().eventBus.flag.booleanValue() ? View.VISIBLE : View.GONE);
                }
            }
            // the pending change has been handled
            getState().clearFlags();
        }
    }

    /**
     * Builds the agreement sentence: the agree prefix, an optional insurance link, one link for
     * each terms-of-service entry, and the provision suffix. Each link's [start, end) span and its
     * click listener are added in step, so the i-th span and the i-th listener belong to the same
     * link. Needs the state's data and, when expressed is true, a non-null termCheckBox.
     */
    private void updateTermsText(boolean expressed) {
        int nextTermIndex = 0;
        if (PatchProxy.isSupport(new Object[]{new Byte(expressed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ca1609abe10057a7774ab5b7c4f04d44", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expressed ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "ca1609abe10057a7774ab5b7c4f04d44", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (getView() != null) {
            List<Pair<Integer, Integer>> spannableText = new ArrayList<>();
            List<FlightErrorUtils.SpanClickListener> onTouchClicks = new ArrayList<>();
            StringBuilder builder = new StringBuilder(getResources().getString(R.string.trip_iflight_term_agree));
            View termsLayout = getView().findViewById(R.id.term_layout);
            // With no insurance link and no terms, autoSelect is forced true and the terms row is
            // hidden. With terms present, neither is changed in this branch.
            if (!expressed) {
                if (CollectionUtils.isEmpty(getState().getData().getTermsOfServices())) {
                    getState().autoSelect = true;
                    termsLayout.setVisibility(View.GONE);
                }
            } else {
                // Example: a 5-character prefix followed by a 3-character insurance text gives the
                // span [5, 8). Tapping it puts "SHOW_AAI_DESC" into the model with an empty
                // string.
                int start = builder.length();
                builder.append(getResources().getString(R.string.trip_iflight_aai_insurance));
                spannableText.add(new Pair<>(Integer.valueOf(start), Integer.valueOf(builder.length())));
                onTouchClicks.add(new FlightErrorUtils.SpanClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View widget) {
                        if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "8072d60d5da2c3d0530ab109d9aafc86", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "8072d60d5da2c3d0530ab109d9aafc86", new Class[]{View.class}, Void.TYPE);
                            return;
                        }
                        FlightINTLSubmitFragment.this.getModel().put("SHOW_AAI_DESC", "");
                    }
                });
                getView().findViewById(R.id.bottom_content_tip).setVisibility(View.VISIBLE);
                // With the insurance link shown, autoSelect copies the checkbox's current state
                // instead of being forced true.
                getState().autoSelect = this.termCheckBox.isChecked();
                termsLayout.setVisibility(View.VISIBLE);
            }
            if (!CollectionUtils.isEmpty(getState().getData().getTermsOfServices())) {
                // Each term adds its own link text, span and listener; the existing note below
                // explains when a "/" separator comes first.
                while (true) {
                    int termIndex = nextTermIndex;
                    if (termIndex >= getState().getData().getTermsOfServices().size()) {
                        break;
                    }
                    // link is final so that each listener opens the URL of its own term.
                    final Desc.Link link = getState().getData().getTermsOfServices().get(termIndex);
                    int start2 = builder.length();
                    // The condition reduces to (termIndex > 0 || expressed). With the insurance link in
                    // front, every term gets a "/" separator; without it, the first term has none.
                    // Example: with a 5-character prefix and no insurance, terms "A" and "BC" give
                    // spans [5,6) and [6,9), and the second span includes its "/".
                    if ((termIndex > 0 && !expressed) || expressed) {
                        builder.append("/").append(link.getText());
                    } else {
                        builder.append(link.getText());
                    }
                    spannableText.add(new Pair<>(Integer.valueOf(start2), Integer.valueOf(builder.length())));
                    onTouchClicks.add(new FlightErrorUtils.SpanClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "63afa5df08df67d92a47c97489e9b5b5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "63afa5df08df67d92a47c97489e9b5b5", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            // Any exception from building the intent or starting the activity is
                            // swallowed, so a bad URL makes the tap do nothing.
                            try {
                                FlightINTLSubmitFragment.this.startActivity(FlightErrorUtils.buildUrlIntent(link.getUrl()));
                            } catch (Exception e) {
                            }
                        }
                    });
                    nextTermIndex = termIndex + 1;
                }
            }
            // The suffix is appended after every span has been recorded, so it cannot be clicked.
            // The LinkMovementMethod set next is what lets the clickable spans receive taps.
            builder.append(getResources().getString(R.string.trip_iflight_term_provision));
            ((TextView) getView().findViewById(R.id.bottom_content_tip)).setMovementMethod(LinkMovementMethod.getInstance());
            ((TextView) getView().findViewById(R.id.bottom_content_tip)).setText(FlightErrorUtils.buildSpannable(spannableText, builder.toString(), "#FF9A14", onTouchClicks));
        }
    }

    /**
     * Only term_layout does anything: it flips the checkbox and copies the new value into
     * autoSelect, which holds the agreement choice. Clicks from root and scroll_layout land here
     * and change nothing.
     */
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c58e30a34cc09f75843d6a08ea5bb7f6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c58e30a34cc09f75843d6a08ea5bb7f6", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.term_layout) {
            this.termCheckBox.setChecked(!this.termCheckBox.isChecked());
            getState().autoSelect = this.termCheckBox.isChecked();
        }
    }

    /**
     * Routes each result by request code; -1 is Activity.RESULT_OK. The presenter branches
     * re-check their own PatchProxy redirect and otherwise run the presenter's logic inline. Codes
     * that match no branch are ignored after the super call.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "7220c4e62ed1bab5d7c8f5641d5ce11a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "7220c4e62ed1bab5d7c8f5641d5ce11a", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 361 is the request code onAddressSelected uses for the address editor. Without OK and an
        // intent, the result is dropped.
        if (requestCode == 361) {
            if (resultCode == -1 && data != null) {
                AddressBean address = (AddressBean) data.getSerializableExtra("extra_address_data");
                if (this.presenter != null) {
                    FlightINTLSubmitBlock flightINTLSubmitBlock = this.presenter;
                    if (PatchProxy.isSupport(new Object[]{address, new Byte((byte) 0)}, flightINTLSubmitBlock, FlightINTLSubmitBlock.changeQuickRedirect, false, "bfe3e51bf348bf5a49c5eb8b282a81a9", 4611686018427387904L, new Class[]{AddressBean.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{address, new Byte((byte) 0)}, flightINTLSubmitBlock, FlightINTLSubmitBlock.changeQuickRedirect, false, "bfe3e51bf348bf5a49c5eb8b282a81a9", new Class[]{AddressBean.class, Boolean.TYPE}, Void.TYPE);
                    } else {
                        // The address event goes out first, then the express price is reset to 0.
                        flightINTLSubmitBlock.sendEvent("ADDRESS_CHANGED_EVENT", address);
                        flightINTLSubmitBlock.sendEvent("EXPRESS_PRICE_CHANGED_EVENT", 0);
                    }
                }
            }
        } else if (requestCode == 333) {
            if (resultCode == -1 && this.presenter != null) {
                FlightINTLSubmitBlock flightINTLSubmitBlock2 = this.presenter;
                if (PatchProxy.isSupport(new Object[]{data}, flightINTLSubmitBlock2, FlightINTLSubmitBlock.changeQuickRedirect, false, "60d9009053ff72bed6052df645aac8aa", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, flightINTLSubmitBlock2, FlightINTLSubmitBlock.changeQuickRedirect, false, "60d9009053ff72bed6052df645aac8aa", new Class[]{Intent.class}, Void.TYPE);
                } else if (data != null) {
                    // The latest passengers come from the host's state data and are null when
                    // there is no data; they are passed to resolvePassengerList together with the
                    // returned intent.
                    List lastestPassengers = ((FlightINTLSubmitFragment) flightINTLSubmitBlock2.host).getState().getData() == null ? null : ((FlightINTLSubmitFragment) flightINTLSubmitBlock2.host).getState().getData().getLastestPassengers();
                    flightINTLSubmitBlock2.sendEvent("PASSENGER_OPERATION_SUCCESS_EVENT", PassengerListResolver.resolvePassengerList(flightINTLSubmitBlock2.context, data, flightINTLSubmitBlock2.getModel(), lastestPassengers));
                }
            }
        } else if (requestCode == 221 && resultCode == -1) {
            // Only an OK result is forwarded, and only to a child dialog tagged "choosePassenger"
            // of the expected type.
            Fragment f = getChildFragmentManager().findFragmentByTag("choosePassenger");
            if (f instanceof FlightPassengerChooseFragmentDialog) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 98 && resultCode == -1) {
            if (this.presenter != null) {
                FlightINTLSubmitBlock flightINTLSubmitBlock3 = this.presenter;
                if (PatchProxy.isSupport(new Object[]{data}, flightINTLSubmitBlock3, FlightINTLSubmitBlock.changeQuickRedirect, false, "e8b5ce69e5f0af4aeec62edf05f95315", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, flightINTLSubmitBlock3, FlightINTLSubmitBlock.changeQuickRedirect, false, "e8b5ce69e5f0af4aeec62edf05f95315", new Class[]{Intent.class}, Void.TYPE);
                } else if (data != null) {
                    // The returned contact Uri is parsed, and the result is sent as
                    // "COMMON_CONTACT_SELECTED_OK".
                    Uri contactUri = data.getData();
                    flightINTLSubmitBlock3.sendEvent("COMMON_CONTACT_SELECTED_OK", FlightErrorUtils.parseContact(flightINTLSubmitBlock3.context, contactUri));
                }
            }
        } else if (requestCode == 1333) {
            if (resultCode == -1 && data != null) {
                // key_result holds a JSON list of SelectedActive. These are matched against the
                // cards cached in the model under "COUPON_CARDS_REQ", and nothing is updated when
                // the presenter or those cards are missing.
                String result2 = data.getStringExtra("key_result");
                List<SelectedActive> actives = (List) new Gson().fromJson(result2, new TypeToken<List<SelectedActive>>() {
                }.getType());
                PandoraActiveResult cards = (PandoraActiveResult) getModel().get("COUPON_CARDS_REQ", PandoraActiveResult.class);
                if (!(this.presenter == null || cards == null)) {
                    FlightINTLSubmitBlock flightINTLSubmitBlock4 = this.presenter;
                    List actives2 = cards.getSelectedActives(actives);
                    if (PatchProxy.isSupport(new Object[]{actives2}, flightINTLSubmitBlock4, FlightINTLSubmitBlock.changeQuickRedirect, false, "e0d0725a0c54d7bb989fc19cf1eb56d3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{actives2}, flightINTLSubmitBlock4, FlightINTLSubmitBlock.changeQuickRedirect, false, "e0d0725a0c54d7bb989fc19cf1eb56d3", new Class[]{List.class}, Void.TYPE);
                    } else {
                        flightINTLSubmitBlock4.updateCoupons(actives2);
                    }
                }
            }
        } else if (requestCode == 23 || requestCode == 24 || requestCode == 25) {
            // Payment results need orderCheckResult, and without it they are ignored. For 23 with
            // OK, the order detail opens. For 23 otherwise: ready with an orderId such as "123"
            // opens the detail; an empty orderId goes back to the order list; not ready with a
            // non-empty orderId does nothing. Codes 24 and 25 go back to the list whatever the
            // resultCode.
            if (getState().orderCheckResult != null) {
                SubmitOrderNavigator navigator = new SubmitOrderNavigator(getActivity(), getState().orderCheckResult.getFlightOrderId(), true);
                navigator.enabled = true;
                if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, navigator, SubmitOrderNavigator.patchRedirect, false, "3091c4b1f00e4aa478e95e68e0623dc5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, navigator, SubmitOrderNavigator.patchRedirect, false, "3091c4b1f00e4aa478e95e68e0623dc5", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
                } else if (requestCode == 23) {
                    if (resultCode == -1) {
                        if (navigator.enabled) {
                            navigator.openOrderDetail();
                        }
                    } else if (!navigator.ready || TextUtils.isEmpty(navigator.orderId)) {
                        if (TextUtils.isEmpty(navigator.orderId)) {
                            navigator.backToOrderList();
                        }
                    } else {
                        navigator.openOrderDetail();
                    }
                } else if (requestCode == 24) {
                    navigator.backToOrderList();
                } else if (requestCode == 25) {
                    navigator.backToOrderList();
                }
            }
        } else if (requestCode == 1334 && resultCode == -1 && this.presenter != null && data != null) {
            FlightINTLSubmitBlock flightINTLSubmitBlock5 = this.presenter;
            Serializable serializableExtra = data.getSerializableExtra("INTENT_RESULT_X_PRODUCT_SELECT");
            if (PatchProxy.isSupport(new Object[]{serializableExtra}, flightINTLSubmitBlock5, FlightINTLSubmitBlock.changeQuickRedirect, false, "4621dd0f54fb31408fd9b1241298bfb2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{serializableExtra}, flightINTLSubmitBlock5, FlightINTLSubmitBlock.changeQuickRedirect, false, "4621dd0f54fb31408fd9b1241298bfb2", new Class[]{Object.class}, Void.TYPE);
            } else if (serializableExtra != null && (serializableExtra instanceof AirlineXProductInfo)) {
                AirlineXProductInfo info = (AirlineXProductInfo) serializableExtra;
                if (!CollectionUtils.isEmpty(info.groups)) {
                    flightINTLSubmitBlock5.getModel().put("USER_SELECTED_ADD_INFO_FINISHED", info.groups);
                }
            }
        }
    }

    /**
     * Error view with a transparent background; tapping anywhere on it calls reload.
     */
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "093ece811e5cf28b5ec773e6b8db85cc", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "093ece811e5cf28b5ec773e6b8db85cc", new Class[0], View.class);
        }
        View error = LayoutInflater.from(getActivity()).inflate(R.layout.trip_iflight_info_error_2, null);
        error.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        error.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "d73819e465abbb35436a99341b6c330f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "d73819e465abbb35436a99341b6c330f", new Class[]{View.class}, Void.TYPE);
                } else {
                    FlightINTLSubmitFragment.this.reload();
                }
            }
        });
        return error;
    }

    /**
     * Empty view built the same way as the error view; a tap also calls reload.
     */
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb339cd754ba12aaef1aa3c92dc79608", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb339cd754ba12aaef1aa3c92dc79608", new Class[0], View.class);
        }
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.trip_iflight_empty_view_2, null);
        empty.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        empty.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "955104ae225e2e01b42760acc8f1f034", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "955104ae225e2e01b42760acc8f1f034", new Class[]{View.class}, Void.TYPE);
                } else {
                    FlightINTLSubmitFragment.this.reload();
                }
            }
        });
        return empty;
    }

    /**
     * Creates the state once per fragment instance, on first use.
     */
    public final InternationalSubmitBlock getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2572e8535e42b0b4f1d05fabb249d836", 4611686018427387904L, new Class[0], InternationalSubmitBlock.class)) {
            return (InternationalSubmitBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2572e8535e42b0b4f1d05fabb249d836", new Class[0], InternationalSubmitBlock.class);
        }
        if (this.state == null) {
            this.state = new InternationalSubmitBlock();
        }
        return this.state;
    }

    /**
     * Clears VerifyManager on the way out, in the same way onCreate does on the way in.
     */
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d45d124e6b0793e9fcce3a9690c52687", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d45d124e6b0793e9fcce3a9690c52687", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        VerifyManager.getInstance().clearAll();
    }

    /**
     * When useCompatAddress is true, the AddressManager editor opens in the child fragment
     * manager. Otherwise FlightAddressEditActivity starts with request code 361, which
     * onActivityResult handles; a null intent starts nothing.
     */
    @Override
    public final void onAddressSelected(AddressBean oldAddressBean, AddressConfigBean addressConfigBean) {
        if (PatchProxy.isSupport(new Object[]{oldAddressBean, addressConfigBean}, this, changeQuickRedirect, false, "894ed759d09a12a083f3556163a67750", 4611686018427387904L, new Class[]{AddressBean.class, AddressConfigBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oldAddressBean, addressConfigBean}, this, changeQuickRedirect, false, "894ed759d09a12a083f3556163a67750", new Class[]{AddressBean.class, AddressConfigBean.class}, Void.TYPE);
        } else if (FlightErrorUtils.useCompatAddress(getContext())) {
            AddressManager.getInstance().editAddress(getContext(), getChildFragmentManager(), oldAddressBean, addressConfigBean);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f531747906ea09b5cd3a206b8bee8882", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f531747906ea09b5cd3a206b8bee8882", new Class[0], Void.TYPE);
        } else {
            Intent intent = FlightAddressEditActivity.buildIntent();
            if (intent != null) {
                startActivityForResult(intent, 361);
            }
        }
    }

    /**
     * Acts only when the dialog exists and is visible. checkedFlag, set in showSubmitCheckDialog,
     * is cleared only on that path.
     */
    public final void dismissLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3838a9c396340f4b5e00e1af26c3f29b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3838a9c396340f4b5e00e1af26c3f29b", new Class[0], Void.TYPE);
        } else if (this.loadingDialog != null && this.loadingDialog.isVisible()) {
            this.loadingDialog.dismissAllowingStateLoss();
            getState().checkedFlag = false;
        }
    }

    /**
     * Needs an attached activity and a non-null result. The navigator is built from the order id
     * and pays for payURLType 2 and any other type except 3, which does nothing. A null pay
     * parameter also does nothing.
     */
    public final void startPayment(INTLOrderCheckResult result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "01d943648ee62581786e07be2de6fbc6", 4611686018427387904L, new Class[]{INTLOrderCheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "01d943648ee62581786e07be2de6fbc6", new Class[]{INTLOrderCheckResult.class}, Void.TYPE);
        } else if (getActivity() != null && result != null) {
            SubmitOrderNavigator navigator = new SubmitOrderNavigator(getActivity(), result.getFlightOrderId(), true);
            navigator.enabled = true;
            PayParameterBean param = result.getPay();
            if (PatchProxy.isSupport(new Object[]{param}, navigator, SubmitOrderNavigator.patchRedirect, false, "8e77a31cce3e1483a768702b7d37ac20", 4611686018427387904L, new Class[]{PayParameterBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{param}, navigator, SubmitOrderNavigator.patchRedirect, false, "8e77a31cce3e1483a768702b7d37ac20", new Class[]{PayParameterBean.class}, Void.TYPE);
            } else if (param != null) {
                switch (param.getPayURLType()) {
                    case 2:
                        navigator.pay(param);
                        return;
                    case 3:
                        return;
                    default:
                        navigator.pay(param);
                        return;
                }
            }
        }
    }

    /**
     * Does the same as onResume and also runs VerifyManager.verifyAll(false) once a dialog closes.
     */
    @Override
    public final void onDialogDismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53ff66a43210f3535f0cd0a9cfc2d46a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53ff66a43210f3535f0cd0a9cfc2d46a", new Class[0], Void.TYPE);
            return;
        }
        hideKeyboard();
        getState().expressNeeded = false;
        if (getState().insuranceChecked && this.presenter != null && getState().getData() != null) {
            this.presenter.handleApiError(getState().getData().getApiCode(), getState().getData().getMsg());
        }
        VerifyManager.getInstance().verifyAll(false);
    }

    /**
     * Sets expressNeeded while a dialog is showing; onDialogDismiss clears it.
     */
    @Override
    public final void onDialogShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8affc942fbf0308f003fc5e818f3bdae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8affc942fbf0308f003fc5e818f3bdae", new Class[0], Void.TYPE);
        } else {
            getState().expressNeeded = true;
        }
    }

    /**
     * Shows the loading dialog with the items to check; when they are checked (SubmitCheckListener) and the order
     * answer is in, payment starts.
     */
    public final void showSubmitCheckDialog(List<FlightSubmitCheckBlock.CheckItem> items) {
        // backwardChecked is reset and checkedFlag set before the dialog shows; dismissLoading
        // later clears checkedFlag. Unlike most methods here, this one has no PatchProxy gate.
        getState().backwardChecked = false;
        getState().checkedFlag = true;
        this.loadingDialog = FlightSubmitLoadingDialogFragment.newInstance(items);
        this.loadingDialog.setOnCheckListener(new SubmitCheckListener(this));
        this.loadingDialog.show(getChildFragmentManager(), "submit_check");
    }

    /**
     * True only while the check dialog exists and is visible.
     */
    public final boolean isLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52fc67dfb9fe7de284b8bf2b7191af01", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52fc67dfb9fe7de284b8bf2b7191af01", new Class[0], Boolean.TYPE)).booleanValue();
        }
        return this.loadingDialog != null && this.loadingDialog.isVisible();
    }

    /**
     * Only button 0 of the dialog tagged "card_num_check" acts: it sets loading and submits the
     * order. The presenter is used without a null check, so this assumes onActivityCreated has
     * run. Every other tag or button is ignored.
     */
    public final void onButtonClick(View v, int which, TrafficBaseCustomDialogFragment dialog) {
        if (PatchProxy.isSupport(new Object[]{v, new Integer(which), dialog}, this, changeQuickRedirect, false, "f6e3d3f3f00b73948f1f53fc26ccedb7", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, TrafficBaseCustomDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(which), dialog}, this, changeQuickRedirect, false, "f6e3d3f3f00b73948f1f53fc26ccedb7", new Class[]{View.class, Integer.TYPE, TrafficBaseCustomDialogFragment.class}, Void.TYPE);
        } else if ("card_num_check".equals(dialog.getTag()) && which == 0) {
            getState().loading = true;
            this.presenter.submitOrder();
        }
    }
}
