/*
 * Builds and fills the list of add-info product rows on the flight submit page. createView
 * inflates a vertical container. onViewCreated must run after it. With no add-info entries it
 * hides the list and reports FALSE to the ripper block; otherwise it reports TRUE, shows the list
 * and rebuilds one AirlineProductItemView per presenter item when the presenter reports a change.
 * getPresenter creates the presenter lazily from the block's event bus and data. Tapping a row's
 * name opens a description dialog, and tapping its content asks the block to update again, but
 * only once post data for passengers exists.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.flight.reuse.business.dialog.TicketDescDialogFragment;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.itemview.ProductItem;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddInfoBlock3 extends ViewRipperBlock<AddInfoPresenter> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both to look up an open description dialog by its tag and to show a new one.
     */
    private FragmentManager fragmentManager;
    /**
     * Assigned only in createView, and onViewCreated dereferences it, so createView has to run
     * first.
     */
    private LinearLayout productContainer;

    /**
     * Static route to the ripper block, so the anonymous row listener can trigger an update.
     */
    public static RipperBlock getBlock(AddInfoBlock3 block) {
        return block.getRipperBlock();
    }

    public AddInfoBlock3(Context context, FragmentManager fragmentManager) {
        super(context);
        // When the guard dispatches, the dispatched call replaces this body and the field is not
        // assigned here.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "515d328a23f2ad669f9852de6ade053b", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "515d328a23f2ad669f9852de6ade053b", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = fragmentManager;
        }
    }

    /**
     * Going through getPresenter means that asking for the presenter also creates it on first use.
     */
    public final RipperPresenter providePresenter() {
        return getPresenter();
    }

    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "ecdc264d74246a898d0f322012032290", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "ecdc264d74246a898d0f322012032290", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflating with the parent but attachToRoot false gives the view layout params from that
        // parent without adding it. With a null parent the params stay null, which the check below
        // allows for.
        this.productContainer = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.trip_iflight_layout_submit_insurance_block2, viewGroup, false);
        // Items are stacked vertically with a divider only
        // between them.
        this.productContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        this.productContainer.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.trip_iflight_left_divider));
        this.productContainer.setOrientation(LinearLayout.VERTICAL);
        if (this.productContainer.getLayoutParams() != null) {
            // The cast assumes the parent produced margin params. Only the top margin is cleared;
            // the other margins are kept.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) this.productContainer.getLayoutParams();
            marginLayoutParams.topMargin = 0;
            this.productContainer.setLayoutParams(marginLayoutParams);
        }
        return this.productContainer;
    }

    private void showBaggageDialog(ProductItem productItem) {
        if (PatchProxy.isSupport(new Object[]{productItem}, this, changeQuickRedirect, false, "3792f7948e05e81d7ddf8774fa97d8d0", 4611686018427387904L, new Class[]{ProductItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productItem}, this, changeQuickRedirect, false, "3792f7948e05e81d7ddf8774fa97d8d0", new Class[]{ProductItem.class}, Void.TYPE);
        } else if (((TicketDescDialogFragment) this.fragmentManager.findFragmentByTag("baggage desc")) == null) {
            TicketDescDialogFragment.newInstance(productItem.details, productItem.name).show(this.fragmentManager, "baggage desc");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "43ffbc929e9955b902cb75e151dd4392", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "43ffbc929e9955b902cb75e151dd4392", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle, viewGroup);
        // With no add-info entries (or no price check yet: the first draw comes before it) the
        // container is hidden (GONE) and the block reports FALSE. The state is still set to 1.
        if (getPresenter().getModel() == null || CollectionUtils.isEmpty(getPresenter().getModel().addInfoList)) {
            this.productContainer.setVisibility(View.GONE);
            getPresenter().action = 1;
            getRipperBlock().update(Boolean.FALSE);
            return;
        }
        getPresenter().action = 1;
        getRipperBlock().update(Boolean.TRUE);
        this.productContainer.setVisibility(View.VISIBLE);
        // Rows are rebuilt only when the presenter reports a change for this mask. Otherwise the
        // rows already in the container stay as they are.
        if (getPresenter().hasChanged(65535)) {
            // Clearing first keeps a rebuild from appending a second copy of every row.
            this.productContainer.removeAllViews();
            for (ProductItem productItem : getPresenter().productItems) {
                AirlineProductItemView airlineProductItemView = new AirlineProductItemView(this.context);
                airlineProductItemView.setOnItemClickListener(new ProductItem.ItemListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onItemSelected(ProductItem item) {
                        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d2a279661a80b3dcd36ed8554b624443", 4611686018427387904L, new Class[]{ProductItem.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d2a279661a80b3dcd36ed8554b624443", new Class[]{ProductItem.class}, Void.TYPE);
                        } else {
                            // Tapping the name logs a click and opens a dialog built from the
                            // item's details and name.
                            EventTracker.trackClick((Activity) AddInfoBlock3.this.context, "b_4y5t8e2r", "40000225", null);
                            AddInfoBlock3.this.showBaggageDialog(item);
                        }
                    }

                    @Override
                    public final void onItemChanged(ProductItem item) {
                        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "5deb925f69359508bba534e7e6b03726", 4611686018427387904L, new Class[]{ProductItem.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "5deb925f69359508bba534e7e6b03726", new Class[]{ProductItem.class}, Void.TYPE);
                        } else if (CollectionUtils.isEmpty(AddInfoBlock3.this.getPresenter().postDataList)) {
                            // A null or empty post data list means no eligible passengers yet. The
                            // user is asked to add a passenger, and no update is triggered.
                            DialogUtils.showMessage(AddInfoBlock3.this.context, "请添加乘机人");
                        } else {
                            EventTracker.trackClick((Activity) AddInfoBlock3.this.context, "b_48jsxyyz", "40000225", null);
                            // Action 2 is set before update(null), so this pass is marked as
                            // coming from a row change rather than with the value 1 that
                            // onViewCreated sets.
                            AddInfoBlock3.this.getPresenter().action = 2;
                            AddInfoBlock3.getBlock(AddInfoBlock3.this).update(null);
                        }
                    }
                });
                // The row is attached before setData, so the visibility and text that setData
                // applies land on a view already in the container.
                this.productContainer.addView(airlineProductItemView);
                airlineProductItemView.setData(productItem);
            }
        }
    }

    public final AddInfoPresenter getPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7520c1aef7a1a1d65f3eff5478988663", 4611686018427387904L, new Class[0], AddInfoPresenter.class)) {
            return (AddInfoPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7520c1aef7a1a1d65f3eff5478988663", new Class[0], AddInfoPresenter.class);
        }
        // On lazy creation the event bus is assigned before setModel, because setModel builds post
        // data by querying that bus and then posts on it.
        if (this.presenter == null) {
            this.presenter = new AddInfoPresenter();
            ((AddInfoPresenter) this.presenter).eventCenter = getRipperBlock().getEventBus();
            ((AddInfoPresenter) this.presenter).setModel((BaggageBuilder) getRipperBlock().getData());
        }
        return (AddInfoPresenter) this.presenter;
    }
}
