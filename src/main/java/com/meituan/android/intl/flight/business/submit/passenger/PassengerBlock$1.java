package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.passenger.viewmodel.PassengerSubmitViewModel;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the first price check. Null or failed results are ignored entirely, with no notify.
 * Otherwise it builds the view model, keeps the policy tips, derives the remaining-seat text and
 * notifies with 65535.
 */
public final class PassengerBlock$1 implements Action1<INTLPriceCheckResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PassengerBlock passengerBlock;

    public PassengerBlock$1(PassengerBlock passengerBlock) {
        this.passengerBlock = passengerBlock;
    }

    public final void call(INTLPriceCheckResult iNTLPriceCheckResult) {
        if (PatchProxy.isSupport(new Object[]{iNTLPriceCheckResult}, this, changeQuickRedirect, false, "7180dc2c1d6a3b651ec944ae7af89116", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{iNTLPriceCheckResult}, this, changeQuickRedirect, false, "7180dc2c1d6a3b651ec944ae7af89116", new Class[]{INTLPriceCheckResult.class}, Void.TYPE);
        } else if (iNTLPriceCheckResult != null && iNTLPriceCheckResult.isSuccess()) {
            ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().setViewModel((PassengerSubmitViewModel) this.passengerBlock.convert(iNTLPriceCheckResult, PassengerSubmitViewModel.class));
            // The first tips are always taken, even when null. After that they are replaced only
            // by a result with isReal set and non-null tips, so a null never overwrites existing
            // tips.
            if (((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().checkPolicy == null) {
                ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().checkPolicy = iNTLPriceCheckResult.getPolicyTips();
            } else if (iNTLPriceCheckResult.isReal && iNTLPriceCheckResult.getPolicyTips() != null) {
                ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().checkPolicy = iNTLPriceCheckResult.getPolicyTips();
            }
            // When conversion yields no view model, leftTicketText keeps its previous value.
            if (((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().getViewModel() != null) {
                PassengerBlockModel passengerBlock = ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock();
                Context context = this.passengerBlock.context;
                int i = ((PassengerSubmitViewModel) ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().getViewModel()).passengerCount;
                if (PatchProxy.isSupport(new Object[]{context, new Integer(i)}, passengerBlock, PassengerBlockModel.patchRedirect, false, "2bc4b38f0486a4989e2590deb78568e7", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, new Integer(i)}, passengerBlock, PassengerBlockModel.patchRedirect, false, "2bc4b38f0486a4989e2590deb78568e7", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
                } else if (i > 9) {
                    passengerBlock.leftTicketText = null;
                } else {
                    // Formats the seat count into the resource string; an empty result clears the
                    // text instead of setting an empty span.
                    String format = String.format(context.getResources().getString(R.string.trip_iflight_ticket_num_info), new Object[]{Integer.valueOf(i)});
                    if (TextUtils.isEmpty(format)) {
                        passengerBlock.leftTicketText = null;
                    } else {
                        Spannable spannableString;
                        if (PatchProxy.isSupport(new Object[]{context, format}, passengerBlock, PassengerBlockModel.patchRedirect, false, "2220a2384fb9770814543ae3a4d4ddfa", 4611686018427387904L, new Class[]{Context.class, String.class}, Spannable.class)) {
                            spannableString = (Spannable) PatchProxy.accessDispatch(new Object[]{context, format}, passengerBlock, PassengerBlockModel.patchRedirect, false, "2220a2384fb9770814543ae3a4d4ddfa", new Class[]{Context.class, String.class}, Spannable.class);
                        } else {
                            spannableString = new SpannableString(format);
                            // Colors the single character at index 3 (range 3 to 4, flag 33 =
                            // SPAN_EXCLUSIVE_EXCLUSIVE). This lines up with the count only if the
                            // formatted string puts it there; counts 0 to 9 are one character
                            // wide. Text shorter than 4 characters makes setSpan throw.
                            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.trip_iflight_delete_bottom_text)), 3, 4, 33);
                        }
                        passengerBlock.leftTicketText = spannableString;
                    }
                }
            }
            ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().notifyChanged(65535);
        }
    }
}
