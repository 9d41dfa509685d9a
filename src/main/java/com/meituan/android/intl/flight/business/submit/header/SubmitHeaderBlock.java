/*
 * Builds the submit-page header and fills it from a SubmitHeaderState, which serves as both the
 * block's state and its presenter. The header shows one-way or round-trip dates and times, the
 * total price with its fare and tax split, a tip line and a row of guarantee tags. bindView
 * redraws parts of the header according to which state flags are set. Clicks on the refund or
 * child text go through selectTab to open the ticket-description dialog. If the ota detail has not
 * arrived yet, selectTab stores the request in pendingIndex and asks for a refresh, and a later
 * bindView with flag 3 replays it. createView must run before bindView because it sets rootView,
 * refundText and tagContainer.
 */
package com.meituan.android.intl.flight.business.submit.header;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.FlightPriceAnimTextView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.dialog.FlightINTLOTADialog;
import com.meituan.android.intl.flight.model.bean.TextImageBean;
import com.meituan.android.intl.flight.views.AutoCenterTipView;
import com.meituan.android.intl.flight.views.FlightEqualGapLayout;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SubmitHeaderBlock extends ViewRipperBlock<SubmitHeaderState> implements View.OnClickListener {

    /**
     * Used to show dialogs and to find an already-shown one by tag, so the same dialog is not
     * stacked twice.
     */
    private FragmentManager fragmentManager;

    private View rootView;
    private LinearLayout tagContainer;
    private AutoCenterTipView tipView;
    /**
     * Set by the first switchDateStub call; from then on the one-way and round-trip stubs keep
     * their visibility even if goBack changes later.
     */
    private boolean stubSwitched;
    private TextView refundText;

    /**
     * -1 means no request is waiting; any other value is the tab asked for while otaDetail was
     * still null.
     */
    private int pendingIndex = -1;

    public SubmitHeaderBlock(Context context, FragmentManager fragmentManager) {
        super(context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
        // Both texts lead to the same ticket-description dialog through selectTab; only the
        // tracked event and the index differ.
        if (v.getId() == R.id.refund_text) {
            EventTracker.trackEvent((Activity) context, "b_cl0fhhf2", "40000225", (Map) null);
            selectTab(0);
        } else if (v.getId() == R.id.child_text) {
            EventTracker.trackEvent((Activity) context, "b_t9glb17o", "40000225", (Map) null);
            selectTab(1);
        } else if (v.getId() == R.id.ota_simple_layout && context != null) {
            // The tag lookup stops a quick second tap from showing another header dialog while the
            // first is still attached.
            if (fragmentManager.findFragmentByTag("headerDialog") == null) {
                EventTracker.trackEvent((Activity) context, "b_13fido88", "40000225", (Map) null);
                INTLHeaderDialogFragment.newInstance(getState().getGoBack(), getState().getData().goBack).show(fragmentManager, "headerDialog");
            }
        }
    }

    /**
     * Does nothing without a fragment manager or data; defers when otaDetail is missing; otherwise
     * shows the dialog under its tag unless one is already attached.
     */
    public void selectTab(int index) {
        if (fragmentManager == null || getState().getData() == null) {
            return;
        }

        if (getState().otaDetail == null) {
            // loading status
            getState().action = 2;
            // action is set before refresh so the presenter sees it during this refresh.
            getViewPresenter().refresh(null);

            // Only one request is kept, so a later tap replaces an earlier pending one.
            pendingIndex = index;
            return;
        }

        String realDescDialogTag = "ticket desc";

        FlightINTLOTADialog dialog = (FlightINTLOTADialog) fragmentManager.findFragmentByTag(realDescDialogTag);
        // An attached dialog is left as is, so it keeps the otaDetail it was created with.
        if (dialog == null) {
            dialog = FlightINTLOTADialog.newInstance(getState().getData().goBack, getState().otaDetail);
            dialog.show(fragmentManager, realDescDialogTag);
        }
    }

    public View createView(Bundle savedInstanceState, ViewGroup container) {
        // Inflated with a null parent, so the XML root's layout params are not applied here.
        rootView = View.inflate(context, R.layout.trip_iflight_layout_intl_header_view, null);

        rootView.findViewById(R.id.seat_space).setVisibility(View.GONE);

        rootView.findViewById(R.id.ota_simple_layout).setOnClickListener(this);

        refundText = (TextView) rootView.findViewById(R.id.refund_text);
        refundText.setOnClickListener(this);

        TextView childText = (TextView) rootView.findViewById(R.id.child_text);
        childText.setOnClickListener(this);
        // The child text's label comes from a string resource, whatever the layout holds.
        childText.setText(context.getString(R.string.trip_iflight_buy_tip));

        tagContainer = (LinearLayout) rootView.findViewById(R.id.ensure_body_root);

        // Cached here; initTips looks it up again only if this is still null.
        tipView = (AutoCenterTipView) rootView.findViewById(R.id.go_back_tips_layout);

        return rootView;
    }

    @Override
    public void bindView(View convertView, Bundle savedInstanceState, ViewGroup container) {
        super.bindView(convertView, savedInstanceState, container);

        // 如果是 not ready 状态, 直接返回
        if (getState().getData() == null) {
            return;
        }

        // Flag 65535 triggers a full redraw: date stub, dates and times, then prices.
        if (getState().checkFlag(65535)) {
            if (getState().getData().goBack) { //往返票
                // Round trip reads index 0 of each state array for the outbound leg and index 1
                // for the return.
                switchDateStub(false);

                // 第一段
                ((TextView) rootView.findViewById(R.id.go_date)).setText(getState().getDates()[0]);
                ((TextView) rootView.findViewById(R.id.go_week)).setText(getState().getDayOfWeeks()[0]);
                ((TextView) rootView.findViewById(R.id.go_time)).setText(getState().getDepartTimes()[0]);
                // An empty fly time hides its view, and the other branch sets it visible again
                // because the same view is rebound many times.
                if (TextUtils.isEmpty(getState().getFlyTimes()[0])) {
                    rootView.findViewById(R.id.go_fly_time).setVisibility(View.GONE);
                } else {
                    rootView.findViewById(R.id.go_fly_time).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.go_fly_time)).setText(getState().getFlyTimes()[0]);
                }

                ((TextView) rootView.findViewById(R.id.back_date)).setText(getState().getDates()[1]);
                ((TextView) rootView.findViewById(R.id.back_week)).setText(getState().getDayOfWeeks()[1]);
                ((TextView) rootView.findViewById(R.id.back_time)).setText(getState().getDepartTimes()[1]);
                if (TextUtils.isEmpty(getState().getFlyTimes()[1])) {
                    rootView.findViewById(R.id.back_fly_time).setVisibility(View.GONE);
                } else {
                    rootView.findViewById(R.id.back_fly_time).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.back_fly_time)).setText(getState().getFlyTimes()[1]);
                }
            } else {
                switchDateStub(true);

                ((TextView) rootView.findViewById(R.id.single_date)).setText(getState().getDates()[0]);
                ((TextView) rootView.findViewById(R.id.single_week)).setText(getState().getDayOfWeeks()[0]);
                ((TextView) rootView.findViewById(R.id.single_time)).setText(getState().getDepartTimes()[0]);
                if (TextUtils.isEmpty(getState().getFlyTimes()[0])) {
                    rootView.findViewById(R.id.single_fly_time).setVisibility(View.GONE);
                } else {
                    rootView.findViewById(R.id.single_fly_time).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.single_fly_time)).setText(getState().getFlyTimes()[0]);
                }
            }

            updatePriceViews();
        }

        // Flag 1 refreshes only the price, tip and tag views.
        if (getState().checkFlag(1)) {
            updatePriceViews();
        }

        if (getState().checkFlag(3)) {
            // pendingIndex is cleared before replay so the deferred request runs once; otaDetail
            // is non-null here, so selectTab will not defer it again.
            if (pendingIndex != -1 && getState().otaDetail != null) {
                int index = pendingIndex;
                pendingIndex = -1;
                selectTab(index);
            }
        }
    }

    private void updatePriceViews() {
        // animatePrice chooses between setting the total directly and animating it to the new
        // value.
        if (!getState().animatePrice) {
            ((FlightPriceAnimTextView) rootView.findViewById(R.id.price)).setText(getState().getTotalPrice());
        } else {
            ((FlightPriceAnimTextView) rootView.findViewById(R.id.price)).setTextByAnimation(getState().getTotalPrice());
        }

        TextView airportFee = (TextView) rootView.findViewById(R.id.airport_price_fee);
        // Fare and tax use the same price choice as the total, so they add up to it: a tax of 300
        // and a fare of 2000 give a total of 2300.
        airportFee.setText(getState().getAirportFee(context));
        TextView fuelFax = (TextView) rootView.findViewById(R.id.airport_price_fuel_tax);
        fuelFax.setText(getState().getFuelTax(context));

        // 更新 refund-tips
        refundText.setText(getState().refundTip);

        // 更新 TipView
        String tips = getState().getData().tips;
        // A null or empty tip clears the tip text.
        initTips(tips);

        bindTags(getState().getData().guaranteeInfos);
    }

    private void initTips(String firstTipStr) {
        if (tipView == null) {
            tipView = (AutoCenterTipView) rootView.findViewById(R.id.go_back_tips_layout);
        }

        if (!TextUtils.isEmpty(firstTipStr)) {
            tipView.showNoticeLogo();
            tipView.setTipText(firstTipStr);
            tipView.setMoreIconVisible(false);
        } else {
            tipView.setTipText("");
        }
    }

    private void bindTags(List<TextImageBean> textImageBeans) {
        if (CollectionUtils.isEmpty(textImageBeans)) {
            // With no tags the row is hidden and the root gets a 5 dp bottom padding in its place;
            // with tags that padding is removed.
            tagContainer.setVisibility(View.GONE);
            rootView.setPadding(0, 0, 0, DisplayUtils.dip2px(context, 5f));
        } else {
            tagContainer.setVisibility(View.VISIBLE);
            rootView.setPadding(0, 0, 0, 0);

            FlightEqualGapLayout bodyLayout = (FlightEqualGapLayout) tagContainer.findViewById(R.id.ensure_body);
            // Tag views are built only while the body is empty, so later binds do not rebuild or
            // duplicate them.
            if (bodyLayout.getChildCount() == 0) {
                int itemMaxWidth = 0;
                // The width cap depends on the list size, nulls included: 3 tags on a 1080 px
                // screen give (int)(1080*0.27) = 291, 4 tags give 216, and any other count gives
                // 0.
                if (textImageBeans.size() == 3) {
                    itemMaxWidth = (int) (DisplayUtils.getScreenWidth(context) * 0.27f);
                } else if (textImageBeans.size() == 4) {
                    itemMaxWidth = (int) (DisplayUtils.getScreenWidth(context) * 0.2f);
                }
                bodyLayout.setItemMaxWidth(itemMaxWidth);

                List<View> childList = new ArrayList<>();
                for (int i = 0; i < textImageBeans.size(); i++) {
                    TextImageBean textImageBean = textImageBeans.get(i);
                    // Null entries get no view, so childList can be shorter than the list.
                    if (textImageBean != null) {
                        LinearLayout horizontalLayout = (LinearLayout) View.inflate(context, R.layout.trip_iflight_ota_change_header_tag, null);
                        ((TextView) horizontalLayout.findViewById(R.id.tv_ota_change_tag)).setText(textImageBean.text);
                        ((TextView) horizontalLayout.findViewById(R.id.tv_ota_change_tag)).setSingleLine(true);
                        ((TextView) horizontalLayout.findViewById(R.id.tv_ota_change_tag)).setEllipsize(TextUtils.TruncateAt.END);
                        ((TextView) horizontalLayout.findViewById(R.id.tv_ota_change_tag)).setTextColor(ContextCompat.getColor(context, R.color.trip_iflight_brownness_color));
                        TextViewUtils.loadImage(context, textImageBean.image, 0, ((ImageView) horizontalLayout.findViewById(R.id.iv_ota_change_tag)));

                        // The icon is forced to 12x17 dp with no left margin, whatever the tag
                        // layout declares.
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) horizontalLayout.findViewById(R.id.iv_ota_change_tag).getLayoutParams();
                        layoutParams.width = DisplayUtils.dip2px(context, 12f);
                        layoutParams.height = DisplayUtils.dip2px(context, 17f);
                        layoutParams.leftMargin = 0;
                        horizontalLayout.findViewById(R.id.iv_ota_change_tag).setLayoutParams(layoutParams);

                        childList.add(horizontalLayout);
                    }
                }

                // If every entry was null, nothing is added.
                if (childList.size() != 0) {
                    // not measured yet: add the children once layout is done
                    if (bodyLayout.getMeasuredWidth() == 0) {
                        // The listener adds childList once bodyLayout has a measured width.
                        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FlightEqualGapLayout.LayoutChildrenListener(bodyLayout, childList));
                    } else {
                        bodyLayout.layoutChildren(childList);
                    }
                }
            }
        }
    }

    /**
     * Creates the state lazily; getPresenter returns this same object, so the state and the
     * presenter are always one instance.
     */
    public SubmitHeaderState getState() {
        if (state == null) {
            state = new SubmitHeaderState(context);
        }
        return (SubmitHeaderState) state;
    }

    private void switchDateStub(boolean singleStub) {
        // Only the first call takes effect; later calls keep the first choice.
        if (!stubSwitched) {
            if (singleStub) {
                rootView.findViewById(R.id.go_back_stub).setVisibility(View.GONE);
                rootView.findViewById(R.id.single_stub).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.go_back_stub).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.single_stub).setVisibility(View.GONE);
            }
            stubSwitched = true;
        }
    }

    @Override
    public RipperPresenter getPresenter() {
        return getState();
    }
}
