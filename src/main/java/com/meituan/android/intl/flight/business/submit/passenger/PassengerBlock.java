/*
 * Binds the passenger section of the flight submit page to block events. A successful first price
 * check is turned by PassengerPriceConverter into a PassengerSubmitViewModel and put into the
 * PassengerBlockModel held by the PassengerBlock2 view, along with policy tips and a seats-left
 * label. A passenger list event replaces the model's passengers and is re-published as
 * PASSENGER_CHANGED_EVENT. The constructor must run unpatched so that the view and its
 * back-reference exist. The handlers only act after onBind has registered them.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.passenger.viewmodel.PassengerSubmitViewModel;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlockModel;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * A RipperBlock whose view is a PassengerBlock2; every handler reads and writes the shared
 * PassengerBlockModel returned by getPassengerBlock().
 */
public final class PassengerBlock extends RipperBlock<PassengerBlock2> {
    /**
     * PatchProxy checks this at the start of each method of this class. When it reports a patch,
     * the call is handed to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PassengerBlock(Context context, FragmentManager manager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, manager}, this, changeQuickRedirect, false, "db2a313ea67eea25bef5d050ebcffc9a", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, manager}, this, changeQuickRedirect, false, "db2a313ea67eea25bef5d050ebcffc9a", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // PassengerBlock2 gets a back-reference to this block. When the patch branch above
        // returns, neither the view block nor this link is set up.
        this.view = new PassengerBlock2(context, manager);
        ((PassengerBlock2) this.view).block = this;
    }

    /**
     * Supplies the converter from INTLPriceCheckResult to PassengerSubmitViewModel.
     * FirstPriceCheckAction converts to that model type.
     */
    public final Converter getConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9322af4063f95c64410ac2be9713aca1", 4611686018427387904L, new Class[0], Converter.class)) {
            return (Converter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9322af4063f95c64410ac2be9713aca1", new Class[0], Converter.class);
        }
        return new PassengerPriceConverter();
    }

    @Override
    public final void onBind(BlockContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "30fe986860e3cac50469facdafb66090", 4611686018427387904L, new Class[]{BlockContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "30fe986860e3cac50469facdafb66090", new Class[]{BlockContainer.class}, Void.TYPE);
            return;
        }
        super.onBind(container);
        // Both handlers are registered each time the block is bound on the unpatched path; before
        // that, no price check or passenger event reaches this block.
        subscribeEvents();
    }

    @Override
    public final void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "bb65000b9f940293688e06f0b2f6e246", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "bb65000b9f940293688e06f0b2f6e246", new Class[]{Object.class}, Void.TYPE);
        } else if (((BaseBlockModel) ((PassengerBlock2) this.view).getPassengerBlock()).action == 12) {
            // The event is forwarded only when the model's action is 12; any other action drops
            // it. This block's own PassengerOperationSuccessAction subscribes to this name with
            // List.class, so the forwarded event is expected to be a passenger list.
            publishEvent("PASSENGER_OPERATION_SUCCESS_EVENT", event);
        }
    }

    private void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9213b43e96bf0c999414328a80727c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9213b43e96bf0c999414328a80727c6", new Class[0], Void.TYPE);
            return;
        }
        // Price check results go to FirstPriceCheckAction and passenger lists go to
        // PassengerOperationSuccessAction; both hold this block so they can reach its view and
        // model.
        subscribeEvent("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new FirstPriceCheckAction(this));
        subscribeEvent("PASSENGER_OPERATION_SUCCESS_EVENT", List.class, new PassengerOperationSuccessAction(this));
    }

    public static final class FirstPriceCheckAction implements Action1<INTLPriceCheckResult> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PassengerBlock passengerBlock;

        public FirstPriceCheckAction(PassengerBlock passengerBlock) {
            this.passengerBlock = passengerBlock;
        }

        /**
         * A null or unsuccessful result is ignored, so the model and view keep their earlier
         * state. A successful one replaces the view model, updates the policy tips and the seat
         * label, and then refreshes the view.
         */
        public final void call(INTLPriceCheckResult iNTLPriceCheckResult) {
            if (PatchProxy.isSupport(new Object[]{iNTLPriceCheckResult}, this, changeQuickRedirect, false, "7180dc2c1d6a3b651ec944ae7af89116", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{iNTLPriceCheckResult}, this, changeQuickRedirect, false, "7180dc2c1d6a3b651ec944ae7af89116", new Class[]{INTLPriceCheckResult.class}, Void.TYPE);
            } else if (iNTLPriceCheckResult != null && iNTLPriceCheckResult.isSuccess()) {
                ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().setViewModel((PassengerSubmitViewModel) this.passengerBlock.convert(iNTLPriceCheckResult, PassengerSubmitViewModel.class));
                // The first result's tips are always taken, even when they are null. Later results
                // replace them only when isReal is set and their tips are non-null. Example: the
                // first check sets tips A; a later non-real check with tips B keeps A.
                if (((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().checkPolicy == null) {
                    ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().checkPolicy = iNTLPriceCheckResult.getPolicyTips();
                } else if (iNTLPriceCheckResult.isReal && iNTLPriceCheckResult.getPolicyTips() != null) {
                    ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().checkPolicy = iNTLPriceCheckResult.getPolicyTips();
                }
                // The seat label is built only when conversion gave a view model. notifyChanged
                // still runs after every successful result, with or without a label.
                if (((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().getViewModel() != null) {
                    PassengerBlockModel passengerBlock = ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock();
                    Context context = this.passengerBlock.context;
                    // This is the maximum seat count from the result, copied by
                    // PassengerPriceConverter into passengerCount.
                    int seatCount = ((PassengerSubmitViewModel) ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().getViewModel()).passengerCount;
                    // A patch on the model's patchRedirect can take over label building;
                    // otherwise, counts above 9 clear the label. For example, 10 seats gives no
                    // label, while 3 seats puts 3 into the trip_iflight_ticket_num_info text.
                    if (PatchProxy.isSupport(new Object[]{context, new Integer(seatCount)}, passengerBlock, PassengerBlockModel.patchRedirect, false, "2bc4b38f0486a4989e2590deb78568e7", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, new Integer(seatCount)}, passengerBlock, PassengerBlockModel.patchRedirect, false, "2bc4b38f0486a4989e2590deb78568e7", new Class[]{Context.class, Integer.TYPE}, Void.TYPE);
                    } else if (seatCount > 9) {
                        passengerBlock.leftTicketText = null;
                    } else {
                        String format = String.format(context.getResources().getString(R.string.trip_iflight_ticket_num_info), new Object[]{Integer.valueOf(seatCount)});
                        // If the formatted resource text is empty, the label is cleared rather
                        // than left as an empty span.
                        if (TextUtils.isEmpty(format)) {
                            passengerBlock.leftTicketText = null;
                        } else {
                            Spannable spannableString;
                            if (PatchProxy.isSupport(new Object[]{context, format}, passengerBlock, PassengerBlockModel.patchRedirect, false, "2220a2384fb9770814543ae3a4d4ddfa", 4611686018427387904L, new Class[]{Context.class, String.class}, Spannable.class)) {
                                spannableString = (Spannable) PatchProxy.accessDispatch(new Object[]{context, format}, passengerBlock, PassengerBlockModel.patchRedirect, false, "2220a2384fb9770814543ae3a4d4ddfa", new Class[]{Context.class, String.class}, Spannable.class);
                            } else {
                                spannableString = new SpannableString(format);
                                // Only the character at index 3 is coloured. The formatted text
                                // must therefore be at least 4 characters long, or setSpan throws
                                // IndexOutOfBoundsException.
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

    public static final class PassengerOperationSuccessAction implements Action1<List> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PassengerBlock passengerBlock;

        public PassengerOperationSuccessAction(PassengerBlock passengerBlock) {
            this.passengerBlock = passengerBlock;
        }

        /**
         * Stores the incoming passenger list on the model, refreshes the view, then announces the
         * stored list. If the handler itself is patched, none of these steps run here.
         */
        public final void call(List list) {
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "14f6161b77ccceb8966560285dc83919", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "14f6161b77ccceb8966560285dc83919", new Class[]{List.class}, Void.TYPE);
                return;
            }
            PassengerBlockModel passengerBlockModel = ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock();
            if (PatchProxy.isSupport(new Object[]{list}, passengerBlockModel, PassengerBlockModel.patchRedirect, false, "2c9f4a7146f04c21405eaac3f395524d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{list}, passengerBlockModel, PassengerBlockModel.patchRedirect, false, "2c9f4a7146f04c21405eaac3f395524d", new Class[]{List.class}, Void.TYPE);
            } else {
                // The model keeps the caller's list object itself, not a copy made here.
                passengerBlockModel.passengers = list;
                // On the unpatched model path, a null list becomes an empty ArrayList, so later
                // readers and the published event see an empty list instead of null.
                if (passengerBlockModel.passengers == null) {
                    passengerBlockModel.passengers = new ArrayList<>();
                }
            }
            ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().notifyChanged(65535);
            // The model's field is read back after the update rather than the raw argument being
            // used, so a null input goes out as the empty list built above.
            this.passengerBlock.publishEvent("PASSENGER_CHANGED_EVENT", ((PassengerBlock2) this.passengerBlock.view).getPassengerBlock().passengers);
        }
    }
}
