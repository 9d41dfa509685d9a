/*
 * Builds the content block of the OTA change dialog around an OtaSiteDetailBlock panel. It fades
 * the background of a title toolbar that sits outside its own root as the panel scrolls. It also
 * chooses what the panel shows from the codes held in an OtaDialogState presenter. The constructor
 * wires the panel's scroll and click callbacks. createView must run before scrolling matters,
 * because it sets toolbar and toolbarHeight. onViewCreated then maps state codes 20 to 24 onto
 * panel calls, and tapping the error view writes 30 into the shared state and asks the block to
 * update.
 */
package com.meituan.android.intl.flight.business.ota.dialog.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.FlightOtaChangeView;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * OTA 变更弹窗的内容区块
 */
public final class OtaDialogBlock2 extends ViewRipperBlock<OtaDialogState> {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created in the constructor; its createView supplies the view this block returns, and it
     * reports scroll offsets and clicks back through the two callbacks set below.
     */
    private OtaSiteDetailBlock panel;

    private Toolbar toolbar;
    /**
     * Layout height of the toolbar, copied in createView and subtracted from the scroll range; it
     * stays 0 until then, and it holds the negative constant if the layout uses WRAP_CONTENT or
     * MATCH_PARENT rather than a pixel size.
     */
    private int toolbarHeight = 0;

    public OtaDialogBlock2(Context context) {
        super(context);
        // When a redirect is installed in quickRedirect, PatchProxy.accessDispatch runs instead
        // and the body below is skipped; every method here opens with the same check under its own
        // key.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "8d894963638544bbf18eccda5944be7c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "8d894963638544bbf18eccda5944be7c", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        panel = new OtaSiteDetailBlock(context);
        panel.scrollCallback = new FlightOtaChangeView.ScrollCallback() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onOffsetChanged(float offset, int maxOffset) {
                if (PatchProxy.isSupport(new Object[]{offset, maxOffset}, this, quickRedirect, false, "18952588968a939419084af4fe799b12", 4611686018427387904L, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{offset, maxOffset}, this, quickRedirect, false, "18952588968a939419084af4fe799b12", new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // toolbar is still null until createView has run, so earlier scroll events are
                // ignored, and a hidden toolbar is left untouched.
                if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
                    // 按滚动距离渐变标题栏背景的透明度
                    if (maxOffset <= toolbarHeight) {
                        // Guards the division below: with maxOffset at or under toolbarHeight the
                        // range would be zero or negative.
                        return;
                    }
                    // Alpha grows with offset across the scroll range less the toolbar height. For
                    // example, maxOffset 300, toolbarHeight 100 and offset 50 give 0.25, so
                    // setAlpha(63). Offset 250 gives 1.25, which is clamped to 1 and then 255.
                    float alpha = offset / (maxOffset - toolbarHeight);
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    // mutate() gives this toolbar its own drawable state, so the alpha change is
                    // not shared with other users of the same background drawable.
                    toolbar.getBackground().mutate().setAlpha((int) (alpha * 255));
                }
            }
        };
        panel.clickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "410dc8009ae55ba8f9c19f5f9dd6e217", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "410dc8009ae55ba8f9c19f5f9dd6e217", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Only the view with id error reacts: it records code 30 in the shared state, then
                // calls update(null) so the block re-renders from that state.
                if (view.getId() == R.id.error) {
                    getContentState().state = 30;
                    getRipperBlock().update((Object) null);
                }
            }
        };
    }

    @Override
    public final RipperPresenter getPresenter() {
        // Returns the lazily created OtaDialogState, so the presenter and the content state are
        // the same object.
        return getContentState();
    }

    public View createView(Bundle savedInstanceState, ViewGroup rootView) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, rootView}, this, quickRedirect, false, "d53a33c74252b431902c0a42842d3024", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, rootView}, this, quickRedirect, false, "d53a33c74252b431902c0a42842d3024", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Looks for the toolbar first among the siblings under rootView's parent, then across the
        // whole view tree.
        if (rootView.getParent() instanceof ViewGroup) {
            toolbar = ((ViewGroup) rootView.getParent()).findViewById(R.id.toolbar_ota_change_title);
        }
        if (toolbar == null) {
            toolbar = rootView.getRootView().findViewById(R.id.toolbar_ota_change_title);
        }
        // If neither lookup finds the toolbar, getLayoutParams is called on null and throws, so
        // that id must exist in the hierarchy.
        toolbarHeight = toolbar.getLayoutParams().height;
        return panel.createView(rootView);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState, ViewGroup parentView) {
        if (PatchProxy.isSupport(new Object[]{v, savedInstanceState, parentView}, this, quickRedirect, false, "ec7e1be924406fce8600aedf93f61da7", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v, savedInstanceState, parentView}, this, quickRedirect, false, "ec7e1be924406fce8600aedf93f61da7", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(v, savedInstanceState, parentView);
        // Codes are tested in the order 20, 21, 22, 23, 24 and the first match wins. Codes 20, 23
        // and 24 show goBackBean in modes 0, 1 and 2. Codes 21 and 22 set load states 0 and 2. Any
        // other code leaves the panel unchanged.
        if (getContentState().hasState(20)) {
            panel.showGoBackDetail(getContentState().goBackBean, 0);
        } else if (getContentState().hasState(21)) {
            panel.setLoadState(0);
        } else if (getContentState().hasState(22)) {
            panel.setLoadState(2);
        } else if (getContentState().hasState(23)) {
            panel.showGoBackDetail(getContentState().goBackBean, 1);
        } else if (getContentState().hasState(24)) {
            panel.showGoBackDetail(getContentState().goBackBean, 2);
        }
    }

    public OtaDialogState getContentState() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "552f770f155021e742fd9a3977a6b96b", 4611686018427387904L, new Class[0], OtaDialogState.class)) {
            return (OtaDialogState) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "552f770f155021e742fd9a3977a6b96b", new Class[0], OtaDialogState.class);
        }
        // Created on first use, and the same instance is returned afterwards.
        if (presenter == null) {
            presenter = new OtaDialogState();
        }
        return (OtaDialogState) presenter;
    }
}
