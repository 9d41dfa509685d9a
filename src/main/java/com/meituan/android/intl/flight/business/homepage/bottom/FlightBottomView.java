/*
 * Draws the homepage bottom row of entrance icons inside a ConstraintLayout and forwards taps to
 * the block. createView builds the empty full-width container. When the presenter reports a
 * change, onBindView clears the container, inflates one item per icon with a divider between
 * neighbours, and attaches click and optional tracking handlers. applyChainConstraints then links
 * the children left to right. createView must run before onBindView, because binding writes into
 * the container field.
 */
package com.meituan.android.intl.flight.business.homepage.bottom;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.TrackingHelper;
import com.meituan.android.intl.flight.model.bean.homepage.FlightCardBottomIcon;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.TextViewUtils;
import com.meituan.android.trafficayers.utils.ViewIdUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;

public class FlightBottomView extends ViewRipperBlock<BottomModel> {

    /**
     * robust flag
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by createView and refilled in place on each bind; icons and dividers are its direct
     * children, so child index order is the left-to-right chain order.
     */
    private ConstraintLayout container;

    @Override
    public final RipperPresenter getPresenter() {
        // Goes through getBottomModel, so a framework call here also triggers lazy creation of the
        // presenter.
        return getBottomModel();
    }

    public FlightBottomView(Context context) {
        super(context);
    }

    public final BottomModel getBottomModel() {
        // the presenter is created lazily on first access
        if (presenter == null) {
            presenter = new BottomModel();
        }
        return (BottomModel) presenter;
    }

    /**
     * The row is 54dp high with 14dp padding on each side. The container needs a generated id
     * because the ConstraintSet later connects children to it by id.
     */
    public final View createView(Bundle mothState, ViewGroup viewGroup) {
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(viewGroup.getContext(), 54.0F));
        container = new ConstraintLayout(viewGroup.getContext());
        container.setId(ViewIdUtils.generateViewId());
        container.setLayoutParams(layoutParams);
        int dp = DisplayUtils.dp2px(super.context, 14.0F);
        container.setPadding(dp, 0, dp, 0);
        return container;
    }

    @Override
    public final void onBindView(View itemView, Bundle mothState, ViewGroup viewGroup) {
        // Binding is skipped unless the presenter reports a change for the mask passed here; in
        // that case the existing children stay untouched.
        if (!getBottomModel().hasChanged(65535) || getBottomModel() == null || getBottomModel().getIcons() == null) {
            return;
        }
        // clear previous content
        container.removeAllViews();
        if (!CollectionUtils.isEmpty(getBottomModel().getIcons())) {
            // Ends as the last icon whose id is 10005, or null if there is none; a non-null value
            // changes how the final child is laid out.
            View lastView = null;
            final Context context = container.getContext();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < getBottomModel().getIcons().size(); i++) {
                FlightCardBottomIcon icon = getBottomModel().getIcons().get(i);
                View iconView = createIconView(inflater, icon);
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicks are ignored while no block is attached; clickState is set before
                        // the block handles the click.
                        if (null != getBlock()) {
                            getBottomModel().clickState = 1;
                            getBlock().onItemClick(icon);
                        }
                    }
                });
                container.addView(iconView);
                // Dividers go only between icons: two icons give the children icon, divider, icon,
                // three in all.
                if (i != getBottomModel().getIcons().size() - 1) {
                    View dividerView = createDividerView(inflater);
                    container.addView(dividerView);
                }
                lastView = icon.getIconId() == 10005 ? iconView : lastView;
                // Tracking ids are attached only when logEnabled is set, and only for icon ids 0
                // and 1; other ids get none.
                if (getBottomModel().logEnabled) {
                    if (icon.getIconId() == 0) {
                        TrackingHelper.setViewBid(iconView, "b_wn84379v");
                        TrackingHelper.setClickBid(iconView, "b_qqkbn620");
                    } else if (icon.getIconId() == 1) {
                        TrackingHelper.setViewBid(iconView, "b_zmfsn9u5");
                        TrackingHelper.setClickBid(iconView, "b_nxkho5hi");
                    }
                }
            }
            applyChainConstraints(lastView);
        }
    }

    protected View createIconView(LayoutInflater inflater, FlightCardBottomIcon icon) {
        // Inflated with attachToRoot false so the caller adds it itself; the fresh id lets
        // constraints target it. A null icon leaves the title and image at their layout defaults.
        LinearLayout iconView = (LinearLayout) inflater.inflate(R.layout.trip_iflight_homepage_rainbow_bottom_item, container, false);
        iconView.setId(ViewIdUtils.generateViewId());
        if (icon != null) {
            TextView textView = (TextView) iconView.findViewById(R.id.entrance_name_tv);
            updateTitleView(textView, icon);
            ImageView imageView = (ImageView) iconView.findViewById(R.id.entrance_icon_iv);
            updateIconView(imageView, icon);
        }
        return iconView;
    }

    protected View createDividerView(LayoutInflater inflater) {
        ImageView divider = new ImageView(inflater.getContext());
        divider.setId(ViewIdUtils.generateViewId());
        // The divider is 1dp wide and as tall as its parent.
        divider.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtils.dp2px(inflater.getContext(), 1.0F),
                ViewGroup.LayoutParams.MATCH_PARENT));
        divider.setImageResource(R.drawable.trip_iflight_homepage_rainbow_bottom_divider);
        divider.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return divider;
    }

    protected void updateTitleView(TextView titleView, FlightCardBottomIcon icon) {
        titleView.setText(icon.getIconName());
    }

    protected void updateIconView(ImageView imageView, FlightCardBottomIcon icon) {
        // The formatted URL decides between a remote load and the bundled drawable; defaultRes is
        // passed to the loader in the remote case as well.
        String url = TextViewUtils.formatUrl(icon.getIconImageUrl());
        int defaultRes = icon.getDefaultRes();
        setImage(url, imageView, defaultRes);
    }

    protected void setImage(String url, ImageView iconView, int defaultRes) {
        // A null or empty URL shows the local resource directly and never calls the loader.
        if (TextUtils.isEmpty(url)) {
            iconView.setImageResource(defaultRes);
        } else {
            TextViewUtils.loadImage(super.context, url, defaultRes, iconView, true, true);
        }
    }

    /**
     * Cloning copies the container's current constraints so that only the connections set below
     * change. Side arguments are ConstraintSet constants: 1 is LEFT, 2 is RIGHT, 3 is TOP.
     */
    private void applyChainConstraints(View lastView) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);

        // When lastView is present, the final child is kept out of the chain and placed
        // separately. For example, three children (icon, divider, icon) give limit 2, which chains
        // children 0 and 1 and leaves child 2 for the block below; without lastView the limit is 3
        // and all three join.
        int limit = (lastView != null) ? container.getChildCount() - 1 : container.getChildCount();
        for (int i = 0; i < limit; i++) {
            View item = container.getChildAt(i);
            // The first child anchors to the container's left edge, and each later one to the
            // right side of the child before it.
            if (i == 0) {
                constraintSet.connect(item.getId(), 1,
                        container.getId(), 1);
            } else {
                constraintSet.connect(item.getId(), 1,
                        container.getChildAt(i - 1).getId(), 2);
            }

            // The last chained child anchors to the container's right edge and the others to the
            // next child's left, so each neighbouring pair is linked both ways and forms a
            // horizontal chain.
            if (i == limit - 1) {
                constraintSet.connect(item.getId(), 2,
                        container.getId(), 2);
            } else {
                constraintSet.connect(item.getId(), 2,
                        container.getChildAt(i + 1).getId(), 1);
            }
        }

        if (lastView != null && limit == container.getChildCount() - 1) {
            // pin the remaining child to the right of lastView, near the top
            constraintSet.connect(container.getChildAt(limit).getId(), 1,
                    lastView.getId(), 2);
            constraintSet.connect(container.getChildAt(limit).getId(), 3,
                    container.getId(), 3, DisplayUtils.dp2px(lastView.getContext(), 6.0F));
            // 往前移3dp
            constraintSet.setTranslationX(container.getChildAt(limit).getId(), DisplayUtils.dp2px(lastView.getContext(), -3.0F));
        }
        // Writes the built set back to the container; without this call none of the connections
        // above take effect.
        constraintSet.applyTo(container);

    }
}
