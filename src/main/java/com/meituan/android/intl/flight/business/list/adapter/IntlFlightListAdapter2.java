/*
 * Adapts a list of GoBackFlightInfo items for the international flight list. Each item gets one of
 * four row layouts: one-way flight, round-trip flight, recommendation or nearby route. Each row is
 * bound through an IntlFlightListAdapter helper that sets texts, tags and column widths, using
 * widths computed once from the screen width in the constructor. Prices show either a total or a
 * no-tax price with a tax subtitle, depending on showTotalPrice. While animationEnabled is set,
 * each bound row starts a staggered entry animation counted in animatedCount; when the last one
 * ends, the flag is turned off and every registered AnimationListener is called. Many methods
 * first ask PatchProxy.isSupport and, when it answers true, hand the call to
 * PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.intl.flight.business.list.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.reuse.adapter.BaseListAdapter;
import com.meituan.android.flight.reuse.adapter.BaseListAdapter.ItemViewHolder;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.bean.ota.OtaFlightInfo;
import com.meituan.android.intl.flight.model.international.FlightINTLOtaFlightInfo;
import com.meituan.android.intl.flight.model.international.FlightINTLRecommend;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesView;
import com.meituan.android.trafficayers.utils.AnimatorUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntlFlightListAdapter2 extends BaseListAdapter<GoBackFlightInfo, ItemViewHolder> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Helper instance used only for binding and sizing rows (bindItem, setWidth, bindTagView and
     * the like), created from the constructor's context.
     */
    private IntlFlightListAdapter viewHelper;
    /**
     * Chooses the price shown by bindPrice and the nearby row: true shows the total price, false
     * shows the no-tax price with a formatted tax subtitle.
     */
    public boolean showTotalPrice;
    /**
     * Set once in the constructor; when true, getViewType gives every non-recommendation item the
     * round-trip layout.
     */
    private boolean goBackMode;
    /**
     * Column widths in pixels for one-way rows, 0 until the constructor computes them; sizing in
     * bindItemView is skipped while any checked width is 0.
     */
    private int departWidth;
    private int timeWidth;
    private int stopsWidth;
    private int arriveWidth;
    private int airportWidth;
    /**
     * Column widths for round-trip rows, derived from a narrower content width than the one-way
     * set.
     */
    private int goBackDepartWidth;
    private int goBackTimeWidth;
    private int goBackArriveWidth;
    private int goBackAirportWidth;
    /**
     * Read by bindItemView and EntryAnimatorListener and switched off by clearAnimationFlag once
     * the last running entry animation ends.
     */
    public volatile boolean animationEnabled;
    /**
     * Entry animations started but not yet ended: incremented per bound row, decremented in
     * onAnimationEnd, reset to 0 by setAnimationEnabled.
     */
    private volatile int animatedCount;
    /**
     * Every row view that has started an entry animation, kept so resetAnimatedViews can put
     * interrupted ones back at rest; emptied only by setAnimationEnabled.
     */
    private volatile List<View> animatedViews;
    /**
     * Callbacks run by notifyListeners when the animation count drops to zero or below; null
     * entries are skipped there.
     */
    public volatile List<AnimationListener> listeners;

    public final void setAnimationEnabled(boolean enabled) {
        // The boolean argument is boxed as a Byte of 1 or 0 for the dispatch call.
        if (PatchProxy.isSupport(new Object[]{new Byte((byte)(enabled ? 1 : 0))}, this, patchRedirect, false, "9d1f6f1da0cc8b582e4dcd2b269af4c9", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte)(enabled ? 1 : 0))}, this, patchRedirect, false, "9d1f6f1da0cc8b582e4dcd2b269af4c9", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // Order matters: views are restored while animatedViews still holds them, and only
            // then are the list emptied and the count zeroed.
            this.animationEnabled = enabled;
            this.resetAnimatedViews();
            this.animatedViews.clear();
            // If older animations are still running, each of their onAnimationEnd calls decrements
            // from here, so the count goes to -1 and the first such end turns animation off again.
            this.animatedCount = 0;
        }
    }

    /**
     * True while at least one entry animation started since the last setAnimationEnabled call has
     * not reached onAnimationEnd.
     */
    public final boolean hasAnimatedItems() {
        return this.animatedCount > 0;
    }

    public final void resetAnimatedViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8e1e5dc51afef7045c8fa393e7f9fc7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8e1e5dc51afef7045c8fa393e7f9fc7e", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.animatedViews)) {
            Iterator<View> iterator = this.animatedViews.iterator();

            // The nested loops skip null entries and views already at rest (translationY 0 and
            // alpha 1), so only views stopped part way through their animation are changed; the
            // method returns once the iterator runs out.
            while(true) {
                View view;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        view = iterator.next();
                    } while(view == null);
                } while(view.getTranslationY() == 0.0F && view.getAlpha() == 1.0F);

                // restore the item to its resting state
                ViewCompat.setAlpha(view, 1.0F);
                ViewCompat.setTranslationY(view, 0.0F);
            }
        }
    }

    public final void prependItems(int position, List<GoBackFlightInfo> items) {
        if (PatchProxy.isSupport(new Object[]{new Integer(0), items}, this, patchRedirect, false, "0549583ce73d9ac45d8ed801a6dfc416", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(0), items}, this, patchRedirect, false, "0549583ce73d9ac45d8ed801a6dfc416", new Class[]{Integer.TYPE, List.class}, Void.TYPE);
        } else {
            // A null or empty items list changes nothing. A null dataList is created first, the
            // new items go in front of the existing data in their given order, and the whole list
            // is redrawn.
            if (this.getDataCount() >= 0 && !CollectionUtils.isEmpty(items)) {
                if (this.dataList == null) {
                    this.dataList = new ArrayList<>();
                }

                this.dataList.addAll(0, items);
                this.notifyDataSetChanged();
            }

        }
    }

    public IntlFlightListAdapter2(List<GoBackFlightInfo> list, Context context, boolean goBackMode) {
        super(null);
        if (PatchProxy.isSupport(new Object[]{null, context, new Byte((byte)(goBackMode ? 1 : 0))}, this, patchRedirect, false, "4e14eba7a78f25595d8325abcd9d9b73", 6917529027641081856L, new Class[]{List.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null, context, new Byte((byte)(goBackMode ? 1 : 0))}, this, patchRedirect, false, "4e14eba7a78f25595d8325abcd9d9b73", new Class[]{List.class, Context.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Defaults: total price shown and entry animation on.
            this.showTotalPrice = true;
            this.departWidth = 0;
            this.timeWidth = 0;
            this.stopsWidth = 0;
            this.arriveWidth = 0;
            this.airportWidth = 0;
            this.goBackDepartWidth = 0;
            this.goBackTimeWidth = 0;
            this.goBackArriveWidth = 0;
            this.goBackAirportWidth = 0;
            this.animationEnabled = true;
            this.animatedCount = 0;
            // Both lists are created before any binding, so the animation code never meets a null
            // list.
            this.animatedViews = new ArrayList<>();
            this.listeners = new ArrayList<>();
            this.viewHelper = new IntlFlightListAdapter(context);
            this.goBackMode = goBackMode;
            // One-way columns share the screen width minus 40 dp in parts of 335, and the five
            // parts add up to exactly 335. Example: on a 1080 px screen where 40 dp is 120 px,
            // content is 960 px, so depart gets 960*74/335 = 212, time 197, stops 226, arrive
            // margin 60 and airport 263, each truncated by integer division.
            int contentWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 40.0F);
            this.departWidth = contentWidth * 74 / 335;
            this.timeWidth = contentWidth * 69 / 335;
            this.stopsWidth = contentWidth * 79 / 335;
            this.arriveWidth = contentWidth * 21 / 335;
            this.airportWidth = contentWidth * 92 / 335;
            // Round-trip columns use the screen width minus 65 dp in parts of 310. Example: 1080
            // px with 65 dp at 195 px gives 885 px, so depart is 885*74/310 = 211, time 196,
            // arrive margin 59 and airport 228.
            contentWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 65.0F);
            this.goBackDepartWidth = contentWidth * 74 / 310;
            this.goBackTimeWidth = contentWidth * 69 / 310;
            this.goBackArriveWidth = contentWidth * 21 / 310;
            this.goBackAirportWidth = contentWidth * 80 / 310;
        }
    }

    public final int getViewType(int position) {
        int viewType = 0;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "1f3a7ef31b2e5a9c39cbc5c9557b1fe7", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            viewType = ((Integer)PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "1f3a7ef31b2e5a9c39cbc5c9557b1fe7", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        } else if (((GoBackFlightInfo)this.getItem(position)).getRecommend() != null) {
            viewType = 2;
        } else if (this.goBackMode) {
            viewType = 1;
        } else if (((GoBackFlightInfo)this.getItem(position)).nearRouteView != null) {
            viewType = 3;
        }

        return viewType;
    }

    public final ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Types 0 to 3 map to the one-way, round-trip, recommendation and nearby-route layouts,
        // each wrapped in its own holder class so bindItemView can tell them apart; any other type
        // yields null.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "a0a444bf6d7c3d0d5b3a372e0c6a8244", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class) ? (ItemViewHolder)PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "a0a444bf6d7c3d0d5b3a372e0c6a8244", new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class) : (viewType == 0 ? new SingleViewHolder(this.inflateView(parent, R.layout.trip_iflight_listlitem_flight_info_intl_list)) : (viewType == 1 ? new GoBackViewHolder(this.inflateView(parent, R.layout.trip_iflight_goback_flight_intl_list_item)) : (viewType == 2 ? new RecommendViewHolder(this.inflateView(parent, R.layout.trip_iflight_intl_recommend_layout)) : (viewType == 3 ? new NearbyViewHolder(this.inflateView(parent, R.layout.trip_iflight_listlitem_nearby_airline_intl)) : null))));
    }

    public final void bindItemView(ItemViewHolder holder, Object item, int position) {
        GoBackFlightInfo info = (GoBackFlightInfo)item;
        if (PatchProxy.isSupport(new Object[]{holder, info, new Integer(position)}, this, patchRedirect, false, "8c027aea7c1b2f2ab7a907e96b2810bf", 4611686018427387904L, new Class[]{ItemViewHolder.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, info, new Integer(position)}, this, patchRedirect, false, "8c027aea7c1b2f2ab7a907e96b2810bf", new Class[]{ItemViewHolder.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The holder's class, set in createItemHolder, decides how the item is bound.
            if (holder instanceof SingleViewHolder) {
                if (PatchProxy.isSupport(new Object[]{holder, info}, this, patchRedirect, false, "c6830021ac00ffdb75b7f0efdc1e9c06", 4611686018427387904L, new Class[]{ItemViewHolder.class, GoBackFlightInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{holder, info}, this, patchRedirect, false, "c6830021ac00ffdb75b7f0efdc1e9c06", new Class[]{ItemViewHolder.class, GoBackFlightInfo.class}, Void.TYPE);
                } else {
                    // Registers exposure tracking with its bid and channel, a view key for one-way
                    // rows, and the row's current layout position as index.
                    IcebergTracker.viewEvent(holder.itemView).bid("b_n2587s3z").channel("traffic");
                    IcebergTracker.setViewKey(holder.itemView, "FlightInternationalListAdapter_Single_Item");
                    IcebergTracker.viewData(holder.itemView).setIndex(holder.getLayoutPosition());
                    FlightINTLOtaFlightInfo forward = info.getForward();
                    // The chained setters copy the item's five tags onto the forward leg so
                    // viewHelper.bindItem sees them with the flight data.
                    forward.setA1(info.tagA1).setA2(info.tagA2).setA3(info.tagA3).setA4(info.tagA4).setA5(info.tagA5);
                    this.viewHelper.bindItem(forward, holder);
                    if (PatchProxy.isSupport(new Object[]{holder}, this, patchRedirect, false, "510c258bba7c167c61a781bbb2035ef3", 4611686018427387904L, new Class[]{ItemViewHolder.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{holder}, this, patchRedirect, false, "510c258bba7c167c61a781bbb2035ef3", new Class[]{ItemViewHolder.class}, Void.TYPE);
                    } else if (this.departWidth != 0 && this.stopsWidth != 0 && this.timeWidth != 0 && this.arriveWidth != 0 && this.airportWidth != 0) {
                        this.viewHelper.setWidth(holder.findView(R.id.rl_depart), this.departWidth);
                        this.viewHelper.setWidth(holder.findView(R.id.rl_time), this.timeWidth);
                        this.viewHelper.setLeftMargin(holder.findView(R.id.rl_arrive), this.arriveWidth);
                        this.viewHelper.setWidth(holder.findView(R.id.arrive_airport), this.airportWidth);
                    }

                    // One-way rows show the price subtitle in the a2 view.
                    this.bindPrice(holder, info, R.id.a2);
                }
            } else {
                if (holder instanceof GoBackViewHolder) {
                    if (PatchProxy.isSupport(new Object[]{holder, info}, this, patchRedirect, false, "6de766a9e90e8b425d605f56a8de3404", 4611686018427387904L, new Class[]{ItemViewHolder.class, GoBackFlightInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{holder, info}, this, patchRedirect, false, "6de766a9e90e8b425d605f56a8de3404", new Class[]{ItemViewHolder.class, GoBackFlightInfo.class}, Void.TYPE);
                    } else {
                        IcebergTracker.viewEvent(holder.itemView).bid("b_3yycfvn4").channel("traffic");
                        IcebergTracker.setViewKey(holder.itemView, "FlightInternationalListAdapter_GoBack_Item");
                        IcebergTracker.viewData(holder.itemView).setIndex(holder.getLayoutPosition());
                        if (PatchProxy.isSupport(new Object[]{holder}, this, patchRedirect, false, "47efbc27b9b244415d85e00b92ddedcd", 4611686018427387904L, new Class[]{ItemViewHolder.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{holder}, this, patchRedirect, false, "47efbc27b9b244415d85e00b92ddedcd", new Class[]{ItemViewHolder.class}, Void.TYPE);
                        } else if (this.goBackArriveWidth != 0 && this.goBackDepartWidth != 0 && this.goBackTimeWidth != 0) {
                            this.viewHelper.setWidth(holder.findView(R.id.rl_go_depart), this.goBackDepartWidth);
                            this.viewHelper.setWidth(holder.findView(R.id.rl_go_time), this.goBackTimeWidth);
                            this.viewHelper.setLeftMargin(holder.findView(R.id.rl_go_arrive), this.goBackArriveWidth);
                            this.viewHelper.setWidth(holder.findView(R.id.go_arrive_airport), this.goBackAirportWidth);
                            this.viewHelper.setWidth(holder.findView(R.id.rl_back_depart), this.goBackDepartWidth);
                            this.viewHelper.setWidth(holder.findView(R.id.rl_back_time), this.goBackTimeWidth);
                            this.viewHelper.setLeftMargin(holder.findView(R.id.rl_back_arrive), this.goBackArriveWidth);
                            this.viewHelper.setWidth(holder.findView(R.id.back_arrive_airport), this.goBackAirportWidth);
                        }

                        FlightINTLOtaFlightInfo forward = info.getForward();
                        if (PatchProxy.isSupport(new Object[]{holder, forward}, this, patchRedirect, false, "513ee1235564ed601efac07465b5ac86", 4611686018427387904L, new Class[]{ItemViewHolder.class, FlightINTLOtaFlightInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{holder, forward}, this, patchRedirect, false, "513ee1235564ed601efac07465b5ac86", new Class[]{ItemViewHolder.class, FlightINTLOtaFlightInfo.class}, Void.TYPE);
                        } else {
                            // Outbound leg: departure and arrival times are set, the leg icon
                            // hidden, then airports, stops, carriers and any day offset are bound
                            // through the helper.
                            holder.setText(R.id.go_depart_time, forward.getDepartTime()).setText(R.id.go_arrive_time, forward.getArriveTime()).setVisible(R.id.go_flight_item_icon, false);
                            TextView goDepartAirport = (TextView)holder.findView(R.id.go_depart_airport);
                            TextView goArriveAirport = (TextView)holder.findView(R.id.go_arrive_airport);
                            this.viewHelper.bindAirportNames(goDepartAirport, goArriveAirport, forward);
                            // The bottom row's left margin is reset to 0 before carrier info is
                            // bound, so a reused view does not keep a margin from an earlier bind.
                            this.viewHelper.resetLeftMargin(holder.findView(R.id.ll_go_list_bottom), 0);
                            this.viewHelper.bindStopInfo((TextView)holder.findView(R.id.go_fly_time), (TextView)holder.findView(R.id.go_stops), (TextView)holder.findView(R.id.go_stops_stub_city), forward, holder, R.id.go_stops, R.id.go_time_arrow);
                            this.viewHelper.bindSegmentCompanies(R.id.ll_go_list_bottom, forward, holder);
                            this.viewHelper.showDayOffset(R.id.go_arrive_sub_time, holder, forward);
                            this.viewHelper.applyThemeTextColor(R.id.go_stops, holder);
                        }

                        FlightINTLOtaFlightInfo backward = info.getBackward();
                        if (PatchProxy.isSupport(new Object[]{holder, backward}, this, patchRedirect, false, "c653579c8d4c5796f1e2fd89ac711a3b", 4611686018427387904L, new Class[]{ItemViewHolder.class, FlightINTLOtaFlightInfo.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{holder, backward}, this, patchRedirect, false, "c653579c8d4c5796f1e2fd89ac711a3b", new Class[]{ItemViewHolder.class, FlightINTLOtaFlightInfo.class}, Void.TYPE);
                        } else {
                            // Return leg, bound with the same steps as the outbound leg but with
                            // the back_ view ids.
                            holder.setText(R.id.back_depart_time, backward.getDepartTime()).setText(R.id.back_arrive_time, backward.getArriveTime()).setVisible(R.id.back_flight_item_icon, false);
                            TextView backDepartAirport = (TextView)holder.findView(R.id.back_depart_airport);
                            TextView backArriveAirport = (TextView)holder.findView(R.id.back_arrive_airport);
                            this.viewHelper.bindAirportNames(backDepartAirport, backArriveAirport, backward);
                            this.viewHelper.resetLeftMargin(holder.findView(R.id.ll_back_list_bottom), 0);
                            this.viewHelper.bindStopInfo((TextView)holder.findView(R.id.back_fly_time), (TextView)holder.findView(R.id.back_stops), (TextView)holder.findView(R.id.back_stops_stub_city), backward, holder, R.id.back_stops, R.id.back_time_arrow);
                            this.viewHelper.bindSegmentCompanies(R.id.ll_back_list_bottom, backward, holder);
                            this.viewHelper.showDayOffset(R.id.back_arrive_sub_time, holder, backward);
                            this.viewHelper.applyThemeTextColor(R.id.back_stops, holder);
                        }

                        // Round-trip rows show the price subtitle in the flight_item_discount view
                        // instead of a2.
                        this.bindPrice(holder, info, R.id.flight_item_discount);
                        OtaFlightInfo.ActiveTag tagA3 = info.tagA3;
                        boolean hasTagA3;
                        if (PatchProxy.isSupport(new Object[]{tagA3}, this, patchRedirect, false, "201c8e877e0917adcc854b6c0dd90ffc", 4611686018427387904L, new Class[]{OtaFlightInfo.ActiveTag.class}, Boolean.TYPE)) {
                            hasTagA3 = ((Boolean)PatchProxy.accessDispatch(new Object[]{tagA3}, this, patchRedirect, false, "201c8e877e0917adcc854b6c0dd90ffc", new Class[]{OtaFlightInfo.ActiveTag.class}, Boolean.TYPE)).booleanValue();
                        } else {
                            // An A3 tag counts only when it exists and has nonempty content1 text.
                            hasTagA3 = tagA3 != null && !TextUtils.isEmpty(tagA3.getContent1());
                        }

                        // Both branches rebind the a3 view, so a reused holder is always updated;
                        // a tag without content1 text is passed as null.
                        if (hasTagA3) {
                            this.viewHelper.bindTagView(info.tagA3, (TextView)holder.findView(R.id.a3), true);
                        } else {
                            this.viewHelper.bindTagView(null, (TextView)holder.findView(R.id.a3), true);
                        }
                    }
                } else if (holder instanceof RecommendViewHolder) {
                    if (PatchProxy.isSupport(new Object[]{holder, info}, this, patchRedirect, false, "07780abe5aade4fe603d4c0e6d9f072a", 4611686018427387904L, new Class[]{ItemViewHolder.class, GoBackFlightInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{holder, info}, this, patchRedirect, false, "07780abe5aade4fe603d4c0e6d9f072a", new Class[]{ItemViewHolder.class, GoBackFlightInfo.class}, Void.TYPE);
                    } else {
                        FlightINTLRecommend recommend = info.getRecommend();
                        if (recommend != null) {
                            boolean isOneWay = false;
                            // Trip type 1 is treated as one-way; every other value gets the
                            // round-trip form.
                            if (recommend.getTripType() == 1) {
                                isOneWay = true;
                            }

                            String forwardDate = "";
                            if (!TextUtils.isEmpty(recommend.getForwardDate())) {
                                // A one-way forward date is shown whole; otherwise its first five
                                // characters are dropped. A non-empty date shorter than five
                                // characters makes substring throw
                                // StringIndexOutOfBoundsException.
                                forwardDate = isOneWay ? recommend.getForwardDate() : recommend.getForwardDate().substring(5);
                            }

                            String backwardDate = "";
                            if (!TextUtils.isEmpty(recommend.getBackwardDate())) {
                                // The return date always has its first five characters dropped
                                // when present.
                                backwardDate = recommend.getBackwardDate().substring(5);
                            }

                            // The logo text is chosen by trip type. The total label, go mark and
                            // return block are hidden for one-way recommendations, so only the
                            // outbound date and price remain.
                            holder.setText(R.id.suggest_logo, isOneWay ? "特价\n推荐" : "往返\n推荐").setText(R.id.go_date, forwardDate + " " + recommend.getFromWeek()).setText(R.id.back_date, backwardDate + " " + recommend.getBackWeek()).setText(R.id.price, String.valueOf(recommend.getPrice())).setVisible(R.id.tv_intl_list_recommend_total, !isOneWay).setVisible(R.id.go_mark, !isOneWay).setVisible(R.id.ll_intl_list_recommend_back, !isOneWay);
                            // Tracking bids and view key differ between one-way and round-trip
                            // list modes; click tracking is registered here as well as exposure.
                            if (!this.goBackMode) {
                                IcebergTracker.viewEvent(holder.itemView).bid("b_ud7vfife").channel("traffic");
                                IcebergTracker.clickEvent(holder.itemView).bid("b_5ipe2ota").channel("traffic");
                                IcebergTracker.setViewKey(holder.itemView, "FlightInternationalListAdapter_Single_Suggest");
                            } else {
                                IcebergTracker.viewEvent(holder.itemView).bid("b_7pdbgy5b").channel("traffic");
                                IcebergTracker.clickEvent(holder.itemView).bid("b_ah2uhbme").channel("traffic");
                                IcebergTracker.setViewKey(holder.itemView, "FlightInternationalListAdapter_GoBack_Suggest");
                            }
                        }
                    }
                } else if (holder instanceof NearbyViewHolder) {
                    if (PatchProxy.isSupport(new Object[]{holder, info}, this, patchRedirect, false, "ee1ee838f3ddf1f71cb5d870f7142ef1", 4611686018427387904L, new Class[]{ItemViewHolder.class, GoBackFlightInfo.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{holder, info}, this, patchRedirect, false, "ee1ee838f3ddf1f71cb5d870f7142ef1", new Class[]{ItemViewHolder.class, GoBackFlightInfo.class}, Void.TYPE);
                    } else if (info != null && info.nearRouteView != null) {
                        NearRoutesView nearRouteView = info.nearRouteView;
                        holder.setText(R.id.nearby_airline_departCity, nearRouteView.fromCityName);
                        holder.setText(R.id.nearby_airline_arriveCity, nearRouteView.toCityName);
                        holder.setText(R.id.nearby_airline_trainRecommendInfo, nearRouteView.trainBanner);
                        // Prices are cast to int before display, which truncates: a total of
                        // 1234.9 shows as 1234.
                        if (this.showTotalPrice) {
                            this.viewHelper.bindTagView(new OtaFlightInfo.ActiveTag("含税总价", "#999999"), (TextView)holder.findView(R.id.nearby_airline_price_subtitle), false);
                            holder.setText(R.id.nearby_airline_price, String.valueOf((int)nearRouteView.totalPrice));
                        } else {
                            // The tax value, truncated the same way, is formatted into the tax
                            // string resource to make the subtitle.
                            this.viewHelper.bindTagView(new OtaFlightInfo.ActiveTag(holder.itemView.getContext().getString(R.string.trip_iflight_intl_ota_item_tax, String.valueOf((int)nearRouteView.tax)), "#999999"), (TextView)holder.findView(R.id.nearby_airline_price_subtitle), false);
                            holder.setText(R.id.nearby_airline_price, String.valueOf((int)nearRouteView.price));
                        }
                    }
                }
            }

            View itemView = holder.itemView;
            if (PatchProxy.isSupport(new Object[]{itemView, new Integer(position)}, this, patchRedirect, false, "6fb2796f3234bf3ad9e75d2cdbc64402", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView, new Integer(position)}, this, patchRedirect, false, "6fb2796f3234bf3ad9e75d2cdbc64402", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Runs for every holder type, after its content is bound.
                if (this.animationEnabled) {
                    // The count is raised before the set starts, so an immediately ending
                    // animation cannot take it to zero while other rows are still pending.
                    ++this.animatedCount;
                    // Delay example: position 3 gives 3*190 = 570, divided by 1.8 = 316.67, cast
                    // to 316 ms; position 0 starts at once.
                    AnimatorSet animatorSet = AnimatorUtils.createItemAnimator(itemView);
                    // stagger the entry of each item by its position
                    animatorSet.setStartDelay((long)(position * 190 / 1.8F));
                    animatorSet.addListener(new EntryAnimatorListener(this));
                    animatorSet.start();
                    // Views stay in the list after their animation ends; the list grows with each
                    // bind until setAnimationEnabled empties it.
                    this.animatedViews.add(itemView);
                }

            }
        }
    }

    /**
     * Static so EntryAnimatorListener can call it with the adapter. Listeners run in list order on
     * the thread that ended the animation, and null entries are skipped.
     */
    public static void notifyListeners(IntlFlightListAdapter2 adapter) {
        if (PatchProxy.isSupport(new Object[0], adapter, patchRedirect, false, "ba715a336b1af32154329cb3f500f54e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], adapter, patchRedirect, false, "ba715a336b1af32154329cb3f500f54e", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(adapter.listeners)) {
            Iterator<AnimationListener> iterator = adapter.listeners.iterator();

            while(iterator.hasNext()) {
                AnimationListener listener = iterator.next();
                if (listener != null) {
                    listener.onAnimate();
                }
            }
        }

    }

    /**
     * With showTotalPrice the subtitle is the fixed total-price label and the price is
     * getTotalPrice. Otherwise the subtitle is the tax string resource formatted with getTax, and
     * the price is getPriceNoTaxNoIssurance. subtitleId lets one-way and round-trip rows use
     * different subtitle views.
     */
    private void bindPrice(ItemViewHolder holder, GoBackFlightInfo info, int subtitleId) {
        if (PatchProxy.isSupport(new Object[]{holder, info, new Integer(subtitleId)}, this, patchRedirect, false, "d605f98f2997f95e6ff515fec18f4762", 4611686018427387904L, new Class[]{ItemViewHolder.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, info, new Integer(subtitleId)}, this, patchRedirect, false, "d605f98f2997f95e6ff515fec18f4762", new Class[]{ItemViewHolder.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE);
        } else if (this.showTotalPrice) {
            this.viewHelper.bindTagView(new OtaFlightInfo.ActiveTag("含税总价", "#999999"), (TextView)holder.findView(subtitleId), false);
            holder.setText(R.id.flight_item_price, String.valueOf(info.getTotalPrice()));
        } else {
            this.viewHelper.bindTagView(new OtaFlightInfo.ActiveTag(holder.itemView.getContext().getString(R.string.trip_iflight_intl_ota_item_tax, info.getTax()), "#999999"), (TextView)holder.findView(subtitleId), false);
            holder.setText(R.id.flight_item_price, String.valueOf(info.getPriceNoTaxNoIssurance()));
        }

    }

    /**
     * Turns entry animation off whatever enabled holds and always returns false; onAnimationEnd
     * uses it only for this side effect.
     */
    public static boolean clearAnimationFlag(IntlFlightListAdapter2 adapter, boolean enabled) {
        adapter.animationEnabled = false;
        return false;
    }

    public static int getAnimatedCount(IntlFlightListAdapter2 adapter) {
        return adapter.animatedCount;
    }

    /**
     * Returns the value before the decrement; onAnimationEnd ignores it and reads the count again.
     */
    public static int decrementAnimatedCount(IntlFlightListAdapter2 adapter) {
        return adapter.animatedCount--;
    }

    /**
     * The four holder classes add nothing to ItemViewHolder; their class alone marks the row type
     * for bindItemView.
     */
    private static final class NearbyViewHolder extends ItemViewHolder {
        public NearbyViewHolder(View view) {
            super(view);
        }
    }

    private static final class RecommendViewHolder extends ItemViewHolder {
        public RecommendViewHolder(View view) {
            super(view);
        }
    }

    private static final class GoBackViewHolder extends ItemViewHolder {
        public GoBackViewHolder(View view) {
            super(view);
        }
    }

    private static final class SingleViewHolder extends ItemViewHolder {
        public SingleViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Implemented by callers and added to the public listeners list; onAnimate runs once the last
     * running entry animation ends.
     */
    public interface AnimationListener {
        void onAnimate();
    }

    /**
     * One instance is attached to each row's animator set. It keeps the shared count in step and
     * ends the animation phase when the count runs out.
     */
    public static final class EntryAnimatorListener implements Animator.AnimatorListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final IntlFlightListAdapter2 this$0;

        public EntryAnimatorListener(IntlFlightListAdapter2 intlFlightListAdapter2) {
            this.this$0 = intlFlightListAdapter2;
        }

        /**
         * If animation was switched off after this set was scheduled, the set is cancelled as it
         * starts. Cancelling still delivers onAnimationEnd, so the count is decremented for it too.
         */
        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationStart(Animator animator) {
            if (!this.this$0.animationEnabled && animator instanceof AnimatorSet) {
                ((AnimatorSet) animator).cancel();
            }
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationEnd(Animator animator) {
            // Each set's end lowers the count by one. Reaching zero or below turns animation off,
            // so rows bound later appear without animation, and then every listener is told.
            if (PatchProxy.isSupport(new Object[]{animator}, this, changeQuickRedirect, false, "3336b88c89f7fae1611f8562908965ec", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animator}, this, changeQuickRedirect, false, "3336b88c89f7fae1611f8562908965ec", new Class[]{Animator.class}, Void.TYPE);
            } else {
                IntlFlightListAdapter2.decrementAnimatedCount(this.this$0);
                // The check is zero or below, not only zero, so a count already pushed negative by
                // a reset still ends the phase.
                if (IntlFlightListAdapter2.getAnimatedCount(this.this$0) <= 0) {
                    IntlFlightListAdapter2.clearAnimationFlag(this.this$0, false);
                    IntlFlightListAdapter2.notifyListeners(this.this$0);
                }
            }
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationCancel(Animator animator) {
        }

        @Override // android.animation.Animator.AnimatorListener
        public final void onAnimationRepeat(Animator animator) {
        }
    }
}
