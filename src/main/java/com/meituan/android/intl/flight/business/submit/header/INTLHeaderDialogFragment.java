/*
 * Shows a flight header in a centered dialog. newInstance stores the flight info and the
 * round-trip flag as arguments, onCreateView wraps a new FlightINTLOtaHeader container in a
 * ScrollView, and onViewCreated binds the stored info to it. A one-shot layout listener then caps
 * the content height, and initDialog sets the window width with side margins. Instances should
 * come from newInstance, since onViewCreated reads the arguments without a null check.
 */
package com.meituan.android.intl.flight.business.submit.header;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.meituan.android.intl.flight.business.ota.detail.block.header.FlightINTLOtaHeader;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.ScreenUtils;

/**
 * 航班头部信息弹窗
 */

public class INTLHeaderDialogFragment extends TrafficRxBaseDialogFragment{

    /**
     * Created in onCreateView and used in onViewCreated, which relies on onCreateView having run
     * first.
     */
    private FlightINTLOtaHeader headerBlock;

    public static INTLHeaderDialogFragment newInstance(final GoBackFlightInfo goBackFlightInfo, final boolean isGoBack) {
        INTLHeaderDialogFragment dialogFragment = new INTLHeaderDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_header", goBackFlightInfo);
        args.putBoolean("key_isgoback", isGoBack);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        headerBlock = new FlightINTLOtaHeader(getContext());
        scrollView.addView(headerBlock.headerContainer);
        return scrollView;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean isGoBack = getArguments().getBoolean("key_isgoback", false);
        GoBackFlightInfo model = (GoBackFlightInfo) getArguments().getSerializable("key_header");
        // Set to the largest int before binding, so no real content height can exceed it.
        headerBlock.collapseThreshold = Integer.MAX_VALUE;
        headerBlock.bindFlightInfo(isGoBack, model);
        // 布局完成后，内容高度超过屏幕高度的6/7时限制弹窗高度
        headerBlock.headerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Multiplying before dividing keeps precision: a 1920 px screen gives 11520 / 7 =
                // 1645, while dividing first would give 274 * 6 = 1644.
                final int maxHd = ScreenUtils.getScreenHeight(getContext()) * 6 / 7;
                // Content no taller than the cap keeps its own height; a null layout params object
                // skips the cap entirely.
                if (layoutParams != null && headerBlock.headerContainer.getHeight() > maxHd) {
                    layoutParams.height = maxHd;
                    view.setLayoutParams(layoutParams);
                }
                // Removing the listener here makes the cap run once, on the first layout pass,
                // whether or not it changed the height.
                headerBlock.headerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public final void initDialog(Dialog dialog) {
        super.initDialog(dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams pa = window.getAttributes();
        // Leaves 14 dp on each side; on a 1080 px wide screen where 14 dp is 42 px, the width is
        // 1080 - 84 = 996.
        pa.width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 14.0f) * 2;
        pa.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        pa.gravity = Gravity.CENTER;
        window.setAttributes(pa);
    }
}
