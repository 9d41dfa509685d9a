/*
 * Shows a flight list page's horizontal date-and-price strip, its "more dates" control and a
 * toolbar icon filled from the list result, on top of a base list fragment that holds the
 * presenter. onViewCreated wires the strip's tap, scroll-end and touch listeners, and asks the
 * presenter for calendar data once the strip has been laid out. The presenter then calls back into
 * showCalendarPrices, setSelectedTab, showCityPair and showListResult. When the activity is a
 * FlightInternationalListActivity, its dateScrollEnabled flag is shared state: once a real swipe
 * or the bounce hint sets it, neither the swipe watcher nor the hint is set up again. showCityPair
 * has to run before showSubscriber, because it looks up the toolbar icon that showSubscriber
 * shows, hides and makes clickable.
 */
package com.meituan.android.intl.flight.business.list.single;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.flight.reuse.views.FlightDateScrollView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.BaseFlightInternationalListActivity;
import com.meituan.android.intl.flight.business.list.FlightInternationalListActivity;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.common.utils.TrackingHelper;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.nethawk.bean.LowPriceAddResp;
import com.meituan.android.intl.flight.views.DateScrollView.DateCalendarAdapter;
import com.meituan.android.trafficayers.base.activity.ToolbarProvider;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightINTLSingleListFragment extends FlightBaseInternationalListFragment {
    /**
     * Every method here first calls PatchProxy.isSupport; when that returns true, the call is
     * handed to accessDispatch and the method's own body is skipped, so the code after each guard
     * is the default path.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created by the toolbar icon's click when the subscriber has no url; it is kept so that a
     * second tap while it is still showing does not open another dialog.
     */
    public ProgressDialog progressDialog;
    private FlightDateScrollView dateScrollView;
    /**
     * Set in onViewCreated to the screen width minus 54dp; one twelfth of it is how far the bounce
     * hint in animateScroll pulls the strip.
     */
    private int scrollRange;
    /**
     * Stays null until showCityPair finds it in the toolbar, and showSubscriber writes to it.
     */
    private ImageView rightIcon;
    private ImageView moreDateIcon;
    /**
     * Fades moreDateIcon in and out while the strip sits at its end; onReachEnd starts and stops
     * it.
     */
    private ObjectAnimator iconAnimator;
    /**
     * Raw X of the current gesture's start; 0 means no start has been recorded, and the touch
     * handler relies on that.
     */
    private float touchStartX;

    public FlightINTLSingleListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        this.scrollRange = 0;
    }

    /**
     * Packs the launch URI into the fragment arguments under "key_uri", so it survives the
     * fragment being recreated from its arguments.
     */
    public static Fragment newInstance(Uri data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, patchRedirect, true, "",
                4611686018427387904L, new Class[]{Uri.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{data}, null, patchRedirect, true, "", new Class[]{Uri.class}, Fragment.class);
        }
        Fragment fragment = new FlightINTLSingleListFragment();
        Bundle args = new Bundle();
        args.putParcelable("key_uri", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.trip_iflight_fragment_list_layout_b;
    }

    @Override
    public final FlightIntlListBasePresenter createPresenter(Context context, FlightSearchParams params) {
        if (PatchProxy.isSupport(new Object[]{context, params}, this, patchRedirect, false, "",
                4611686018427387904L, new Class[]{Context.class, FlightSearchParams.class}, SingleListPresenter.class)) {
            return (SingleListPresenter) PatchProxy.accessDispatch(new Object[]{context, params}, this, patchRedirect, false, "", new Class[]{Context.class, FlightSearchParams.class}, SingleListPresenter.class);
        }
        // The presenter is built once and then reused, so later calls return the first instance
        // even if they pass different params.
        if (this.presenter == null) {
            this.presenter = new SingleListPresenter(getContext(), params);
        }
        return (SingleListPresenter) this.presenter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false,
                "", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "",
                    new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // A second, argument-less guard wraps only the strip setup; if it dispatches, that setup
        // is skipped, but scrollRange and super.onViewCreated below still run.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "",
                4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.dateScrollView = (FlightDateScrollView) getView().findViewById(R.id.scroll);
            getView().findViewById(R.id.more_date).setOnClickListener(this);
            this.moreDateIcon = (ImageView) getView().findViewById(R.id.more_date_icon);
            // Animates the icon's alpha from 1 to 0; repeat mode 2 (REVERSE) with count -1
            // (INFINITE) makes it pulse 500ms out and 500ms back until cancelled.
            this.iconAnimator = ObjectAnimator.ofFloat(this.moreDateIcon, "alpha", new float[]{1.0f, 0.0f});
            this.iconAnimator.setRepeatMode(2);
            this.iconAnimator.setRepeatCount(-1);
            this.iconAnimator.setDuration(500);
            // Fires after the strip's first layout pass and then unregisters itself, so the
            // presenter is asked for calendar data exactly once per view.
            this.dateScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
                        return;
                    }
                    FlightINTLSingleListFragment.this.presenter.onCalendarResult((FlightCalenderResult) null);
                    // removeOnGlobalLayoutListener exists only from API 16; older devices need the
                    // deprecated removeGlobalOnLayoutListener, which does the same thing.
                    if (Build.VERSION.SDK_INT >= 16) {
                        FlightINTLSingleListFragment.this.dateScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        FlightINTLSingleListFragment.this.dateScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
            // Tells the strip to set aside 30dp for the "more dates" area at its edge.
            this.dateScrollView.setMoreWidth(DisplayUtils.dp2px(getContext(), 30.0f));
            this.dateScrollView.setListener(new FlightDateScrollView.OnItemClickListener<ShowInfo>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(ShowInfo info, int position) {
                    if (PatchProxy.isSupport(new Object[]{info, Integer.valueOf(position)}, this, patchRedirect, false, "",
                            4611686018427387904L, new Class[]{ShowInfo.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{info, Integer.valueOf(position)}, this, patchRedirect, false, "",
                                new Class[]{ShowInfo.class, Integer.TYPE}, Void.TYPE);
                    } else {
                        // Tapping a date hands that item's date to the presenter; the position
                        // argument is not used.
                        FlightINTLSingleListFragment.this.presenter.onDelayChanged(info.date);
                    }
                }
            });
            this.dateScrollView.setCallback(new FlightDateScrollView.ScrollCallback() {
                public static ChangeQuickRedirect patchRedirect;

                public final void onReachEnd(boolean animate) {
                    if (PatchProxy.isSupport(new Object[]{new Byte(animate ? (byte) 1 : (byte) 0)}, this,
                            patchRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Byte(animate ? (byte) 1 : (byte) 0)}, this, patchRedirect,
                                false, "", new Class[]{Boolean.TYPE}, Void.TYPE);
                        return;
                    }
                    // When animate is false the pulse is cancelled and the alpha is reset to 1,
                    // because cancel leaves the icon at whatever alpha it had mid-fade. When
                    // animate is true the pulse starts only if it is not already running, which
                    // avoids restarting it on every callback.
                    if (!animate) {
                        if (FlightINTLSingleListFragment.this.iconAnimator.isRunning()) {
                            FlightINTLSingleListFragment.this.iconAnimator.cancel();
                            FlightINTLSingleListFragment.this.moreDateIcon.setAlpha(1.0f);
                        }
                    } else if (!FlightINTLSingleListFragment.this.iconAnimator.isRunning()) {
                        FlightINTLSingleListFragment.this.iconAnimator.start();
                    }
                }

                public final void onScroll() {
                }
            });
            // Registers impression and tap reporting on the more-dates control.
            TrackingHelper.reportImpression(getView().findViewById(R.id.more_date), "");
            TrackingHelper.reportTap(getView().findViewById(R.id.more_date), "");
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "",
                    4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            } else if (!(getActivity() instanceof FlightInternationalListActivity) || !((FlightInternationalListActivity) getActivity()).dateScrollEnabled) {
                // A horizontal swipe on the date strip means the user found it; stop watching after that.
                this.dateScrollView.setOnTouchListener(new View.OnTouchListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final boolean onTouch(View v, MotionEvent event) {
                        if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, "",
                                4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect,
                                    false, "", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                        }
                        // Action codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
                        switch (event.getAction()) {
                            case 0:
                                FlightINTLSingleListFragment.this.touchStartX = event.getRawX();
                                break;
                            case 1:
                                float touchEndX = event.getRawX();
                                // A swipe counts only when the horizontal travel beats the system
                                // touch slop. For example, with a slop of 24px, a start at 300 and
                                // an end at 250 give 50 > 24, so it counts; an end at 290 gives 10
                                // and is ignored as a tap.
                                if (Math.abs(FlightINTLSingleListFragment.this.touchStartX - touchEndX) > ((float) ViewConfiguration.get(v.getContext()).getScaledTouchSlop())) {
                                    if (FlightINTLSingleListFragment.this.getActivity() instanceof BaseFlightInternationalListActivity) {
                                        ((BaseFlightInternationalListActivity) FlightINTLSingleListFragment.this.getActivity()).enableDateScroll();
                                    }
                                    // After one real swipe the watcher removes itself, so later
                                    // gestures are not tracked.
                                    FlightINTLSingleListFragment.this.dateScrollView.setOnTouchListener(null);
                                }
                                // Clearing the start on every UP makes the next gesture record a
                                // fresh start, whether it came from DOWN or from the first MOVE.
                                FlightINTLSingleListFragment.this.touchStartX = 0.0f;
                                break;
                            case 2:
                                // If no DOWN reached this listener, the first MOVE supplies the
                                // start point instead; a stored value of 0 is read as "unset".
                                if (FlightINTLSingleListFragment.this.touchStartX == 0.0f) {
                                    FlightINTLSingleListFragment.this.touchStartX = event.getRawX();
                                    break;
                                }
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the strip still scrolls
                        // and handles taps itself.
                        return false;
                    }
                });
            }
        }
        // Bounce distance base. For example, a 1080px-wide screen at density 3 gives 1080 - 162 =
        // 918px, and animateScroll then moves 918 / 12 = 76px.
        this.scrollRange = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(getContext(), 54.0f);
        // The base class runs last, so any callback it makes into this fragment already finds the
        // strip, its listeners and scrollRange in place.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "",
                4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The base class handles the click first; a tap on more_date then also tells the presenter
        // to clear filters.
        super.onClick(view);
        if (view.getId() == R.id.more_date) {
            this.presenter.onFilterCleared();
        }
    }

    @Override
    public final void showCalendarPrices(List<ShowInfo> dates, int currentPosition) {
        if (PatchProxy.isSupport(new Object[]{dates, Integer.valueOf(currentPosition)}, this, patchRedirect,
                false, "", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dates, Integer.valueOf(currentPosition)}, this, patchRedirect, false,
                    "", new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // A new adapter is built on every call, then the strip is rebuilt and the current date is
        // selected without animation.
        this.dateScrollView.setAdapter(new DateCalendarAdapter(dates, true));
        this.dateScrollView.refresh();
        // The value selectItem returns is used later as the starting scrollX of the bounce hint.
        final int position = this.dateScrollView.selectItem(currentPosition, false);
        // The hint is skipped for an empty date list, and also when the activity already marks
        // date scrolling as enabled.
        if (!CollectionUtils.isEmpty(dates)) {
            if ((getActivity() instanceof FlightInternationalListActivity) && ((FlightInternationalListActivity) getActivity()).dateScrollEnabled) {
                return;
            }
            // Waits 1.5 seconds before hinting, so the list can settle first.
            this.dateScrollView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void run() {
                    if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "",
                            4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
                    } else if (FlightINTLSingleListFragment.this != null && FlightINTLSingleListFragment.this.isAdded() && !FlightINTLSingleListFragment.this.isRemoving()) {
                        FlightINTLSingleListFragment.this.animateScroll(position);
                    }
                }
            }, 1500);
        }
    }

    // Plays a one-time bounce on the date strip to hint that it can be scrolled.
    private synchronized void animateScroll(int scrollTo) {
        // The flag is checked again here because several delayed runnables can be queued by
        // repeated showCalendarPrices calls; synchronized plus setting the flag first lets only
        // the first one bounce.
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(scrollTo)}, this, patchRedirect, false, "",
                4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(scrollTo)}, this, patchRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (!(getActivity() instanceof FlightInternationalListActivity) || !((FlightInternationalListActivity) getActivity()).dateScrollEnabled) {
            // Marking the flag before animating means this activity will neither hint again nor
            // attach a new swipe watcher.
            if (getActivity() instanceof FlightInternationalListActivity) {
                ((FlightInternationalListActivity) getActivity()).dateScrollEnabled = true;
            }
            // Pulls the strip right with deceleration over 800ms. For example, scrollTo 200 with a
            // range of 918 goes from 200 to 276.
            ObjectAnimator animator1 = ObjectAnimator.ofInt(this.dateScrollView, "scrollX", new int[]{scrollTo, (this.scrollRange / 12) + scrollTo});
            animator1.setDuration(800);
            animator1.setInterpolator(new DecelerateInterpolator());
            // Returns from the pulled position back to scrollTo over 600ms; the overshoot
            // interpolator briefly passes the target, which gives the bounce.
            ObjectAnimator animator2 = ObjectAnimator.ofInt(this.dateScrollView, "scrollX", new int[]{(this.scrollRange / 12) + scrollTo, scrollTo});
            animator2.setDuration(600);
            animator2.setInterpolator(new OvershootInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            // before() chains the animations, so the return starts only after the pull ends.
            animatorSet.play(animator1).before(animator2);
            animatorSet.start();
        }
    }

    @Override
    public final void setSelectedTab(int price) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(price)}, this, patchRedirect, false, "",
                4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(price)}, this, patchRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Writes the given price into the currently selected date's ShowInfo and rebinds only that
        // one item view instead of rebuilding the strip. Nothing happens unless the adapter is a
        // DateCalendarAdapter.
        FlightDateScrollView.Adapter adapter = this.dateScrollView.getAdapter();
        if (adapter instanceof DateCalendarAdapter) {
            int currentItem = this.dateScrollView.getCurrentItem();
            ((ShowInfo) ((DateCalendarAdapter) adapter).getData().get(currentItem)).price = price;
            adapter.bindView(currentItem, this.dateScrollView.getItemView(currentItem), getActivity());
        }
    }

    @Override
    public final void showCityPair(FlightPageInfo pageInfo) {
        if (PatchProxy.isSupport(new Object[]{pageInfo}, this, patchRedirect, false, "",
                4611686018427387904L, new Class[]{FlightPageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageInfo}, this, patchRedirect, false, "", new Class[]{FlightPageInfo.class}, Void.TYPE);
            return;
        }
        super.showCityPair(pageInfo);
        // Requires the activity to implement ToolbarProvider. It swaps the route arrow image and
        // caches the toolbar's right icon for showSubscriber.
        Toolbar toolbar = ((ToolbarProvider) getActivity()).getToolbar();
        ((ImageView) toolbar.findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_iflight_title_go_arrow_drawable);
        this.rightIcon = (ImageView) toolbar.findViewById(R.id.iv_flight_intl_right_icon);
    }

    @Override
    public final void showListResult(FLightINTLListResult dataObject) {
        if (PatchProxy.isSupport(new Object[]{dataObject}, this, patchRedirect, false, "",
                4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataObject}, this, patchRedirect, false, "",
                    new Class[]{FLightINTLListResult.class}, Void.TYPE);
        } else {
            // The list result is used here only to drive the toolbar icon.
            showSubscriber(dataObject);
        }
    }

    public final void showSubscriber(FLightINTLListResult dataObject) {
        if (PatchProxy.isSupport(new Object[]{dataObject}, this, patchRedirect, false, "",
                4611686018427387904L, new Class[]{FLightINTLListResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataObject}, this, patchRedirect, false, "",
                    new Class[]{FLightINTLListResult.class}, Void.TYPE);
        } else if (dataObject == null || !dataObject.isCodeValid()) {
            // A missing or invalid result hides the icon.
            this.rightIcon.setVisibility(View.GONE);
        } else {
            // When a subscriber exists, its text is loaded into the icon as an image and the icon
            // is made visible.
            final LowPriceAddResp subscriber = dataObject.getSubscriber();
            if (subscriber == null && this.rightIcon != null) {
                this.rightIcon.setVisibility(View.GONE);
            } else {
                // The event recorded depends on whether the subscriber carries a url, which
                // matches the two click behaviours set up below.
                if (TextUtils.isEmpty(subscriber.url)) {
                    EventTracker.track("", "", "");
                } else {
                    EventTracker.track("", "", "");
                }
                TextViewUtils.loadImage(getContext(), subscriber.text, null, this.rightIcon);
                this.rightIcon.setVisibility(View.VISIBLE);
                // Each call replaces the click listener with one bound to this call's subscriber,
                // so a tap always acts on the latest result.
                this.rightIcon.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override
                    public final void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "",
                                4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "",
                                    new Class[]{View.class}, Void.TYPE);
                        } else if (TextUtils.isEmpty(subscriber.url)) {
                            // The dialog is opened only when none is showing and the fragment
                            // still has an activity.
                            if ((FlightINTLSingleListFragment.this.progressDialog == null || !FlightINTLSingleListFragment.this.progressDialog.isShowing())
                                    && FlightINTLSingleListFragment.this.getActivity() != null) {
                                FlightINTLSingleListFragment.this.progressDialog = DialogUtils.showProgressDialog(FlightINTLSingleListFragment.this.getActivity(), "", "", true, true);
                                // The dialog can be cancelled with back but not by touching
                                // outside it.
                                FlightINTLSingleListFragment.this.progressDialog.setCanceledOnTouchOutside(false);
                                // Dismissing the dialog, by cancel or otherwise, unsubscribes the
                                // presenter's pending subscription if it is still active, which
                                // stops its work.
                                FlightINTLSingleListFragment.this.progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    public static ChangeQuickRedirect patchRedirect;

                                    @Override
                                    public final void onDismiss(DialogInterface dialog) {
                                        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "", new Class[]{DialogInterface.class}, Void.TYPE);
                                            return;
                                        }
                                        SingleListPresenter presenter = (SingleListPresenter) FlightINTLSingleListFragment.this.presenter;
                                        if (PatchProxy.isSupport(new Object[0], presenter, SingleListPresenter.changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], presenter, SingleListPresenter.changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                                        } else if (presenter.subscription != null && !presenter.subscription.isUnsubscribed()) {
                                            presenter.subscription.unsubscribe();
                                        }
                                    }
                                });
                            }
                            ((SingleListPresenter) FlightINTLSingleListFragment.this.presenter).hasMorePages();
                            // The tracking event is recorded whether or not a new dialog was
                            // shown.
                            EventTracker.track("", "", "");
                        } else {
                            try {
                                // A subscriber with a url opens the screen built from it. Any
                                // exception while starting it is caught, so the tap does not crash
                                // and the tracking call still runs.
                                FlightINTLSingleListFragment.this.startActivity(FlightErrorUtils.buildIntent(subscriber.url));
                            } catch (Exception e) {
                            }
                            EventTracker.track("", "", "");
                        }
                    }
                });
            }
        }
    }
}
