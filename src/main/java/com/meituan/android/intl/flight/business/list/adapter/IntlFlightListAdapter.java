/*
 * Binds one row of an international flight list on top of OtaFlightInfoBinder. bindItem lets the
 * superclass bind first, then casts the item to FlightINTLOtaFlightInfo and fills in the airport
 * names, the stop or transfer badge with its margins, the carrier and plane-size chips, and the
 * arrival day offset. Each method first asks PatchProxy.isSupport whether a redirect applies; if
 * it does, the call goes to PatchProxy.accessDispatch and the method body is skipped. Chip views
 * inside the company container are kept and reused from one bind to the next: they are all hidden,
 * then only the needed ones are shown or inflated, and nothing here removes children.
 */
package com.meituan.android.intl.flight.business.list.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.reuse.adapter.holder.ViewHolder;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.model.international.FlightINTLOtaFlightInfo;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * The views are fetched through holder.getView with fixed R.id values and cast to TextView or
 * ViewGroup, so the row layout bound to the holder must contain views of those types.
 */
public final class IntlFlightListAdapter extends OtaFlightInfoBinder {
    /**
     * Static and shared by every instance; each method passes it to PatchProxy.isSupport to decide
     * between dispatching and running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public IntlFlightListAdapter(Context context) {
        super(context);
        // super(context) has already run at this point, so a dispatched call here comes in
        // addition to the base initialisation rather than replacing it.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "375e7b47ab2009587c80375e01306057", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "375e7b47ab2009587c80375e01306057", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final void bindItem(OtaFlightInfo otaFlightInfo, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{otaFlightInfo, holder}, this, changeQuickRedirect, false, "f2cb13aae588891cac1dff372d1816dd", 4611686018427387904L, new Class[]{OtaFlightInfo.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{otaFlightInfo, holder}, this, changeQuickRedirect, false, "f2cb13aae588891cac1dff372d1816dd", new Class[]{OtaFlightInfo.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        // Runs before the international-specific binding, so the writes below are the last ones
        // applied to any view both of them touch.
        super.bindItem(otaFlightInfo, holder);
        // Unchecked downcast: every item bound by this adapter must be a FlightINTLOtaFlightInfo,
        // or this line throws ClassCastException.
        FlightINTLOtaFlightInfo flightINTLOtaFlightInfo = (FlightINTLOtaFlightInfo) otaFlightInfo;
        bindAirportNames((TextView) holder.getView(R.id.depart_airport), (TextView) holder.getView(R.id.arrive_airport), flightINTLOtaFlightInfo);
        // stops_stub is passed both as a view and as an id, because the visibility and text are
        // set on the view, while applyBorderStroke and holder.setTextColor need the id; time_arrow
        // is passed only by id so that its margin can be changed.
        bindStopInfo((TextView) holder.getView(R.id.fly_time), (TextView) holder.getView(R.id.stops_stub), (TextView) holder.getView(R.id.stops_stub_city), flightINTLOtaFlightInfo, holder, R.id.stops_stub, R.id.time_arrow);
        bindSegmentCompanies(R.id.company_info, flightINTLOtaFlightInfo, holder);
        showDayOffset(R.id.arrive_sub_time, holder, flightINTLOtaFlightInfo);
    }

    public final void applyThemeTextColor(int viewId, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), holder}, this, changeQuickRedirect, false, "ec58a2a3568b48311d10b0b3a2998867", 4611686018427387904L, new Class[]{Integer.TYPE, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), holder}, this, changeQuickRedirect, false, "ec58a2a3568b48311d10b0b3a2998867", new Class[]{Integer.TYPE, ViewHolder.class}, Void.TYPE);
        } else {
            // Puts the theme colour on both the border and the text, because applyTextColor is
            // passed as true.
            applyBorderStroke(viewId, holder, this.context.getResources().getColor(R.color.trip_iflight_theme_text_color), true);
        }
    }

    public final void applyBorderStroke(int viewId, ViewHolder holder, int color, boolean applyTextColor) {
        Object[] params = {new Integer(viewId), holder, new Integer(color), new Byte(applyTextColor ? (byte) 1 : 0)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "c3339338eab2fc4fb286b50852bfc80c", 4611686018427387904L, new Class[]{Integer.TYPE, ViewHolder.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "c3339338eab2fc4fb286b50852bfc80c", new Class[]{Integer.TYPE, ViewHolder.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // mutate() gives this view's background its own drawable state, so changing the stroke
        // does not change other views that share the same drawable. The cast throws if the
        // background is not a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.getView(viewId).getBackground().mutate();
        // The stroke is 0.5 dp converted to pixels by DisplayUtils, for example roughly 1 px at a
        // display density of 2.0.
        gradientDrawable.setStroke(DisplayUtils.dp2px(this.context, 0.5f), color);
        holder.getView(viewId).setBackground(gradientDrawable);
        // bindStopInfo passes false here and sets the text colour itself, which lets the transit
        // badge pair a translucent stroke (#80FF9A14) with opaque text (#FF9A14).
        if (applyTextColor) {
            holder.setTextColor(viewId, color);
        }
    }

    public final void showDayOffset(int viewId, ViewHolder holder, FlightINTLOtaFlightInfo flightINTLOtaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), holder, flightINTLOtaFlightInfo}, this, changeQuickRedirect, false, "ba0648eab373cf862db5a64ba52d9658", 4611686018427387904L, new Class[]{Integer.TYPE, ViewHolder.class, FlightINTLOtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), holder, flightINTLOtaFlightInfo}, this, changeQuickRedirect, false, "ba0648eab373cf862db5a64ba52d9658", new Class[]{Integer.TYPE, ViewHolder.class, FlightINTLOtaFlightInfo.class}, Void.TYPE);
        } else if (flightINTLOtaFlightInfo.getDiffDay() != 0) {
            holder.setVisible(viewId, true);
            if (flightINTLOtaFlightInfo.getDiffDay() < 0) {
                // A negative value already carries its minus sign: -1 gives "-1天".
                holder.setText(viewId, flightINTLOtaFlightInfo.getDiffDay() + "天");
            } else {
                // A positive value gets an explicit plus sign: 2 gives "+2天".
                holder.setText(viewId, "+" + flightINTLOtaFlightInfo.getDiffDay() + "天");
            }
        } else {
            holder.setVisible(viewId, false);
        }
    }

    public final void bindStopInfo(TextView flyTimeView, TextView stopsView, TextView stopsCityView, FlightINTLOtaFlightInfo flightINTLOtaFlightInfo, ViewHolder holder, int stopsViewId, int arrowViewId) {
        Object[] params = {flyTimeView, stopsView, stopsCityView, flightINTLOtaFlightInfo, holder, new Integer(stopsViewId), new Integer(arrowViewId)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "03e3c394ecd279672b4346b5844a6698", 4611686018427387904L, new Class[]{TextView.class, TextView.class, TextView.class, FlightINTLOtaFlightInfo.class, ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "03e3c394ecd279672b4346b5844a6698", new Class[]{TextView.class, TextView.class, TextView.class, FlightINTLOtaFlightInfo.class, ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        boolean hasCities = false;
        // A flight that is neither a stop nor a transit hides both the badge and the city line.
        // The margin block below then treats it as a row without cities.
        if (!flightINTLOtaFlightInfo.isINTLStop() && !flightINTLOtaFlightInfo.isTransit()) {
            stopsView.setVisibility(View.GONE);
            stopsCityView.setVisibility(View.GONE);
        } else {
            stopsView.setVisibility(View.VISIBLE);
            stopsCityView.setVisibility(View.VISIBLE);
            if (flightINTLOtaFlightInfo.isINTLStop()) {
                stopsView.setText(this.context.getString(R.string.trip_iflight_stop));
                // The grey stroke is applied without changing the text colour; the next line then
                // sets the text to the same grey.
                applyBorderStroke(stopsViewId, holder, Color.parseColor("#999999"), false);
                holder.setTextColor(stopsViewId, Color.parseColor("#999999"));
                // Several cities are shown as a count, so three stop cities give "3次". A single
                // city is shown by its name. An empty or null list hides the city line and leaves
                // hasCities unchanged.
                if (!CollectionUtils.isEmpty(flightINTLOtaFlightInfo.getStopCities())) {
                    stopsCityView.setVisibility(View.VISIBLE);
                    if (flightINTLOtaFlightInfo.getStopCities().size() > 1) {
                        stopsCityView.setText(flightINTLOtaFlightInfo.getStopCities().size() + "次");
                    } else {
                        stopsCityView.setText(flightINTLOtaFlightInfo.getStopCities().get(0));
                    }
                    hasCities = true;
                } else {
                    stopsCityView.setVisibility(View.GONE);
                }
            }
            // This check runs after the stop branch, so when both flags are true the transit
            // label, colours and city text replace the stop ones. hasCities stays true if either
            // list was non-empty, even when the transit list then hides the city line.
            if (flightINTLOtaFlightInfo.isTransit()) {
                stopsView.setText(this.context.getString(R.string.trip_iflight_transit));
                applyBorderStroke(stopsViewId, holder, Color.parseColor("#80FF9A14"), false);
                holder.setTextColor(stopsViewId, Color.parseColor("#FF9A14"));
                if (!CollectionUtils.isEmpty(flightINTLOtaFlightInfo.getTransferCities())) {
                    stopsCityView.setVisibility(View.VISIBLE);
                    if (flightINTLOtaFlightInfo.getTransferCities().size() > 1) {
                        stopsCityView.setText(flightINTLOtaFlightInfo.getTransferCities().size() + "次");
                    } else {
                        stopsCityView.setText(flightINTLOtaFlightInfo.getTransferCities().get(0));
                    }
                    hasCities = true;
                } else {
                    stopsCityView.setVisibility(View.GONE);
                }
            }
        }
        // Rows with a city line move the fly time up to 7 and the arrow to 29, and give the badge
        // a margin of 25. Rows without one use 16 and 33 and leave the badge margin as it was.
        if (hasCities) {
            setTopMargin(flyTimeView, 7.0f);
            setTopMargin(holder.getView(arrowViewId), 29.0f);
            setTopMargin(stopsView, 25.0f);
        } else {
            setTopMargin(flyTimeView, 16.0f);
            setTopMargin(holder.getView(arrowViewId), 33.0f);
            // Without cities the badge is hidden as well, even for a stop or transit flight, so
            // the badge never appears without its city text.
            stopsView.setVisibility(View.GONE);
        }
        // Runs after the margins have been set. A null or empty duration hides the fly-time view
        // and returns early.
        if (TextUtils.isEmpty(flightINTLOtaFlightInfo.getFlyTime())) {
            flyTimeView.setVisibility(View.GONE);
            return;
        }
        flyTimeView.setVisibility(View.VISIBLE);
        flyTimeView.setText(flightINTLOtaFlightInfo.getFlyTime());
    }

    @SuppressLint({"SetTextI18n"})
    public final void bindSegmentCompanies(int viewId, FlightINTLOtaFlightInfo flightINTLOtaFlightInfo, ViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), flightINTLOtaFlightInfo, holder}, this, changeQuickRedirect, false, "308b2fccfb9081528374e873c69a7c03", 4611686018427387904L, new Class[]{Integer.TYPE, FlightINTLOtaFlightInfo.class, ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), flightINTLOtaFlightInfo, holder}, this, changeQuickRedirect, false, "308b2fccfb9081528374e873c69a7c03", new Class[]{Integer.TYPE, FlightINTLOtaFlightInfo.class, ViewHolder.class}, Void.TYPE);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) holder.getView(viewId);
        // Every existing chip is hidden first, so chips from the previous item disappear. With no
        // segments the container stays fully hidden.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewGroup.getChildAt(i).setVisibility(View.GONE);
        }
        if (CollectionUtils.isEmpty(flightINTLOtaFlightInfo.getSegments())) {
            return;
        }
        List<FlightINTLOtaFlightInfo.FlightSegment> segments = flightINTLOtaFlightInfo.getSegments();
        // Carrier short names are collected without duplicates, using contains and therefore
        // equals, and kept in first-seen order. Segments A, B, A give [A, B], whose size of 2
        // selects the multiple-carrier form.
        ArrayList carrierNames = new ArrayList();
        ArrayList carrierLogos = new ArrayList();
        for (FlightINTLOtaFlightInfo.FlightSegment segment : segments) {
            if (!carrierNames.contains(segment.getCarrierShortName())) {
                carrierNames.add(segment.getCarrierShortName());
                carrierLogos.add(segment.getCarrierLogo());
            }
        }
        if (carrierNames.size() == 1) {
            bindPlaneSegments(viewGroup, segments, false);
        } else {
            bindPlaneSegments(viewGroup, segments, true);
        }
    }

    /**
     * Only the first segment's carrier name, logo and plane size are shown. The list must not be
     * empty, which bindSegmentCompanies checks before calling.
     */
    private void bindPlaneSegments(ViewGroup viewGroup, List<FlightINTLOtaFlightInfo.FlightSegment> list, boolean multipleCarriers) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, list, new Byte(multipleCarriers ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "87fa75f32a098f45ba5a440a633640d6", 4611686018427387904L, new Class[]{ViewGroup.class, List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, list, new Byte(multipleCarriers ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "87fa75f32a098f45ba5a440a633640d6", new Class[]{ViewGroup.class, List.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        int childCount = viewGroup.getChildCount();
        String carrierName = list.get(0).getCarrierShortName();
        // The suffix is added only when the name is non-empty and more than one carrier was found:
        // a first carrier "X" becomes "X...等".
        if (!TextUtils.isEmpty(carrierName) && multipleCarriers) {
            carrierName = carrierName + "...等";
        }
        // A non-zero plane size adds a second chip whose text is PLANE_SIZE_LIST indexed by that
        // size. The carrier chip then shows its divider to separate the two.
        if (list.get(0).getPlaneSize() != 0) {
            // Existing children are reused before any are inflated: with two or more children both
            // are reused, with one child it is reused and one more is inflated, and with none both
            // chips are inflated. Children past the ones used here stay hidden.
            if (childCount >= 2) {
                viewGroup.getChildAt(0).setVisibility(View.VISIBLE);
                viewGroup.getChildAt(1).setVisibility(View.VISIBLE);
                bindCompanyAppendInfo(viewGroup.getChildAt(0), carrierName, list.get(0).getCarrierLogo(), true);
                bindCompanyAppendInfo(viewGroup.getChildAt(1), FLightINTLListResult.PLANE_SIZE_LIST[list.get(0).getPlaneSize()], null, false);
            } else if (childCount == 1) {
                viewGroup.getChildAt(0).setVisibility(View.VISIBLE);
                bindCompanyAppendInfo(viewGroup.getChildAt(0), carrierName, list.get(0).getCarrierLogo(), true);
                addCompanyAppendInfo(viewGroup, FLightINTLListResult.PLANE_SIZE_LIST[list.get(0).getPlaneSize()], null, false);
            } else {
                addCompanyAppendInfo(viewGroup, carrierName, list.get(0).getCarrierLogo(), true);
                addCompanyAppendInfo(viewGroup, FLightINTLListResult.PLANE_SIZE_LIST[list.get(0).getPlaneSize()], null, false);
            }
        } else if (childCount > 0) {
            viewGroup.getChildAt(0).setVisibility(View.VISIBLE);
            bindCompanyAppendInfo(viewGroup.getChildAt(0), carrierName, list.get(0).getCarrierLogo(), false);
        } else {
            addCompanyAppendInfo(viewGroup, carrierName, list.get(0).getCarrierLogo(), false);
        }
    }

    private void addCompanyAppendInfo(ViewGroup viewGroup, String name, String logoUrl, boolean showDivider) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, name, logoUrl, new Byte(showDivider ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a081c2267621c5dbbeb82b3382da4f08", 4611686018427387904L, new Class[]{ViewGroup.class, String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, name, logoUrl, new Byte(showDivider ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a081c2267621c5dbbeb82b3382da4f08", new Class[]{ViewGroup.class, String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The view is inflated with a null root and then added, so the container supplies default
        // layout params instead of the root params from the layout file.
        View itemView = View.inflate(viewGroup.getContext(), R.layout.trip_iflight_item_company_append_info, null);
        // The chip is attached before it is bound, and the container keeps it for reuse in later
        // binds.
        viewGroup.addView(itemView);
        bindCompanyAppendInfo(itemView, name, logoUrl, showDivider);
    }

    private void bindCompanyAppendInfo(View view, String name, String logoUrl, boolean showDivider) {
        if (PatchProxy.isSupport(new Object[]{view, name, logoUrl, new Byte(showDivider ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "68bf2e80ad6ec52bd638698d39717783", 4611686018427387904L, new Class[]{View.class, String.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, name, logoUrl, new Byte(showDivider ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "68bf2e80ad6ec52bd638698d39717783", new Class[]{View.class, String.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        TextView textView = (TextView) view.findViewById(R.id.company_append_name);
        textView.setText(name);
        // An empty or null logo URL hides the logo view. Otherwise the image is loaded through
        // TextViewUtils.loadImage and the logo is made visible, so a recycled chip never keeps a
        // hidden logo.
        if (TextUtils.isEmpty(logoUrl)) {
            view.findViewById(R.id.logo).setVisibility(View.GONE);
        } else {
            TextViewUtils.loadImage(view.getContext(), logoUrl, null, (ImageView) view.findViewById(R.id.logo));
            view.findViewById(R.id.logo).setVisibility(View.VISIBLE);
        }
        // The divider is set on every bind in both directions, because the same chip can hold a
        // carrier at one time and a plane size at another.
        view.findViewById(R.id.divider).setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    @SuppressLint({"SetTextI18n"})
    public final void bindAirportNames(TextView departView, TextView arriveView, FlightINTLOtaFlightInfo flightINTLOtaFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{departView, arriveView, flightINTLOtaFlightInfo}, this, changeQuickRedirect, false, "c85415facb36ccd0f32e2a2b4c53dfad", 4611686018427387904L, new Class[]{TextView.class, TextView.class, FlightINTLOtaFlightInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{departView, arriveView, flightINTLOtaFlightInfo}, this, changeQuickRedirect, false, "c85415facb36ccd0f32e2a2b4c53dfad", new Class[]{TextView.class, TextView.class, FlightINTLOtaFlightInfo.class}, Void.TYPE);
            return;
        }
        String departAirportName = flightINTLOtaFlightInfo.getDepartAirportName();
        String departStation = flightINTLOtaFlightInfo.getDepartStation();
        // Name and station are joined with no separator. By Java string concatenation, a null part
        // appears as the text "null".
        arriveView.setText(flightINTLOtaFlightInfo.getArriveAirportName() + flightINTLOtaFlightInfo.getArriveStation());
        departView.setText(departAirportName + departStation);
    }
}
