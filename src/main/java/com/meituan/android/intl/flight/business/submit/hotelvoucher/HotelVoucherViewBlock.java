/*
 * Renders the hotel voucher cell and opens its detail dialog. createView inflates the cell and
 * sets a click handler that shows INTLHotelVoucherDialogFragment under the tag "detail desc" with
 * the presenter's coupon detail. updateView redraws only when the presenter carries the 65535
 * change flag: it hides the cell for null data and otherwise fills the title, tag and description.
 * Each such redraw reports the resulting visibility to the ripper block. The presenter is created
 * lazily by getPresenter and also handed out by getBlockPresenter.
 */
package com.meituan.android.intl.flight.business.submit.hotelvoucher;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelVoucherViewBlock extends ViewRipperBlock<HotelVoucherPresenter> {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the click handler to the dialog it found under the tag or newly created.
     */
    public INTLHotelVoucherDialogFragment dialogFragment;
    private View voucherView;
    private FragmentManager fragmentManager;

    /**
     * Static accessor that the anonymous click listener uses to read the private fragmentManager.
     */
    public static FragmentManager getFragmentManager(HotelVoucherViewBlock hotelVoucherViewBlock) {
        return hotelVoucherViewBlock.fragmentManager;
    }

    @Override
    public final RipperPresenter getBlockPresenter() {
        // Returns the lazily created presenter, so the base class works on the same
        // HotelVoucherPresenter instance that getPresenter caches.
        return getPresenter();
    }

    public HotelVoucherViewBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "9780a404d72c76f216089032ad9bfc62", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "9780a404d72c76f216089032ad9bfc62", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = fragmentManager;
        }
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8c3671ca8c60895496f2db8493e2f228", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "8c3671ca8c60895496f2db8493e2f228", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated without a parent; the same view is kept in voucherView and is later shown,
        // hidden and filled by updateView.
        this.voucherView = View.inflate(this.context, R.layout.trip_iflight_hotel_voucher_layout, null);
        this.voucherView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9fa424cc3e7fa5e61d4f38848f0aebfb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9fa424cc3e7fa5e61d4f38848f0aebfb", new Class[]{View.class}, Void.TYPE);
                } else {
                    EventTracker.trackClick(HotelVoucherViewBlock.this.context, "b_of4lw64q", "40000225", "点击免费送券cell");
                    // Looking the dialog up by tag first means that a dialog already added under
                    // "detail desc" is reused and not shown a second time.
                    HotelVoucherViewBlock.this.dialogFragment = (INTLHotelVoucherDialogFragment) HotelVoucherViewBlock.getFragmentManager(HotelVoucherViewBlock.this).findFragmentByTag("detail desc");
                    if (HotelVoucherViewBlock.this.dialogFragment == null) {
                        // The data is read without a null check; updateView hides the cell when it
                        // finds null data, and a GONE view takes no clicks.
                        HotelVoucherViewBlock.this.dialogFragment = INTLHotelVoucherDialogFragment.newInstance(HotelVoucherViewBlock.this.getPresenter().getData().hotelCouponDetail);
                        HotelVoucherViewBlock.this.dialogFragment.show(HotelVoucherViewBlock.getFragmentManager(HotelVoucherViewBlock.this), "detail desc");
                    }
                }
            }
        });
        return this.voucherView;
    }

    @Override
    public final void updateView(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "25411f708c34561ff8ef57758c2cba6f", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "25411f708c34561ff8ef57758c2cba6f", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.updateView(view, bundle, viewGroup);
        // After the base update, the cell is touched only when the 65535 flag from
        // HotelVoucherPriceBlock's notifyChanged is present, so other updates leave it as it was.
        if (getPresenter().isChanged(65535)) {
            if (getPresenter().getData() == null) {
                // false is reported before the early return, so the divider is hidden together
                // with the cell.
                getRipperBlock().onVisibilityChanged(false);
                this.voucherView.setVisibility(View.GONE);
                return;
            }
            EventTracker.trackEvent("b_kzt0r5qc", "40000225", "view");
            // A view event is tracked and true is reported on every changed redraw that has data,
            // before the text fields are filled.
            getRipperBlock().onVisibilityChanged(true);
            this.voucherView.setVisibility(View.VISIBLE);
            ((TextView) this.voucherView.findViewById(R.id.tv_left_title)).setText(getPresenter().getData().title);
            // The tag badge appears only for a non-empty tag; the else branch hides it again, so a
            // tag from earlier data does not linger.
            if (!TextUtils.isEmpty(getPresenter().getData().tag)) {
                this.voucherView.findViewById(R.id.tv_left_title_icon).setVisibility(View.VISIBLE);
                ((TextView) this.voucherView.findViewById(R.id.tv_left_title_icon)).setText(getPresenter().getData().tag);
            } else {
                this.voucherView.findViewById(R.id.tv_left_title_icon).setVisibility(View.GONE);
            }
            ((TextView) this.voucherView.findViewById(R.id.tv_mid_desc)).setText(getPresenter().getData().desc);
        }
    }

    public final HotelVoucherPresenter getPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3907e5ea3f2678bb99f0bf3cb9618b57", 4611686018427387904L, new Class[0], HotelVoucherPresenter.class)) {
            return (HotelVoucherPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3907e5ea3f2678bb99f0bf3cb9618b57", new Class[0], HotelVoucherPresenter.class);
        }
        // Created on first use and cached in the inherited presenter field; later calls return the
        // cached instance.
        if (this.presenter == null) {
            this.presenter = new HotelVoucherPresenter();
        }
        return (HotelVoucherPresenter) this.presenter;
    }
}
