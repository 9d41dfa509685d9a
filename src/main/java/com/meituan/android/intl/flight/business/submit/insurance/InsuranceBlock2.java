/*
 * Builds the insurance section of an order submission page and keeps its checkbox in step with a
 * shared InsuranceBlockController. createView inflates the layout, hides the fdi section and wires
 * click listeners. onBindView then reads the controller's data and flags to initialise the
 * section, resync the checkbox or open the description dialog. onClick opens that dialog or pushes
 * the checkbox state through update on the ripper block. Before that update it may show a
 * confirmation dialog when the two adult prices differ. The controller is created lazily by
 * getController, and its action field is set before each update call.
 */
package com.meituan.android.intl.flight.business.submit.insurance;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.reuse.business.dialog.InsuranceDescDialogFragment;
import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockController;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlockView;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class InsuranceBlock2 extends RipperBlockView<InsuranceBlockController> implements View.OnClickListener {

    /**
     * Passed to the PatchProxy.isSupport checks in this class; when a check reports support,
     * accessDispatch runs in place of the local body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned only in createView, so createView must run before onBindView or initInsuranceBlock
     * dereference it.
     */
    private LinearLayout insuranceLayout;
    /**
     * Holds the visible selection; onClick and the decline listener read isChecked from it and
     * pass that value to update.
     */
    private CheckBox insuranceCheckBox;
    /**
     * Used only by showDescDialog, which returns without showing anything while this is null.
     */
    private FragmentManager fragmentManager;

    public InsuranceBlock2(final Context context, final FragmentManager fragmentManager) {
        super(context);

        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "1e0cc8d33e4ac44775b1cf4caf934912", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "1e0cc8d33e4ac44775b1cf4caf934912", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            this.fragmentManager = fragmentManager;
        }
    }

    /**
     * Returns the same cached controller that getController creates on first use.
     */
    @Override
    public final RipperBlockController getBlockController() {
        return getController();
    }

    public final View createView(final Bundle bundle, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fe8637def4f6e573fd44424a2a524205", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "fe8637def4f6e573fd44424a2a524205", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // Inflated with a null parent, so the caller that attaches the returned view decides
            // its layout params.
            this.insuranceLayout = (LinearLayout) View.inflate(this.context, R.layout.trip_iflight_layout_submit_insurance_block, null);

            // The fdi section starts hidden, and nothing shown here makes it visible again.
            this.insuranceLayout.findViewById(R.id.fdi_insurance_a).setVisibility(View.GONE);

            // Draws the divider drawable only between children, not before the first or after the
            // last.
            this.insuranceLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            this.insuranceLayout.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.trip_iflight_left_divider));
            this.insuranceLayout.setOrientation(LinearLayout.VERTICAL);

            // onClick branches only on aai_insurance_a_text and aai_insurance_a_checkbox_layout,
            // so clicks from the fdi views registered here match neither branch.
            this.insuranceLayout.findViewById(R.id.aai_insurance_a_text).setOnClickListener(this);
            this.insuranceLayout.findViewById(R.id.fdi_insurance_a_text).setOnClickListener(this);
            this.insuranceCheckBox = (CheckBox) this.insuranceLayout.findViewById(R.id.aai_insurance_a_checkbox);
            // The click listener sits on the surrounding layout rather than the checkbox, and
            // onClick reads the checkbox's current state from there.
            this.insuranceLayout.findViewById(R.id.aai_insurance_a_checkbox_layout).setOnClickListener(this);
            this.insuranceLayout.findViewById(R.id.fdi_insurance_a_checkbox_layout).setOnClickListener(this);

            return this.insuranceLayout;
        }
    }

    @Override
    public final void onBindView(final View view, final Bundle bundle, final ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1283d82a750f067d942f8548e55d21b1", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "1283d82a750f067d942f8548e55d21b1", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The super implementation runs first, before any view changes below.
        super.onBindView(view, bundle, viewGroup);
        // Without data the aai section is hidden and no flag is handled, so the checkbox keeps
        // whatever state it already had.
        if (getController().getData() == null) {
            this.insuranceLayout.findViewById(R.id.aai_insurance_a).setVisibility(View.GONE);
            return;
        }

        // The flag checks are independent ifs, so one bind can run several of them; for example,
        // flags 65535 and 2 together first initialise the section and then open the dialog.
        if (getController().hasFlag(65535)) {
            initInsuranceBlock();
            this.insuranceCheckBox.setChecked(getController().insuranceChecked);
        }

        // This only resyncs the checkbox from the controller, without touching visibility or
        // calling update.
        if (getController().hasFlag(1)) {
            this.insuranceCheckBox.setChecked(getController().insuranceChecked);
        }

        // Opens the description dialog at index 0 with the controller's descriptions.
        if (getController().hasFlag(2)) {
            showDescDialog(0, getController().insuranceDescs);
        }
    }

    @Override
    public final void onClick(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "62be08753d62ba58a811d1bac12766c6", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "62be08753d62ba58a811d1bac12766c6", new Class[]{View.class}, Void.TYPE);
            return;
        }

        // A tap on the text opens the description dialog and then records the click; the tracking
        // call casts context to Activity.
        if (view.getId() == R.id.aai_insurance_a_text) {
            showDescDialog(0, getController().insuranceDescs);
            EventTracker.trackPageClick((Activity) this.context, "b_px77cuek", "40000225", (Map) null);
        } else if (view.getId() == R.id.aai_insurance_a_checkbox_layout) {
            EventTracker.trackPageClick((Activity) this.context, "b_hwdzw7vb", "40000225", (Map) null);
            final InsuranceBlockController blockController = getController();
            final Context blockContext = this.context;
            // Tip shown before cancelling the insurance; null when both amounts are equal
            String tips;
            if (PatchProxy.isSupport(new Object[]{blockContext}, blockController, InsuranceBlockController.changeQuickRedirect, false, "bf4054f6259c7c4bf5cc3912c9c2213a", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
                tips = (String) PatchProxy.accessDispatch(new Object[]{blockContext}, blockController, InsuranceBlockController.changeQuickRedirect, false, "bf4054f6259c7c4bf5cc3912c9c2213a", new Class[]{Context.class}, String.class);
            } else {
                // For example, adultProfitPrice 30 and adultPrice 20 format the tip string with
                // the two labels, then 30 and 20; if both were 20, tips would be null.
                final int originalAmount = blockController.getData().adultProfitPrice;
                final int currentAmount = blockController.getData().adultPrice;
                if (originalAmount != currentAmount) {
                    tips = blockContext.getResources().getString(R.string.trip_iflight_dialog_cancel_aai_tips, "航意险", "航意险", Integer.valueOf(originalAmount), Integer.valueOf(currentAmount));
                } else {
                    tips = null;
                }
            }
            // The dialog appears only when a tip exists, the user has not already declined once
            // and the checkbox is checked; otherwise the else branch updates directly.
            if (!TextUtils.isEmpty(tips) && !getController().purchaseConfirmed && this.insuranceCheckBox.isChecked()) {
                EventTracker.trackEvent("b_a3es62wm", "提交订单页-国际机票", "“保险购买”提示窗_view", null, "view");
                // Handles the decline choice: it records the decline, then pushes the unchanged
                // checkbox state through update with action 1.
                final DialogInterface.OnClickListener notBuyListener = new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "a0e488229d25c821e0332ca10a6a0e01", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "a0e488229d25c821e0332ca10a6a0e01", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Set before update, so later taps skip the dialog; nothing in these files
                        // sets it back to false.
                        InsuranceBlock2.this.getController().purchaseConfirmed = true;
                        EventTracker.trackClick("b_tzqvh55h", "提交订单页-国际机票", "“保险购买”提示窗-就不买");
                        // Checks that the ripper block is still present, because the dialog can be
                        // answered after the block has changed.
                        if (InsuranceBlock2.presenterOf(InsuranceBlock2.this) != null) {
                            InsuranceBlock2.this.getController().action = 1;
                            InsuranceBlock2.controllerOf(InsuranceBlock2.this).update(InsuranceBlock2.getInsuranceCheckBox(InsuranceBlock2.this).isChecked());
                        }
                    }
                };
                if (PatchProxy.isSupport(new Object[]{tips, notBuyListener}, this, changeQuickRedirect, false, "2762e8c6910fbff7310499bb168f69a5", 4611686018427387904L, new Class[]{String.class, DialogInterface.OnClickListener.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tips, notBuyListener}, this, changeQuickRedirect, false, "2762e8c6910fbff7310499bb168f69a5", new Class[]{String.class, DialogInterface.OnClickListener.class}, Void.TYPE);
                } else if (this.context instanceof Activity) {
                    // The first listener only tracks the click and dismisses the dialog, so the
                    // controller and checkbox stay as they were; the second is notBuyListener.
                    DialogUtils.showConfirmDialog((Activity) this.context, "", tips, 0, false,
                            this.context.getResources().getString(R.string.trip_iflight_dialog_just_buy),
                            this.context.getResources().getString(R.string.trip_iflight_dialog_just_not_buy),
                            new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;
                                @Override
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "d6f4288665db1998322f9f8b30bff0be", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, "d6f4288665db1998322f9f8b30bff0be", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    EventTracker.trackClick("b_7sh8lba8", "提交订单页-国际机票", "“保险购买”提示窗-还是买吧");
                                    dialogInterface.dismiss();
                                }
                            },
                            notBuyListener);
                }
            } else {
                // Sets action before update so that whatever update triggers sees action 1.
                getController().action = 1;
                controllerOf(this).update(this.insuranceCheckBox.isChecked());
            }
        }
    }

    /**
     * Static accessor that lets the anonymous listener reach the ripper block; it returns the same
     * object as controllerOf.
     */
    public static RipperBlock presenterOf(InsuranceBlock2 insuranceBlock2) {
        return insuranceBlock2.getRipperBlock();
    }

    /**
     * Lets the anonymous listener read the checkbox field.
     */
    public static CheckBox getInsuranceCheckBox(InsuranceBlock2 insuranceBlock2) {
        return insuranceBlock2.insuranceCheckBox;
    }

    /**
     * Returns the ripper block on which update is called.
     */
    public static RipperBlock controllerOf(InsuranceBlock2 insuranceBlock2) {
        return insuranceBlock2.getRipperBlock();
    }

    /**
     * Requires non-null data, which onBindView checks before calling it. It shows or hides the aai
     * section from hasInsurance and reports that choice through update.
     */
    private void initInsuranceBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "245d678b50ee38578e330c1c79038508", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "245d678b50ee38578e330c1c79038508", new Class[0], Void.TYPE);
            return;
        }
        // Action 4 is set before either update call below, so both branches report it.
        getController().action = 4;
        if (getController().getData().hasInsurance) {
            this.insuranceLayout.findViewById(R.id.aai_insurance_a).setVisibility(View.VISIBLE);
            final TextView textView = (TextView) this.insuranceLayout.findViewById(R.id.aai_insurance_a_detail);
            // Formats the detail text from the data's totalPrice and the controller's totalCount,
            // in that order.
            textView.setText(this.context.getResources().getString(R.string.trip_iflight_insurance_detail, getController().getData().totalPrice, getController().totalCount));
            controllerOf(this).update(true);
        } else {
            this.insuranceLayout.findViewById(R.id.aai_insurance_a).setVisibility(View.GONE);
            controllerOf(this).update(false);
        }
    }

    /**
     * n is passed to newInstance as the starting index. list only decides whether a dialog opens,
     * while the items come from the controller's insuranceDescs; both callers pass that same list.
     */
    private void showDescDialog(final int n, final List<Desc> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(n), list}, this, changeQuickRedirect, false, "668c9d65ef504759defa994ddfc4e7d6", 4611686018427387904L, new Class[]{Integer.TYPE, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(n), list}, this, changeQuickRedirect, false, "668c9d65ef504759defa994ddfc4e7d6", new Class[]{Integer.TYPE, List.class}, Void.TYPE);
            return;
        }
        // Returns silently when there is no data, no fragment manager, or an empty or null list.
        if (getController().getData() == null) {
            return;
        }

        if (this.fragmentManager == null || CollectionUtils.isEmpty(list)) {
            return;
        }

        // Looking up the tag stops a second dialog from opening while one is already showing.
        final InsuranceDescDialogFragment insuranceDescDialogFragment = (InsuranceDescDialogFragment) this.fragmentManager.findFragmentByTag("insurance desc");
        if (insuranceDescDialogFragment == null) {
            final InsuranceBlockController blockController = getController();
            ArrayList<InsuranceDescDialogFragment.DescItem> descItems;
            if (PatchProxy.isSupport(new Object[0], blockController, InsuranceBlockController.changeQuickRedirect, false, "bd4c2299d79969c44f44dd04c5494fd0", 4611686018427387904L, new Class[0], ArrayList.class)) {
                descItems = (ArrayList<InsuranceDescDialogFragment.DescItem>) PatchProxy.accessDispatch(new Object[0], blockController, InsuranceBlockController.changeQuickRedirect, false, "bd4c2299d79969c44f44dd04c5494fd0", new Class[0], ArrayList.class);
            } else {
                // Builds a single DescItem of type 0 that wraps all of the controller's
                // descriptions.
                descItems = new ArrayList<>();
                final InsuranceDescDialogFragment.DescItem descItem = new InsuranceDescDialogFragment.DescItem();
                descItem.type = 0;
                descItem.title = "航意险说明";
                descItem.descs = blockController.insuranceDescs;
                descItems.add(descItem);
            }
            // Showing with the same tag lets the lookup above find this dialog on the next call.
            InsuranceDescDialogFragment.newInstance(descItems, n, null, 0).show(this.fragmentManager, "insurance desc");
        }
    }

    /**
     * Creates the controller from the ripper block's model on the first call and caches it in
     * state. Later calls return that same instance, so insuranceChecked and purchaseConfirmed
     * survive rebinds. The first call needs getRipperBlock to be non-null.
     */
    public final InsuranceBlockController getController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "711696eaecca593a57117101fa4dc512", 4611686018427387904L, new Class[0], InsuranceBlockController.class)) {
            return (InsuranceBlockController) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "711696eaecca593a57117101fa4dc512", new Class[0], InsuranceBlockController.class);
        }
        if (this.state == null) {
            this.state = new InsuranceBlockController(this.getRipperBlock().getModel());
        }
        return (InsuranceBlockController) this.state;
    }
}
