/*
 * Shows one line of OTA change text in a row and sets the row's padding from its list position.
 * The pixel sizes are computed once from dp values when the view is bound.
 */
package com.meituan.android.intl.flight.business.ota.holder;

import android.view.View;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaItem;
import com.meituan.hotel.android.compat.util.DisplayUtils;

import java.util.List;

public final class ChangeContentTextHolder extends ItemHolder {
    public View view;
    private TextView contentText;
    public int topPadding;
    public int defaultBottomPadding;
    public int horizontalPadding;
    public int lastBottomPadding;

    public ChangeContentTextHolder() {
    }

    @Override
    public ItemHolder bindView(View v) {
        view = v;
        contentText = (TextView) view.findViewById(R.id.tv_ota_change_content_text);
        // Pixel sizes depend on screen density. bind reads these fields, so bindView must run
        // first, or every padding stays zero.
        topPadding = DisplayUtils.dp2px(view.getContext(), 6.0F);
        defaultBottomPadding = DisplayUtils.dp2px(view.getContext(), 10.0F);
        horizontalPadding = DisplayUtils.dp2px(view.getContext(), 12.0F);
        lastBottomPadding = DisplayUtils.dp2px(view.getContext(), 20.0F);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trip_iflight_ota_change_content_text;
    }

    @Override
    public void bind(OtaItem otaItem, int oneWayGroupIndex, List<OtaItem> otaItems, int combineTransferType, int position) {
        contentText.setText(otaItem.text);
        // position 2 gets no bottom padding, -1 gets the larger one
        int bottom = 0;
        if (position != 2 && position != -1)
            bottom = defaultBottomPadding;
        else if (position == -1)
            bottom = lastBottomPadding;
        view.setPadding(horizontalPadding, topPadding, horizontalPadding, bottom);
    }
}
