/*
 * Shows a two-pane picker for product items and returns the edited data to the hosting activity.
 * The left pane is a menu of groups, hidden unless there are at least two. The right pane lists
 * the items at index sortOrder of the argument data. The data arrives through the arguments bundle
 * and is read in onCreate; views are wired in onActivityCreated using the rootView stored by
 * onCreateView. Selections live on the shared item objects: on a menu switch, refreshMenuContent
 * copies the old group's chosen items into its sections, and syncContentSelection resets the items
 * and restores the new group's copy.
 */
package com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.flight.reuse.adapter.BaseRecyclerAdapter;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.adapter.LeftMenuAdapter;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.xproduct.adapter.RightContentAdapter;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDetailFragment;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Description  X产品选择Fragment
 */
public class XProductSelectFragment extends TrafficRxBaseDetailFragment {
    /**
     * Static hook read by PatchProxy.isSupport at the top of every method here; when it reports
     * support, the call goes to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 菜单
    private RecyclerView leftMenuView;
    /**
     * Only created when there are two or more groups, so it stays null otherwise; the menu click
     * listener that uses it exists only in that same case.
     */
    private LeftMenuAdapter leftMenuAdapter;

    // 菜单内容区域
    private RecyclerView rightContentView;
    /**
     * Built over itemsByGroup at index sortOrder and re-bound after every menu click and every
     * handled item click.
     */
    RightContentAdapter rightAdapter;

    // 提示语
    TextView tipView;

    // Root View
    private View rootView;

    // data
    AirlineXProductInfo data;

    // 选中的菜单位置和内容对应的菜单位置
    int menuPosition;
    /**
     * Set once to data.sortOrder during setup and never changed afterwards, while menuPosition
     * follows menu clicks; both stay 0 if data has no groups.
     */
    int contentPosition;


    /**
     * Fragments need a public no-argument constructor so the platform can recreate them, which is
     * why the data travels through arguments instead of a constructor parameter.
     */
    public XProductSelectFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74545375cd2febca1a1777f51094b494", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74545375cd2febca1a1777f51094b494", new Class[0], Void.TYPE);
        }
    }

    /**
     * The data goes into the arguments bundle rather than a field so it survives fragment
     * recreation; onCreate reads it back under the same key. A null argument is stored as-is and
     * makes onActivityCreated return early.
     */
    public static XProductSelectFragment newInstance(AirlineXProductInfo data) {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "5e478654c945333f1d9c88a973aceedf", 4611686018427387904L, new Class[]{AirlineXProductInfo.class}, XProductSelectFragment.class)) {
            return (XProductSelectFragment) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "5e478654c945333f1d9c88a973aceedf", new Class[]{AirlineXProductInfo.class}, XProductSelectFragment.class);
        }
        XProductSelectFragment fragment = new XProductSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTENT_KEY_X_PRODUCT_DATA", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The arguments are read here, before any view exists, so data is ready when
        // onActivityCreated wires the views.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "51ad89f1ddbbf9e34f0e5eca76f1715a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "51ad89f1ddbbf9e34f0e5eca76f1715a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = (AirlineXProductInfo) getArguments().getSerializable("INTENT_KEY_X_PRODUCT_DATA");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "4f8679929e4a29f1891948bdf1b46406", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "4f8679929e4a29f1891948bdf1b46406", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Inflated with attachToRoot false because the container adds the view itself; rootView is
        // kept for the findViewById calls in onActivityCreated.
        rootView = inflater.inflate(R.layout.trip_iflight_fragment_dialog_xproduct_select, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Setup runs in a fixed order: tip text, left menu, right list, confirm button, then the
        // page event.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4f852750970c26575ee431ae47640951", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4f852750970c26575ee431ae47640951", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Without titles or itemsByGroup the method returns before any view is wired, so the
        // layout shows with no adapters and no click listeners.
        if (data == null || CollectionUtils.isEmpty(data.titles) || CollectionUtils.isEmpty(data.itemsByGroup)) {
            return;
        }
        // PatchProxy can take over the whole setup at once here, or each step separately through
        // the nested checks below.
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "12d4714eced32d995511b4d0e3b05a0d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "12d4714eced32d995511b4d0e3b05a0d", new Class[]{View.class}, Void.TYPE);
        } else {
            if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "3949af64dba0e6e52a00cf45d7772945", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "3949af64dba0e6e52a00cf45d7772945", new Class[]{View.class}, Void.TYPE);
            } else {
                tipView = (TextView) rootView.findViewById(R.id.tv_tip);
                // The tip is picked by sortOrder from notices. For example, sortOrder 1 with two
                // notices shows notices.get(1); with only one notice the index is out of range and
                // the tip is hidden.
                if (!CollectionUtils.isEmpty(data.titles) && data.sortOrder < data.notices.size() && !TextUtils.isEmpty(data.notices.get(data.sortOrder))) {
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText(data.notices.get(data.sortOrder));
                } else {
                    tipView.setVisibility(View.GONE);
                }
            }

            if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "b2fdc8a4700fb9ed6bdc4eadcbe4e988", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "b2fdc8a4700fb9ed6bdc4eadcbe4e988", new Class[]{View.class}, Void.TYPE);
            } else {
                leftMenuView = (RecyclerView) rootView.findViewById(R.id.rv_left_menu);
                // 默认选中第一个菜单
                if (!CollectionUtils.isEmpty(data.groups)) {
                    // Selecting the first group here must happen before syncContentSelection,
                    // which restores items from the sections saved for menuPosition 0 and
                    // contentPosition.
                    data.groups.get(0).selected = true;
                    menuPosition = 0;
                    contentPosition = data.sortOrder;
                    // 同步初始化状态
                    syncContentSelection(menuPosition, contentPosition);
                }

                // With a single group the menu is hidden, and that group stays selected at
                // position 0 for the whole session.
                if (!CollectionUtils.isEmpty(data.groups) && data.groups.size() > 1) {
                    LinearLayoutManager manager = new LinearLayoutManager(
                            getContext(), LinearLayoutManager.VERTICAL, false);
                    leftMenuView.setLayoutManager(manager);
                    leftMenuAdapter = new LeftMenuAdapter(getContext(), data.groups);
                    leftMenuAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view, Object data, int position) {
                            // Inside this listener the parameter data shadows the field, so the
                            // fragment's data is reached through XProductSelectFragment.this.
                            if (PatchProxy.isSupport(new Object[]{view, data, new Integer(position)}, this, changeQuickRedirect, false, "32da5eba1805f25cbc9d21fa3e522b50", 4611686018427387904L, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view, data, new Integer(position)}, this, changeQuickRedirect, false, "32da5eba1805f25cbc9d21fa3e522b50", new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
                                return;
                            }
                            // 取消当前菜单选中态
                            XProductSelectFragment.this.data.groups.get(menuPosition).selected = false;
                            // Saves the items picked so far into the old group before switching.
                            // Trace with groups A and B: pick item X under A, tap B; X is copied
                            // into A's sections, the list is reset from B's empty copy, and
                            // tapping A again restores X.
                            refreshMenuContent(menuPosition, contentPosition);
                            // 选中要显示的菜单
                            menuPosition = position;
                            XProductSelectFragment.this.data.groups.get(position).selected = true;
                            // The whole menu is re-bound because two rows changed: the old group
                            // lost its flag and the new one gained it.
                            leftMenuAdapter.notifyDataSetChanged();
                            // 更新菜单对应的产品选项列表
                            syncContentSelection(menuPosition, contentPosition);
                            // rightAdapter already exists by the time a user can tap the menu,
                            // even though it is created after this listener.
                            rightAdapter.notifyDataSetChanged();
                        }
                    });
                    leftMenuView.setAdapter(leftMenuAdapter);
                } else {
                    leftMenuView.setVisibility(View.GONE);
                }
            }

            if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, false, "76ba8c6562325a9684c18879055044d1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, false, "76ba8c6562325a9684c18879055044d1", new Class[]{View.class}, Void.TYPE);
            } else {
                rightContentView = (RecyclerView) rootView.findViewById(R.id.rv_right_content);
                LinearLayoutManager manager = new LinearLayoutManager(
                        getContext(), LinearLayoutManager.VERTICAL, false);
                rightContentView.setLayoutManager(manager);
                rightAdapter = new RightContentAdapter(getContext(), data.itemsByGroup.get(data.sortOrder));
                rightAdapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view, Object data, int position) {
                        if (PatchProxy.isSupport(new Object[]{view, data, new Integer(position)}, this, changeQuickRedirect, false, "588dfd2cc1d2f6f1475f75b579e80bf2", 4611686018427387904L, new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, data, new Integer(position)}, this, changeQuickRedirect, false, "588dfd2cc1d2f6f1475f75b579e80bf2", new Class[]{View.class, Object.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // Only items of viewType 15 or 500 react to taps; taps on other items or
                        // other data types do nothing.
                        if (data instanceof AirlineXProductInfo.XProductItem &&
                                (((AirlineXProductInfo.XProductItem) data).viewType == 15
                                || ((AirlineXProductInfo.XProductItem) data).viewType == 500)) {
                            // position from the adapter indexes this list directly, so the
                            // adapter's rows must be in the same order as the items returned by
                            // getGroupItems for sortOrder.
                            List<AirlineXProductInfo.XProductItem> sectionItems = XProductSelectFragment.this.data.getGroupItems(XProductSelectFragment.this.data.sortOrder);
                            if (CollectionUtils.isEmpty(sectionItems)) {
                                return;
                            }
                            // Read the clicked item's state before the loop, because the loop also
                            // clears the clicked item itself, which is in its own segment.
                            boolean current = sectionItems.get(position).selected;
                            // 与点击项同一航段的项重置为未选中（每航段单选）
                            for (AirlineXProductInfo.XProductItem temp : sectionItems) {
                                // Items of an earlier segment are skipped and items of the same
                                // segment are cleared. For example, with a and b in segment 0 and
                                // c in segment 1, tapping b clears a and b, then stops at c.
                                if (temp.segmentIndex <= ((AirlineXProductInfo.XProductItem) data).segmentIndex) {
                                    if (temp.segmentIndex == ((AirlineXProductInfo.XProductItem) data).segmentIndex) {
                                        temp.selected = false;
                                        temp.count = 0;
                                    }
                                } else {
                                    // The scan stops at the first larger segmentIndex, so it relies
                                    // on items being ordered by segment, as AddInfoBlock2 lists them.
                                    break;
                                }
                            }
                            // Setting the opposite of the saved state lets a second tap on a
                            // selected item leave its segment with nothing selected.
                            sectionItems.get(position).selected = !current;
                            // 选中时数量为1，否则为0
                            sectionItems.get(position).count = sectionItems.get(position).selected ? 1 : 0;
                            // The full list is re-bound because other rows in the same segment may
                            // have been cleared, not just the tapped one.
                            rightAdapter.notifyDataSetChanged();
                            // 打点
                            EventTracker.track("b_h2udylvq", "逾重行李选择页", "点击增减逾重行李数量");
                        }
                    }
                });
                rightContentView.setAdapter(rightAdapter);
            }

            // 确定
            rootView.findViewById(R.id.btn_know_close).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "b5251ce62c215bd3b3cd59846ac972c2", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "b5251ce62c215bd3b3cd59846ac972c2", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // These two steps must run before the Intent is filled. refreshMenuContent
                    // saves the visible choices of the current group into its sections, so the
                    // returned data holds the latest selection, and the current group's menu flag
                    // is cleared first.
                    deselectMenu(data.groups);
                    refreshMenuContent(menuPosition, contentPosition);
                    Intent intent = new Intent();
                    // The whole data object is returned, so the caller reads the choices from each
                    // group's sections.
                    intent.putExtra("INTENT_RESULT_X_PRODUCT_SELECT", data);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                    // 打点
                    XProductSelectFragment fragment = XProductSelectFragment.this;
                    // The confirm event is sent after finish() is called, using the fragment's own
                    // data; this code does not stop it from running after finish().
                    if (PatchProxy.isSupport(new Object[0], fragment, XProductSelectFragment.changeQuickRedirect, false, "6a775b2b153e6404bfdc0e069f2d9990", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], fragment, XProductSelectFragment.changeQuickRedirect, false, "6a775b2b153e6404bfdc0e069f2d9990", new Class[0], Void.TYPE);
                    } else if (fragment.data != null) {
                        // Non-selectable data gets a per-type event for types 15 and 16 and none
                        // for any other type; selectable data always gets the same single event.
                        if (!fragment.data.selectable) {
                            if (fragment.getSelectedType() == 15) {
                                EventTracker.track("b_6xdk0zmz", "逾重行李选择页", "点击确认");
                            } else if (fragment.getSelectedType() == 16) {
                                EventTracker.track("b_cybst7s1", "机上餐食选择页", "点击确认");
                            }
                        } else {
                            EventTracker.track("b_8aly48h0", "40000225", "行李额确定button_click");
                        }
                    }
                }
            });
            trackPage();
        }
    }

    /**
     * 刷新菜单位置对应的产品项设置
     *
     * @param menuPosition    菜单坐标
     * @param contentPosition 菜单对应的内容位置
     */
    void refreshMenuContent(int menuPosition, int contentPosition) {
        // A menuPosition outside the groups list would throw at the get below; callers pass the
        // current menuPosition.
        if (PatchProxy.isSupport(new Object[]{menuPosition, contentPosition}, this, changeQuickRedirect, false, "68abf8a51070ee71f04d2b915db40684", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{menuPosition, contentPosition}, this, changeQuickRedirect, false, "68abf8a51070ee71f04d2b915db40684", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // With data missing or no groups, nothing is saved.
        if (data == null || CollectionUtils.isEmpty(data.groups)) {
            return;
        }
        AirlineXProductInfo.XProductGroup group = data.groups.get(menuPosition);
        // A null or empty sections list is replaced, so the index checks below always run on a
        // real list.
        if (CollectionUtils.isEmpty(group.sections)) {
            group.sections = new ArrayList<>();
        }

        if (group.sections.size() > contentPosition) {
            // The old list is emptied in place before being replaced at the end, so any other
            // holder of that list also sees it empty.
            group.sections.get(contentPosition).clear();
        } else {
            // Pads sections with empty lists so contentPosition becomes a valid index. For
            // example, size 1 and contentPosition 2 gives count 2+1-1 = 2, growing the list to
            // size 3.
            int count = contentPosition + 1 - group.sections.size();
            for (int i = 0; i < count; i++) {
                group.sections.add(new ArrayList<AirlineXProductInfo.XProductItem>());
            }
        }

        // Reads from itemsByGroup, while syncContentSelection restores into the items from
        // getGroupItems at the same index.
        List<AirlineXProductInfo.XProductItem> contents = data.itemsByGroup.get(contentPosition);
        List<AirlineXProductInfo.XProductItem> result = new ArrayList<>();
        for (AirlineXProductInfo.XProductItem item : contents) {
            // 只保存有效选中与购买数目
            if (item.selected || item.count > 0) {
                // The copy is detached from the on-screen item, so later toggles do not change the
                // saved snapshot. Restoring matches by itemId.
                AirlineXProductInfo.XProductItem temp = new AirlineXProductInfo.XProductItem();
                temp.itemId = item.itemId;
                temp.segmentIndex = item.segmentIndex;
                temp.name = item.name;
                temp.count = item.count;
                temp.selected = item.selected;
                temp.logoUrl = item.logoUrl;
                temp.title = item.title;
                temp.price = item.price;
                temp.viewType = item.viewType;
                result.add(temp);
            }
        }
        // The slot ends up holding only the chosen copies; an empty result list means nothing was
        // chosen for that group.
        group.sections.set(contentPosition, result);
    }

    /**
     * 重置当前菜单的选中态
     *
     * @param groups 要重置的菜单列表
     */
    void deselectMenu(List<AirlineXProductInfo.XProductGroup> groups) {
        // Clears the flag at the field menuPosition, not at any index passed in, so it only unsets
        // the currently selected group.
        if (PatchProxy.isSupport(new Object[]{groups}, this, changeQuickRedirect, false, "20ee3ba458be3c221004f520cc381042", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groups}, this, changeQuickRedirect, false, "20ee3ba458be3c221004f520cc381042", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils.isEmpty(groups)) {
            groups.get(menuPosition).selected = false;
        }
    }

    /**
     * 同步菜单位置对应的产品选中详情到页面项上
     *
     * @param groupPosition   菜单坐标
     * @param contentPosition 菜单对应的内容位置
     */
    void syncContentSelection(int groupPosition, int contentPosition) {
        // A saved snapshot is read, the shown items are reset, and then the snapshot is applied.
        // Reset must come first so items absent from the snapshot end up cleared.
        if (PatchProxy.isSupport(new Object[]{groupPosition, contentPosition}, this, changeQuickRedirect, false, "e1c64e01b4960a335a89f38df5a3b2d3", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupPosition, contentPosition}, this, changeQuickRedirect, false, "e1c64e01b4960a335a89f38df5a3b2d3", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Without data or groups the shown items are left as they are.
        if (data == null || CollectionUtils.isEmpty(data.groups)) {
            return;
        }
        // This lookup returns null unless groupPosition and contentPosition are both in range and
        // the group's sections are non-empty; restoreItemState then leaves the reset items as they
        // are.
        AirlineXProductInfo info = data;
        // 取出菜单位置对应的已保存选中详情
        List<AirlineXProductInfo.XProductItem> sectionItemList = PatchProxy.isSupport(new Object[]{groupPosition, contentPosition}, info, AirlineXProductInfo.patchRedirect, false, "ea38926bd5b77ce97759e4ea4120fc57", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, List.class)
                ? (List<AirlineXProductInfo.XProductItem>) PatchProxy.accessDispatch(new Object[]{groupPosition, contentPosition}, info, AirlineXProductInfo.patchRedirect, false, "ea38926bd5b77ce97759e4ea4120fc57", new Class[]{Integer.TYPE, Integer.TYPE}, List.class)
                : !CollectionUtils.isEmpty(info.groups) && info.groups.size() > groupPosition
                && !CollectionUtils.isEmpty(info.groups.get(groupPosition).sections)
                && info.groups.get(groupPosition).sections.size() > contentPosition
                ? info.groups.get(groupPosition).sections.get(contentPosition) : null;
        // Items are modified in place, so any adapter already bound to these objects shows the new
        // state after being notified.
        List<AirlineXProductInfo.XProductItem> items = data.getGroupItems(contentPosition);
        resetItemState(items);
        restoreItemState(items, sectionItemList);
    }

    /**
     * 重置页面项选中状态
     *
     * @param items 需要重置的当前分类列表
     */
    private void resetItemState(List<AirlineXProductInfo.XProductItem> items) {
        // Resets only the field that each item type uses, so a later restore can copy back just
        // that field.
        if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "6d31477d5a56800cc6ea8b2509a834f0", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "6d31477d5a56800cc6ea8b2509a834f0", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // A null or empty list is left alone.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        for (AirlineXProductInfo.XProductItem product : items) {
            // A type-15 item keeps its count and a type-16 item keeps its selected flag; all other
            // types have both fields cleared.
            switch (product.viewType) {
                // 逾重行李是单选项
                case 15:
                    product.selected = false;
                    break;
                // 机上餐食按数量选择
                case 16:
                    product.count = 0;
                    break;
                default:
                    product.count = 0;
                    product.selected = false;
                    break;
            }
        }
    }

    /**
     * 恢复页面选中的项目状态
     *
     * @param targetItems 目标当前分类队列
     * @param sourceItems 原存储的产品选中详情
     */
    private void restoreItemState(List<AirlineXProductInfo.XProductItem> targetItems, List<AirlineXProductInfo.XProductItem> sourceItems) {
        // For each shown item, saved entries are scanned until one with the same itemId is found.
        // The cost is the number of shown items times the number of saved entries.
        if (PatchProxy.isSupport(new Object[]{targetItems, sourceItems}, this, changeQuickRedirect, false, "2a0d59e7472d0bcb180a102dc9e3aec8", 4611686018427387904L, new Class[]{List.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetItems, sourceItems}, this, changeQuickRedirect, false, "2a0d59e7472d0bcb180a102dc9e3aec8", new Class[]{List.class, List.class}, Void.TYPE);
            return;
        }
        // Nothing to restore leaves every target in its reset state.
        if (CollectionUtils.isEmpty(targetItems) || CollectionUtils.isEmpty(sourceItems)) {
            return;
        }
        // 每个目标项只取第一个匹配的选中详情
        outer:
        for (AirlineXProductInfo.XProductItem targetItem : targetItems) {
            for (AirlineXProductInfo.XProductItem sourceItem : sourceItems) {
                // Saved entries that are neither selected nor counted are ignored, matching what
                // refreshMenuContent keeps.
                if (!sourceItem.selected && sourceItem.count <= 0) {
                    continue;
                }
                // A saved entry with a null itemId never matches any item.
                if (sourceItem.itemId == null || !sourceItem.itemId.equals(targetItem.itemId)) {
                    continue;
                }
                // Copies back the same fields that resetItemState cleared for the target's
                // viewType: selected for 15, count for 16, both for the rest.
                switch (targetItem.viewType) {
                    case 15:
                        targetItem.selected = sourceItem.selected;
                        continue outer;
                    case 16:
                        targetItem.count = sourceItem.count;
                        continue outer;
                    default:
                        targetItem.count = sourceItem.count;
                        targetItem.selected = sourceItem.selected;
                        continue outer;
                }
            }
        }
    }

    /**
     * 获取当前选择的产品列表类型
     * 15: 逾重行李
     * 16: 机上餐食
     */
    public final int getSelectedType() {
        // Indexes codes with sortOrder, the same index used for the item list and the tip. It
        // returns -1 when data is null or codes is empty, which matches neither 15 nor 16 in the
        // tracking checks.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "301a8b18a3cef48f52e3b7abe2032ee4", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "301a8b18a3cef48f52e3b7abe2032ee4", new Class[0], Integer.TYPE)).intValue() :
                data != null && !CollectionUtils.isEmpty(data.codes) ?
                        data.codes.get(data.sortOrder).intValue() : -1;
    }

    /**
     * 页面浏览打点
     */
    public final void trackPage() {
        // Called once at the end of setup, after all views are wired.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ffcf3b5a574d16ff815355796c4c1bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ffcf3b5a574d16ff815355796c4c1bf", new Class[0], Void.TYPE);
            return;
        }
        // Selectable data sends no page event; only the confirm button tracks that case.
        if (data == null || data.selectable) {
            return;
        }
        // Any type other than 15 or 16 sends no page event.
        if (getSelectedType() == 15) {
            EventTracker.track("c_xewj7ufh", "逾重行李选择页", "【页面】大交通_飞机票国内_逾重行李选择页");
        } else if (getSelectedType() == 16) {
            EventTracker.track("c_3lgx3vwo", "机上餐食选择页", "【页面】大交通_飞机票国内_机上餐食选择页");
        }
    }
}
