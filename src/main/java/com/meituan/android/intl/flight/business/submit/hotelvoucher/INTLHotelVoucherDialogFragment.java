/*
 * Shows a hotel coupon's details in a dialog. newInstance packs the INTLHotelCouponDetail into the
 * arguments, onCreate reads it back into detail, and onViewCreated fills the header fields, styles
 * the bottom area and the bt_know button, and builds one inflated row per description entry, each
 * with text lines for its detail strings. If no detail arrived, the dialog dismisses itself as
 * soon as its view exists, and bt_know closes it.
 */
package com.meituan.android.intl.flight.business.submit.hotelvoucher;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.international.INTLHotelCouponDescription;
import com.meituan.android.intl.flight.model.international.INTLHotelCouponDetail;
import com.meituan.android.intl.flight.views.CircleBulletSpan;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.ShapeUtils;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class INTLHotelVoucherDialogFragment extends TrafficRxBaseDialogFragment {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Coupon detail read from the arguments in onCreate; it is null when there were no arguments
     * or the stored value was null, and then onViewCreated dismisses the dialog.
     */
    private INTLHotelCouponDetail detail;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the dialog;
     * callers go through newInstance so that the arguments are set.
     */
    public INTLHotelVoucherDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6af8a37052b044ffed9e4c98152cc03e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6af8a37052b044ffed9e4c98152cc03e", new Class[0], Void.TYPE);
        }
    }

    public static INTLHotelVoucherDialogFragment newInstance(INTLHotelCouponDetail couponDetail) {
        if (PatchProxy.isSupport(new Object[]{couponDetail}, null, changeQuickRedirect, true, "5b0fb88c9e1042876f9b74c4589cb096", 4611686018427387904L, new Class[]{INTLHotelCouponDetail.class}, INTLHotelVoucherDialogFragment.class)) {
            return (INTLHotelVoucherDialogFragment) PatchProxy.accessDispatch(new Object[]{couponDetail}, null, changeQuickRedirect, true, "5b0fb88c9e1042876f9b74c4589cb096", new Class[]{INTLHotelCouponDetail.class}, INTLHotelVoucherDialogFragment.class);
        }
        INTLHotelVoucherDialogFragment fragment = new INTLHotelVoucherDialogFragment();
        Bundle bundle = new Bundle();
        // Only HOTEL_VOUCHER_DETAIL is read back in this class; the animation style and the height
        // value -1 are not read here.
        bundle.putInt("animation", R.style.trip_iflight_dialog_alpha);
        bundle.putInt("height", -1);
        // The detail goes in as a Serializable, so it survives the arguments being saved and
        // restored with the fragment; a null detail is stored as is and leads to the dialog
        // dismissing itself.
        bundle.putSerializable("HOTEL_VOUCHER_DETAIL", couponDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "bbb03b10f04b946a02d75f6b74a11ce8", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "bbb03b10f04b946a02d75f6b74a11ce8", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Arguments are read here, before any view exists, so detail is ready when onViewCreated
        // runs.
        if (getArguments() != null) {
            this.detail = (INTLHotelCouponDetail) getArguments().getSerializable("HOTEL_VOUCHER_DETAIL");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "ed434e2b8cbe60683a560fdb8b1e984a", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "ed434e2b8cbe60683a560fdb8b1e984a", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with attachToRoot false: the container, when present, only supplies layout
        // params, and the framework attaches the view itself.
        return layoutInflater.inflate(R.layout.trip_iflight_fragment_dialog_hotel_voucher, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "aec44dc99bc8c4ae332102d9baad68d9", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "aec44dc99bc8c4ae332102d9baad68d9", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // With no detail there is nothing to show, so the dialog closes at once;
        // dismissAllowingStateLoss avoids an exception if state has already been saved.
        if (this.detail == null || getView() == null) {
            dismissAllowingStateLoss();
            return;
        }
        getView().findViewById(R.id.ll_bottom).setBackground(ShapeUtils.createRoundedBackground(getContext(), -1, -1, 0, 8, false));
        // Hands the coupon's imageUrl to TextViewUtils.loadImage with iv_bg as the target; the
        // header texts are then set straight from the detail's fields.
        TextViewUtils.loadImage(getContext(), this.detail.imageUrl, 0, (ImageView) getView().findViewById(R.id.iv_bg));
        ((TextView) getView().findViewById(R.id.tv_title)).setText(this.detail.firstTitle);
        ((TextView) getView().findViewById(R.id.tv_second_title)).setText(this.detail.secondTitle);
        ((TextView) getView().findViewById(R.id.tv_left_title_icon)).setText(this.detail.tag);
        // The button background is a top-to-bottom gradient between the two parsed colors.
        getView().findViewById(R.id.bt_know).setBackground(ShapeUtils.createGradientBackground(getContext(), GradientDrawable.Orientation.TOP_BOTTOM, Color.parseColor("#FFA82E"), Color.parseColor("#FF8F36"), 0, 0, true));
        LinearLayout contentLayout = (LinearLayout) getView().findViewById(R.id.content);
        // When a redirect handles contentLayout, the description rows below are not built here.
        if (PatchProxy.isSupport(new Object[]{contentLayout}, this, changeQuickRedirect, false, "7968618d853a7ce90b8139418185fd02", 4611686018427387904L, new Class[]{LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contentLayout}, this, changeQuickRedirect, false, "7968618d853a7ce90b8139418185fd02", new Class[]{LinearLayout.class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(this.detail.descriptionList)) {
            for (int i = 0; i < this.detail.descriptionList.size(); i++) {
                INTLHotelCouponDescription description = this.detail.descriptionList.get(i);
                // Each row is inflated without a parent and appended to contentLayout at the end
                // of its iteration, after its detail lines are added.
                LinearLayout itemLayout = (LinearLayout) View.inflate(getContext(), R.layout.trip_iflight_hotel_voucher_detail_item, null);
                ((TextView) itemLayout.findViewById(R.id.title1)).setText(description.title);
                // simpleDesc is optional. The second title is GONE when it is empty and
                // VISIBLE otherwise.
                if (TextUtils.isEmpty(description.simpleDesc)) {
                    itemLayout.findViewById(R.id.title2).setVisibility(View.GONE);
                } else {
                    itemLayout.findViewById(R.id.title2).setVisibility(View.VISIBLE);
                    ((TextView) itemLayout.findViewById(R.id.title2)).setText(description.simpleDesc);
                }
                // Example: a description with three detail strings gets three TextViews after its
                // titles, the first with a 15dp top margin and all three with a 6dp bottom margin.
                if (!CollectionUtils.isEmpty(description.detailDescList)) {
                    // detailIndex counts lines within this description and restarts at 0 for each
                    // row, so only the first line of each row gets the extra top margin.
                    int detailIndex = 0;
                    for (String detailDesc : description.detailDescList) {
                        TextView textView;
                        // When redirected, the TextView comes from accessDispatch instead of being
                        // built below, but it is still added to the row.
                        if (PatchProxy.isSupport(new Object[]{detailDesc, new Integer(detailIndex)}, this, changeQuickRedirect, false, "973535052a7812a9c43cf0c8c732abc4", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, TextView.class)) {
                            textView = (TextView) PatchProxy.accessDispatch(new Object[]{detailDesc, new Integer(detailIndex)}, this, changeQuickRedirect, false, "973535052a7812a9c43cf0c8c732abc4", new Class[]{String.class, Integer.TYPE}, TextView.class);
                        } else {
                            textView = new TextView(getContext());
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // dp2px converts density-independent sizes to pixels, so the margins
                            // and padding scale with screen density.
                            layoutParams.bottomMargin = DisplayUtils.dp2px(getContext(), 6.0f);
                            if (detailIndex == 0) {
                                layoutParams.topMargin = DisplayUtils.dp2px(getContext(), 15.0f);
                            }
                            textView.setLayoutParams(layoutParams);
                            textView.setPadding(DisplayUtils.dp2px(getContext(), 1.0f), 0, 0, 0);
                            // The size 14 is in sp, the unit that setTextSize(float) uses.
                            textView.setTextSize(14.0f);
                            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.trip_iflight_black1));
                            // The span covers the whole string, from 0 to its length, with flag 33
                            // (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); its radius is first set to 1.5dp
                            // converted to pixels.
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(detailDesc);
                            CircleBulletSpan circleBulletSpan = new CircleBulletSpan(DisplayUtils.dp2px(getContext(), 5.0f), ContextCompat.getColor(getContext(), R.color.trip_iflight_theme_icon_color));
                            circleBulletSpan.radius = DisplayUtils.dp2px(getContext(), 1.5f);
                            spannableStringBuilder.setSpan(circleBulletSpan, 0, detailDesc.length(), 33);
                            textView.setText(spannableStringBuilder);
                        }
                        itemLayout.addView(textView);
                        detailIndex++;
                    }
                }
                contentLayout.addView(itemLayout);
            }
        }
        getView().findViewById(R.id.bt_know).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "f8ad0a5c2f43830d152ea2791664e736", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "f8ad0a5c2f43830d152ea2791664e736", new Class[]{View.class}, Void.TYPE);
                } else {
                    // dismissAllowingStateLoss closes the dialog even if the host's state has
                    // already been saved.
                    INTLHotelVoucherDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
    }

    public final int getStyle() {
        return 2;
    }
}
