/*
 * Drives the flight home page search card. It inflates the card, shows the departure and arrival
 * cities, the departure and return dates and a tip, and turns taps into actions on a shared
 * HomeStateBlock. That state object is created lazily by getState and is also returned as the
 * presenter. It holds the cities, dates, tip and search history. A click writes an action code
 * into it and calls the dispatcher, and bindView repaints parts of the card according to the
 * state's update flags. createView must run before bindView or any click, because it fills the
 * view fields they use. Swapping cities runs a slide-and-fade animation whose end listener swaps
 * the cities in the state. Pressing the search button leads through SearchToggleListener to
 * submitSearch, which validates the cities, records history and dispatches the search.
 */
package com.meituan.android.intl.flight.business.homepage.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.flight.reuse.business.city.model.CityWrapper;
import com.meituan.android.flight.reuse.business.city.model.FlightHistorySearchBean;
import com.meituan.android.flight.reuse.views.FlightCityAnimTextView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.homepage.CardToggleController;
import com.meituan.android.intl.flight.common.FlightCommonUtils;
import com.meituan.android.intl.flight.common.utils.TrackingHelper;
import com.meituan.android.intl.flight.views.AutoCenterTipView;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 机票首页搜索组件
 */
public final class FlightSearchCardBlock extends ViewRipperBlock<HomeStateBlock> implements View.OnClickListener {
    /**
     * Redirect slot read by the PatchProxy.isSupport guards in the outer class. When a guard
     * reports support, PatchProxy.accessDispatch handles the call and the local body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    Button searchButton;
    /**
     * Used only to show the tip-details dialog; when it is null, taps on the tip do nothing.
     */
    private FragmentManager fragmentManager;
    private ImageView exchangeIcon;
    /**
     * Inflated card root, set by createView. updateDateViews, the date-clear branch of onClick and
     * bindView find the date-clear button and the search button through it, so they need
     * createView to have run first.
     */
    private View rootView;
    private AutoCenterTipView tipView;
    private TextView departWeekView;
    private TextView departDateView;
    private TextView departPlaceholderView;
    /**
     * The return date text, its weekday and the add icon form the return slot. updateDateViews
     * shows the date and weekday and hides the add icon when a return date is set, and does the
     * reverse otherwise.
     */
    private TextView returnDateView;
    private TextView returnWeekView;
    private ImageView returnAddIcon;
    /**
     * Both city views are FlightCityAnimTextView, so the swap animation can read their text
     * content width and bindView can animate name changes.
     */
    private FlightCityAnimTextView departCityView;
    private FlightCityAnimTextView arriveCityView;

    /**
     * The fragment manager is stored only on the non-redirected path; the parent constructor keeps
     * the context, which is later read as super.context.
     */
    public FlightSearchCardBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeRedirect, false, "8848cc98102bf260f10081b92c31fd33", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeRedirect, false, "8848cc98102bf260f10081b92c31fd33", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = fragmentManager;
        }
    }

    @Override
    public final RipperPresenter getPresenter() {
        // The state doubles as the presenter, so getPresenter and getState hand out the same
        // lazily created HomeStateBlock.
        return getState();
    }

    private void showTip(String tipText) {
        if (PatchProxy.isSupport(new Object[]{tipText}, this, changeRedirect, false, "ecd51c398a63c12aaabfd409ed773bf8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tipText}, this, changeRedirect, false, "ecd51c398a63c12aaabfd409ed773bf8", new Class[]{String.class}, Void.TYPE);
        } else {
            // Only the tip text is set here; visibility is left alone, and createView starts the
            // tip view as GONE. bindView passes null when the state has no tip.
            this.tipView.setTipText(tipText);
        }
    }

    private void refreshCityViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "9da3ac18164785889ce5474ed24551ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "9da3ac18164785889ce5474ed24551ad", new Class[0], Void.TYPE);
            return;
        }
        // Departure first, then arrival. Each side falls back to its own placeholder
        // independently, so one missing city does not affect how the other is shown.
        updateDepartCity();
        updateArriveCity();
    }

    private void updateDepartCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "06cc97a11f4a26556d2738f9779895d4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "06cc97a11f4a26556d2738f9779895d4", new Class[0], Void.TYPE);
        } else if (getState().fromCity == null || TextUtils.isEmpty(getState().fromCity.getName())) {
            this.departCityView.setText(super.context.getString(R.string.trip_iflight_depart_city));
            this.departCityView.setTextColor(R.color.trip_iflight_black3);
        } else {
            this.departCityView.setText(getState().fromCity.getName());
            this.departCityView.setTextColor(R.color.trip_iflight_default_black);
        }
    }

    private void updateArriveCity() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "306e213f05ff06055528f494e14409e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "306e213f05ff06055528f494e14409e8", new Class[0], Void.TYPE);
        } else if (getState().toCity == null || TextUtils.isEmpty(getState().toCity.getName())) {
            this.arriveCityView.setText(super.context.getString(R.string.trip_iflight_arrive_city));
            this.arriveCityView.setTextColor(R.color.trip_iflight_black3);
        } else {
            this.arriveCityView.setText(getState().toCity.getName());
            this.arriveCityView.setTextColor(R.color.trip_iflight_default_black);
        }
    }

    public final HomeStateBlock getState() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "c8042073abfd07b811f1af1de520d35c", 4611686018427387904L, new Class[0], HomeStateBlock.class)) {
            return (HomeStateBlock) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "c8042073abfd07b811f1af1de520d35c", new Class[0], HomeStateBlock.class);
        }
        // Lazy creation means getState never returns null here, so callers read its fields without
        // a null check.
        if (state == null) {
            state = new HomeStateBlock();
        }
        return (HomeStateBlock) state;
    }

    private void updateDateViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "5755693bcaf7f95143eca95d5c8f5e18", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "5755693bcaf7f95143eca95d5c8f5e18", new Class[0], Void.TYPE);
            return;
        }
        // A departure date of zero or less leaves the departure views untouched. With a set date,
        // for example a timestamp on 3 March, the text becomes "3月3日" and the weekday text comes
        // from DateUtils.formatWeek.
        if (getState().departDate > 0) {
            String format = DateUtils.getDateFormat("M月d日").format(Long.valueOf(getState().departDate));
            String d = DateUtils.formatWeek(getState().departDate);
            this.departDateView.setText(format);
            this.departWeekView.setText(d);
        }
        // A positive return date switches the return slot to date mode: placeholder text and add
        // icon hidden, date, weekday and clear button shown. The early return skips the reset
        // below.
        if (getState().returnDate > 0) {
            this.departPlaceholderView.setVisibility(View.GONE);
            this.returnAddIcon.setVisibility(View.GONE);
            this.returnDateView.setVisibility(View.VISIBLE);
            this.returnWeekView.setVisibility(View.VISIBLE);
            String format2 = DateUtils.getDateFormat("M月d日").format(Long.valueOf(getState().returnDate));
            String d2 = DateUtils.formatWeek(getState().returnDate);
            this.returnDateView.setText(format2);
            this.returnWeekView.setText(d2);
            this.rootView.findViewById(R.id.date_clear).setVisibility(View.VISIBLE);
            return;
        }
        // With no return date (zero or negative), the slot goes back to the one-way look:
        // placeholder and add icon shown, date, weekday and clear button hidden.
        this.departPlaceholderView.setVisibility(View.VISIBLE);
        this.returnAddIcon.setVisibility(View.VISIBLE);
        this.returnDateView.setVisibility(View.GONE);
        this.returnWeekView.setVisibility(View.GONE);
        this.rootView.findViewById(R.id.date_clear).setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "204577146479cb64ba142b7f70b5d0a8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "204577146479cb64ba142b7f70b5d0a8", new Class[]{View.class}, Void.TYPE);
        } else if (getDispatcher() != null) {
            if (view.getId() == R.id.v_from_city_2) {
                ((RipperPresenter) getState()).action = 4;
                getDispatcher().dispatch((Object) null);
            } else if (view.getId() == R.id.v_to_city_2) {
                ((RipperPresenter) getState()).action = 5;
                getDispatcher().dispatch((Object) null);
            } else if (view.getId() == R.id.ic_exchange_2) {
                // The swap tap is logged before the city check, so a tap with no cities set still
                // counts.
                EventTracker.track("0102100589", super.context.getString(R.string.trip_iflight_cid_front), super.context.getString(R.string.trip_iflight_act_click_exchange));
                // Swapping runs when at least one city is set; with both null the tap only logs.
                if (getState().fromCity != null || getState().toCity != null) {
                    // Runs from SwapAnimationListener.onAnimationEnd after the slide. It swaps the
                    // two state fields through a temporary and repaints both city views, so the
                    // names trade places only once the views have snapped back to position.
                    final SwapCallback swapCallback = new SwapCallback() {
                        public static ChangeQuickRedirect patchRedirect;

                        @Override
                        public final void onSwap() {
                            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "890b435572fb7454b61790c69380d1cb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "890b435572fb7454b61790c69380d1cb", new Class[0], Void.TYPE);
                                return;
                            }
                            CityWrapper cityWrapper = FlightSearchCardBlock.this.getState().fromCity;
                            FlightSearchCardBlock.this.getState().fromCity = FlightSearchCardBlock.this.getState().toCity;
                            FlightSearchCardBlock.this.getState().toCity = cityWrapper;
                            FlightSearchCardBlock.refreshCities(FlightSearchCardBlock.this);
                        }
                    };
                    if (PatchProxy.isSupport(new Object[]{swapCallback}, this, changeRedirect, false, "f0f382d1e91b8493b2a9d15e1c682b47", 4611686018427387904L, new Class[]{SwapCallback.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{swapCallback}, this, changeRedirect, false, "f0f382d1e91b8493b2a9d15e1c682b47", new Class[]{SwapCallback.class}, Void.TYPE);
                        return;
                    }
                    final AnimatorSet animatorSet = new AnimatorSet();
                    // Both fade-outs start together, and the fade-ins wait for both to finish. At
                    // 150 ms each, the names go transparent over the first 150 ms and reappear
                    // over the next 150 ms, spanning the 300 ms slide set below.
                    animatorSet.play(ObjectAnimator.ofFloat(this.departCityView, "alpha", 0.0f, 1.0f)).with(ObjectAnimator.ofFloat(this.arriveCityView, "alpha", 0.0f, 1.0f)).after(ObjectAnimator.ofFloat(this.departCityView, "alpha", 1.0f, 0.0f)).after(ObjectAnimator.ofFloat(this.arriveCityView, "alpha", 1.0f, 0.0f));
                    animatorSet.setDuration(150L);
                    // These distances carry each name to the other side. The departure view moves
                    // right by the span from its left edge to the arrival view's right edge, minus
                    // its own text width. Example: departure left 0, arrival right 1000 and
                    // departure text 200 wide give 800, so that text ends at 1000. Arrival text
                    // 300 wide gives 700, applied to the left.
                    int right = (this.arriveCityView.getRight() - this.departCityView.getLeft()) - this.departCityView.getContentWidth();
                    int right2 = (this.arriveCityView.getRight() - this.departCityView.getLeft()) - this.arriveCityView.getContentWidth();
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    FlightCommonUtils.isTestMode();
                    // Rotation always runs from 0 to 180, so each swap turns the icon half a turn
                    // starting from its unrotated angle.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.exchangeIcon, "rotation", 0.0f, 180.0f);
                    animatorSet2.playTogether(ObjectAnimator.ofFloat(this.arriveCityView, "TranslationX", -right2), ObjectAnimator.ofFloat(this.departCityView, "TranslationX", right), ofFloat);
                    animatorSet2.setDuration(300L);
                    // fades the city names while they slide, then swaps them and resets the views
                    animatorSet2.addListener(new SwapAnimationListener(this, animatorSet, swapCallback));
                    // Slide and rotation share the accelerate-decelerate curve, so the names ease
                    // in and out of their motion.
                    animatorSet2.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorSet2.start();
                }
            } else if (view.getId() == R.id.date_depart_layout_2) {
                ((RipperPresenter) getState()).action = 6;
                getDispatcher().dispatch((Object) null);
            } else if (view.getId() == R.id.date_return_layout_2) {
                ((RipperPresenter) getState()).action = 7;
                getDispatcher().dispatch((Object) null);
            } else if (view.getId() == R.id.date_clear) {
                // Zeroing returnDate before the view reset keeps state and view in agreement. The
                // reset below matches the no-return-date branch of updateDateViews.
                EventTracker.track("0102100592", super.context.getString(R.string.trip_iflight_cid_front), "点击删除返程日期");
                getState().returnDate = 0L;
                if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "6cfa0e1aaec61c2b2e32b29c3f5e2da1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "6cfa0e1aaec61c2b2e32b29c3f5e2da1", new Class[0], Void.TYPE);
                } else {
                    this.departPlaceholderView.setVisibility(View.VISIBLE);
                    this.returnAddIcon.setVisibility(View.VISIBLE);
                    this.returnDateView.setVisibility(View.GONE);
                    this.returnWeekView.setVisibility(View.GONE);
                    this.rootView.findViewById(R.id.date_clear).setVisibility(View.GONE);
                }
                ((RipperPresenter) getState()).action = 18;
                getDispatcher().dispatch((Object) null);
            }
        }
    }

    interface SwapCallback {
        void onSwap();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeRedirect, false, "cf039d4b66f369833730ec2dda691854", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeRedirect, false, "cf039d4b66f369833730ec2dda691854", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the caller is left to add the returned root to its parent.
        this.rootView = LayoutInflater.from(super.context).inflate(R.layout.trip_iflight_homepage_rainbow_card_flight, viewGroup, false);
        View view = this.rootView;
        if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "7cf7e918c154e1835c0a595dff9e1194", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "7cf7e918c154e1835c0a595dff9e1194", new Class[]{View.class}, Void.TYPE);
        } else if (view != null) {
            this.tipView = (AutoCenterTipView) view.findViewById(R.id.tips_layout_2);
            this.tipView.setVisibility(View.GONE);
            // The top spacer is hidden in test mode and shown otherwise.
            view.findViewById(R.id.top_space).setVisibility(FlightCommonUtils.isTestMode() ? View.GONE : View.VISIBLE);
            this.departCityView = (FlightCityAnimTextView) view.findViewById(R.id.from_city_2);
            this.arriveCityView = (FlightCityAnimTextView) view.findViewById(R.id.to_city_2);
            this.exchangeIcon = (ImageView) view.findViewById(R.id.ic_exchange_2);
            // Left and right gravity pin the names to the outer edges, which the slide distances
            // in onClick rely on to land each name at the opposite edge.
            this.departCityView.setGravity(Gravity.LEFT);
            this.arriveCityView.setGravity(Gravity.RIGHT);
            // The card starts with both placeholders; real names arrive through bindView.
            this.departCityView.setText(super.context.getString(R.string.trip_iflight_depart_city));
            this.departCityView.setTextColor(R.color.trip_iflight_black3);
            this.arriveCityView.setText(super.context.getString(R.string.trip_iflight_arrive_city));
            this.arriveCityView.setTextColor(R.color.trip_iflight_black3);
            // Taps are taken on the wider city containers rather than the text views, and on the
            // exchange icon; all of them route to onClick.
            view.findViewById(R.id.v_from_city_2).setOnClickListener(this);
            view.findViewById(R.id.v_to_city_2).setOnClickListener(this);
            view.findViewById(R.id.ic_exchange_2).setOnClickListener(this);
            this.departWeekView = (TextView) view.findViewById(R.id.tv_rainbow_flight_depart_week);
            this.departDateView = (TextView) view.findViewById(R.id.date_depart_2);
            this.departPlaceholderView = (TextView) view.findViewById(R.id.back_depart_default);
            this.returnDateView = (TextView) view.findViewById(R.id.date_back_2);
            this.returnWeekView = (TextView) view.findViewById(R.id.tv_rainbow_flight_back_week);
            this.returnAddIcon = (ImageView) view.findViewById(R.id.iv_back_depart_add);
            view.findViewById(R.id.date_depart_layout_2).setOnClickListener(this);
            view.findViewById(R.id.date_return_layout_2).setOnClickListener(this);
            view.findViewById(R.id.date_clear).setOnClickListener(this);
            // The clear button starts hidden and is shown only by updateDateViews when a return
            // date exists.
            view.findViewById(R.id.date_clear).setVisibility(View.GONE);
            this.searchButton = (Button) view.findViewById(R.id.search_btn_2);
            this.searchButton.setOnClickListener(this);
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "6bf52a3971cca346cf638f3bdd341e44", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "6bf52a3971cca346cf638f3bdd341e44", new Class[0], Void.TYPE);
            } else {
                // A new controller is made on each createView call. It owns the button's touch
                // handling and calls its listener's onToggle, assigned below, to ask for a search.
                final CardToggleController cardToggleController = new CardToggleController();
                Button button = this.searchButton;
                if (PatchProxy.isSupport(new Object[]{button}, cardToggleController, CardToggleController.changeQuickRedirect, false, "f85c56441dfaeb75262c5f2133f1aa9b", 4611686018427387904L, new Class[]{Button.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{button}, cardToggleController, CardToggleController.changeQuickRedirect, false, "f85c56441dfaeb75262c5f2133f1aa9b", new Class[]{Button.class}, Void.TYPE);
                } else {
                    // press animation: shrink on touch down, restore on release
                    final AnimatorSet animatorSet = new AnimatorSet();
                    final AnimatorSet animatorSet2 = new AnimatorSet();
                    // Shrinks the button to 97% over 200 ms while it is pressed.
                    animatorSet.playTogether(ObjectAnimator.ofFloat(button, "scaleX", 1.0f, 0.97f), ObjectAnimator.ofFloat(button, "scaleY", 1.0f, 0.97f));
                    animatorSet.setDuration(200L);
                    // The restore plays when the shrink ends with the finger lifted; a release
                    // after ACTION_UP asks for one search, at most one per tap.
                    animatorSet.addListener(new CardToggleController.PressAnimationListener(cardToggleController, animatorSet2));
                    // Restores the button from 97% to full size over 100 ms.
                    animatorSet2.playTogether(ObjectAnimator.ofFloat(button, "scaleX", 0.97f, 1.0f), ObjectAnimator.ofFloat(button, "scaleY", 0.97f, 1.0f));
                    animatorSet2.setDuration(100L);
                    animatorSet2.addListener(new CardToggleController.ReleaseAnimationListener(cardToggleController));
                    // The touch listener returns false, so the button's own click handling still
                    // runs; onClick has no branch for the search button.
                    button.setOnTouchListener(new CardToggleController.ToggleTouchListener(cardToggleController, animatorSet, animatorSet2));
                }
                // onToggle on this listener calls submitSearch, which is the card's only search
                // path.
                cardToggleController.listener = new SearchToggleListener(this);
            }
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "6139977c6ae0380bcd319992eab5686c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "6139977c6ae0380bcd319992eab5686c", new Class[0], Void.TYPE);
            } else {
                // Each tappable view gets its own reporting id; the clear button also reports
                // being shown.
                TrackingHelper.reportClick(this.rootView.findViewById(R.id.v_from_city_2), "b_xkscqck6");
                TrackingHelper.reportClick(this.rootView.findViewById(R.id.v_to_city_2), "b_yvbiefbr");
                TrackingHelper.reportClick(this.rootView.findViewById(R.id.date_depart_layout_2), "b_uh38bszd");
                TrackingHelper.reportClick(this.rootView.findViewById(R.id.date_return_layout_2), "b_3guwswow");
                TrackingHelper.reportClick(this.rootView.findViewById(R.id.ic_exchange_2), "b_ne9gdykh");
                TrackingHelper.reportClick(this.rootView.findViewById(R.id.date_clear), "b_t674mbtn");
                TrackingHelper.reportView(this.rootView.findViewById(R.id.date_clear), "b_rmo5859g");
                TrackingHelper.reportClick(this.rootView.findViewById(R.id.search_btn_2), "b_rf9nx4mq");
            }
        }
        return this.rootView;
    }

    @Override
    public final void bindView(View view, Bundle bundle, ViewGroup viewGroup) {
        // Starts true, so the search button is enabled unless flag 6 arrives with historyVisible
        // false.
        boolean buttonEnabled = true;
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeRedirect, false, "962085106e852a5862e5ae880f3db128", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeRedirect, false, "962085106e852a5862e5ae880f3db128", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Flag 65535 triggers a full refresh of cities, tip and dates. This block is separate from
        // the else-if chain below, so a full refresh can be followed by one partial refresh in the
        // same pass.
        if (getState().isUpdated(65535)) {
            // When either city is null, both city views keep their current text instead of falling
            // back to placeholders.
            if (getState().fromCity != null && getState().toCity != null) {
                refreshCityViews();
            }
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "076ce33d4987b561707c1c0393817f3f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "076ce33d4987b561707c1c0393817f3f", new Class[0], Void.TYPE);
            } else if (getState().getTip() != null) {
                showTip(getState().getTip().getTitle());
                // The more icon and tap-to-open are used only when the tip has content. Tapping
                // shows the tip's lines in a dialog.
                if (!CollectionUtils.isEmpty(getState().getTip().getContent())) {
                    // A single line with the more icon leaves the full text to the dialog opened
                    // by TipClickListener.
                    this.tipView.setMoreIconVisible(true);
                    this.tipView.setSingleLine(true);
                    // A new listener is attached on each refresh, replacing the previous one; it
                    // reads the tip again at tap time.
                    this.tipView.setOnClickListener(new TipClickListener(this));
                } else {
                    this.tipView.setMoreIconVisible(false);
                }
            } else {
                // With no tip, the text is cleared by passing null.
                showTip(null);
            }
            updateDateViews();
        }
        // Only the first matching flag among 2 to 6 is handled, in that order. For example, with
        // flags 3 and 5 both set, only the departure city repaints.
        if (getState().isUpdated(2)) {
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "0c46cd28b398d5b9ddeb8dc9e30e1814", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "0c46cd28b398d5b9ddeb8dc9e30e1814", new Class[0], Void.TYPE);
            } else {
                CityWrapper cityWrapper = getState().fromCity;
                CityWrapper cityWrapper2 = getState().toCity;
                if (PatchProxy.isSupport(new Object[]{cityWrapper, cityWrapper2}, this, changeRedirect, false, "7734eb875d7d126d94202331ae2c6c3b", 4611686018427387904L, new Class[]{CityWrapper.class, CityWrapper.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cityWrapper, cityWrapper2}, this, changeRedirect, false, "7734eb875d7d126d94202331ae2c6c3b", new Class[]{CityWrapper.class, CityWrapper.class}, Void.TYPE);
                } else {
                    // Each side animates to its new name only when that name is non-empty. A
                    // missing city leaves the old text, unlike updateDepartCity, which shows the
                    // placeholder.
                    if (cityWrapper != null && !TextUtils.isEmpty(cityWrapper.getName())) {
                        this.departCityView.setTextByAnimation(cityWrapper.getName());
                    }
                    if (cityWrapper2 != null && !TextUtils.isEmpty(cityWrapper2.getName())) {
                        this.arriveCityView.setTextByAnimation(cityWrapper2.getName());
                    }
                }
                // Under flag 2, dates are refreshed together with the animated cities.
                updateDateViews();
            }
        } else if (getState().isUpdated(3)) {
            // Flags 3, 4 and 5 each repaint one part without animation.
            updateDepartCity();
        } else if (getState().isUpdated(4)) {
            updateArriveCity();
        } else if (getState().isUpdated(5)) {
            updateDateViews();
        } else if (getState().isUpdated(6)) {
            // Flag 6: the search button is enabled exactly when historyVisible is true.
            boolean historyVisible = getState().historyVisible;
            if (PatchProxy.isSupport(new Object[]{new Byte(historyVisible ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "1d78cb8f9dd1760962bd119ae9eef9b3", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(historyVisible ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "1d78cb8f9dd1760962bd119ae9eef9b3", new Class[]{Boolean.TYPE}, Void.TYPE);
            } else {
                Button button = (Button) this.rootView.findViewById(R.id.search_btn_2);
                if (!historyVisible) {
                    buttonEnabled = false;
                }
                button.setEnabled(buttonEnabled);
            }
        }
        ((RipperPresenter) getState()).action = 18;
        // Each non-redirected bindView pass, whatever flags were set, ends by setting action 18
        // and dispatching. This is the same action the return-date clear sends.
        getDispatcher().dispatch((Object) null);
    }

    /**
     * Static so SearchToggleListener can call it with its block. Validation runs first. A missing
     * city, or two cities with the same name, sets action 8 and dispatches the matching message
     * string instead of searching. Only a valid pair updates history and dispatches action 1.
     */
    public static void submitSearch(FlightSearchCardBlock flightSearchCardBlock) {
        if (PatchProxy.isSupport(new Object[0], flightSearchCardBlock, changeRedirect, false, "8e3b5b795f84f477b83c05689c979ad1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], flightSearchCardBlock, changeRedirect, false, "8e3b5b795f84f477b83c05689c979ad1", new Class[0], Void.TYPE);
        } else if (flightSearchCardBlock.getState().fromCity == null || flightSearchCardBlock.getState().toCity == null) {
            ((RipperPresenter) flightSearchCardBlock.getState()).action = 8;
            flightSearchCardBlock.getDispatcher().dispatch(flightSearchCardBlock.context.getString(R.string.trip_iflight_dialog_none_city));
        } else if (flightSearchCardBlock.getState().fromCity.getName().equals(flightSearchCardBlock.getState().toCity.getName())) {
            ((RipperPresenter) flightSearchCardBlock.getState()).action = 8;
            flightSearchCardBlock.getDispatcher().dispatch(flightSearchCardBlock.context.getString(R.string.trip_iflight_dialog_same_city));
        } else {
            // History entries are stored as JSON strings of FlightHistorySearchBean, newest first.
            HomeStateBlock state = flightSearchCardBlock.getState();
            if (PatchProxy.isSupport(new Object[0], state, HomeStateBlock.quickRedirect, false, "0fe04cd40e0889da1990e73b307e650d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], state, HomeStateBlock.quickRedirect, false, "0fe04cd40e0889da1990e73b307e650d", new Class[0], Void.TYPE);
            } else {
                // The list is created on first use, so a state that has never searched can hold
                // null.
                if (state.recentCities == null) {
                    state.recentCities = new ArrayList<>();
                }
                // One-way searches build the bean without a return date; round trips include it.
                FlightHistorySearchBean flightHistorySearchBean = state.isOneWay() ? new FlightHistorySearchBean(state.fromCity, state.toCity, state.departDate) : new FlightHistorySearchBean(state.fromCity, state.toCity, state.departDate, state.returnDate);
                // The serialized string is what gets stored. Matching below compares parsed beans
                // with equals rather than the JSON strings.
                String json = new Gson().toJson(flightHistorySearchBean);
                // move an equal history entry to the front instead of adding a duplicate
                Iterator<String> it = state.recentCities.iterator();
                String matchedEntry = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String next = it.next();
                    FlightHistorySearchBean flightHistorySearchBean2 = null;
                    try {
                        // An entry that fails to parse is logged and left as null. Under the
                        // equals contract it does not match, so it stays in the list.
                        flightHistorySearchBean2 = (FlightHistorySearchBean) new Gson().fromJson(next, new HomeStateBlock.HistorySearchBeanType(state).getType());
                    } catch (Exception e) {
                        ExceptionLogger.logError(e.toString());
                    }
                    // Scanning stops at the first match; any later duplicates are kept.
                    if (flightHistorySearchBean.equals(flightHistorySearchBean2)) {
                        matchedEntry = next;
                        break;
                    }
                }
                // The matched string is removed by value, which drops its first occurrence.
                if (!TextUtils.isEmpty(matchedEntry)) {
                    state.recentCities.remove(matchedEntry);
                }
                // The newest search goes to the front.
                state.recentCities.add(0, json);
                // Caps the history at five. Example: five entries with no match become six after
                // the insert, and the last, oldest one is dropped. With a match, five drop to four
                // and return to five, so nothing more is removed.
                if (state.recentCities.size() == 6) {
                    state.recentCities.remove(state.recentCities.size() - 1);
                }
            }
            ((RipperPresenter) flightSearchCardBlock.getState()).action = 1;
            // Action 1 is dispatched only after the history is updated, so the handler already
            // sees the new entry.
            flightSearchCardBlock.getDispatcher().dispatch((Object) null);
        }
    }

    /**
     * These static accessors let the nested listener classes reach the private fields and methods
     * of their block.
     */
    public static FlightCityAnimTextView getDepartCityView(FlightSearchCardBlock flightSearchCardBlock) {
        return flightSearchCardBlock.departCityView;
    }

    public static FlightCityAnimTextView getArriveCityView(FlightSearchCardBlock flightSearchCardBlock) {
        return flightSearchCardBlock.arriveCityView;
    }

    public static ImageView getExchangeIcon(FlightSearchCardBlock flightSearchCardBlock) {
        return flightSearchCardBlock.exchangeIcon;
    }

    /**
     * Used by the swap callback to repaint both cities after they trade places.
     */
    public static void refreshCities(FlightSearchCardBlock flightSearchCardBlock) {
        flightSearchCardBlock.refreshCityViews();
    }

    public static FragmentManager getFragmentManager(FlightSearchCardBlock flightSearchCardBlock) {
        return flightSearchCardBlock.fragmentManager;
    }

    /**
     * Connects the search button's press controller to submitSearch for one block.
     */
    public static final class SearchToggleListener implements CardToggleController.ToggleListener {
        public static ChangeQuickRedirect patchRedirect;
        public final FlightSearchCardBlock this$0;

        public SearchToggleListener(FlightSearchCardBlock block) {
            this.this$0 = block;
        }

        @Override
        public final void onToggle() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bd0f5decaf762f3d6d45bc369edf63a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bd0f5decaf762f3d6d45bc369edf63a7", new Class[0], Void.TYPE);
            } else {
                // onToggle goes straight to submitSearch, which validates the cities before
                // searching.
                FlightSearchCardBlock.submitSearch(this.this$0);
            }
        }
    }

    /**
     * Opens the tip details when the tip view is tapped; bindView attaches this listener only when
     * the tip has content.
     */
    public static final class TipClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect patchRedirect;
        public final FlightSearchCardBlock this$0;

        public TipClickListener(FlightSearchCardBlock block) {
            this.this$0 = block;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "3f6fb2de834f491eb2270bf1bc1923f0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "3f6fb2de834f491eb2270bf1bc1923f0", new Class[]{View.class}, Void.TYPE);
            } else if (FlightSearchCardBlock.getFragmentManager(this.this$0) != null) {
                // The tip is read again at tap time, so the dialog shows the state's current
                // content; an empty list shows nothing.
                List content = this.this$0.getState().getTip().getContent();
                if (!CollectionUtils.isEmpty(content)) {
                    // The content lines become the dialog body under a fixed title string, and the
                    // dialog is shown with the tag "extra desc".
                    FlightNoTitleDialogFragment fragment = FlightNoTitleDialogFragment.newInstance((String[])content.toArray(new String[content.size()]), "温馨提示");
                    fragment.setArguments(fragment.getArguments());
                    fragment.show(FlightSearchCardBlock.getFragmentManager(this.this$0), "extra desc");
                }
            }
        }
    }

    /**
     * Listens to the 300 ms slide-and-rotate set. On start it launches the fade set and locks the
     * exchange icon. On end it unlocks the icon, snaps both city views back and runs the swap
     * callback.
     */
    public static final class SwapAnimationListener extends AnimatorListenerAdapter {
        public static ChangeQuickRedirect patchRedirect;
        public final AnimatorSet val$animatorSet;
        public final FlightSearchCardBlock.SwapCallback val$callback;
        public final FlightSearchCardBlock this$0;

        public SwapAnimationListener(FlightSearchCardBlock block, AnimatorSet animatorSet, FlightSearchCardBlock.SwapCallback callback) {
            this.this$0 = block;
            this.val$animatorSet = animatorSet;
            this.val$callback = callback;
        }

        @Override
        public final void onAnimationStart(Animator animator) {
            if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "80d4453d7ea0275264346e6d5ac3dd48", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "80d4453d7ea0275264346e6d5ac3dd48", new Class[]{Animator.class}, Void.TYPE);
            } else {
                // Clicks on the icon are off for the whole slide, so a second swap cannot start
                // mid-animation.
                FlightSearchCardBlock.getExchangeIcon(this.this$0).setClickable(false);
                // Starting the fade together with the slide keeps both sets in step over the same
                // 300 ms.
                this.val$animatorSet.start();
            }
        }

        @Override
        public final void onAnimationEnd(Animator animator) {
            if (PatchProxy.isSupport(new Object[]{animator}, this, patchRedirect, false, "19c20bd088a7cd86f9964ea30f16feef", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animator}, this, patchRedirect, false, "19c20bd088a7cd86f9964ea30f16feef", new Class[]{Animator.class}, Void.TYPE);
            } else {
                // The icon becomes clickable again once the slide has ended.
                FlightSearchCardBlock.getExchangeIcon(this.this$0).setClickable(true);
                // Zero-duration animators reset TranslationX to 0, returning the views to their
                // layout positions. The callback then swaps the names, so the text appears to have
                // moved across.
                ObjectAnimator.ofFloat(FlightSearchCardBlock.getDepartCityView(this.this$0), "TranslationX", new float[]{0.0F}).setDuration(0L).start();
                ObjectAnimator.ofFloat(FlightSearchCardBlock.getArriveCityView(this.this$0), "TranslationX", new float[]{0.0F}).setDuration(0L).start();
                // With a null callback, the positions are reset but the cities are not swapped.
                if (this.val$callback != null) {
                    this.val$callback.onSwap();
                }

            }
        }
    }
}
