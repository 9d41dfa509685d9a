/*
 * Renders the OTA dialog's bottom bar and forwards the submit tap. createView inflates the layout
 * and keeps its root. Once state 1123 is set and a dialog bean is present, onViewCreated fills the
 * price and tax texts, the insurance line, the seat type and the remaining-ticket count from that
 * bean. getState lazily creates the OtaDialogState that the presenter also writes. onClick sets
 * action 11 and hands control to the presenter's finishWithResult.
 */
package com.meituan.android.intl.flight.business.ota.dialog.bottom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.intl.flight.model.international.INTLOtaInfoItemBean;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.hplus.iceberg.ViewTagger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OtaDialogView extends ViewRipperBlock<OtaDialogState> implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in createView and used by every lookup in onViewCreated, so createView must run before
     * onViewCreated.
     */
    private LinearLayout rootView;
    private TextView submitButton;

    public OtaDialogView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "fb621b4da8725f0026f45c752d30ba4e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "fb621b4da8725f0026f45c752d30ba4e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "2467b0e9a74221728d26bf1b2a7ff6c5", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, patchRedirect, false, "2467b0e9a74221728d26bf1b2a7ff6c5", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout's root must be a LinearLayout for this cast. With attachToRoot false,
        // viewGroup supplies only the context and layout params, and the caller adds the returned
        // view.
        this.rootView = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_iflight_intl_ota_change_bottom, viewGroup, false);
        this.submitButton = (TextView) this.rootView.findViewById(R.id.submit);
        this.submitButton.setOnClickListener(this);
        ViewTagger.bindTag(this.submitButton, "FlightINTLOtaBottomView_Submit");
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "a3f598ca7924edb05e6ec80f6a8549d6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, patchRedirect, false, "a3f598ca7924edb05e6ec80f6a8549d6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        // Both tests are needed: only the presenter's event handler sets 1123, and the cabin
        // section below calls the bean without checking it for null itself.
        if (getState().hasState(1123) && getState().dialogBean != null) {
            INTLOtaDialogBean priceDialogBean = getState().dialogBean;
            // Each section has its own redirect point. A taken redirect replaces only that section
            // and the following sections still run, except for the ticket section's redirect,
            // which returns.
            if (PatchProxy.isSupport(new Object[]{priceDialogBean}, this, patchRedirect, false, "10b8c2e1133febc57bf5ba1ff60072b7", 4611686018427387904L, new Class[]{INTLOtaDialogBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{priceDialogBean}, this, patchRedirect, false, "10b8c2e1133febc57bf5ba1ff60072b7", new Class[]{INTLOtaDialogBean.class}, Void.TYPE);
            } else if (priceDialogBean != null && priceDialogBean.getOtaItemInfo() != null) {
                INTLOtaInfoItemBean otaItemInfo = priceDialogBean.getOtaItemInfo();
                TextView priceView = (TextView) this.rootView.findViewById(R.id.tv_price);
                TextView taxView = (TextView) this.rootView.findViewById(R.id.tv_ota_tax);
                // Both branches set both the tax label and the price, so neither view keeps text
                // from a different bean.
                if (priceDialogBean.isHasTax()) {
                    taxView.setText(this.context.getString(R.string.trip_iflight_intl_ota_item_all_tax));
                    priceView.setText(String.valueOf(otaItemInfo.getTotalPrice()));
                } else {
                    taxView.setText(this.context.getString(R.string.trip_iflight_intl_ota_item_tax, otaItemInfo.getTax()));
                    priceView.setText(String.valueOf(otaItemInfo.getPriceNoTaxNoInsurance()));
                }
                // The insurance line shows only for a positive charge, and a zero or negative
                // charge hides it.
                if (priceDialogBean.getInsuranceCharge() > 0) {
                    ((TextView) this.rootView.findViewById(R.id.tv_insurance)).setVisibility(View.VISIBLE);
                    ((TextView) this.rootView.findViewById(R.id.tv_insurance)).setText(this.context.getString(R.string.trip_iflight_ota_dialog_insurance, Integer.valueOf(priceDialogBean.getInsuranceCharge())));
                } else {
                    this.rootView.findViewById(R.id.tv_insurance).setVisibility(View.GONE);
                }
            }
            INTLOtaDialogBean cabinDialogBean = getState().dialogBean;
            if (PatchProxy.isSupport(new Object[]{cabinDialogBean}, this, patchRedirect, false, "dd7d7b1ead06299a2d1f5eb75e0ec0f9", 4611686018427387904L, new Class[]{INTLOtaDialogBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{cabinDialogBean}, this, patchRedirect, false, "dd7d7b1ead06299a2d1f5eb75e0ec0f9", new Class[]{INTLOtaDialogBean.class}, Void.TYPE);
            } else if (CollectionUtils.isEmpty(cabinDialogBean.getCabinList())) {
                this.rootView.findViewById(R.id.tv_seat_type).setVisibility(View.GONE);
            } else {
                // For cabins Economy, Economy, Business the size is 3 and the first two match, so
                // Economy is shown even though the third differs. For Economy, Business the seat
                // type is hidden.
                int size = cabinDialogBean.getCabinList().size();
                // The cabin is shown only for a single cabin or when the first two cabins match
                boolean showSeatType = size == 1 || (size > 1 && ((String) cabinDialogBean.getCabinList().get(0)).equals(cabinDialogBean.getCabinList().get(1)));
                if (showSeatType) {
                    String cabin = (String) cabinDialogBean.getCabinList().get(0);
                    ((TextView) this.rootView.findViewById(R.id.tv_seat_type)).setText(cabin);
                    this.rootView.findViewById(R.id.tv_seat_type).setVisibility(View.VISIBLE);
                } else {
                    this.rootView.findViewById(R.id.tv_seat_type).setVisibility(View.GONE);
                }
            }
            INTLOtaDialogBean ticketDialogBean = getState().dialogBean;
            // This redirect returns from onViewCreated outright, which skips nothing else because
            // the ticket section comes last.
            if (PatchProxy.isSupport(new Object[]{ticketDialogBean}, this, patchRedirect, false, "3df79384cc976e7ff4a377f23897b867", 4611686018427387904L, new Class[]{INTLOtaDialogBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ticketDialogBean}, this, patchRedirect, false, "3df79384cc976e7ff4a377f23897b867", new Class[]{INTLOtaDialogBean.class}, Void.TYPE);
                return;
            }
            if (ticketDialogBean != null) {
                TextView ticketNumView = (TextView) this.rootView.findViewById(R.id.left_ticket_num);
                // Only counts from 1 to 9 are shown. For example, 5 fills the tickets-left text
                // with 5, while 0, a negative count, or 10 and above hide the view.
                if (ticketDialogBean.getTicketNum() <= 0 || ticketDialogBean.getTicketNum() > 9) {
                    ticketNumView.setVisibility(View.GONE);
                    return;
                }
                ticketNumView.setVisibility(View.VISIBLE);
                ticketNumView.setText(this.context.getString(R.string.trip_iflight_ticket_left, Integer.valueOf(ticketDialogBean.getTicketNum())));
            }
        }
    }

    /**
     * Creates the state on first call and returns the same instance afterwards, so the presenter's
     * writes through getState and the view's reads meet in one object.
     */
    public final OtaDialogState getState() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "48c4255112797da1ea1cead941558808", 4611686018427387904L, new Class[0], OtaDialogState.class)) {
            return (OtaDialogState) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "48c4255112797da1ea1cead941558808", new Class[0], OtaDialogState.class);
        }
        if (this.state == null) {
            this.state = new OtaDialogState();
        }
        return (OtaDialogState) this.state;
    }

    @Override
    public final void onClick(View view) {
        // Only the submit id acts on a tap. Setting action 11 before calling finishWithResult is
        // what makes the presenter finish the activity, because the presenter resets action to 0
        // on every call.
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "878aea8ae80b4ec93d374f5f7c1a765a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "878aea8ae80b4ec93d374f5f7c1a765a", new Class[]{View.class}, Void.TYPE);
        } else if (view.getId() == R.id.submit) {
            ((RipperPresenter) getState()).action = 11;
            getBlock().finishWithResult(null);
        }
    }

    /**
     * Returns getState(), so the state handed out here is the same lazily created object that the
     * view and presenter share.
     */
    @Override
    public final RipperPresenter getBlockState() {
        return getState();
    }
}
