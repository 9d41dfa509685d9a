/*
 * Builds the flight summary header card for a one-way or round-trip itinerary. For each direction
 * it shows a date line plus either one row per flight segment, with transfer rows between them, or
 * a single condensed row. The constructor inflates the card and caches its child views.
 * bindFlightInfo stores the data, clears the row containers, fills the date lines and uses the
 * total segment count to decide whether a bottom toggle bar appears. showExpanded and
 * showCollapsed swap which container pair is visible and build rows lazily from the stored data.
 * Every method first asks PatchProxy for a redirect and, when one is reported, dispatches there
 * and skips its own body.
 */
package com.meituan.android.intl.flight.business.ota.detail.block.header;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.AutofitTextView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.intl.flight.model.international.FlightINTLOtaFlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.android.trafficayers.utils.ViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Registers itself as the click listener of the bottom toggle bar, so taps on that bar arrive in
 * onClick.
 */
public final class FlightINTLOtaHeader implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout headerContainer;
    /**
     * Collapsing is offered only when the segment total across both directions is strictly above
     * this value, which is 3 unless reassigned.
     */
    public int collapseThreshold = 3;
    /**
     * Target of the clicks forwarded by onClick; null until assigned, in which case taps do
     * nothing.
     */
    View.OnClickListener clickListener;
    /**
     * Views whose line mode setTitlesSingleLine switches; an empty list makes that method a no-op.
     */
    ArrayList<TextView> titleViews = new ArrayList<>();
    /**
     * Each direction has a container for full per-segment rows and one for summary rows; every
     * non-null bind empties both for each direction before any rows are built.
     */
    LinearLayout goContainer;
    LinearLayout goSimpleContainer;
    LinearLayout goInfoContainer;
    LinearLayout backContainer;
    LinearLayout backSimpleContainer;
    LinearLayout backInfoContainer;
    LinearLayout bottomContainer;
    TextView bottomText;
    ImageView bottomIcon;
    LayoutInflater inflater;
    /**
     * Read together with collapseEnabled when a header is collapsible: it starts expanded only if
     * both are true.
     */
    boolean collapsePref = false;
    boolean collapseEnabled = false;
    /**
     * Recomputed on every non-null bind from the segment total compared against collapseThreshold.
     */
    boolean collapsible = false;
    /**
     * Read by showExpanded and showCollapsed to decide whether the back containers get rows as
     * well.
     */
    boolean roundTrip;
    Context context;
    private TextView goImg;
    private TextView goDate;
    private TextView goWeek;
    private TextView goFlightTime;
    private LinearLayout goRoot;
    private LinearLayout backRoot;
    private View backRootLine;
    private TextView backDate;
    private TextView backWeek;
    private TextView backFlightTime;
    private View bottomContainerLine;
    /**
     * Data from the last non-null bind; the toggle methods build their rows from it, so it must be
     * set before either is called.
     */
    private GoBackFlightInfo flightInfo;
    /**
     * Pixel width given to the right column of every segment row, so all rows line up regardless
     * of their text.
     */
    private int segmentWidth = 0;

    public FlightINTLOtaHeader(Context context) {
        // As in every method here, a redirect reported by PatchProxy.isSupport is dispatched
        // through accessDispatch and the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e596c33d5a6b4997cbce78612cdfd902", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e596c33d5a6b4997cbce78612cdfd902", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Example for the width below: a 1080px screen at density 3 gives 1080*100/365 = 295 after
        // integer division, minus 54px for 18dp, leaving 241px; multiplying before dividing keeps
        // the integer result from collapsing to 0.
        this.context = context;
        // width of the segment's right column: 100/365 of the screen width minus 18dp
        this.segmentWidth = ((DisplayUtils.getScreenWidth(context) * 100) / 365) - DisplayUtils.dp2px(context, 18.0f);
        // When this second check dispatches, the constructor returns before inflation, so
        // headerContainer and every cached view stay null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26840ebb13cebedd91960e6c4291c53c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26840ebb13cebedd91960e6c4291c53c", new Class[0], Void.TYPE);
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        Transformer.collectInflater("com.meituan.android.intl.flight.business.ota.detail.block.header.FlightINTLOtaHeader", layoutInflater);
        this.inflater = layoutInflater;
        // Inflated with a null root, so the root's layout params are not applied here and the
        // caller must add headerContainer to its own layout.
        this.headerContainer = (LinearLayout) this.inflater.inflate(R.layout.trip_iflight_intl_ota_header_container, null);
        // Every view the bind and toggle methods touch is looked up once here and cached, so later
        // calls do no view lookups on the card itself.
        this.goRoot = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_go_root);
        this.goImg = (TextView) this.headerContainer.findViewById(R.id.go_img);
        this.goDate = (TextView) this.headerContainer.findViewById(R.id.go_date);
        this.goWeek = (TextView) this.headerContainer.findViewById(R.id.go_week);
        this.goFlightTime = (TextView) this.headerContainer.findViewById(R.id.go_flight_time);
        this.goContainer = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_header_go_container);
        this.goSimpleContainer = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_header_go_simple_container);
        this.goInfoContainer = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_header_go_info_container);
        this.backRoot = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_back_root);
        this.backRootLine = this.headerContainer.findViewById(R.id.v_intl_ota_back_root_line);
        this.backDate = (TextView) this.headerContainer.findViewById(R.id.back_date);
        this.backWeek = (TextView) this.headerContainer.findViewById(R.id.back_week);
        this.backFlightTime = (TextView) this.headerContainer.findViewById(R.id.back_flight_time);
        this.backContainer = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_header_back_container);
        this.backSimpleContainer = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_header_back_simple_container);
        this.backInfoContainer = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_header_back_info_container);
        this.bottomContainer = (LinearLayout) this.headerContainer.findViewById(R.id.ll_intl_ota_header_bottom_container);
        this.bottomText = (TextView) this.headerContainer.findViewById(R.id.tv_intl_ota_header_bottom);
        this.bottomIcon = (ImageView) this.headerContainer.findViewById(R.id.iv_intl_ota_header_bottom);
        this.bottomContainerLine = this.headerContainer.findViewById(R.id.v_intl_ota_header_bottom_container_line);
    }

    /**
     * Fills the card for new data; a null goBackFlightInfo leaves all views and stored fields as
     * they were.
     */
    public final void bindFlightInfo(boolean isRoundTrip, GoBackFlightInfo goBackFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isRoundTrip ? (byte) 1 : (byte) 0), goBackFlightInfo}, this, changeQuickRedirect, false, "7ff490c94729c4693b4ef13c754a40f1", 4611686018427387904L, new Class[]{Boolean.TYPE, GoBackFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isRoundTrip ? (byte) 1 : (byte) 0), goBackFlightInfo}, this, changeQuickRedirect, false, "7ff490c94729c4693b4ef13c754a40f1", new Class[]{Boolean.TYPE, GoBackFlightInfo.class}, Void.TYPE);
            return;
        }
        if (goBackFlightInfo != null) {
            this.flightInfo = goBackFlightInfo;
            this.roundTrip = isRoundTrip;
            // Emptying all four containers makes the child-count guards in the toggle methods
            // rebuild rows for this data instead of reusing the previous bind's rows.
            this.goContainer.removeAllViews();
            this.backContainer.removeAllViews();
            this.goSimpleContainer.removeAllViews();
            this.backSimpleContainer.removeAllViews();
            bindDate(goBackFlightInfo.getForward(), this.goDate, this.goWeek, this.goFlightTime);
            // The outbound count is taken first; the return count is added only for a round trip.
            // Example: 2 outbound and 2 return segments give 4.
            int segmentCount = countSegments(goBackFlightInfo.getForward()) + 0;
            // A one-way trip hides the whole back block, the go image and the divider between the
            // two blocks.
            if (isRoundTrip) {
                segmentCount += countSegments(goBackFlightInfo.getBackward());
                bindDate(goBackFlightInfo.getBackward(), this.backDate, this.backWeek, this.backFlightTime);
                this.backRoot.setVisibility(View.VISIBLE);
                this.goImg.setVisibility(View.VISIBLE);
                this.backRootLine.setVisibility(View.VISIBLE);
            } else {
                this.backRoot.setVisibility(View.GONE);
                this.goImg.setVisibility(View.GONE);
                this.backRootLine.setVisibility(View.GONE);
            }
            // Strictly greater: with threshold 3, a one-way trip of 3 segments stays fully shown
            // without a bar, while a round trip of 2 plus 2 (total 4) becomes collapsible.
            if (segmentCount > this.collapseThreshold) {
                this.collapsible = true;
                // If either flag is false, a collapsible header starts collapsed.
                boolean expand = this.collapseEnabled && this.collapsePref;
                // With the toggle bar present, the go card takes the top-round background and the
                // back card the no-round one, as the bar sits below them.
                this.goRoot.setBackground(this.context.getResources().getDrawable(R.drawable.trip_iflight_intl_ota_top_round_card));
                if (isRoundTrip) {
                    this.backRoot.setBackground(this.context.getResources().getDrawable(R.drawable.trip_iflight_intl_ota_no_round_card));
                }
                // The bar's label is set to the close string when starting expanded and to the
                // open string when starting collapsed.
                if (expand) {
                    showExpanded();
                    this.bottomText.setText(this.context.getString(R.string.trip_iflight_intl_ota_header_close));
                } else {
                    showCollapsed();
                    this.bottomText.setText(this.context.getString(R.string.trip_iflight_intl_ota_header_open));
                    // Only the collapsed start passes 0 to ViewUtils.rotate for the arrow icon;
                    // the expanded start leaves the icon as it was.
                    ViewUtils.rotate(this.bottomIcon, 0);
                }
                this.bottomContainer.setVisibility(View.VISIBLE);
                this.bottomContainerLine.setVisibility(View.VISIBLE);
                // Taps on the bar go to onClick, which only forwards them; the expanded or
                // collapsed state is not switched by this class on a tap.
                this.bottomContainer.setOnClickListener(this);
            } else {
                // Without a toggle bar the cards take their own rounded edges: top-round go and
                // bottom-round back for a round trip, all-round go for one way.
                this.collapsible = false;
                if (isRoundTrip) {
                    this.goRoot.setBackground(this.context.getResources().getDrawable(R.drawable.trip_iflight_intl_ota_top_round_card));
                    this.backRoot.setBackground(this.context.getResources().getDrawable(R.drawable.trip_iflight_intl_ota_bottom_round_card));
                } else {
                    this.goRoot.setBackground(this.context.getResources().getDrawable(R.drawable.trip_iflight_intl_ota_all_round_card));
                }
                this.bottomContainer.setVisibility(View.GONE);
                this.bottomContainerLine.setVisibility(View.GONE);
                // A header that is not collapsible always shows the full per-segment rows.
                showExpanded();
            }
        }
    }

    /**
     * Returns the segment count of one direction, or 0 for null input, for any OtaFlightInfo that
     * is not FlightINTLOtaFlightInfo, and for a list CollectionUtils reports as empty.
     */
    private int countSegments(OtaFlightInfo otaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "1b96c7d287df4911aaf7ca5b5a89b954", 4611686018427387904L, new Class[]{OtaFlightInfo.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{otaFlightInfo}, this, changeQuickRedirect, false, "1b96c7d287df4911aaf7ca5b5a89b954", new Class[]{OtaFlightInfo.class}, Integer.TYPE)).intValue();
        }
        if (otaFlightInfo == null || !(otaFlightInfo instanceof FlightINTLOtaFlightInfo)) {
            return 0;
        }
        FlightINTLOtaFlightInfo flightINTLOtaFlightInfo = (FlightINTLOtaFlightInfo) otaFlightInfo;
        return !CollectionUtils.isEmpty(flightINTLOtaFlightInfo.getSegments()) ? flightINTLOtaFlightInfo.getSegments().size() : 0;
    }

    /**
     * Shows the summary containers and hides the full ones. It dereferences flightInfo, so it
     * needs a prior bindFlightInfo with non-null data.
     */
    void showCollapsed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8bb2de8ce56cdea1c48cb88e456cd17", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8bb2de8ce56cdea1c48cb88e456cd17", new Class[0], Void.TYPE);
            return;
        }
        this.goSimpleContainer.setVisibility(View.VISIBLE);
        this.backSimpleContainer.setVisibility(View.VISIBLE);
        this.goContainer.setVisibility(View.GONE);
        this.backContainer.setVisibility(View.GONE);
        // Summary rows are built only while the go summary container is empty, which after each
        // bind means on the first collapse; later toggles reuse them, and one-way trips fill only
        // the go side.
        if (this.goSimpleContainer.getChildCount() <= 0) {
            addSummaryRow(this.flightInfo.getForward(), this.goSimpleContainer);
            if (this.roundTrip) {
                addSummaryRow(this.flightInfo.getBackward(), this.backSimpleContainer);
            }
        }
    }

    /**
     * Condenses one direction into a single row; null input, other subtypes or an empty segment
     * list add nothing to the container.
     */
    private void addSummaryRow(OtaFlightInfo otaFlightInfo, LinearLayout container) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo, container}, this, changeQuickRedirect, false, "246cc46bad373e89dda1afe86b253313", 4611686018427387904L, new Class[]{OtaFlightInfo.class, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo, container}, this, changeQuickRedirect, false, "246cc46bad373e89dda1afe86b253313", new Class[]{OtaFlightInfo.class, LinearLayout.class}, Void.TYPE);
            return;
        }
        if (otaFlightInfo != null && (otaFlightInfo instanceof FlightINTLOtaFlightInfo)) {
            FlightINTLOtaFlightInfo flightINTLOtaFlightInfo = (FlightINTLOtaFlightInfo) otaFlightInfo;
            if (CollectionUtils.isEmpty(flightINTLOtaFlightInfo.getSegments())) {
                return;
            }
            // First and last segments supply the departure and arrival ends of the condensed row;
            // with a single segment both are the same object.
            FlightINTLOtaFlightInfo.FlightSegment firstSegment = (FlightINTLOtaFlightInfo.FlightSegment) flightINTLOtaFlightInfo.getSegments().get(0);
            FlightINTLOtaFlightInfo.FlightSegment lastSegment = (FlightINTLOtaFlightInfo.FlightSegment) flightINTLOtaFlightInfo.getSegments().get(flightINTLOtaFlightInfo.getSegments().size() - 1);
            List<FlightINTLOtaFlightInfo.Stop> stops = new ArrayList<>();
            // Only segments with a non-empty transfer city become stops. Example: three segments
            // whose transfer cities are X, Y and empty give two stops, X then Y.
            for (FlightINTLOtaFlightInfo.FlightSegment segment : flightINTLOtaFlightInfo.getSegments()) {
                FlightINTLOtaFlightInfo.Stop stop = new FlightINTLOtaFlightInfo.Stop();
                if (!TextUtils.isEmpty(segment.getTransferCity())) {
                    stop.stopCity = segment.getTransferCity();
                    stop.stopTime = segment.getTransferStopTime();
                    stops.add(stop);
                }
            }
            // a single summary segment: departure of the first leg, arrival of the last, transfers shown as stops
            FlightINTLOtaFlightInfo.FlightSegment summarySegment = (FlightINTLOtaFlightInfo.FlightSegment) firstSegment.clone();
            summarySegment.setArriveAirportName(lastSegment.getArriveAirportName());
            summarySegment.setArriveStation(lastSegment.getArriveStation());
            summarySegment.setArriveTime(lastSegment.getArriveTime());
            summarySegment.setArriveDate(lastSegment.getArriveDate());
            summarySegment.setStops(stops);
            // The full segment list is passed so each stop can fetch a transfer tip; first and
            // last are both true, so the row shows no top line and no extra views.
            container.addView(createSegmentView(flightINTLOtaFlightInfo.getSegments(), summarySegment, true, true, true));
        }
    }

    /**
     * Shows the full containers and hides the summaries; like showCollapsed it needs flightInfo
     * set by a prior non-null bind.
     */
    void showExpanded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f271a9e55f7880950ae4ab1905e4b52", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f271a9e55f7880950ae4ab1905e4b52", new Class[0], Void.TYPE);
            return;
        }
        this.goSimpleContainer.setVisibility(View.GONE);
        this.backSimpleContainer.setVisibility(View.GONE);
        this.goContainer.setVisibility(View.VISIBLE);
        this.backContainer.setVisibility(View.VISIBLE);
        // The guard checks only the go container, so the back container is filled only on a call
        // where the go container is still empty. Each bind clears the rows, so they are built
        // once per bind and reused when toggling.
        if (this.goContainer.getChildCount() <= 0) {
            addFullSegments(this.flightInfo.getForward(), this.goContainer);
            if (this.roundTrip) {
                addFullSegments(this.flightInfo.getBackward(), this.backContainer);
            }
        }
    }

    /**
     * Fills one direction's date, weekday and flight duration views; null input or another subtype
     * leaves the three views untouched.
     */
    private void bindDate(OtaFlightInfo otaFlightInfo, TextView dateView, TextView weekView, TextView flyTimeView) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo, dateView, weekView, flyTimeView}, this, changeQuickRedirect, false, "3d79098259c6e244d239085852c516e4", 4611686018427387904L, new Class[]{OtaFlightInfo.class, TextView.class, TextView.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo, dateView, weekView, flyTimeView}, this, changeQuickRedirect, false, "3d79098259c6e244d239085852c516e4", new Class[]{OtaFlightInfo.class, TextView.class, TextView.class, TextView.class}, Void.TYPE);
            return;
        }
        if (otaFlightInfo == null || !(otaFlightInfo instanceof FlightINTLOtaFlightInfo)) {
            return;
        }
        FlightINTLOtaFlightInfo flightINTLOtaFlightInfo = (FlightINTLOtaFlightInfo) otaFlightInfo;
        String dateText = "";
        try {
            // The depart date must match yyyy-MM-dd; it is rewritten as month and day with the 月
            // and 日 suffixes, and any other shape throws ParseException.
            dateText = DateUtils.getDateFormat("MM月dd日").format(DateUtils.getDateFormat("yyyy-MM-dd").parse(flightINTLOtaFlightInfo.getDepartDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dateView.setText(dateText);
        weekView.setText(flightINTLOtaFlightInfo.getDepartDayOfWeek());
        // An empty fly time hides its view instead of showing a blank label.
        if (!TextUtils.isEmpty(flightINTLOtaFlightInfo.getFlyTime())) {
            flyTimeView.setText(flightINTLOtaFlightInfo.getFlyTime());
            flyTimeView.setVisibility(View.VISIBLE);
        } else {
            flyTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one row per segment with a transfer row between neighbours; null input, another
     * subtype or no segments add nothing.
     */
    private void addFullSegments(OtaFlightInfo otaFlightInfo, LinearLayout container) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo, container}, this, changeQuickRedirect, false, "6ef4776fe9c80ca4d1f3cb282551780d", 4611686018427387904L, new Class[]{OtaFlightInfo.class, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo, container}, this, changeQuickRedirect, false, "6ef4776fe9c80ca4d1f3cb282551780d", new Class[]{OtaFlightInfo.class, LinearLayout.class}, Void.TYPE);
            return;
        }
        if (otaFlightInfo == null || !(otaFlightInfo instanceof FlightINTLOtaFlightInfo)) {
            return;
        }
        FlightINTLOtaFlightInfo flightINTLOtaFlightInfo = (FlightINTLOtaFlightInfo) otaFlightInfo;
        if (CollectionUtils.isEmpty(flightINTLOtaFlightInfo.getSegments())) {
            return;
        }
        // Example with three segments: segment 0, transfer from segment 0, segment 1, transfer
        // from segment 1, segment 2; no transfer row follows the last one.
        for (int i = 0; i < flightINTLOtaFlightInfo.getSegments().size(); i++) {
            FlightINTLOtaFlightInfo.FlightSegment segment = (FlightINTLOtaFlightInfo.FlightSegment) flightINTLOtaFlightInfo.getSegments().get(i);
            if (segment != null) {
                // isFirst and isLast come from the index and control the top line and extra views;
                // segments is null because tip lookup only happens for summary rows.
                container.addView(createSegmentView(null, segment, i == 0, i == flightINTLOtaFlightInfo.getSegments().size() - 1, false));
                // The transfer row uses the city, stop time and tip stored on the segment before
                // the change, and inStopList false keeps its line at the layout's own size.
                if (i != flightINTLOtaFlightInfo.getSegments().size() - 1) {
                    container.addView(createTransferView(segment.getTransferCity(), segment.getTransferStopTime(), segment.getTransferTip(), container, false, false));
                }
            }
        }
    }

    /**
     * Builds a transfer row inflated with parent's layout params but not attached; the caller adds
     * it.
     */
    private View createTransferView(String city, String stopTime, String tip, LinearLayout parent, boolean inStopList, boolean isLast) {
        View inflate;
        if (PatchProxy.isSupport(new Object[]{city, stopTime, tip, parent, Byte.valueOf(inStopList ? (byte) 1 : (byte) 0), Byte.valueOf(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "57ee394eefc79b973a512f92b34fecb2", 4611686018427387904L, new Class[]{String.class, String.class, String.class, LinearLayout.class, Boolean.TYPE, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{city, stopTime, tip, parent, Byte.valueOf(inStopList ? (byte) 1 : (byte) 0), Byte.valueOf(isLast ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "57ee394eefc79b973a512f92b34fecb2", new Class[]{String.class, String.class, String.class, LinearLayout.class, Boolean.TYPE, Boolean.TYPE}, View.class);
        }
        View transferView = this.inflater.inflate(R.layout.trip_iflight_intl_ota_header_transfer, parent, false);
        AutofitTextView autofitTextView = (AutofitTextView) transferView.findViewById(R.id.trans_info);
        // The autofit text shrinks to fit its width but not below 10dp.
        autofitTextView.setMinTextSize(DisplayUtils.dp2px(this.context, 10.0f));
        // City and stop time fill the transfer string resource; a null or empty stop time is
        // passed as an empty string.
        autofitTextView.setText(this.context.getString(R.string.trip_iflight_intl_ota_transfer, city, TextUtils.isEmpty(stopTime) ? "" : stopTime));
        // Only for stops inside a summary row: the connector line is forced to 10dp high, and the
        // cast requires its params to be LinearLayout.LayoutParams.
        if (inStopList) {
            View lineView = transferView.findViewById(R.id.v_intl_ota_transfer_line);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            // If the line has no params yet, new ones of 2dp by 10dp with an 83dp left margin are
            // made before the height is set.
            if (layoutParams == null) {
                layoutParams = new LinearLayout.LayoutParams(DisplayUtils.dp2px(this.context, 2.0f), DisplayUtils.dp2px(this.context, 10.0f));
                layoutParams.leftMargin = DisplayUtils.dp2px(this.context, 83.0f);
            }
            layoutParams.height = DisplayUtils.dp2px(this.context, 10.0f);
            lineView.setLayoutParams(layoutParams);
            // The last stop in the list hides its connector line, so nothing hangs below the final
            // stop.
            if (isLast) {
                lineView.setVisibility(View.GONE);
            }
        }
        TextView changeAirportView = (TextView) transferView.findViewById(R.id.tv_intl_ota_change_airport);
        // The tip view is shown with its text only when the tip is non-empty, otherwise hidden.
        if (!TextUtils.isEmpty(tip)) {
            changeAirportView.setText(tip);
            inflate = transferView;
            changeAirportView.setVisibility(View.VISIBLE);
        } else {
            inflate = transferView;
            changeAirportView.setVisibility(View.GONE);
        }
        return inflate;
    }

    /**
     * Builds one segment row. In summary mode stops become transfer rows with tips from segments;
     * otherwise they become plain stop rows. Returned detached for the caller to add.
     */
    private View createSegmentView(List<FlightINTLOtaFlightInfo.FlightSegment> segments, FlightINTLOtaFlightInfo.FlightSegment flightSegment, boolean isFirst, boolean isLast, boolean isSummary) {
        if (PatchProxy.isSupport(new Object[]{segments, flightSegment, Byte.valueOf(isFirst ? (byte) 1 : (byte) 0), Byte.valueOf(isLast ? (byte) 1 : (byte) 0), Byte.valueOf(isSummary ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b2952e4a7cfe1949d13f6f7924a93d0b", 4611686018427387904L, new Class[]{List.class, FlightINTLOtaFlightInfo.FlightSegment.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{segments, flightSegment, Byte.valueOf(isFirst ? (byte) 1 : (byte) 0), Byte.valueOf(isLast ? (byte) 1 : (byte) 0), Byte.valueOf(isSummary ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b2952e4a7cfe1949d13f6f7924a93d0b", new Class[]{List.class, FlightINTLOtaFlightInfo.FlightSegment.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, View.class);
        }
        // Inflated against headerContainer without attaching, so the row gets LinearLayout params
        // suited to the containers it is added to.
        View segmentView = this.inflater.inflate(R.layout.trip_iflight_intl_ota_header_segment, this.headerContainer, false);
        TextView departTimeView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_depart_time);
        TextView departAirportView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_depart_airport);
        TextView arriveSubTimeView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_arrive_sub_time);
        TextView arriveTimeView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_arrive_time);
        TextView arriveAirportView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_arrive_airport);
        departTimeView.setText(flightSegment.getDepartTime());
        String departAirportName = flightSegment.getDepartAirportName();
        // When a station value exists it is appended directly to the airport name, with no
        // separator.
        if (!TextUtils.isEmpty(flightSegment.getDepartStation())) {
            departAirportName = departAirportName + flightSegment.getDepartStation();
        }
        departAirportView.setText(departAirportName);
        // Example: arriving one day after departure gives 1 and the plus-day string with "1";
        // arriving the day before gives -1 and the text "-1天"; the same day hides the label.
        long dayDiff = dayDiff(flightSegment.getArriveDate(), flightSegment.getDepartDate());
        if (dayDiff != 0) {
            arriveSubTimeView.setVisibility(View.VISIBLE);
            if (dayDiff > 0) {
                arriveSubTimeView.setText(this.context.getString(R.string.trip_iflight_intl_ota_plus_day, "" + dayDiff));
            } else {
                arriveSubTimeView.setText(dayDiff + "天");
            }
        } else {
            arriveSubTimeView.setVisibility(View.GONE);
        }
        arriveTimeView.setText(flightSegment.getArriveTime());
        String arriveAirportName = flightSegment.getArriveAirportName();
        if (!TextUtils.isEmpty(flightSegment.getArriveStation())) {
            arriveAirportName = arriveAirportName + flightSegment.getArriveStation();
        }
        arriveAirportView.setText(arriveAirportName);
        View topLine = segmentView.findViewById(R.id.v_intl_ota_top_line);
        View extraView1 = segmentView.findViewById(R.id.v_intl_ota_segment_extra_1);
        View extraView2 = segmentView.findViewById(R.id.v_intl_ota_segment_extra_2);
        // The last row hides both extra views and the first hides the top line, so a single row
        // that is both shows neither.
        if (isLast) {
            extraView1.setVisibility(View.GONE);
            extraView2.setVisibility(View.GONE);
        } else {
            extraView1.setVisibility(View.VISIBLE);
            extraView2.setVisibility(View.VISIBLE);
        }
        if (isFirst) {
            topLine.setVisibility(View.GONE);
        } else {
            topLine.setVisibility(View.VISIBLE);
        }
        // Null stops are skipped but still count in the index, so the last-stop check always
        // compares against the full list size.
        if (!CollectionUtils.isEmpty(flightSegment.getStops())) {
            LinearLayout stopContainer = (LinearLayout) segmentView.findViewById(R.id.ll_intl_ota_stop_container);
            for (int i = 0; i < flightSegment.getStops().size(); i++) {
                FlightINTLOtaFlightInfo.Stop stop = flightSegment.getStops().get(i);
                if (stop != null) {
                    // Summary rows turn each stop into a transfer row with a tip and the stop-list
                    // line rules; full rows use createStopView.
                    View stopView = isSummary ? createTransferView(stop.stopCity, stop.stopTime, getTransferTip(segments, i), stopContainer, true, i == flightSegment.getStops().size() + (-1)) : createStopView(i == flightSegment.getStops().size() + (-1), stop, stopContainer);
                    stopContainer.addView(stopView);
                }
            }
        }
        ImageView companyIconView = (ImageView) segmentView.findViewById(R.id.iv_intl_ota_company_icon);
        TextView companyNameView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_company_name);
        TextView fnView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_fn);
        TextView shareTagView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_share_tag);
        TextView shareCompanyNameView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_share_company_name);
        TextView shareFnView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_share_fn);
        TextView planeTypeView = (TextView) segmentView.findViewById(R.id.tv_intl_ota_plane_type);
        LinearLayout rightContainer = (LinearLayout) segmentView.findViewById(R.id.ll_intl_ota_header_segment_right);
        // The right column is set to segmentWidth; missing params are replaced by new ones with
        // that width and wrap-content height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rightContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(this.segmentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = this.segmentWidth;
        rightContainer.setLayoutParams(layoutParams);
        // The carrier logo is loaded into the icon through TextViewUtils; name and flight number
        // are set as given.
        TextViewUtils.loadImage(this.context, flightSegment.getCarrierLogo(), null, companyIconView);
        companyNameView.setText(flightSegment.getCarrierShortName());
        fnView.setText(flightSegment.getFn());
        // Code share is signalled only by isShare == 1; any other value hides all three share
        // views. Within a share, the name and number each hide when empty.
        if (flightSegment.getIsShare() == 1) {
            shareTagView.setVisibility(View.VISIBLE);
            shareCompanyNameView.setVisibility(View.VISIBLE);
            shareFnView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(flightSegment.getShareCarrierShortName())) {
                shareCompanyNameView.setVisibility(View.GONE);
            } else {
                shareCompanyNameView.setText(flightSegment.getShareCarrierShortName());
            }
            if (TextUtils.isEmpty(flightSegment.getShareFn())) {
                shareFnView.setVisibility(View.GONE);
            } else {
                shareFnView.setText(flightSegment.getShareFn());
            }
        } else {
            shareTagView.setVisibility(View.GONE);
            shareCompanyNameView.setVisibility(View.GONE);
            shareFnView.setVisibility(View.GONE);
        }
        // Plane size is bound for every full row and for summary rows whose cloned first segment
        // is not shared; a shared summary row hides it.
        if (!isSummary || flightSegment.getIsShare() != 1) {
            bindPlaneSize(flightSegment, planeTypeView);
        } else {
            planeTypeView.setVisibility(View.GONE);
        }
        return segmentView;
    }

    /**
     * Returns the tip of the segment at the stop's position, or an empty string when the list is
     * empty or that entry is null.
     */
    private String getTransferTip(List<FlightINTLOtaFlightInfo.FlightSegment> segments, int stopIndex) {
        if (PatchProxy.isSupport(new Object[]{segments, Integer.valueOf(stopIndex)}, this, changeQuickRedirect, false, "1543ee216f7407d50bbf4da19ca7071e", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{segments, Integer.valueOf(stopIndex)}, this, changeQuickRedirect, false, "1543ee216f7407d50bbf4da19ca7071e", new Class[]{List.class, Integer.TYPE}, String.class);
        }
        return (CollectionUtils.isEmpty(segments) || segments.get(stopIndex) == null) ? "" : segments.get(stopIndex).getTransferTip();
    }

    /**
     * Builds a plain stop row for full mode, attached later by the caller.
     */
    private View createStopView(boolean isLast, FlightINTLOtaFlightInfo.Stop stop, LinearLayout parent) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isLast ? (byte) 1 : (byte) 0), stop, parent}, this, changeQuickRedirect, false, "efbe577227cf7f682e49945069a436e6", 4611686018427387904L, new Class[]{Boolean.TYPE, FlightINTLOtaFlightInfo.Stop.class, LinearLayout.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isLast ? (byte) 1 : (byte) 0), stop, parent}, this, changeQuickRedirect, false, "efbe577227cf7f682e49945069a436e6", new Class[]{Boolean.TYPE, FlightINTLOtaFlightInfo.Stop.class, LinearLayout.class}, View.class);
        }
        View stopView = this.inflater.inflate(R.layout.trip_iflight_intl_ota_header_stop, parent, false);
        TextView stopCityView = (TextView) stopView.findViewById(R.id.stop_city);
        // The last stop hides its connector line so the row ends without a dangling line.
        if (isLast) {
            stopView.findViewById(R.id.v_intl_ota_stop_line).setVisibility(View.GONE);
        }
        // City and stop time fill the stop string resource; a null or empty time is passed as an
        // empty string.
        stopCityView.setText(this.context.getString(R.string.trip_iflight_intl_ota_stop, stop.stopCity, TextUtils.isEmpty(stop.stopTime) ? "" : stop.stopTime));
        return stopView;
    }

    /**
     * planeSize is a 1-based index into the plane size string array: 2 selects element 1.
     */
    private void bindPlaneSize(FlightINTLOtaFlightInfo.FlightSegment flightSegment, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{flightSegment, textView}, this, changeQuickRedirect, false, "43c7cc15dd90f08a781d83179351845d", 4611686018427387904L, new Class[]{FlightINTLOtaFlightInfo.FlightSegment.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightSegment, textView}, this, changeQuickRedirect, false, "43c7cc15dd90f08a781d83179351845d", new Class[]{FlightINTLOtaFlightInfo.FlightSegment.class, TextView.class}, Void.TYPE);
        } else if (flightSegment.getPlaneSize() > 0) {
            String[] stringArray = this.context.getResources().getStringArray(R.array.trip_iflight_intl_ota_plane_size_array);
            // A value past the end of the array hides the view; a size of zero or less leaves the
            // view as it was.
            if (flightSegment.getPlaneSize() - 1 < stringArray.length) {
                textView.setText(stringArray[flightSegment.getPlaneSize() - 1]);
                textView.setVisibility(View.VISIBLE);
                return;
            }
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * True lets every title wrap over several lines by calling setSingleLine(false); false makes
     * each title single-line.
     */
    void setTitlesSingleLine(boolean multiLine) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(multiLine ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc50875987c679984c1b8a6c66fb5e40", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(multiLine ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc50875987c679984c1b8a6c66fb5e40", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.titleViews)) {
            if (multiLine) {
                Iterator<TextView> it = this.titleViews.iterator();
                while (it.hasNext()) {
                    it.next().setSingleLine(false);
                }
                return;
            }
            Iterator<TextView> it2 = this.titleViews.iterator();
            while (it2.hasNext()) {
                it2.next().setSingleLine();
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "17fbf7f7a4dc91317c947c057a1c0584", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "17fbf7f7a4dc91317c947c057a1c0584", new Class[]{View.class}, Void.TYPE);
        } else if (this.clickListener != null) {
            this.clickListener.onClick(view);
        }
    }

    // whole days between the arrival and departure dates
    private long dayDiff(String arriveDate, String departDate) {
        if (PatchProxy.isSupport(new Object[]{arriveDate, departDate}, this, changeQuickRedirect, false, "ecdc8ddf3e49cae250c47e91a45f6bf8", 4611686018427387904L, new Class[]{String.class, String.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{arriveDate, departDate}, this, changeQuickRedirect, false, "ecdc8ddf3e49cae250c47e91a45f6bf8", new Class[]{String.class, String.class}, Long.TYPE)).longValue();
        }
        // Either date empty yields 0, which hides the day-offset label in the segment row.
        if (TextUtils.isEmpty(departDate) || TextUtils.isEmpty(arriveDate)) {
            return 0L;
        }
        try {
            Date arrive = DateUtils.parseDate(arriveDate);
            Date depart = DateUtils.parseDate(departDate);
            // Integer division by the milliseconds in a day truncates toward zero: a gap of 47
            // hours gives 1 and a gap of -23 hours gives 0.
            return (arrive.getTime() - depart.getTime()) / 86400000;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
