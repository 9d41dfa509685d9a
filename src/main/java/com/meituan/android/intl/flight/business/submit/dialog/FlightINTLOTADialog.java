/*
 * Shows a full-height dialog fragment whose ViewPager pages come from SubmitOTAPagerAdapter. The
 * adapter is built from an INTLOtaDetailGoBackBean and a go-back flag, which newInstance stores in
 * the fragment arguments. onCreateView inflates the layout, then onViewCreated reads those
 * arguments and picks one of two headers: two tab titles with a sliding indicator for a go-back
 * trip, otherwise a single title. The indicator's start position and per-page step are measured
 * once, after the title row is laid out. Page scroll callbacks then move the indicator, and page
 * selection callbacks recolor the tabs.
 */
package com.meituan.android.intl.flight.business.submit.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailGoBackBean;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightINTLOTADialog extends TrafficRxBaseDialogFragment implements View.OnClickListener {
    /**
     * Each method of this class passes this field to PatchProxy.isSupport. When that returns true,
     * the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * newInstance writes these argument keys and onViewCreated reads them back, so both sides must
     * use the same constant.
     */
    private static final String ARG_SUBMIT_OTA_GOBACK = "ARG_SUBMIT_OTA_GOBACK";
    private static final String ARG_SUBMIT_OTA_DATA = "ARG_SUBMIT_OTA_DATA";
    private View rootView;
    private ViewPager viewPager;
    private LinearLayout titleLayout;
    private View indicator;
    private TextView goTitle;
    private TextView backTitle;
    private TextView singleTitle;
    private ImageView closeButton;

    /**
     * Pixel value of 50dp used in the indicator position math; it is only set on the go-back path.
     */
    private int indicatorOffset;
    /**
     * Horizontal distance the indicator moves per page. It stays 0 until the first layout pass,
     * and onPageScrolled checks for that before moving the indicator.
     */
    private float indicatorStep;
    /**
     * Indicator x for page 0, in the parent's coordinates because it includes the title row's own
     * x.
     */
    private float indicatorX;

    public FlightINTLOTADialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a127e7d3e371ff65c1559d0de185ef2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a127e7d3e371ff65c1559d0de185ef2", new Class[0], Void.TYPE);
        } else {
            // A zero step is the "not measured yet" state that onPageScrolled tests for.
            this.indicatorStep = 0;
            this.indicatorX = 0;
        }
    }

    public static FlightINTLOTADialog newInstance(boolean isGoBack, INTLOtaDetailGoBackBean otaDetailGoBackBean) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isGoBack ? (byte) 1 : (byte) 0), otaDetailGoBackBean}, (Object)null, changeQuickRedirect, true, "81ac1ce05526e0fed8e90eb69aa015e3", 4611686018427387904L, new Class[]{Boolean.TYPE, INTLOtaDetailGoBackBean.class}, FlightINTLOTADialog.class)) {
            return (FlightINTLOTADialog) PatchProxy.accessDispatch(new Object[]{new Byte(isGoBack ? (byte) 1 : (byte) 0), otaDetailGoBackBean}, (Object)null, changeQuickRedirect, true, "81ac1ce05526e0fed8e90eb69aa015e3", new Class[]{Boolean.TYPE, INTLOtaDetailGoBackBean.class}, FlightINTLOTADialog.class);
        } else {
            FlightINTLOTADialog instance = new FlightINTLOTADialog();
            Bundle data = new Bundle();
            // The "animation" and "height" entries are never read in this class; only the two ARG_
            // keys are read back in onViewCreated.
            data.putInt("animation", R.style.trip_flight_reuse_dialog_alpha);
            data.putInt("height", ViewGroup.LayoutParams.MATCH_PARENT);
            data.putBoolean(ARG_SUBMIT_OTA_GOBACK, isGoBack);
            // The bean is stored as a Serializable and handed unchanged to the adapter in
            // onViewCreated.
            data.putSerializable(ARG_SUBMIT_OTA_DATA, otaDetailGoBackBean);
            instance.setArguments(data);
            return instance;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d6dff1f1631271b764a2f7f2c30d34ab", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View)PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d6dff1f1631271b764a2f7f2c30d34ab", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            this.rootView = inflater.inflate(R.layout.trip_iflight_dialog_submit_ota, container, false);
            // Root clicks reach onClick, which dismisses when the view id is the root id.
            this.rootView.setOnClickListener(this);
            return this.rootView;
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b49d45baa06cbb7d499bf7680e9c829f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "b49d45baa06cbb7d499bf7680e9c829f", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            this.titleLayout = (LinearLayout)view.findViewById(R.id.ll_intl_submit_ota_title);
            this.goTitle = (TextView)view.findViewById(R.id.tv_intl_submit_ota_title_go);
            this.backTitle = (TextView)view.findViewById(R.id.tv_intl_submit_ota_title_back);
            this.singleTitle = (TextView)view.findViewById(R.id.tv_intl_submit_ota_title_single);
            this.indicator = view.findViewById(R.id.v_intl_submit_ota_indicator);
            this.viewPager = (ViewPager)view.findViewById(R.id.vp_intl_submit_ota);
            this.closeButton = (ImageView)view.findViewById(R.id.iv_intl_submit_ota_close);
            this.closeButton.setOnClickListener(this);
            // Requires the arguments set by newInstance; without them getArguments() returns null
            // and this line throws.
            boolean isGoBack = this.getArguments().getBoolean(ARG_SUBMIT_OTA_GOBACK);
            INTLOtaDetailGoBackBean otaDetailGoBackBean = (INTLOtaDetailGoBackBean)this.getArguments().getSerializable(ARG_SUBMIT_OTA_DATA);
            SubmitOTAPagerAdapter adapter = new SubmitOTAPagerAdapter(this.getContext(), isGoBack, otaDetailGoBackBean);
            this.viewPager.setAdapter(adapter);
            if (isGoBack) {
                this.titleLayout.setVisibility(View.VISIBLE);
                this.singleTitle.setVisibility(View.GONE);
                this.indicator.setVisibility(View.VISIBLE);
                // 50dp converted to pixels, for example 150 px at a density of 3.
                this.indicatorOffset = DisplayUtils.dp2px(this.getContext(), 50.0F);
                this.titleLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void onGlobalLayout() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ccc806a4944b2ccf81d5d38ebc3f0ec2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ccc806a4944b2ccf81d5d38ebc3f0ec2", new Class[0], Void.TYPE);
                        } else {
                            // Center the indicator under the first tab and keep the distance between both tab positions
                            int titleLayoutWidth = FlightINTLOTADialog.this.titleLayout.getWidth();
                            // Example with width 1000 and offset 150: initX = (500 - 150) / 2 =
                            // 175 and step = 1000 - 350 - 150 = 500. In general the step
                            // simplifies to half the row width, so page 1 lands one half-row to
                            // the right.
                            float indicatorInitX = ((float)titleLayoutWidth / 2.0F - (float)FlightINTLOTADialog.this.indicatorOffset) / 2.0F;
                            FlightINTLOTADialog.this.indicatorStep = (float)titleLayoutWidth - 2.0F * indicatorInitX - (float)FlightINTLOTADialog.this.indicatorOffset;
                            // The title row's x is added so the indicator, positioned with setX in
                            // its parent, lines up with the row.
                            FlightINTLOTADialog.this.indicatorX = indicatorInitX + FlightINTLOTADialog.this.titleLayout.getX();
                            // The listener is removed on its first call, so this math runs once
                            // instead of on every later layout pass.
                            FlightINTLOTADialog.this.titleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            FlightINTLOTADialog.this.indicator.setX(FlightINTLOTADialog.this.indicatorX);
                        }
                    }
                });
                this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onPageScrolled(int postion, float positionOffset, int positionOffsetPixels) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(postion), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, "5db2edfbaa3a0a34be289d0141c50807", 4611686018427387904L, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(postion), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, "5db2edfbaa3a0a34be289d0141c50807", new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
                        } else if (FlightINTLOTADialog.this.indicatorStep > 0.0F) {
                            // postion is the left-hand page and positionOffset is its fraction
                            // toward the next. With a step of 500, page 0 at offset 0.4 gives
                            // indicatorX + 200, and page 1 at offset 0 gives indicatorX + 500.
                            FlightINTLOTADialog.this.indicator.setX(FlightINTLOTADialog.this.indicatorX + FlightINTLOTADialog.this.indicatorStep * positionOffset + (float)postion * FlightINTLOTADialog.this.indicatorStep);
                        }

                    }

                    public void onPageSelected(int position) {
                        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "ad157df121c9f798314c1b8885c70d21", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "ad157df121c9f798314c1b8885c70d21", new Class[]{Integer.TYPE}, Void.TYPE);
                        } else {
                            // Selection only recolors the tabs; the indicator position comes from
                            // the scroll callback.
                            FlightINTLOTADialog.this.updateTabColors(position);
                        }

                    }

                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Colors the tabs for page 0 at setup, since the pager starts on page 0 before any
                // selection callback has run.
                this.updateTabColors(0);
                // The tab titles get click listeners only on the go-back path; the single-title
                // header has none.
                this.goTitle.setOnClickListener(this);
                this.backTitle.setOnClickListener(this);
            } else {
                this.titleLayout.setVisibility(View.GONE);
                this.singleTitle.setVisibility(View.VISIBLE);
                this.indicator.setVisibility(View.GONE);
            }
        }
    }

    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "4279567ab1207dc748fbf14dbbe001d5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "4279567ab1207dc748fbf14dbbe001d5", new Class[]{View.class}, Void.TYPE);
        } else {
            // The root view and the close button dismiss the dialog. The go title selects page 0
            // and the back title selects page 1. Any other id does nothing.
            if (v.getId() != R.id.rl_intl_submit_ota_root && v.getId() != R.id.iv_intl_submit_ota_close) {
                if (v.getId() == R.id.tv_intl_submit_ota_title_go) {
                    this.viewPager.setCurrentItem(0);
                } else if (v.getId() == R.id.tv_intl_submit_ota_title_back) {
                    this.viewPager.setCurrentItem(1);
                }
            } else {
                this.dismiss();
            }

        }
    }

    /**
     * Index 0 makes the go title dark and the back title gray. Any other index, not just 1,
     * reverses the two colors.
     */
    private void updateTabColors(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "6a7ccf51979040b1f3d251df72219386", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "6a7ccf51979040b1f3d251df72219386", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (index == 0) {
            this.goTitle.setTextColor(this.getResources().getColor(R.color.trip_iflight_black1));
            this.backTitle.setTextColor(this.getResources().getColor(R.color.trip_iflight_gray_808080));
        } else {
            this.backTitle.setTextColor(this.getResources().getColor(R.color.trip_iflight_black1));
            this.goTitle.setTextColor(this.getResources().getColor(R.color.trip_iflight_gray_808080));
        }

    }
}
