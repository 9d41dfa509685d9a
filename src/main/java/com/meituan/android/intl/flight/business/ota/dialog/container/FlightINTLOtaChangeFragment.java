/*
 * Hosts the international OTA change dialog and passes everything through its ripper model.
 * newInstance packs an INTLOtaDialogBean into the arguments, and onCreate reads it back.
 * onActivityCreated then posts the bean as OTA_INTL_INIT_PAGE_DATA so the content block can start
 * its request. createChildBlocks gives the inherited content and bottom layouts one block each,
 * both sharing this model. For a round trip (isGoBack), initContent shows go/back tabs, tab taps
 * are re-posted as OTA_INTL_GO_EVENT or OTA_INTL_BACK_EVENT, and an OK OTA_REQUEST_KEY result
 * reveals the tab row; otherwise only a title is shown.
 */
package com.meituan.android.intl.flight.business.ota.dialog.container;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.FlightOtaChangeBaseFragment;
import com.meituan.android.intl.flight.business.ota.dialog.bottom.OtaDialogPresenter;
import com.meituan.android.intl.flight.business.ota.dialog.content.OtaDialogBlock;
import com.meituan.android.intl.flight.business.submit.header.HeaderViewBlock;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

import rx.functions.Action1;

public class FlightINTLOtaChangeFragment extends FlightOtaChangeBaseFragment {
    /**
     * Checked at the top of each method: when PatchProxy.isSupport reports a handler for the call,
     * the work goes to PatchProxy.accessDispatch and the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page data read from the arguments in onCreate; onActivityCreated and initContent dereference
     * it, so it has to be set before either runs.
     */
    private INTLOtaDialogBean dialogBean;

    public FlightINTLOtaChangeFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "",
                    new Class[0], void.class);
        }
    }

    /**
     * Static accessors used by the anonymous subscriber in onActivityCreated to reach inherited
     * views: getContainerLayout returns titleLayout, getHeaderView goText and getFooterView
     * backText.
     */
    public static LinearLayout getContainerLayout(FlightINTLOtaChangeFragment fragment) {
        return fragment.titleLayout;
    }

    public static TextView getHeaderView(FlightINTLOtaChangeFragment fragment) {
        return fragment.goText;
    }

    public static TextView getFooterView(FlightINTLOtaChangeFragment fragment) {
        return fragment.backText;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "",
                    new Class[]{Bundle.class}, void.class);
        } else {
            super.onCreate(bundle);
            // Arguments exist only when the fragment came from newInstance; without them
            // dialogBean stays null.
            if (getArguments() != null) {
                this.dialogBean = (INTLOtaDialogBean) getArguments().getSerializable("");
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "",
                    new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onActivityCreated(bundle);
        if (getArguments() != null) {
            // The posted bean is what OtaDialogBlock waits for to build its presenter, show
            // loading and consume OTA_REQUEST_KEY.
            getRipperModel().post("OTA_INTL_INIT_PAGE_DATA", this.dialogBean);
            // Only round trips subscribe to the request result, since only they have the go/back
            // tab row to reveal.
            if (this.dialogBean.isGoBack()) {
                getRipperModel().observe("OTA_REQUEST_KEY", Object.class).subscribe(new Action1<Object>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Object result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "",
                                4611686018427387904L, new Class[]{Object.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "",
                                    new Class[]{Object.class}, void.class);
                        } else if ((result instanceof INTLOtaDetailGoBackBean) && ((INTLOtaDetailGoBackBean) result).isOk()) {
                            // On an OK response the tab row becomes visible, the go text gets a
                            // translucent white background and the back text a transparent one;
                            // failed, non-bean or Throwable results leave the row as it was.
                            getContainerLayout(FlightINTLOtaChangeFragment.this).setVisibility(View.VISIBLE);
                            getHeaderView(FlightINTLOtaChangeFragment.this).setBackgroundColor(
                                    FlightINTLOtaChangeFragment.this.getResources().getColor(R.color.trip_iflight_white_alpha15));
                            getFooterView(FlightINTLOtaChangeFragment.this).setBackgroundColor(
                                    FlightINTLOtaChangeFragment.this.getResources().getColor(R.color.trip_iflight_transparent));
                        }
                    }
                });
            }
        }
    }

    @Override
    public final void initContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "",
                    new Class[0], void.class);
        } else if (this.dialogBean.isGoBack()) {
            // Round trips get the go/back tabs, one-way trips a plain title; both come from the
            // base fragment.
            initTabViews();
        } else {
            showTitle();
        }
    }

    @Override
    public final void selectGoTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "",
                    new Class[0], void.class);
            return;
        }
        // The base class switches the tab first, then the event makes OtaDialogBlock dispatch
        // content-state code 23.
        super.selectGoTab();
        getRipperModel().post("OTA_INTL_GO_EVENT", (Object) null);
    }

    @Override
    public final void selectBackTab() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "",
                    new Class[0], void.class);
            return;
        }
        // Same order as selectGoTab, but the event leads to content-state code 24.
        super.selectBackTab();
        getRipperModel().post("OTA_INTL_BACK_EVENT", (Object) null);
    }

    /**
     * Called per container; the ViewGroup is matched by identity, and any layout other than
     * contentLayout or bottomLayout gets an empty list. Each block is wrapped in HeaderViewBlock
     * with the shared ripper model, so posts from one reach the others' subscriptions.
     */
    public final List<Block> createChildBlocks(ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{viewGroup}, this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{viewGroup}, this, changeQuickRedirect, false, "",
                    new Class[]{ViewGroup.class}, List.class);
        }
        List<Block> linkedList = new LinkedList<>();
        if (viewGroup == this.contentLayout) {
            linkedList.add(new HeaderViewBlock(new OtaDialogBlock(getActivity()), getRipperModel()));
        } else if (viewGroup == this.bottomLayout) {
            linkedList.add(new HeaderViewBlock(new OtaDialogPresenter(getActivity()), getRipperModel()));
        }
        return linkedList;
    }

    /**
     * Stores the bean under the same key onCreate reads from, so a fragment built any other way
     * starts with no page data.
     */
    public static FlightINTLOtaChangeFragment newInstance(INTLOtaDialogBean bean, boolean flag) {
        if (PatchProxy.isSupport(new Object[]{bean, new Byte(flag ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "", 4611686018427387904L,
                new Class[]{INTLOtaDialogBean.class, boolean.class}, FlightINTLOtaChangeFragment.class)) {
            return (FlightINTLOtaChangeFragment) PatchProxy.accessDispatch(new Object[]{bean,
                    new Byte(flag ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "",
                    new Class[]{INTLOtaDialogBean.class, boolean.class}, FlightINTLOtaChangeFragment.class);
        }
        FlightINTLOtaChangeFragment flightINTLOtaChangeFragment = new FlightINTLOtaChangeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("", bean);
        flightINTLOtaChangeFragment.setArguments(bundle);
        return flightINTLOtaChangeFragment;
    }
}
