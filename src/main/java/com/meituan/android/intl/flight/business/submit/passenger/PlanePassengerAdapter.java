/*
 * Feeds a list of passengers into rows of a passenger chooser and keeps a shared list of selected
 * passengers in step with taps on those rows. getView binds each row through a recycled
 * ViewHolder, styles it by intlMode and by whether the passenger is complete, and sets two click
 * handlers. A tap on an unselected row must pass checkBeforeSelect and then a policy check in
 * PassengerValidator before the row toggles. isPassengerSelected and findMatchingPassenger decide
 * membership in selectedPassengers by sid, and findMatchingPassenger also uses passengerId in
 * intlMode. Each toggle ends by handing the selected list to the SelectionListener; refusals go to
 * ErrorListener or to a tip dialog.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.order.price.PassengerInsuranceChecker;
import com.meituan.android.intl.flight.common.utils.PassengerValidator;
import com.meituan.android.intl.flight.model.TicketInfo;
import com.meituan.android.intl.flight.model.bean.INTLCheckPolicy;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.bean.ota.OtaInfo;
import com.meituan.android.trafficayers.base.adapter.BaseListAdapter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.DrawableUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each method first asks PatchProxy whether a replacement is registered in quickRedirect; if so,
 * accessDispatch runs it and the method's own body is skipped or its result is returned instead.
 */
public final class PlanePassengerAdapter extends BaseListAdapter<PlanePassengerData> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Receives the policy check's message when a tap is refused; it is package-visible and the
     * constructor does not set it, so it is null until assigned.
     */
    ErrorListener errorListener;
    /**
     * Passed to PassengerValidator.validatePassengerPolicy on every select attempt; the
     * constructor leaves it unset, so it is null until assigned.
     */
    INTLCheckPolicy checkPolicy;
    /**
     * Switches the card-type text, the row styling, the Iceberg tagging and passengerId matching;
     * each bind reads it afresh, so a change shows on the next bind.
     */
    boolean intlMode;
    /**
     * Held exactly as given to the constructor; the adapter adds to and removes from this same
     * object and hands it to onSelectionChanged, so the caller's list sees every change.
     */
    private List<PlanePassengerData> selectedPassengers;
    private SelectionListener listener;
    /**
     * Reference time for every age, adult and ticket-type check, so a passenger's type is judged
     * at departure.
     */
    private long departureTime;
    /**
     * Supplies the ticket count limit in checkBeforeSelect; when null, no count limit applies.
     */
    private TicketInfo ticketInfo;
    /**
     * Each candidate passenger is checked against this rule in checkBeforeSelect before it can be
     * selected.
     */
    private OtaInfo.Rule rule;

    public PlanePassengerAdapter(Context context, List<PlanePassengerData> list, List<PlanePassengerData> selectedPassengers, long departureTime, SelectionListener selectionListener, TicketInfo ticketInfo, OtaInfo.Rule rule) {
        super(context, list);
        if (PatchProxy.isSupport(new Object[]{context, list, selectedPassengers, new Long(departureTime), selectionListener, ticketInfo, rule}, this, quickRedirect, false, "37ef7cc849d86abe321cc946b2d8ea10", 6917529027641081856L, new Class[]{Context.class, List.class, List.class, Long.TYPE, SelectionListener.class, TicketInfo.class, OtaInfo.Rule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, list, selectedPassengers, new Long(departureTime), selectionListener, ticketInfo, rule}, this, quickRedirect, false, "37ef7cc849d86abe321cc946b2d8ea10", new Class[]{Context.class, List.class, List.class, Long.TYPE, SelectionListener.class, TicketInfo.class, OtaInfo.Rule.class}, Void.TYPE);
            return;
        }
        // Rows bind in domestic style until intlMode is changed after construction.
        this.intlMode = false;
        this.selectedPassengers = selectedPassengers;
        this.listener = selectionListener;
        this.departureTime = departureTime;
        this.ticketInfo = ticketInfo;
        this.rule = rule;
    }

    /**
     * Binds one row. It reuses the given view and its ViewHolder when present, fills text,
     * dividers and style for the item at position, and then sets new click handlers that capture
     * this item, holder and position. A null item leaves the row unbound, and the view is returned
     * as it is.
     */
    @Override
    public final View getView(final int position, View view, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), view, viewGroup}, this, quickRedirect, false, "c438bbabe5627757727fd556d02e3780", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), view, viewGroup}, this, quickRedirect, false, "c438bbabe5627757727fd556d02e3780", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Inflation and the findViewById lookups happen once per new row; the ViewHolder stored as
        // the tag lets recycled rows skip them.
        if (view == null) {
            view = inflater.inflate(R.layout.trip_iflight_listitem_choose_pass, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.setPassengerInfoLayout((RelativeLayout) view.findViewById(R.id.rl_passenger_info));
            viewHolder.setPassengerInfoText1((TextView) view.findViewById(R.id.tv_passenger_info1));
            viewHolder.setPassengerInfoText2((TextView) view.findViewById(R.id.tv_passenger_info2));
            viewHolder.setCheckedIcon((ImageView) view.findViewById(R.id.iv_left_checked));
            viewHolder.setEditButton(view.findViewById(R.id.btn_choose_pass_edit));
            viewHolder.setErrorText((TextView) view.findViewById(R.id.tv_passenger_error));
            viewHolder.setDividerBottom(view.findViewById(R.id.passenger_divider));
            viewHolder.setOtherInfoLayout((LinearLayout) view.findViewById(R.id.ll_other_info));
            viewHolder.setDividerTop(view.findViewById(R.id.passenger_divider_top));
            view.setTag(viewHolder);
        }
        final PlanePassengerData item = (PlanePassengerData) getItem(position);
        // When a patch takes over this step, the whole binding is replaced and no click handlers
        // are set here.
        if (PatchProxy.isSupport(new Object[]{item, view, new Integer(position)}, this, quickRedirect, false, "f4acfa2bf74a333cedd5e2414837b3d1", 4611686018427387904L, new Class[]{PlanePassengerData.class, View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, view, new Integer(position)}, this, quickRedirect, false, "f4acfa2bf74a333cedd5e2414837b3d1", new Class[]{PlanePassengerData.class, View.class, Integer.TYPE}, Void.TYPE);
        } else if (item != null) {
            final ViewHolder viewHolder2 = (ViewHolder) view.getTag();
            // The check mark follows membership in selectedPassengers by sid; isPassengerSelected
            // also writes that result into item.isSelectedInList.
            viewHolder2.getCheckedIcon().setSelected(isPassengerSelected(item));
            viewHolder2.getPassengerInfoText1().setText(PassengerInsuranceChecker.getPassengerName(item));
            // The second line reads the card type, two spaces, then the card number; intlMode
            // chooses getINTLCardTypeStr over getCardTypeString.
            viewHolder2.getPassengerInfoText2().setText((this.intlMode ? item.getINTLCardTypeStr(this.context) : item.getCardTypeString(this.context)) + "  " + item.getCardnumString());
            viewHolder2.getPassengerInfoText2().setText(PatchProxy.isSupport(new Object[]{item}, this, quickRedirect, false, "1113a8b38cd62037f3de2bce58201472", 4611686018427387904L, new Class[]{PlanePassengerData.class}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{item}, this, quickRedirect, false, "1113a8b38cd62037f3de2bce58201472", new Class[]{PlanePassengerData.class}, String.class) : this.intlMode ? item.getINTLCardTypeStr(this.context) + "  " + item.getCardnumString() : item.getCardTypeString(this.context) + "  " + item.getCardnumString());
            // This runs before the styling below, which can still replace the error text for an
            // incomplete international passenger.
            updateErrorView(viewHolder2, position);
            // Only the last row hides its bottom divider and only the first row shows its top one;
            // a single row matches both rules, so it shows the top divider and hides the bottom.
            if (position == getCount() - 1) {
                viewHolder2.getDividerBottom().setVisibility(View.GONE);
            } else {
                viewHolder2.getDividerBottom().setVisibility(View.VISIBLE);
            }
            if (position == 0) {
                viewHolder2.getDividerTop().setVisibility(View.VISIBLE);
            } else {
                viewHolder2.getDividerTop().setVisibility(View.GONE);
            }
            // In intlMode the info row is tagged for Iceberg event tracking with a fixed bid,
            // channel and event key.
            if (this.intlMode) {
                com.meituan.hotel.android.hplus.iceberg.Iceberg.bind(view.findViewById(R.id.rl_passenger_info)).bid("b_kvzk7v3p").channel("traffic");
                com.meituan.hotel.android.hplus.iceberg.Iceberg.setEventKey(view.findViewById(R.id.rl_passenger_info), "PlanePassengerAdapter_Edit_Passenger");
            }
            if (PatchProxy.isSupport(new Object[]{item, view, viewHolder2}, this, quickRedirect, false, "c129a7072e6d40c345b26e49b01ef08e", 4611686018427387904L, new Class[]{PlanePassengerData.class, View.class, ViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{item, view, viewHolder2}, this, quickRedirect, false, "c129a7072e6d40c345b26e49b01ef08e", new Class[]{PlanePassengerData.class, View.class, ViewHolder.class}, Void.TYPE);
            } else {
                // Visibility and colour are reset first because a recycled view may come from a
                // row styled by the incomplete-passenger branch, which hides this text and greys
                // the name.
                viewHolder2.getPassengerInfoText2().setVisibility(View.VISIBLE);
                viewHolder2.getPassengerInfoText1().setTextColor(ContextCompat.getColor(this.context, R.color.trip_iflight_black1));
                // There are three styles. A complete international passenger shows sex, age and,
                // for non-adults, a ticket-type tag. An incomplete international passenger is
                // greyed and dropped from the selection. Domestic rows show only the tag.
                if (this.intlMode && !item.notINTLPassenger()) {
                    // The sizes are in sp, so 16 here and 14 in the domestic branch track
                    // the user's font size.
                    viewHolder2.getPassengerInfoText1().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    ((TextView) view.findViewById(R.id.tv_passenger_info3)).setText(item.getSexString(view.getContext()));
                    ((TextView) view.findViewById(R.id.tv_passenger_info4)).setText(item.getAge(this.departureTime) + "岁");
                    viewHolder2.getOtherInfoLayout().setVisibility(View.VISIBLE);
                    // Adults get no tag; every other passenger gets the ticket-type text for its
                    // type at departureTime, drawn on a rounded background.
                    if (!item.isAdult(this.departureTime)) {
                        view.findViewById(R.id.tv_passenger_tag).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_passenger_tag)).setText(item.getTicketTypeString(this.context, item.getType(this.departureTime)));
                        view.findViewById(R.id.tv_passenger_tag).setBackground(DrawableUtils.createRoundDrawable(this.context, 0, ContextCompat.getColor(this.context, R.color.trip_iflight_black4), 0.5f, 2));
                    } else {
                        view.findViewById(R.id.tv_passenger_tag).setVisibility(View.GONE);
                    }
                } else if (this.intlMode && item.notINTLPassenger()) {
                    viewHolder2.getPassengerInfoText1().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    viewHolder2.getPassengerInfoText1().setTextColor(ContextCompat.getColor(this.context, R.color.trip_iflight_black3));
                    viewHolder2.getPassengerInfoText2().setVisibility(View.GONE);
                    viewHolder2.getOtherInfoLayout().setVisibility(View.GONE);
                    // Binding this row deselects the passenger: the check mark is cleared, and any
                    // entry matched by sid or passengerId loses its flag and is removed from
                    // selectedPassengers.
                    viewHolder2.getCheckedIcon().setSelected(false);
                    PlanePassengerData findMatchingPassenger = findMatchingPassenger(item);
                    if (findMatchingPassenger != null) {
                        findMatchingPassenger.isSelectedInList = false;
                        this.selectedPassengers.remove(findMatchingPassenger);
                    }
                    view.findViewById(R.id.tv_passenger_tag).setVisibility(View.GONE);
                    // The error line is reused to ask for the missing details, in grey and without
                    // the tip icon that updateErrorView set earlier.
                    viewHolder2.getErrorText().setVisibility(View.VISIBLE);
                    viewHolder2.getErrorText().setText(R.string.trip_iflight_please_fill_passenger_info);
                    viewHolder2.getErrorText().setTextColor(ContextCompat.getColor(this.context, R.color.trip_iflight_black3));
                    viewHolder2.getErrorText().setCompoundDrawables(null, null, null, null);
                } else {
                    // Domestic rows use the smaller name size and never show the sex and age line.
                    viewHolder2.getPassengerInfoText1().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                    viewHolder2.getOtherInfoLayout().setVisibility(View.GONE);
                    if (!item.isAdult(this.departureTime)) {
                        view.findViewById(R.id.tv_passenger_tag).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.tv_passenger_tag)).setText(item.getTicketTypeString(this.context, item.getType(this.departureTime)));
                        view.findViewById(R.id.tv_passenger_tag).setBackground(DrawableUtils.createRoundDrawable(this.context, 0, ContextCompat.getColor(this.context, R.color.trip_iflight_black4), 0.5f, 2));
                    } else {
                        view.findViewById(R.id.tv_passenger_tag).setVisibility(View.GONE);
                    }
                }
            }
            // A tap on the info row toggles selection. Selecting must pass checkBeforeSelect and
            // then the policy check, while deselecting always goes through.
            viewHolder2.getPassengerInfoLayout().setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect quickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "8929b8c5af7d58bd570657201dbcaf7f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "8929b8c5af7d58bd570657201dbcaf7f", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Only a move from unselected to selected is checked, and the checks see
                    // selectedPassengers as it stands, without this passenger.
                    if (!viewHolder2.getCheckedIcon().isSelected()) {
                        // A false result means a tip was shown or the editor was requested, so the
                        // row stays unselected.
                        if (!PlanePassengerAdapter.checkBeforeSelect(PlanePassengerAdapter.this, item, view2, position)) {
                            return;
                        }
                        // Check the passenger against the booking policy before selecting
                        Context checkContext = PlanePassengerAdapter.this.context;
                        INTLCheckPolicy policy = PlanePassengerAdapter.this.checkPolicy;
                        List<PlanePassengerData> selected = PlanePassengerAdapter.this.selectedPassengers;
                        long time = PlanePassengerAdapter.this.departureTime;
                        String policyError;
                        if (PatchProxy.isSupport(new Object[]{checkContext, new Byte((byte) 1), policy, item, selected, new Long(time)}, null, PassengerValidator.changeQuickRedirect, true, "ff23f7a56af2c1dfd20c742b25e8e41a", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE, INTLCheckPolicy.class, PlanePassengerData.class, List.class, Long.TYPE}, String.class)) {
                            policyError = (String) PatchProxy.accessDispatch(new Object[]{checkContext, new Byte((byte) 1), policy, item, selected, new Long(time)}, null, PassengerValidator.changeQuickRedirect, true, "ff23f7a56af2c1dfd20c742b25e8e41a", new Class[]{Context.class, Boolean.TYPE, INTLCheckPolicy.class, PlanePassengerData.class, List.class, Long.TYPE}, String.class);
                        } else {
                            // The validator takes a list, so the single candidate is wrapped in
                            // checkList and checked against the passengers already selected.
                            List<PlanePassengerData> checkList = new ArrayList<>();
                            checkList.add(item);
                            policyError = PassengerValidator.validatePassengerPolicy(checkContext, true, policy, checkList, selected, time);
                        }
                        // An empty or null message lets the selection go ahead; a message stops it
                        // only when an errorListener is set to receive it.
                        if (!TextUtils.isEmpty(policyError) && PlanePassengerAdapter.this.errorListener != null) {
                            PlanePassengerAdapter.this.errorListener.onErrorMessage(policyError);
                            return;
                        }
                    }
                    // The icon is toggled before the list is updated, so its new state decides
                    // which branch runs below.
                    viewHolder2.getCheckedIcon().setSelected(!viewHolder2.getCheckedIcon().isSelected());
                    // The lookup comes before the branch so that a passenger already present, by
                    // sid or by passengerId in intlMode, is not added twice and is removed when
                    // deselected.
                    PlanePassengerData matchingPassenger = PlanePassengerAdapter.this.findMatchingPassenger(item);
                    if (viewHolder2.getCheckedIcon().isSelected()) {
                        EventTracker.trackEvent(new String[]{PlanePassengerAdapter.this.context.getString(R.string.trip_iflight_cid_passenger_dialog), PlanePassengerAdapter.this.context.getString(R.string.trip_iflight_act_click_select_passenger)});
                        item.isSelectedInList = true;
                        // The item object itself goes into the list, so later changes to its
                        // fields show in the selected list too.
                        if (matchingPassenger == null) {
                            PlanePassengerAdapter.this.selectedPassengers.add(item);
                        }
                        // Recomputed now that the icon is selected, so an adult with no phone
                        // number shows the message at once.
                        PlanePassengerAdapter.this.updateErrorView(viewHolder2, position);
                    } else {
                        if (matchingPassenger != null) {
                            matchingPassenger.isSelectedInList = false;
                            PlanePassengerAdapter.this.selectedPassengers.remove(matchingPassenger);
                        }
                        // A deselected row never shows the phone-number message.
                        viewHolder2.getErrorText().setVisibility(View.GONE);
                    }
                    // After every toggle the listener gets the adapter's own list, not a snapshot.
                    if (PlanePassengerAdapter.this.listener != null) {
                        PlanePassengerAdapter.this.listener.onSelectionChanged(PlanePassengerAdapter.this.selectedPassengers);
                    }
                }
            });
            // Edit requests go only through onPassengerClick; with no listener the tap does
            // nothing, not even the tracking event.
            viewHolder2.getEditButton().setOnClickListener(new View.OnClickListener() {
                public ChangeQuickRedirect quickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view2) {
                    if (PatchProxy.isSupport(new Object[]{view2}, this, quickRedirect, false, "72509c9f6cac571549a2963ae0bc8f0f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view2}, this, quickRedirect, false, "72509c9f6cac571549a2963ae0bc8f0f", new Class[]{View.class}, Void.TYPE);
                    } else if (PlanePassengerAdapter.this.listener != null) {
                        EventTracker.trackEvent(new String[]{PlanePassengerAdapter.this.context.getString(R.string.trip_iflight_cid_passenger_dialog), PlanePassengerAdapter.this.context.getString(R.string.trip_iflight_act_click_edit_passenger)});
                        // The position is the one captured at the latest bind, which matches the
                        // row's current item because listeners are rebound each time.
                        PlanePassengerAdapter.this.listener.onPassengerClick((PlanePassengerData) PlanePassengerAdapter.this.getItem(position));
                    }
                }
            });
        }
        return view;
    }

    /**
     * Decides whether a tap may select a passenger and shows why not. The checks run in order:
     * ticket count, then the rule, then completeness, and the first failure wins. It returns true
     * when the count and rule checks pass and the passenger is either complete or has no listener
     * to be sent to; an incomplete passenger with a listener set goes to onPassengerClick and
     * returns false.
     */
    static boolean checkBeforeSelect(PlanePassengerAdapter planePassengerAdapter, PlanePassengerData planePassengerData, View view, int position) {
        boolean canSelect = false;
        if (PatchProxy.isSupport(new Object[]{planePassengerData, view, new Integer(position)}, planePassengerAdapter, quickRedirect, false, "5568d4c4ca8b6d9d911a0bcbcc01c36f", 4611686018427387904L, new Class[]{PlanePassengerData.class, View.class, Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{planePassengerData, view, new Integer(position)}, planePassengerAdapter, quickRedirect, false, "5568d4c4ca8b6d9d911a0bcbcc01c36f", new Class[]{PlanePassengerData.class, View.class, Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Passengers are counted by type using their age at departureTime.
        PassengerValidator.PassengerTypeCount typeCount = PassengerValidator.countPassengersByType(planePassengerAdapter.selectedPassengers, planePassengerAdapter.departureTime);
        // With no ticketInfo there is no count limit. Otherwise the limit is reached once the
        // selected adults and children (infants take no seat) are as many as the tickets. For
        // example, with 3 tickets and 3 adults selected, a tip is shown and nothing is added.
        if (planePassengerAdapter.ticketInfo != null && typeCount.adultCount + typeCount.childCount >= planePassengerAdapter.ticketInfo.getTotalTicketNum()) {
            // The tip includes the ticket total that was reached.
            DialogUtils.showTip(view, planePassengerAdapter.context.getString(R.string.trip_iflight_dialog_passenger_max_num, Integer.valueOf(planePassengerAdapter.ticketInfo.getTotalTicketNum())));
        } else {
            // The count passed includes this candidate: with 2 already selected, the rule is
            // checked for 3.
            String validatePassengerAgainstRule = PassengerValidator.validatePassengerAgainstRule(planePassengerAdapter.context, planePassengerData, planePassengerAdapter.rule, planePassengerAdapter.departureTime, planePassengerAdapter.selectedPassengers.size() + 1);
            if (!TextUtils.isEmpty(validatePassengerAgainstRule)) {
                DialogUtils.showTip(view, validatePassengerAgainstRule);
            } else {
                // Only notINTLPassenger decides this branch; the string only marks the case and is
                // never shown.
                String fillInfoTip = planePassengerData.notINTLPassenger() ? planePassengerAdapter.context.getResources().getString(R.string.trip_iflight_please_fill_passenger_info) : null;
                if (!TextUtils.isEmpty(fillInfoTip) && planePassengerAdapter.listener != null) {
                    // Opens the editor for the row's current item instead of selecting it.
                    planePassengerAdapter.listener.onPassengerClick((PlanePassengerData) planePassengerAdapter.getItem(position));
                } else {
                    canSelect = true;
                }
            }
        }
        return canSelect;
    }

    /**
     * Returns whether any selected entry has a non-empty sid equal to this passenger's, and stores
     * the answer in isSelectedInList. Entries with an empty sid never match, and unlike
     * findMatchingPassenger this never looks at passengerId.
     */
    private boolean isPassengerSelected(PlanePassengerData planePassengerData) {
        boolean selected = false;
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, quickRedirect, false, "97de1d2c73b1de253d365c65876baeec", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, quickRedirect, false, "97de1d2c73b1de253d365c65876baeec", new Class[]{PlanePassengerData.class}, Boolean.TYPE)).booleanValue();
        }
        // A null or empty selection means not selected.
        if (!CollectionUtils.isEmpty(this.selectedPassengers)) {
            Iterator<PlanePassengerData> it = this.selectedPassengers.iterator();
            while (true) {
                if (it.hasNext()) {
                    PlanePassengerData next = it.next();
                    if (!TextUtils.isEmpty(next.getSid()) && next.getSid().equals(planePassengerData.getSid())) {
                        selected = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        planePassengerData.isSelectedInList = selected;
        return selected;
    }

    /**
     * Returns the first selected entry that shares the candidate's non-empty sid or, in intlMode
     * only, its non-empty passengerId; returns null when none matches or the list is empty. For
     * example, a candidate with an empty sid and passengerId A matches an entry with passengerId A
     * only while intlMode is true.
     */
    private PlanePassengerData findMatchingPassenger(PlanePassengerData planePassengerData) {
        if (PatchProxy.isSupport(new Object[]{planePassengerData}, this, quickRedirect, false, "bc6bd72b5e05a9173b8ab973a7506575", 4611686018427387904L, new Class[]{PlanePassengerData.class}, PlanePassengerData.class)) {
            return (PlanePassengerData) PatchProxy.accessDispatch(new Object[]{planePassengerData}, this, quickRedirect, false, "bc6bd72b5e05a9173b8ab973a7506575", new Class[]{PlanePassengerData.class}, PlanePassengerData.class);
        }
        if (!CollectionUtils.isEmpty(this.selectedPassengers)) {
            Iterator<PlanePassengerData> it = this.selectedPassengers.iterator();
            while (it.hasNext()) {
                PlanePassengerData next = it.next();
                if ((!TextUtils.isEmpty(planePassengerData.getSid()) && TextUtils.equals(next.getSid(), planePassengerData.getSid())) || (this.intlMode && !TextUtils.isEmpty(planePassengerData.getPassengerId()) && TextUtils.equals(planePassengerData.getPassengerId(), next.getPassengerId()))) {
                    return next;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Shows the error line only for a selected adult with no phone number and hides it otherwise.
     * The colour and tip icon are set again each time because the incomplete-passenger styling
     * clears them on recycled views.
     */
    private void updateErrorView(ViewHolder viewHolder, int position) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(position)}, this, quickRedirect, false, "7bcae20ef71efad4a301c09391e0ca8f", 4611686018427387904L, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(position)}, this, quickRedirect, false, "7bcae20ef71efad4a301c09391e0ca8f", new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        viewHolder.getErrorText().setTextColor(ContextCompat.getColor(this.context, R.color.trip_iflight_black3));
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.trip_iflight_ic_ota_celltip_gray);
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // to its intrinsic size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        viewHolder.getErrorText().setCompoundDrawables(drawable, null, null, null);
        viewHolder.getErrorText().setCompoundDrawablePadding(DisplayUtils.dp2px(this.context, 6.0f));
        // The item is read from the adapter by position. An empty phone number on an adult at
        // departureTime gives the message, and every other case gives null, so a child with no
        // phone number gets none.
        String string = (TextUtils.isEmpty(((PlanePassengerData) getItem(position)).getPhonenum()) && ((PlanePassengerData) getItem(position)).isAdult(this.departureTime)) ? this.context.getResources().getString(R.string.trip_iflight_passenger_list_item_error_msg) : null;
        if (!TextUtils.isEmpty(string) && viewHolder.getCheckedIcon().isSelected()) {
            viewHolder.getErrorText().setVisibility(View.VISIBLE);
            viewHolder.getErrorText().setText(string);
            return;
        }
        viewHolder.getErrorText().setVisibility(View.GONE);
    }

    /**
     * Callbacks to the screen: onPassengerClick asks for a passenger to be edited, from the edit
     * button or from a tap on an incomplete passenger, and onSelectionChanged receives the live
     * selected list after each toggle.
     */
    public interface SelectionListener {
        void onPassengerClick(PlanePassengerData planePassengerData);

        void onSelectionChanged(List<PlanePassengerData> list);
    }

    /**
     * Receives the policy validator's message when a selection is refused.
     */
    public interface ErrorListener {
        void onErrorMessage(String message);
    }

    /**
     * Caches one row's child views so recycled rows skip findViewById; getView stores it as the
     * view's tag.
     */
    public static class ViewHolder {
        public static ChangeQuickRedirect quickRedirect;
        private RelativeLayout passengerInfoLayout;
        private TextView passengerInfoText1;
        private TextView passengerInfoText2;
        /**
         * Its selected state is the row's selection state; taps toggle it and updateErrorView
         * reads it.
         */
        private ImageView checkedIcon;
        /**
         * Shared by the phone-number message and the fill-in prompt, so its text, colour and icon
         * are set again on each bind.
         */
        private TextView errorText;
        private View editButton;
        private View dividerBottom;
        private View dividerTop;
        /**
         * Holds the sex and age line, shown only for complete international passengers.
         */
        private LinearLayout otherInfoLayout;

        /**
         * Runs only a registered patch, if there is one; getView fills the fields through the
         * setters.
         */
        public ViewHolder() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "8064da34ecffe698affc88112ca66a4d", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "8064da34ecffe698affc88112ca66a4d", new Class[0], Void.TYPE);
            }
        }

        public ImageView getCheckedIcon() {
            return this.checkedIcon;
        }

        public void setCheckedIcon(ImageView imageView) {
            this.checkedIcon = imageView;
        }

        public LinearLayout getOtherInfoLayout() {
            return this.otherInfoLayout;
        }

        public void setOtherInfoLayout(LinearLayout linearLayout) {
            this.otherInfoLayout = linearLayout;
        }

        public RelativeLayout getPassengerInfoLayout() {
            return this.passengerInfoLayout;
        }

        public void setPassengerInfoLayout(RelativeLayout relativeLayout) {
            this.passengerInfoLayout = relativeLayout;
        }

        public TextView getPassengerInfoText1() {
            return this.passengerInfoText1;
        }

        public void setPassengerInfoText1(TextView textView) {
            this.passengerInfoText1 = textView;
        }

        public TextView getPassengerInfoText2() {
            return this.passengerInfoText2;
        }

        public void setPassengerInfoText2(TextView textView) {
            this.passengerInfoText2 = textView;
        }

        public TextView getErrorText() {
            return this.errorText;
        }

        public void setErrorText(TextView textView) {
            this.errorText = textView;
        }

        public View getEditButton() {
            return this.editButton;
        }

        public void setEditButton(View view) {
            this.editButton = view;
        }

        public View getDividerBottom() {
            return this.dividerBottom;
        }

        public void setDividerBottom(View view) {
            this.dividerBottom = view;
        }

        public View getDividerTop() {
            return this.dividerTop;
        }

        public void setDividerTop(View view) {
            this.dividerTop = view;
        }
    }
}
