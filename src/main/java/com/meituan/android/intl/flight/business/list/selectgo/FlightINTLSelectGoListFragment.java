/*
 * Shows the outbound-leg flight list with a horizontal date strip above it, building on the shared
 * international list fragment and a lazily created FlightSelectGoListPresenter. onViewCreated
 * wires the strip to nested static listener classes, which reach the fragment's private state
 * through the static accessors below. A one-shot layout listener asks the presenter for calendar
 * data, date taps go to the presenter, and reaching the strip's end blinks the more-dates icon.
 * When data arrives, showCalendarPrices fills the strip and may play a single bounce hint 1.5
 * seconds later, guarded by the host activity's dateScrollEnabled flag.
 */
package com.meituan.android.intl.flight.business.list.selectgo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.flight.reuse.views.FlightDateScrollView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.BaseFlightInternationalListActivity;
import com.meituan.android.intl.flight.business.list.FlightInternationalListActivity;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter;
import com.meituan.android.intl.flight.common.utils.TrackingHelper;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.android.intl.flight.views.DateScrollView.DateCalendarAdapter;
import com.meituan.android.trafficayers.base.activity.ToolbarProvider;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * 去程列表页
 */
public class FlightINTLSelectGoListFragment extends FlightBaseInternationalListFragment {
    /**
     * Read by the PatchProxy.isSupport checks in this class; where such a check succeeds, the
     * arguments go to PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;

    public FlightINTLSelectGoListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "",
                    new Class[0], void.class);
            return;
        }
        // The real offset depends on screen width and is computed in onViewCreated; a bounce
        // started before then moves by 0 pixels.
        scrollOffset = 0;
    }

    /**
     * Static accessors let the nested static listener classes read and write the fragment's
     * private fields; this setter returns the value it stored.
     */
    public static float setTouchStartX(FlightINTLSelectGoListFragment fragment, float touchStartX) {
        fragment.touchStartX = touchStartX;
        return touchStartX;
    }

    public static FlightIntlListBasePresenter getPresenter(FlightINTLSelectGoListFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Lets the nested classes trigger the private bounce animation.
     */
    public static void bounceDateScroll(FlightINTLSelectGoListFragment fragment, int offset) {
        fragment.animateScrollBounce(offset);
    }

    public static FlightDateScrollView getDateScrollView(FlightINTLSelectGoListFragment fragment) {
        return fragment.dateScrollView;
    }

    public static FlightIntlListBasePresenter getPresenterForDate(FlightINTLSelectGoListFragment fragment) {
        return fragment.presenter;
    }

    public static ObjectAnimator getAlphaAnimator(FlightINTLSelectGoListFragment fragment) {
        return fragment.alphaAnimator;
    }

    public static ImageView getMoreDateIcon(FlightINTLSelectGoListFragment fragment) {
        return fragment.moreDateIcon;
    }

    public static float getTouchStartX(FlightINTLSelectGoListFragment fragment) {
        return fragment.touchStartX;
    }

    public static FlightIntlListBasePresenter getPresenterForPattern(FlightINTLSelectGoListFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public final FlightIntlListBasePresenter createPresenter(Context context, FlightSearchParams params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{Context.class, FlightSearchParams.class},
                FlightSelectGoListPresenter.class)) {
            return (FlightSelectGoListPresenter) PatchProxy.accessDispatch(new Object[]{context, params}, this,
                    quickRedirect, false, "", new Class[]{Context.class, FlightSearchParams.class},
                    FlightSelectGoListPresenter.class);
        }
        // Reuses an existing presenter, so repeated calls return the same instance; the cast
        // assumes any presenter already set is a FlightSelectGoListPresenter.
        if (presenter == null) {
            presenter = new FlightSelectGoListPresenter(getContext(), params);
        }
        return (FlightSelectGoListPresenter) presenter;
    }

    public static Fragment newInstance(Uri data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, quickRedirect, true, "",
                4611686018427387904L, new Class[]{Uri.class}, Fragment.class)) {
            Fragment fragment = (Fragment) PatchProxy.accessDispatch(new Object[]{data}, null, quickRedirect, true, "",
                    new Class[]{Uri.class}, Fragment.class);
            return fragment;
        }
        FlightINTLSelectGoListFragment fragment = new FlightINTLSelectGoListFragment();
        Bundle args = new Bundle();
        // The target Uri travels in the arguments bundle under "key_uri", so it survives the
        // fragment being recreated by the framework.
        args.putParcelable("key_uri", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.trip_iflight_fragment_list_layout_b;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "",
                    new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "",
                    new Class[0], void.class);
        } else {
            // Views are looked up through getView(), which is non-null here because onViewCreated
            // runs after the layout is inflated.
            dateScrollView = (FlightDateScrollView) getView().findViewById(R.id.scroll);
            getView().findViewById(R.id.more_date).setOnClickListener(this);
            moreDateIcon = (ImageView) getView().findViewById(R.id.more_date_icon);
            // Blinks the more-dates icon between opaque and transparent, 500 ms each way and
            // reversing forever, until DateScrollCallback cancels it.
            alphaAnimator = ObjectAnimator.ofFloat(moreDateIcon, "alpha", 1.0f, 0.0f);
            alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setDuration(500);
            // Defers the calendar request until the strip has been laid out; the listener removes
            // itself after its first call.
            dateScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new DateScrollLayoutListener(this));
            // Reserves 30 dp at the strip's end for the more-dates area.
            dateScrollView.setMoreWidth(DisplayUtils.dp2px(getContext(), 30.0F));
            dateScrollView.setListener(new DateClickListener(this));
            dateScrollView.setCallback(new DateScrollCallback(this));
            TrackingHelper.reportImpression(getView().findViewById(R.id.more_date), "");
            TrackingHelper.reportTap(getView().findViewById(R.id.more_date), "");
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "",
                    4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "",
                        new Class[0], void.class);
            } else if (!(getActivity() instanceof FlightInternationalListActivity) || !((FlightInternationalListActivity) getActivity()).dateScrollEnabled) {
                // Watch for the first horizontal swipe until the scroll hint has been shown
                dateScrollView.setOnTouchListener(new DateSwipeTouchListener(this));
            }
        }
        // Bounce distance base: screen width minus 54 dp. With a 1080 px screen at density 3, 1080
        // - 162 = 918, so the bounce later moves 918 / 12 = 76 px using integer division. Set
        // before super.onViewCreated so base setup that may show data sees the final value.
        scrollOffset = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 54.0F);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect,
                false, "", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect,
                    false, "", new Class[]{View.class}, void.class);
            return;
        }
        // The base handler runs first; the more-dates tap then also notifies the presenter.
        super.onClick(v);
        if (v.getId() == R.id.more_date) {
            presenter.onListDetached();
        }
    }

    @Override
    public final void showCalendarPrices(List<ShowInfo> showInfoList, int index) {
        if (PatchProxy.isSupport(new Object[]{showInfoList, new Integer(index)}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{List.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{showInfoList, new Integer(index)}, this, quickRedirect, false, "",
                    new Class[]{List.class, int.class}, void.class);
            return;
        }
        // Every non-null entry is marked to hide its price before the adapter is built, so this
        // strip renders dates without prices.
        if (!CollectionUtils.isEmpty(showInfoList)) {
            for (ShowInfo showInfo : showInfoList) {
                if (showInfo != null) {
                    showInfo.isPriceVisible = false;
                }
            }
        }
        FlightDateScrollView.Adapter adapter = new DateCalendarAdapter(showInfoList, true);
        dateScrollView.setAdapter(adapter);
        dateScrollView.refresh();
        // selectItem returns the scroll position of the chosen date, which becomes the start and
        // end point of the bounce.
        final int scrollX = dateScrollView.selectItem(index, false);
        // The bounce is scheduled only for a non-empty list and only while the host activity has
        // not yet recorded a bounce.
        if (!CollectionUtils.isEmpty(showInfoList) && (!(getActivity() instanceof FlightInternationalListActivity) || !((FlightInternationalListActivity) getActivity()).dateScrollEnabled)) {
            dateScrollView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "",
                            4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "",
                                new Class[0], void.class);
                        return;
                    }
                    if (FlightINTLSelectGoListFragment.this == null) {
                        return;
                    }
                    // After 1.5 seconds the fragment may have been detached; animating a view that
                    // is no longer attached is skipped.
                    if (!FlightINTLSelectGoListFragment.this.isAdded() || FlightINTLSelectGoListFragment.this.isRemoving()) {
                        return;
                    }
                    animateScrollBounce(scrollX);
                }
            }, 1500);

        }
    }

    /**
     * Infinite blink on the more-dates icon, created in onViewCreated.
     */
    private ObjectAnimator alphaAnimator;
    private ImageView moreDateIcon;
    /**
     * Horizontal date strip; null until onViewCreated, so methods that touch it need the view to
     * exist.
     */
    private FlightDateScrollView dateScrollView;
    /**
     * Pixel width used to size the bounce, set from screen width in onViewCreated.
     */
    private int scrollOffset;
    /**
     * Raw X of the touch that started the current gesture; 0 means no gesture is being tracked.
     */
    private float touchStartX;

    // Scrolls the date strip forward and back once to hint that it can be swiped
    private synchronized void animateScrollBounce(int offset) {
        if (PatchProxy.isSupport(new Object[]{offset}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{offset}, this, quickRedirect, false, "",
                    new Class[]{int.class}, void.class);
            return;
        }

        // On a FlightInternationalListActivity the flag makes the bounce run once per activity
        // instance: the first call sets it and later calls return. Other hosts have no such guard
        // and bounce on every call.
        if (getActivity() instanceof FlightInternationalListActivity) {
            if (((FlightInternationalListActivity) getActivity()).dateScrollEnabled) {
                return;
            } else {
                ((FlightInternationalListActivity) getActivity()).dateScrollEnabled = true;
            }
        }
        // Example: offset 300 and scrollOffset 918 animate scrollX from 300 to 376 over 800 ms,
        // decelerating.
        final ObjectAnimator scrollLeftAnimator = ObjectAnimator.ofInt(dateScrollView, "scrollX", offset, offset + scrollOffset / 12);
        scrollLeftAnimator.setDuration(800);
        scrollLeftAnimator.setInterpolator(new DecelerateInterpolator());
        // Returns to the original position over 600 ms; the overshoot interpolator carries it
        // slightly past 300 before settling.
        final ObjectAnimator scrollCenterAnimator = ObjectAnimator.ofInt(dateScrollView, "scrollX", offset + scrollOffset / 12, offset);
        scrollCenterAnimator.setDuration(600);
        scrollCenterAnimator.setInterpolator(new OvershootInterpolator());
        AnimatorSet set = new AnimatorSet();
        // before() chains the two animators so the return starts only after the outward scroll
        // ends.
        set.play(scrollLeftAnimator).before(scrollCenterAnimator);
        set.start();
    }

    @Override
    public final void setSelectedTab(int lowestPrice) {
        if (PatchProxy.isSupport(new Object[]{lowestPrice}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{lowestPrice}, this, quickRedirect, false, "",
                    new Class[]{int.class}, void.class);
            return;
        }
        // Only a DateCalendarAdapter is updated; any other adapter leaves the strip unchanged.
        FlightDateScrollView.Adapter adapter = dateScrollView.getAdapter();
        if (adapter instanceof DateCalendarAdapter) {
            final int currentItem = dateScrollView.getCurrentItem();
            ((ShowInfo) ((DateCalendarAdapter) adapter).getData().get(currentItem)).price = lowestPrice;
            adapter.bindView(currentItem, dateScrollView.getItemView(currentItem), getActivity());
        }
    }

    @Override
    public final void showCityPair(FlightPageInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, quickRedirect, false, "",
                4611686018427387904L, new Class[]{FlightPageInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, quickRedirect, false, "",
                    new Class[]{FlightPageInfo.class}, void.class);
            return;
        }
        super.showCityPair(info);
        // Requires the host activity to implement ToolbarProvider; any other host throws
        // ClassCastException here.
        Toolbar toolbar = ((ToolbarProvider) getActivity()).getToolbar();
        ImageView arrow = (ImageView) toolbar.findViewById(R.id.to_icon);
        arrow.setImageResource(R.drawable.trip_iflight_title_go_arrow_drawable);
        // Hides and disables the inherited toolbar action view so it can't be tapped while
        // invisible.
        toolbarActionView.setVisibility(View.INVISIBLE);
        toolbarActionView.setEnabled(false);
        toolbar.findViewById(R.id.choose_pattern_panel).setVisibility(View.VISIBLE);
        final TextView changePattern = (TextView) toolbar.findViewById(R.id.tv_goback_choose_pattern);
        changePattern.setVisibility(View.VISIBLE);
        changePattern.setText(R.string.trip_iflight_combine_mode);
        changePattern.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "", 4611686018427387906L,
                        new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "", new Class[]{View.class},
                            void.class);
                    return;
                }
                // Guards against taps arriving after the fragment is detached or the activity is
                // finishing, when getActivity() could be null or gone.
                if (!isAdded() || getActivity().isFinishing()) {
                    return;
                }
                EventTracker.trackEvent((Activity) getActivity(), "", "", (Map) null);
                presenter.openOutboundList();
            }
        });
    }

    @Override
    public final int getItemWidth() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "",
                4611686018427387904L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0],
                    int.class)).intValue();
        }
        // Without a context, for example after detach, the width falls back to 0.
        Context context = getContext();
        int itemWidth = 0;
        if (context != null) {
            int screenWidth = DisplayUtils.getScreenWidth(context);
            int horizontalPadding = DisplayUtils.dp2px(context, 47.0F);
            // Side padding is the larger of 47 dp and the toolbar side width.
            if (toolbarSideWidth > horizontalPadding) {
                horizontalPadding = toolbarSideWidth;
            }
            // Example at density 3 on a 1080 px screen: padding 141 px, so 1080 - 282 - 93 = 705
            // px. If toolbarSideWidth is 200, the result is 1080 - 400 - 93 = 587 px.
            itemWidth = (screenWidth - horizontalPadding * 2)
                    - DisplayUtils.dp2px(context, 31.0F);
        }
        return itemWidth;
    }

    /**
     * Fires once after the date strip is first laid out, then asks the presenter for calendar data
     * by passing a null result.
     */
    public static final class DateScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect quickRedirect;
        public final FlightINTLSelectGoListFragment fragment;

        public DateScrollLayoutListener(FlightINTLSelectGoListFragment flightINTLSelectGoListFragment) {
            this.fragment = flightINTLSelectGoListFragment;
        }

        @Override
        public final void onGlobalLayout() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "",
                    4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "",
                        new Class[0], void.class);
                return;
            }
            FlightINTLSelectGoListFragment.getPresenter(this.fragment).onCalendarResult((FlightCalenderResult) null);
            // removeOnGlobalLayoutListener exists from API 16; older releases only offer
            // removeGlobalOnLayoutListener. Removing the listener keeps later layouts from
            // repeating the request.
            if (Build.VERSION.SDK_INT >= 16) {
                FlightINTLSelectGoListFragment.getDateScrollView(this.fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                FlightINTLSelectGoListFragment.getDateScrollView(this.fragment).getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }

    /**
     * Passes the tapped date to the presenter; the index is not used.
     */
    public static final class DateClickListener implements FlightDateScrollView.OnItemClickListener<ShowInfo> {
        public static ChangeQuickRedirect quickRedirect;
        public final FlightINTLSelectGoListFragment fragment;

        public DateClickListener(FlightINTLSelectGoListFragment flightINTLSelectGoListFragment) {
            this.fragment = flightINTLSelectGoListFragment;
        }

        @Override
        public final void onClick(ShowInfo showInfo, int index) {
            if (PatchProxy.isSupport(new Object[]{showInfo, Integer.valueOf(index)}, this, quickRedirect, false, "",
                    4611686018427387904L, new Class[]{ShowInfo.class, Integer.TYPE}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{showInfo, Integer.valueOf(index)}, this, quickRedirect, false,
                        "", new Class[]{ShowInfo.class, Integer.TYPE}, void.class);
                return;
            }
            FlightINTLSelectGoListFragment.getPresenterForDate(this.fragment).onDelayChanged(showInfo.date);
        }
    }

    public static final class DateScrollCallback implements FlightDateScrollView.ScrollCallback {
        public static ChangeQuickRedirect quickRedirect;
        public final FlightINTLSelectGoListFragment fragment;

        public DateScrollCallback(FlightINTLSelectGoListFragment flightINTLSelectGoListFragment) {
            this.fragment = flightINTLSelectGoListFragment;
        }

        /**
         * animating true starts the blink unless it is already running. false cancels it and
         * resets alpha to 1, because cancel leaves the icon at whatever partial alpha it had
         * reached.
         */
        public final void onReachEnd(boolean animating) {
            if (PatchProxy.isSupport(new Object[]{new Byte(animating ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "",
                    4611686018427387904L, new Class[]{Boolean.TYPE}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(animating ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "",
                        new Class[]{Boolean.TYPE}, void.class);
            } else if (animating) {
                if (!FlightINTLSelectGoListFragment.getAlphaAnimator(this.fragment).isRunning()) {
                    FlightINTLSelectGoListFragment.getAlphaAnimator(this.fragment).start();
                }
            } else if (FlightINTLSelectGoListFragment.getAlphaAnimator(this.fragment).isRunning()) {
                FlightINTLSelectGoListFragment.getAlphaAnimator(this.fragment).cancel();
                FlightINTLSelectGoListFragment.getMoreDateIcon(this.fragment).setAlpha(1.0f);
            }
        }

        public final void onScroll() {
        }
    }

    /**
     * Watches the strip until a first real horizontal swipe, then tells the activity to enable
     * date scrolling and detaches itself.
     */
    public static final class DateSwipeTouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect quickRedirect;
        public final FlightINTLSelectGoListFragment fragment;

        public DateSwipeTouchListener(FlightINTLSelectGoListFragment flightINTLSelectGoListFragment) {
            this.fragment = flightINTLSelectGoListFragment;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{v, event}, this, quickRedirect, false, "",
                    4611686018427387904L, new Class[]{View.class, MotionEvent.class},
                    Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, quickRedirect,
                        false, "", new Class[]{View.class, MotionEvent.class},
                        Boolean.TYPE)).booleanValue();
            }
            // Action codes follow MotionEvent: 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is
            // ACTION_MOVE.
            switch (event.getAction()) {
                case 0:
                    FlightINTLSelectGoListFragment.setTouchStartX(this.fragment, event.getRawX());
                    break;
                case 1:
                    float endX = event.getRawX();
                    // A swipe counts when the finger travelled farther than the system touch slop.
                    // Example: start 100, end 160, slop 24 gives 60 > 24, so scrolling is enabled.
                    if (Math.abs(FlightINTLSelectGoListFragment.getTouchStartX(this.fragment) - endX) > ((float) ViewConfiguration.get(v.getContext()).getScaledTouchSlop())) {
                        if (this.fragment.getActivity() instanceof BaseFlightInternationalListActivity) {
                            ((BaseFlightInternationalListActivity) this.fragment.getActivity()).enableDateScroll();
                        }
                        // Removing the listener makes the swipe check a one-time event.
                        FlightINTLSelectGoListFragment.getDateScrollView(this.fragment).setOnTouchListener(null);
                    }
                    // Resets to the untracked value so the next gesture starts fresh.
                    FlightINTLSelectGoListFragment.setTouchStartX(this.fragment, 0.0f);
                    break;
                case 2:
                    // A move with no recorded start, such as when ACTION_DOWN was not delivered
                    // here, takes its own position as the start. A real touch at raw X 0 is
                    // treated the same way.
                    if (FlightINTLSelectGoListFragment.getTouchStartX(this.fragment) == 0.0f) {
                        FlightINTLSelectGoListFragment.setTouchStartX(this.fragment, event.getRawX());
                        break;
                    }
                    break;
            }
            // Returning false leaves every event unconsumed, so the strip still scrolls normally.
            return false;
        }
    }
}
