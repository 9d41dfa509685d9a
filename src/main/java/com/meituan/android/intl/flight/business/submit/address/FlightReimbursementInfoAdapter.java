/*
 * Backs a list widget with reimbursement rows, each showing a tag, an optional title and an
 * optional detail text. The constructor takes a LayoutInflater from the context and starts with an
 * empty item list. getCount, getItem and getView all read that same list, so the row count and the
 * row contents stay in step with it. getView inflates a row layout only when no recycled view is
 * given, keeps the three TextViews in a ViewHolder stored as the view's tag, and fills them from
 * the item at that position. Most methods first ask PatchProxy whether the call should go to
 * accessDispatch instead of running the body.
 */
package com.meituan.android.intl.flight.business.submit.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票订单报销信息列表
 */
public final class FlightReimbursementInfoAdapter extends BaseAdapter {
    
    /**
     * Redirect handle passed to every PatchProxy.isSupport and accessDispatch check in this class;
     * when a check succeeds, the method body below it does not run.
     */
    public static ChangeQuickRedirect quickRedirect;
    
    FlightAddressInvoiceBlock state;
    
    /**
     * Data for one row: getView always sets tagText, but shows titleText and detailText only when
     * they are non-empty. Because this is a non-static inner class, instances can only be created
     * through an adapter instance.
     */
    public final class ReimbursementInfoItem {
        
        /**
         * 报销条目标签
         */
        public String tagText;
        
        /**
         * 报销条目标题
         */
        public String titleText;
        
        /**
         * 报销条目详情
         */
        public String detailText;
    }
    
    /**
     * 信息条目列表
     */
    List<ReimbursementInfoItem> items;

    /**
     * 布局填充器
     */
    private LayoutInflater inflater;

    /**
     * 构造函数
     *
     * @param context 上下文环境
     */
    public FlightReimbursementInfoAdapter(final Context context) {

        // If PatchProxy takes this call, neither the inflater nor the item list is set up in this
        // constructor.
        if (PatchProxy.isSupport(new Object[]{context}, this, quickRedirect, false, "69235ae80269717433ad6527aba3e2b2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, quickRedirect, false, "69235ae80269717433ad6527aba3e2b2", new Class[]{Context.class}, Void.TYPE);
        } else {

            this.inflater = LayoutInflater.from(context);
            Transformer.collectInflater("com.meituan.android.intl.flight.business.submit.address.FlightReimbursementInfoAdapter", this.inflater);
            // The list starts empty, so getCount returns 0 until entries are added to it.
            this.items = new ArrayList<>();
        }
    }

    /**
     * @return 列表项目总数量
     * @see BaseAdapter#getCount()
     */
    @Override
    public int getCount() {

        // The count is read from the live list, so added rows appear only after the list view is
        // told to refresh.
        return PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "172692b70cfd2a6f0fb8cab8c2eec4e3", 4611686018427387904L, new Class[0], Integer.TYPE) ? (Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "172692b70cfd2a6f0fb8cab8c2eec4e3", new Class[0], Integer.TYPE) : this.items.size();
    }

    /**
     * @param position 列表项目号
     * @return 报销信息项目
     * @see BaseAdapter#getItem(int)
     */
    @Override
    public Object getItem(final int position) {

        // Returns the ReimbursementInfoItem itself; a position outside 0..size-1 throws
        // IndexOutOfBoundsException from the list.
        return PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, quickRedirect, false, "603a6571fbed7609884e8265d4b93330", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, quickRedirect, false, "603a6571fbed7609884e8265d4b93330", new Class[]{Integer.TYPE}, Object.class) : this.items.get(position);
    }

    /**
     * @param position 列表项目号
     * @return 列表项目的编号，以列表项目号作为编号
     * @see BaseAdapter#getItemId(int)
     */
    @Override
    public long getItemId(final int position) {

        // Ids are plain positions, with no PatchProxy check, so an item's id changes when rows
        // before it are removed.
        return position;
    }

    /**
     * 获取列表项目视图
     *
     * @param position    列表项目号
     * @param convertView 可供复用的列表项目视图，即在滚动列表时快速切换列表项
     * @param parent      父容器
     * @return 列表项目视图
     * @see BaseAdapter#getView(int, View, ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, quickRedirect, false, "e399b0fd809ac72b1cfe75ff18865640", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, quickRedirect, false, "e399b0fd809ac72b1cfe75ff18865640", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }

        ViewHolder viewHolder; //列表项目视图持有人
        // A null convertView means there is no recycled row: a new one is inflated with no parent
        // root and its views are looked up once. Otherwise the holder in the tag is reused and
        // findViewById is skipped.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.trip_iflight_reimbursement_flight_info_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.tagView = (TextView) convertView.findViewById(R.id.reimbursement_flight_tag);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.reimbursement_flight_title);
            viewHolder.detailView = (TextView) convertView.findViewById(R.id.reimbursement_flight_detail);

            // The else branch depends on this tag; a convertView not created here would not carry
            // a ViewHolder for the cast.
            convertView.setTag(viewHolder); //把列表项目视图持有人作为列表项目视图的标签
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        //标签文本
        viewHolder.tagView.setText(this.items.get(position).tagText);

        //标题文本
        if (!TextUtils.isEmpty(this.items.get(position).titleText)) {
            viewHolder.titleView.setText(this.items.get(position).titleText);
            viewHolder.titleView.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because a recycled row may have been hidden for
            // an earlier item. An item whose title is null or "" hides the view, and the next item
            // with a title shows it again; the detail view below follows the same rule.
            viewHolder.titleView.setVisibility(View.GONE);
        }

        //详情文本
        if (!TextUtils.isEmpty(this.items.get(position).detailText)) {
            viewHolder.detailView.setText(this.items.get(position).detailText);
            viewHolder.detailView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.detailView.setVisibility(View.GONE);
        }

        // The same view is returned whether it was just inflated or recycled.
        return convertView;
    }

    /**
     * 列表项目视图持有人
     */
    public final class ViewHolder {
        /**
         * 标签文本
         */
        public TextView tagView;

        /**
         * 标题文本
         */
        public TextView titleView;

        /**
         * 明细文本
         */
        public TextView detailView;
    }
}
