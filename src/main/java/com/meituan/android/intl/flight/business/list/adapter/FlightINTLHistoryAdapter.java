/*
 * Renders rows of a flight search history list from FlightINTLHistoryItemBean records. getView
 * inflates a row or reuses one, keeping its child views in a ViewHolder stored as the row's tag,
 * then fills in the cities, the price and one or two formatted dates. Once the texts are set,
 * setTextMaxWidth measures them with the views' paints and caps the two city names' widths so that
 * they and the price fit in availableWidth, which the constructor computes once from the screen
 * width. Each adapter method first asks the Robust PatchProxy whether a patch is registered and,
 * if so, hands the call to it instead of running its own body.
 */
package com.meituan.android.intl.flight.business.list.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FlightINTLHistoryAdapter extends BaseListAdapter<FlightINTLHistoryItemBean> {
    /**
     * Static patch hook passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Pixels left in a row for both city names and the price together, set once in the
     * constructor, so a later screen-size change is only picked up by a new adapter.
     */
    private int availableWidth = 0;
    protected LayoutInflater layoutInflater;

    public FlightINTLHistoryAdapter(Context context) {
        // When a patch is registered, the whole body below is replaced, so context, layoutInflater
        // and availableWidth keep their default values.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "d7d73086975d262e33a7868b18dbe3c6", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "d7d73086975d262e33a7868b18dbe3c6", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            // The inflater is handed to Transformer.collectInflater under this class's name before
            // it is kept for row inflation.
            Transformer.collectInflater("com.meituan.android.intl.flight.business.list.adapter.FlightINTLHistoryAdapter", inflater);
            this.layoutInflater = inflater;
            // Example: if dp2px turns 105dp into 315px on a 1080px-wide screen, availableWidth is
            // 765.
            availableWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 105.0f);
        }
    }

    /**
     * Returns the row for position. A recycled convertView must carry the ViewHolder tag set in
     * this method, because the reuse branch casts the tag without checking it.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "94ce43413018d48a2445f2bfac0926fe", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect, false, "94ce43413018d48a2445f2bfac0926fe", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // With attachToRoot false, the parent only supplies layout params, and the list adds
            // the row itself.
            convertView = layoutInflater.inflate(R.layout.trip_iflight_intl_history_item, parent, false);
            viewHolder.departCity = (TextView) convertView.findViewById(R.id.tv_flight_intl_history_depart_city);
            viewHolder.arriveCity = (TextView) convertView.findViewById(R.id.tv_flight_intl_history_arrive_city);
            viewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_flight_intl_history_arrow);
            viewHolder.singleBottom = (TextView) convertView.findViewById(R.id.ll_flight_intl_history_single_bottom);
            viewHolder.gobackBottom = (LinearLayout) convertView.findViewById(R.id.ll_flight_intl_history_goback_bottom);
            viewHolder.goBottomGo = (TextView) convertView.findViewById(R.id.tv_flight_intl_history_bottom_go);
            viewHolder.goBottomBack = (TextView) convertView.findViewById(R.id.tv_flight_intl_history_bottom_back);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_flight_intl_history_price);
            // Storing the holder as the tag is what lets the reuse branch skip the eight
            // findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FlightINTLHistoryItemBean item = (FlightINTLHistoryItemBean) getItem(position);

        // A patch for the binding step can take over here while the inflation and holder lookup
        // above still run; with no patch, a null item leaves the row's views untouched.
        if (PatchProxy.isSupport(new Object[]{viewHolder, item, new Integer(position)}, this, patchRedirect, false, "3bfb8b910fb2152a2e4dfe4e2e415834", 4611686018427387904L, new Class[]{ViewHolder.class, FlightINTLHistoryItemBean.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, item, new Integer(position)}, this, patchRedirect, false, "3bfb8b910fb2152a2e4dfe4e2e415834", new Class[]{ViewHolder.class, FlightINTLHistoryItemBean.class, Integer.TYPE}, Void.TYPE);
        } else {
            if (item != null) {
                // tripType 2 shows the two-date bottom block and its arrow; any other value shows
                // the single-date line. Both branches set the visibility of both blocks, because a
                // recycled row may have shown the other layout.
                if (item.tripType == 2) {
                    viewHolder.gobackBottom.setVisibility(View.VISIBLE);
                    viewHolder.singleBottom.setVisibility(View.GONE);
                    viewHolder.arrowIcon.setImageResource(R.drawable.trip_iflight_intl_history_goback_arrow);
                    viewHolder.goBottomGo.setText(formatDate(item.dptDate) + " " + item.dptDayOfWeek);
                    viewHolder.goBottomBack.setText(formatDate(item.retDate) + " " + item.retDayOfWeek);
                } else {
                    viewHolder.gobackBottom.setVisibility(View.GONE);
                    viewHolder.singleBottom.setVisibility(View.VISIBLE);
                    viewHolder.arrowIcon.setImageResource(R.drawable.trip_iflight_intl_history_single_arrow);
                    viewHolder.singleBottom.setText(formatDate(item.dptDate) + " " + item.dptDayOfWeek);
                }
                viewHolder.departCity.setText(item.dptCityName);
                viewHolder.arriveCity.setText(item.arrCityName);
                viewHolder.priceView.setText(item.priceWithTax);
                // This call must come after the setText calls, because the limits are worked out
                // from the same strings, measured with the views' current paints.
                setTextMaxWidth(viewHolder, item);
            }
        }
        return convertView;
    }

    /**
     * Shares availableWidth between the city names after setting aside the price's measured width,
     * giving any name shorter than an even share its full width and the rest to the other name.
     */
    private void setTextMaxWidth(ViewHolder holderView, FlightINTLHistoryItemBean item) {
        //计算出文本的最大宽度
        if (PatchProxy.isSupport(new Object[]{holderView, item}, this, patchRedirect, false, "e7410be75bb4aba7cf404bde1f79569f", 4611686018427387904L, new Class[]{ViewHolder.class, FlightINTLHistoryItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holderView, item}, this, patchRedirect, false, "e7410be75bb4aba7cf404bde1f79569f", new Class[]{ViewHolder.class, FlightINTLHistoryItemBean.class}, Void.TYPE);
            return;
        }

        if (holderView != null && item != null) {
            Paint depTextPaint = holderView.departCity.getPaint();
            float depTextWidth = depTextPaint.measureText(item.dptCityName);
            float arriveTextWidth = depTextPaint.measureText(item.arrCityName);
            Paint priceTextPaint = holderView.priceView.getPaint();
            float priceWidth = priceTextPaint.measureText(item.priceWithTax);
            //城市名称总共占用的宽度
            float cityTotalWidth = depTextWidth + arriveTextWidth;
            //加上价格共占用的宽度
            float totalWidth = cityTotalWidth + priceWidth;
            // Everything fits, so the limits are cleared to Integer.MAX_VALUE; a recycled row may
            // still carry a cap from an earlier, longer pair of names.
            if (totalWidth <= availableWidth) {
                holderView.departCity.setMaxWidth(Integer.MAX_VALUE);
                holderView.arriveCity.setMaxWidth(Integer.MAX_VALUE);
            } else {
                // tempWidth is what remains for both cities after the price, and maxWidth is an
                // even split of it. Example: availableWidth 700, price 100, depart 150, arrive 600
                // gives tempWidth 600 and maxWidth 300; depart is under 300, so it is capped at
                // 151 and arrive at 450.
                float tempWidth = availableWidth - priceWidth;
                float maxWidth = tempWidth / 2;
                if (depTextWidth < maxWidth) { //出发城市名字很少
                    // The int cast drops the fraction, so adding 1 keeps the cap at or above the
                    // measured width and the short name is not cut; the longer name gets all the
                    // rest.
                    holderView.departCity.setMaxWidth((int) depTextWidth + 1); //看不到...
                    holderView.arriveCity.setMaxWidth((int) (tempWidth - depTextWidth));
                } else if (arriveTextWidth < maxWidth) { //到达城市名字很少
                    holderView.departCity.setMaxWidth((int) (tempWidth - arriveTextWidth));
                    holderView.arriveCity.setMaxWidth((int) arriveTextWidth + 1); //看不到...
                } else { //都很多
                    // Both names are wider than half, so each is capped at half of tempWidth and
                    // either may be shortened by its TextView.
                    holderView.departCity.setMaxWidth((int) (tempWidth / 2));
                    holderView.arriveCity.setMaxWidth((int) (tempWidth / 2));
                }
            }
        }
    }

    /**
     * 格式化日期为MM-dd格式
     */
    private String formatDate(String dateSource) {
        if (PatchProxy.isSupport(new Object[]{dateSource}, this, patchRedirect, false, "be7191d92260022d67adc794dcddcfd9", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{dateSource}, this, patchRedirect, false, "be7191d92260022d67adc794dcddcfd9", new Class[]{String.class}, String.class);
        }
        // The string goes through DateUtils.parseDate to epoch milliseconds, then through
        // DateUtils' "MM-dd" formatter; the input layout is whatever parseDate accepts.
        long departTimeMills = DateUtils.parseDate(dateSource).getTime();
        return DateUtils.getDateFormat("MM-dd").format(Long.valueOf(departTimeMills));
    }

    /**
     * Per-row cache of the child views found when a row is inflated; getView fills it once and
     * reads it on every later rebind of that row.
     */
    class ViewHolder {
        public TextView departCity;
        public TextView arriveCity;
        public ImageView arrowIcon;
        public TextView priceView;
        public TextView singleBottom;
        public LinearLayout gobackBottom;
        public TextView goBottomGo;
        public TextView goBottomBack;

        public ViewHolder() {}
    }
}
