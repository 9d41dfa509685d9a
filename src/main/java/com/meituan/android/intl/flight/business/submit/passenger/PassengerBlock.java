package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.hplus.ripper.block.BlockContainer;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.BaseBlockModel;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.convert.Converter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Block for the passenger section. Its state lives in the block model reached through
 * PassengerBlock2, and it is driven by subscribed events.
 */
public final class PassengerBlock extends RipperBlock<PassengerBlock2> {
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
     * PassengerBlock$1 converts to that model type.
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
        // Events are subscribed only after the base bind, so handlers exist only for bound blocks.
        super.onBind(container);
        subscribeEvents();
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "bb65000b9f940293688e06f0b2f6e246", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "bb65000b9f940293688e06f0b2f6e246", new Class[]{Object.class}, Void.TYPE);
        } else if (((BaseBlockModel) ((PassengerBlock2) this.view).getPassengerBlock()).action == 12) {
            publishEvent("PASSENGER_OPERATION_SUCCESS_EVENT", obj);
        }
    }

    private void subscribeEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9213b43e96bf0c999414328a80727c6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9213b43e96bf0c999414328a80727c6", new Class[0], Void.TYPE);
            return;
        }
        // The first price check fills the view model. A successful passenger operation replaces
        // the passenger list.
        subscribeEvent("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new PassengerBlock$1(this));
        subscribeEvent("PASSENGER_OPERATION_SUCCESS_EVENT", List.class, new PassengerBlock$2(this));
    }
}
