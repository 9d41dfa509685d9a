// Stand-in for the maker's voucher library: the voucher row. It shows the discounts published under
// ACTIVE_DATA_CHANGED_EVENT (the chosen ones and the reason a coupon can't be used) and the usable count
// (ACTIVE_DATA_NUMBER_EVENT); a tap asks its callback to open the voucher screen.
package com.meituan.android.flight.reuse.business.voucher.voucherblock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;
import com.meituan.android.trafficayers.base.ripper.block.RipperBlock;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.base.ripper.block.ViewRipperBlock;

import java.util.List;

public class VoucherViewBlock extends RipperBlock<VoucherViewBlock.VoucherView> {
    private final OnVoucherSelectListener listener;
    private VoucherBlock.Callback callback;
    private final VoucherState state = new VoucherState();

    public interface OnVoucherSelectListener {
        void onVoucherSelected(VoucherItem item);
    }

    /** A shown discount. */
    public static class VoucherItem {
        public ActiveBeen.ActiveItem active;
    }

    static class VoucherState extends RipperPresenter<List<ActiveBeen.ActiveItem>> {
        int usableCount;
    }

    public VoucherViewBlock(Context context, boolean showActivities, OnVoucherSelectListener listener) {
        super(context);
        this.listener = listener;
        this.view = new VoucherView(context);
        this.view.state = state;
    }

    public void setCallback(VoucherBlock.Callback callback) {
        this.callback = callback;
    }

    /** The shown discounts as JSON (what the voucher screen starts from). */
    public String getVoucherInfo() {
        return new Gson().toJson(state.getData());
    }

    @Override
    public void onAttach(com.meituan.android.hplus.ripper.block.BlockContainer container) {
        subscribe("ACTIVE_DATA_CHANGED_EVENT", List.class, list -> {
            state.setData((List<ActiveBeen.ActiveItem>) list);
            if (listener != null && list != null && !list.isEmpty()) {
                VoucherItem item = new VoucherItem();
                item.active = (ActiveBeen.ActiveItem) list.get(0);
                listener.onVoucherSelected(item);
            }
            state.notifyChanged(1);
        });
        subscribe("ACTIVE_DATA_NUMBER_EVENT", Integer.class, count -> {
            state.usableCount = count == null ? 0 : count;
            state.notifyChanged(1);
        });
    }

    public class VoucherView extends ViewRipperBlock<VoucherState> {
        private TextView title;
        private TextView content;

        VoucherView(Context context) {
            super(context);
        }

        @Override
        public View createView(Bundle savedState, ViewGroup container) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(30, 30, 30, 30);
            row.setBackgroundColor(0xFFFFFFFF);
            title = new TextView(context);
            title.setText("优惠");
            content = new TextView(context);
            content.setPadding(30, 0, 0, 0);
            row.addView(title);
            row.addView(content);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.startVoucherVerify();
                }
            });
            return row;
        }

        @Override
        public void bindView(View view, Bundle savedState, ViewGroup container) {
            List<ActiveBeen.ActiveItem> list = state.getData();
            StringBuilder text = new StringBuilder();
            if (list != null) {
                for (ActiveBeen.ActiveItem item : list) {
                    text.append(text.length() > 0 ? "\n" : "").append(item.title == null ? item.getId() : item.title);
                    if (!item.isCanUse() && !TextUtils.isEmpty(item.getDisableReason())) {
                        text.append("（").append(item.getDisableReason()).append("）");
                    } else if (item.isCanUse()) {
                        text.append(" -¥").append(item.getValue());
                    }
                }
            }
            content.setText(text.length() > 0 ? text : state.usableCount + "张可用");
        }
    }
}
