/*
 * Binds a rule row: a title plus one text line per string in item.thirdRule's contents. It then
 * sets its dividers and padding from the view types of the rows before and after it. bindView
 * caches the views and converts the dp paddings to pixels once. bind rebuilds the line container
 * on each call, so rebinding is repeatable.
 */
package com.meituan.android.intl.flight.business.ota.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaItem;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ContentItemHolder extends ItemHolder {
    public static ChangeQuickRedirect quickRedirect4;

    public TextView titleView;
    public LinearLayout container;
    public View topDivider;
    public View bottomDivider;
    public View rootView;
    /**
     * The four paddings are pixel values set in bindView: 6dp top, 10dp bottom, 20dp after the
     * last row, and 12dp on both sides.
     */
    public int topPadding;
    public int bottomPadding;
    public int lastBottomPadding;
    public int sidePadding;

    public ContentItemHolder() {
        if (PatchProxy.isSupport(new Object[]{}, this, quickRedirect4, false, "edf19f8f4b4c4a40d896008e8aed283a", 6917529027641081856L, new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, quickRedirect4, false, "edf19f8f4b4c4a40d896008e8aed283a", new Class[]{}, Void.TYPE);
        }
    }

    @Override
    public ItemHolder bindView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect4, false, "7a9fb81df1af5334ea42f75ac93402ef", 4611686018427387904L, new Class[]{View.class}, ItemHolder.class)) {
            return (ItemHolder) PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect4, false, "7a9fb81df1af5334ea42f75ac93402ef", new Class[]{View.class}, ItemHolder.class);
        }
        rootView = view;
        titleView = view.findViewById(R.id.tv_ota_change_content_item_title);
        container = view.findViewById(R.id.ll_ota_change_content_item_content);
        topDivider = view.findViewById(R.id.v_ota_change_content_item_top);
        bottomDivider = view.findViewById(R.id.v_ota_change_content_item_bottom);
        // Converted once per holder with the view's context, so bind does no density math.
        topPadding = DisplayUtils.dp2px(view.getContext(), 6);
        bottomPadding = DisplayUtils.dp2px(view.getContext(), 10);
        sidePadding = DisplayUtils.dp2px(view.getContext(), 12);
        lastBottomPadding = DisplayUtils.dp2px(view.getContext(), 20);
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.trip_iflight_ota_change_content_item;
    }

    @Override
    public void bind(OtaItem item, int position, List<OtaItem> list, int preViewType, int nextViewType) {
        if (PatchProxy.isSupport(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect4, false, "7200ec3e1eb218e76fdc04a1f92fcdae", 4611686018427387904L, new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item, new Integer(position), list, new Integer(preViewType), new Integer(nextViewType)}, this, quickRedirect4, false, "7200ec3e1eb218e76fdc04a1f92fcdae", new Class[]{OtaItem.class, Integer.TYPE, List.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Clears the lines from any earlier bind before adding new ones, so rows don't pile up.
        container.removeAllViews();
        // With no thirdRule, the title keeps whatever text it had.
        if (item.thirdRule != null) {
            titleView.setText(item.thirdRule.getTitle());
        }
        List<String> contents = item.thirdRule != null ? item.thirdRule.getContents() : null;
        // Null or empty contents add no lines, leaving the container empty.
        if (contents != null && !CollectionUtils.isEmpty(contents)) {
            for (int i = 0; i < contents.size(); i++) {
                // The last index is flagged so that line gets no bottom margin.
                addContentView(contents.get(i), container, i == contents.size() - 1);
            }
        }
        // 来消费 previous next view状态，进行 ui 渲染
        int bottom = bottomPadding;
        int top = topPadding;
        // Type 3 before this row hides the top divider and drops the top padding to 0; any other
        // type shows the divider and keeps the 6dp top.
        if (preViewType == 3) {
            topDivider.setVisibility(View.GONE);
            top = 0;
        } else {
            topDivider.setVisibility(View.VISIBLE);
        }
        // The bottom divider is shown in every case.
        bottomDivider.setVisibility(View.VISIBLE);
        // Next type 3 gives bottom 0. Next -1 (no following row) is first set to 0, then
        // overwritten below with lastBottomPadding. For example, -1 gives 20dp, 3 gives 0, and
        // anything else gives 10dp.
        if (nextViewType == 3 || nextViewType == -1) {
            bottom = 0;
        }
        if (nextViewType == -1) {
            bottom = lastBottomPadding;
        }
        // The same side padding is used left and right.
        rootView.setPadding(sidePadding, top, sidePadding, bottom);
    }

    /**
     * 添加一行规则文本，非最后一行时留出底部间距
     */
    private void addContentView(String text, LinearLayout parent, boolean isLast) {
        if (PatchProxy.isSupport(new Object[]{text, parent, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, quickRedirect4, false, "8ccef7bc13ba625f9c7f26ecf91aa97e", 4611686018427387904L, new Class[]{String.class, LinearLayout.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, parent, new Byte(isLast ? (byte) 1 : (byte) 0)}, this, quickRedirect4, false, "8ccef7bc13ba625f9c7f26ecf91aa97e", new Class[]{String.class, LinearLayout.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Null or empty text adds no view. isLast is decided by index, so if the final string is
        // empty, the line before it still keeps its 6dp margin.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Inflating with the parent and attachToRoot false lets the parent produce layout params
        // without adding the view yet; the null check below covers the case where none are
        // produced.
        TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_iflight_ota_change_grid_text, parent, false);
        textView.setText(text);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // Only lines that are not last get the 6dp bottom margin and have their params set; the
        // last line keeps its inflated params.
        if (!isLast) {
            layoutParams.bottomMargin = DisplayUtils.dp2px(parent.getContext(), 6);
            textView.setLayoutParams(layoutParams);
        }
        parent.addView(textView);
    }
}
