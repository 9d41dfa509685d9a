/*
 * Builds and refreshes a flight header view and handles taps on it. createView creates a
 * FlightINTLOtaHeader, and that header's container becomes the block's view. updateView then
 * reacts to two change keys on the HeaderState view model: 1123 rebinds flight info, and 1124 does
 * a one-time reset and then fills an info area with tips and a notice. getViewModel lazily creates
 * the HeaderState that the block, its presenter and the click handler all share. onClick either
 * toggles the header between collapsed and expanded layouts or opens the notice text in a dialog.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.header;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.TitleContentBean;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.views.AutoCenterTipView;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.business.dialog.FlightNoTitleDialogFragment;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.ImageUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * Typed on HeaderState so the base class's state is the view model. Each method first asks
 * PatchProxy.isSupport whether a redirect applies. If it does, it passes its arguments to
 * PatchProxy.accessDispatch and skips its own body.
 */
public final class HeaderBlock extends ViewRipperBlock<HeaderState> implements View.OnClickListener {
    /**
     * Static redirect slot handed to every PatchProxy.isSupport call in this class, including
     * calls made on behalf of the header's methods through FlightINTLOtaHeader's own slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FragmentManager fragmentManager;
    private boolean isGoBack;
    /**
     * Set in createView and dereferenced by updateView, updateInfo and onClick, so createView has
     * to run before any of them.
     */
    private FlightINTLOtaHeader cell;

    /**
     * Returns the HeaderState from getViewModel, so the presenter and the view model are one
     * object.
     */
    @Override
    public final RipperPresenter getPresenter() {
        return getViewModel();
    }

    public HeaderBlock(Context context, boolean roundTrip, FragmentManager fragmentManager) {
        super(context);
        // The boolean goes to PatchProxy boxed as a Byte, 1 for true and 0 for false, because the
        // argument array holds objects.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(roundTrip ? (byte) 1 : (byte) 0), fragmentManager}, this, changeQuickRedirect, false, "325aff826e5120b7619eb8df07d2c9ee", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(roundTrip ? (byte) 1 : (byte) 0), fragmentManager}, this, changeQuickRedirect, false, "325aff826e5120b7619eb8df07d2c9ee", new Class[]{Context.class, Boolean.TYPE, FragmentManager.class}, Void.TYPE);
            return;
        }
        // roundTrip is kept as isGoBack and passed to bindFlightInfo on every rebind. fragmentManager is
        // used only to show the notice dialog, so it must be non-null by the time the notice is
        // tapped.
        this.isGoBack = roundTrip;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Creates a new header on every call and overwrites cell, so later updates and clicks act on
     * the most recently created view.
     */
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "13744d6d3dfe3ec821d5592f6a6aea7a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "13744d6d3dfe3ec821d5592f6a6aea7a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        this.cell = new FlightINTLOtaHeader(this.context);
        // The block is handed to the header as its click listener before the view is returned.
        this.cell.clickListener = this;
        // Tags the header container with page and cell names for analytics before the view is
        // handed back.
        AnalyticsUtils.bindPageInfo(this.cell.headerContainer,"flight",this.context,"INTLOTADetailPage","InfoCell");
        return this.cell.headerContainer;
    }

    /**
     * Runs the base update, then acts only on keys the view model reports as changed. Key 1123
     * rebinds flight info; key 1124 resets once and then builds the info area. When both keys
     * change in one pass, the flight info is bound before the info area is filled.
     */
    @Override
    public final void updateView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c2db86511686040f82f033c4eb637c71", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "c2db86511686040f82f033c4eb637c71", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.updateView(view, bundle, viewGroup);
        if (getViewModel().hasChanged(1123)) {
            updateInfo(this.isGoBack, getViewModel().getData());
        }
        if (getViewModel().hasChanged(1124)) {
            // showFullInfo starts true in HeaderState, so this branch runs only on the first 1124
            // change. It clears the flag, enables collapsing, empties the four flight containers
            // and rebinds, so the rebind does not stack onto views from an earlier bind.
            if (((HeaderState) this.state).showFullInfo) {
                ((HeaderState) this.state).showFullInfo = false;
                this.cell.collapseEnabled = true;
                FlightINTLOtaHeader flightINTLOtaHeader = this.cell;
                if (PatchProxy.isSupport(new Object[0], flightINTLOtaHeader, FlightINTLOtaHeader.changeQuickRedirect, false, "99bf8a97527889dbaa91bf2452e42ce6", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], flightINTLOtaHeader, FlightINTLOtaHeader.changeQuickRedirect, false, "99bf8a97527889dbaa91bf2452e42ce6", new Class[0], Void.TYPE);
                } else {
                    flightINTLOtaHeader.goContainer.removeAllViews();
                    flightINTLOtaHeader.backContainer.removeAllViews();
                    flightINTLOtaHeader.goSimpleContainer.removeAllViews();
                    flightINTLOtaHeader.backSimpleContainer.removeAllViews();
                }
                // Same rebind as the 1123 path, using isGoBack and the current data.
                updateInfo(this.isGoBack, getViewModel().getData());
            }
            // Tips and notice text are read from the view model here. A redirect on the next check
            // returns from updateView altogether.
            FlightINTLOtaHeader flightINTLOtaHeader2 = this.cell;
            String tipText = getViewModel().tipText;
            List<TitleContentBean> list = getViewModel().bottomTips;
            if (PatchProxy.isSupport(new Object[]{tipText, list}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "d3a190a02bbbcc542de9cca6110a09c6", 4611686018427387904L, new Class[]{String.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tipText, list}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "d3a190a02bbbcc542de9cca6110a09c6", new Class[]{String.class, List.class}, Void.TYPE);
                return;
            }
            // This view event fires on every 1124 pass while the header is collapsible, even when
            // the info area already exists and nothing is rebuilt.
            if (flightINTLOtaHeader2.collapsible) {
                EventTracker.track("b_4gyc8l8a", "40006769", "view");
            }
            LinearLayout linearLayout;
            // Only one info container is visible: backInfoContainer when the header's roundTrip is
            // set, goInfoContainer otherwise.
            if (flightINTLOtaHeader2.roundTrip) {
                flightINTLOtaHeader2.goInfoContainer.setVisibility(View.GONE);
                flightINTLOtaHeader2.backInfoContainer.setVisibility(View.VISIBLE);
                linearLayout = flightINTLOtaHeader2.backInfoContainer;
            } else {
                flightINTLOtaHeader2.goInfoContainer.setVisibility(View.VISIBLE);
                flightINTLOtaHeader2.backInfoContainer.setVisibility(View.GONE);
                linearLayout = flightINTLOtaHeader2.goInfoContainer;
            }
            // The info area is built only while the chosen container is empty, so repeated 1124
            // changes do not add copies. The reset above empties the flight containers, not these
            // info containers.
            if (linearLayout.getChildCount() == 0) {
                View infoView;
                if (PatchProxy.isSupport(new Object[]{linearLayout, tipText, list}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "516e9c0202eed084ea37d07a7fc1ee4b", 4611686018427387904L, new Class[]{LinearLayout.class, String.class, List.class}, View.class)) {
                    infoView = (View) PatchProxy.accessDispatch(new Object[]{linearLayout, tipText, list}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "516e9c0202eed084ea37d07a7fc1ee4b", new Class[]{LinearLayout.class, String.class, List.class}, View.class);
                } else {
                    // Inflated with the container as parent for its layout params but not
                    // attached. It is added at the end, after both sections are filled.
                    LinearLayout infoLayout = (LinearLayout) flightINTLOtaHeader2.inflater.inflate(R.layout.trip_iflight_intl_ota_header_info, linearLayout, false);
                    infoView = infoLayout;
                    // Important tips section
                    if (PatchProxy.isSupport(new Object[]{list, infoView}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "fd3ccb524e647407b9de20f0edd58541", 4611686018427387904L, new Class[]{List.class, LinearLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list, infoView}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "fd3ccb524e647407b9de20f0edd58541", new Class[]{List.class, LinearLayout.class}, Void.TYPE);
                    } else {
                        LinearLayout tipsLayout = (LinearLayout) infoLayout.findViewById(R.id.ll_intl_ota_bottom_tips);
                        // An empty tip list hides the tips section and leaves titleViews as it
                        // was.
                        if (CollectionUtils.isEmpty(list)) {
                            tipsLayout.setVisibility(View.GONE);
                        } else {
                            LinearLayout importantLayout = (LinearLayout) infoLayout.findViewById(R.id.ll_intl_ota_header_important);
                            tipsLayout.setVisibility(View.VISIBLE);
                            // titleViews is rebuilt from scratch so it holds exactly the views
                            // added in this pass.
                            flightINTLOtaHeader2.titleViews.clear();
                            for (int i = 0; i < list.size(); i++) {
                                TitleContentBean bean = list.get(i);
                                // Null entries are skipped, so a list of three with one null adds
                                // two tip views.
                                if (bean != null) {
                                    if (PatchProxy.isSupport(new Object[]{bean, importantLayout}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "9a8d90ea4b8197e233eb4e592240cd40", 4611686018427387904L, new Class[]{TitleContentBean.class, LinearLayout.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{bean, importantLayout}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "9a8d90ea4b8197e233eb4e592240cd40", new Class[]{TitleContentBean.class, LinearLayout.class}, Void.TYPE);
                                    } else if (bean != null) {
                                        SpannableString title = new SpannableString(bean.getTitle());
                                        // The color span covers only the title, from 0 to its
                                        // length, and is exclusive at both ends. The content
                                        // appended below therefore keeps the plain text color set
                                        // on the view.
                                        title.setSpan(new ForegroundColorSpan(flightINTLOtaHeader2.context.getResources().getColor(R.color.trip_iflight_intl_ota_cross_day_color)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        TextView tipTextView = new TextView(flightINTLOtaHeader2.context);
                                        // Each tip gets 3dp of extra line spacing with a
                                        // multiplier of 1.0, 5dp margins above and below, and 13sp
                                        // text.
                                        tipTextView.setLineSpacing(DisplayUtils.dp2px(flightINTLOtaHeader2.context, 3.0F), 1.0F);
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        params.topMargin = params.bottomMargin = DisplayUtils.dp2px(flightINTLOtaHeader2.context, 5.0F);
                                        tipTextView.setLayoutParams(params);
                                        tipTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
                                        tipTextView.setTextColor(flightINTLOtaHeader2.context.getResources().getColor(R.color.trip_iflight_black3));
                                        // In a collapsible header each tip starts clipped to one
                                        // line that ends in an ellipsis.
                                        if (flightINTLOtaHeader2.collapsible) {
                                            tipTextView.setSingleLine();
                                            tipTextView.setEllipsize(TextUtils.TruncateAt.END);
                                        }
                                        tipTextView.setText(title);
                                        tipTextView.append(bean.getContent());
                                        importantLayout.addView(tipTextView);
                                        // titleViews ends up holding the tip views from this loop
                                        // in list order, skipping null entries.
                                        flightINTLOtaHeader2.titleViews.add(tipTextView);
                                    }
                                }
                            }
                        }
                    }
                    // Bottom notice section
                    if (PatchProxy.isSupport(new Object[]{tipText, infoView}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "a2f9d882754b837c6bc5eab2411c7fbc", 4611686018427387904L, new Class[]{String.class, LinearLayout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{tipText, infoView}, flightINTLOtaHeader2, FlightINTLOtaHeader.changeQuickRedirect, false, "a2f9d882754b837c6bc5eab2411c7fbc", new Class[]{String.class, LinearLayout.class}, Void.TYPE);
                    } else {
                        AutoCenterTipView noticeTipView = (AutoCenterTipView) infoLayout.findViewById(R.id.tipview_intl_ota_bottom_notice);
                        LinearLayout noticeLayout = (LinearLayout) infoLayout.findViewById(R.id.ll_intl_ota_bottom_notice);
                        // TextUtils.isEmpty treats null and "" alike: either one hides the notice
                        // row. Otherwise the text is shown and the header is set as the tip view's
                        // click listener.
                        if (TextUtils.isEmpty(tipText)) {
                            noticeLayout.setVisibility(View.GONE);
                        } else {
                            noticeLayout.setVisibility(View.VISIBLE);
                            noticeTipView.setTipText(tipText);
                            noticeTipView.setOnClickListener(flightINTLOtaHeader2);
                        }
                    }
                }
                // Attached only after both sections are set up, so the container receives a
                // complete info view in one addView.
                linearLayout.addView(infoView);
            }
        }
    }

    /**
     * Synchronized on the block, so two calls cannot interleave their bindFlightInfo on the shared
     * cell. Both callers pass the constructor's isGoBack as roundTrip.
     */
    private synchronized void updateInfo(boolean roundTrip, GoBackFlightInfo goBackFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(roundTrip ? (byte) 1 : (byte) 0), goBackFlightInfo}, this, changeQuickRedirect, false, "2a94387a954e87cf698c656fcea076a6", 4611686018427387904L, new Class[]{Boolean.TYPE, GoBackFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(roundTrip ? (byte) 1 : (byte) 0), goBackFlightInfo}, this, changeQuickRedirect, false, "2a94387a954e87cf698c656fcea076a6", new Class[]{Boolean.TYPE, GoBackFlightInfo.class}, Void.TYPE);
        } else {
            this.cell.bindFlightInfo(roundTrip, goBackFlightInfo);
        }
    }

    /**
     * Creates the HeaderState on first use and stores it in state. Every later call, including
     * through getPresenter, returns that same instance, and nothing here replaces it.
     */
    public final HeaderState getViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ab183efaa110d8a9d478f788d975241", 4611686018427387904L, new Class[0], HeaderState.class)) {
            return (HeaderState) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ab183efaa110d8a9d478f788d975241", new Class[0], HeaderState.class);
        }
        if (this.state == null) {
            this.state = new HeaderState();
        }
        return (HeaderState) this.state;
    }

    /**
     * Handles two view ids and ignores any other. The header's bottom container toggles collapse,
     * and the notice tip view opens a dialog.
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "05a20c9d28e8e4ce5d2c41d2fca0338b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "05a20c9d28e8e4ce5d2c41d2fca0338b", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.ll_intl_ota_header_bottom_container) {
            FlightINTLOtaHeader flightINTLOtaHeader = this.cell;
            if (PatchProxy.isSupport(new Object[0], flightINTLOtaHeader, FlightINTLOtaHeader.changeQuickRedirect, false, "b1ef3dc1f601c599ac86e9f21de5d73f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], flightINTLOtaHeader, FlightINTLOtaHeader.changeQuickRedirect, false, "b1ef3dc1f601c599ac86e9f21de5d73f", new Class[0], Void.TYPE);
            } else if (!ClickUtils.isFastDoubleClick()) {
                // collapsePref flips on every accepted tap. When it was true, the header switches
                // to the collapsed layout with the "open" label and arrow, and single-line titles.
                // Otherwise it switches to the expanded layout with the "close" label, and titles
                // may wrap (setTitlesSingleLine(true) lets them wrap).
                if (flightINTLOtaHeader.collapsePref) {
                    flightINTLOtaHeader.collapsePref = false;
                    TextView bottomText = flightINTLOtaHeader.bottomText;
                    ImageView bottomIcon = flightINTLOtaHeader.bottomIcon;
                    if (PatchProxy.isSupport(new Object[]{bottomText, bottomIcon}, flightINTLOtaHeader, FlightINTLOtaHeader.changeQuickRedirect, false, "652685a9c0bd15fd3c87389e0277dfe9", 4611686018427387904L, new Class[]{TextView.class, ImageView.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bottomText, bottomIcon}, flightINTLOtaHeader, FlightINTLOtaHeader.changeQuickRedirect, false, "652685a9c0bd15fd3c87389e0277dfe9", new Class[]{TextView.class, ImageView.class}, Void.TYPE);
                    } else {
                        bottomText.setText(flightINTLOtaHeader.context.getString(R.string.trip_iflight_intl_ota_header_open));
                        ImageUtils.rotateArrowToOpen(bottomIcon);
                    }
                    flightINTLOtaHeader.showCollapsed();
                    flightINTLOtaHeader.setTitlesSingleLine(false);
                    // The context is cast to Activity for click tracking, so the header must be
                    // built with an Activity context or this cast throws ClassCastException. The
                    // same holds in the other branch.
                    EventTracker.trackClick((Activity) flightINTLOtaHeader.context, "b_sg6ot1dp", "40006769", (Map) null);
                    EventTracker.track("b_4gyc8l8a", "40006769", "view");
                    return;
                }
                flightINTLOtaHeader.collapsePref = true;
                TextView bottomText = flightINTLOtaHeader.bottomText;
                ImageView bottomIcon = flightINTLOtaHeader.bottomIcon;
                if (PatchProxy.isSupport(new Object[]{bottomText, bottomIcon}, flightINTLOtaHeader, FlightINTLOtaHeader.changeQuickRedirect, false, "cfc0d96a3ae96c93f0ac6d358c51ff6a", 4611686018427387904L, new Class[]{TextView.class, ImageView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{bottomText, bottomIcon}, flightINTLOtaHeader, FlightINTLOtaHeader.changeQuickRedirect, false, "cfc0d96a3ae96c93f0ac6d358c51ff6a", new Class[]{TextView.class, ImageView.class}, Void.TYPE);
                } else {
                    bottomText.setText(flightINTLOtaHeader.context.getString(R.string.trip_iflight_intl_ota_header_close));
                    ImageUtils.rotateArrowToClose(bottomIcon);
                }
                flightINTLOtaHeader.showExpanded();
                flightINTLOtaHeader.setTitlesSingleLine(true);
                EventTracker.trackClick((Activity) flightINTLOtaHeader.context, "b_w7gczp4t", "40006769", (Map) null);
                // Each branch sends its own click and view event ids, so the tracked events show
                // which way the header was toggled.
                EventTracker.track("b_d5dpdg65", "40006769", "view");
            }
        } else if (view.getId() == R.id.tipview_intl_ota_bottom_notice) {
            // The dialog's single message is the tipText read from the view model at tap time,
            // shown under the fragment tag "tips".
            FlightNoTitleDialogFragment.newInstance(new String[]{getViewModel().tipText}, "").show(this.fragmentManager, "tips");
        }
    }
}
