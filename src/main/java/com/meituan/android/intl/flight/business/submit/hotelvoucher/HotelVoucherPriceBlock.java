/*
 * Feeds the hotel voucher cell from price-check results on the ripper event bus. The constructor
 * creates the paired HotelVoucherViewBlock and links it back to this block. onAttach subscribes to
 * first price-check events, stores the coupon info in the view block's presenter and flags it
 * changed, which drives the view block's next updateView. Visibility reports from the view block
 * are republished as DIVIDER_VISIBILITY with the divider's id, so the divider follows the cell.
 */
package com.meituan.android.intl.flight.business.submit.hotelvoucher;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.event.BoolIntPair;
import com.meituan.android.intl.flight.model.international.INTLPriceCheckResult;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HotelVoucherPriceBlock extends RipperBlock<HotelVoucherViewBlock> {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    public HotelVoucherPriceBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "bd899fff8660ec42c02324f5e17f0d06", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "bd899fff8660ec42c02324f5e17f0d06", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        // The view block keeps the fragment manager so it can later show the voucher dialog.
        this.viewBlock = new HotelVoucherViewBlock(context, fragmentManager);
        ((HotelVoucherViewBlock) this.viewBlock).priceBlock = this;
    }

    @Override
    public final void onAttach(Block block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "42f670b9ff96235e459457cf8c0db29d", 4611686018427387904L, new Class[]{Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "42f670b9ff96235e459457cf8c0db29d", new Class[]{Block.class}, Void.TYPE);
            return;
        }
        super.onAttach(block);
        // Registered on each attach, after super.onAttach has run; payloads of the
        // INTL_FIRST_PRICE_CHECK event arrive here as INTLPriceCheckResult.
        subscribe("INTL_FIRST_PRICE_CHECK", INTLPriceCheckResult.class, new Action1<INTLPriceCheckResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(INTLPriceCheckResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "56f533fe0b56df1e3a45979d99931e17", 4611686018427387904L, new Class[]{INTLPriceCheckResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "56f533fe0b56df1e3a45979d99931e17", new Class[]{INTLPriceCheckResult.class}, Void.TYPE);
                } else if (result != null && result.isSuccess()) {
                    // Only a result whose isReal is false replaces the coupon data, and that data
                    // may be null, which then hides the cell. For example, a non-real success
                    // carrying a coupon stores it, and a later real success only redraws with that
                    // same coupon.
                    if (!result.isReal) {
                        ((HotelVoucherViewBlock) HotelVoucherPriceBlock.this.viewBlock).getPresenter().setData(result.getHotelCouponInfo());
                    }
                    ((HotelVoucherViewBlock) HotelVoucherPriceBlock.this.viewBlock).getPresenter().notifyChanged(65535);
                }
            }
        });
    }

    @Override
    public final void onVisibilityChanged(Object visible) {
        if (PatchProxy.isSupport(new Object[]{visible}, this, changeQuickRedirect, false, "14ce2c3cdd0c4ba79e83036a5df98149", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visible}, this, changeQuickRedirect, false, "14ce2c3cdd0c4ba79e83036a5df98149", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        super.onVisibilityChanged(visible);
        // visible must be a Boolean, as HotelVoucherViewBlock passes. The divider with id
        // hotel_voucher_divider follows the cell's visibility.
        publish("DIVIDER_VISIBILITY", new BoolIntPair((Boolean) visible, Integer.valueOf(R.id.hotel_voucher_divider)));
    }
}
