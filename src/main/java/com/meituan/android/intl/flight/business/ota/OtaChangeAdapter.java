/*
 * Turns nested OTA detail beans into a flat list of typed rows and draws each row in a ListView.
 * buildItems walks detail, rule, second-level and third-level beans in order and emits one OtaItem
 * per row, with a viewType from 0 to 5. getView maps that type to one of six ItemHolder classes,
 * inflates and tags the holder's view once, and rebinds recycled views through that tag. Each bind
 * also receives the view types of the rows before and after, with -1 where no such row exists.
 * Header rows of type 5 are reported to the section list view through isRouteType.
 */
package com.meituan.android.intl.flight.business.ota;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.intl.flight.business.ota.holder.BigTagHolder;
import com.meituan.android.intl.flight.business.ota.holder.ChangeContentTextHolder;
import com.meituan.android.intl.flight.business.ota.holder.ContentItemHolder;
import com.meituan.android.intl.flight.business.ota.holder.ContentTitleHolder;
import com.meituan.android.intl.flight.business.ota.holder.ItemHolder;
import com.meituan.android.intl.flight.business.ota.holder.SmallTagHolder;
import com.meituan.android.intl.flight.business.ota.holder.SubtitleHolder;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailRuleBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailSecRuleBean;
import com.meituan.android.intl.flight.model.international.INTLOtaDetailThirdRuleBean;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.views.BlueSectionListView;
import com.meituan.hotel.android.compat.template.base.BaseListAdapter;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class OtaChangeAdapter extends BaseListAdapter<OtaItem> implements BlueSectionListView.SectionAdapter {

    /**
     * When a patch is installed here, PatchProxy.isSupport reports it for a guarded method, which
     * then forwards its arguments through accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set true in the constructor. While it is true, rows of type 5 count as route sections for
     * the list view.
     */
    boolean sectionEnabled;
    private Context context;
    private LayoutInflater inflater;

    public OtaChangeAdapter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "241c3eec27f4650fa39f1ae0004ca26f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "241c3eec27f4650fa39f1ae0004ca26f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.sectionEnabled = true;
        this.context = context;
        // getView inflates every holder layout with this one inflater. It is handed to
        // Transformer.collectInflater under a class-name key before being kept.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        Transformer.collectInflater("com.meituan.android.intl.flight.business.ota.OTAChangeBaseAdapter", layoutInflater);
        this.inflater = layoutInflater;
    }

    @Override
    public final boolean isRouteType(int viewType) {
        // Example: a header built by buildItems with bigTag false has type 5 and returns true
        // here. A big-tag header of type 4 returns false.
        return this.sectionEnabled && viewType == 5;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View itemView;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), view, viewGroup}, this, changeQuickRedirect, false, "3d764a36c524c80a5db21fd5380c9fe1", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), view, viewGroup}, this, changeQuickRedirect, false, "3d764a36c524c80a5db21fd5380c9fe1", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // Stays null for any type outside 0 to 5, so such a row gets no holder and is not bound.
        ItemHolder contentItemHolder = null;
        int itemViewType = getItemViewType(position);
        // A null convertView means a fresh row. The holder is picked by type, its layout is
        // inflated without attaching to the parent, and the object that bindView returns is stored
        // as the view's tag.
        if (view == null) {
            if (itemViewType == 0) {
                contentItemHolder = new ContentTitleHolder();
            } else if (itemViewType == 1) {
                contentItemHolder = new SubtitleHolder();
            } else if (itemViewType == 2) {
                contentItemHolder = new ChangeContentTextHolder();
            } else if (itemViewType == 3) {
                contentItemHolder = new ContentItemHolder();
            } else if (itemViewType == 4) {
                contentItemHolder = new BigTagHolder();
            } else if (itemViewType == 5) {
                contentItemHolder = new SmallTagHolder();
            }
            if (contentItemHolder != null) {
                LayoutInflater layoutInflater = this.inflater;
                if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup}, contentItemHolder, ItemHolder.quickRedirect, false, "c630f66fef29158d4ca432c8c629f135", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class}, View.class)) {
                    itemView = (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup}, contentItemHolder, ItemHolder.quickRedirect, false, "c630f66fef29158d4ca432c8c629f135", new Class[]{LayoutInflater.class, ViewGroup.class}, View.class);
                } else {
                    itemView = layoutInflater.inflate(contentItemHolder.getLayoutId(), viewGroup, false);
                    // Recycling depends on this tag: the branch for non-null views casts it back
                    // to ItemHolder, so bindView must return the holder that is to be reused.
                    itemView.setTag(contentItemHolder.bindView(itemView));
                }
            } else {
                itemView = view;
            }
        } else {
            // ListView only hands back views created for the same view type, so the tagged holder
            // matches this row's type.
            contentItemHolder = (ItemHolder) view.getTag();
            itemView = view;
        }
        if (contentItemHolder != null) {
            // The neighbour types come from getItemViewType, which returns -1 outside the list.
            // For position 0 the previous type is -1, and for the last row the next type is -1.
            contentItemHolder.bind((OtaItem) getItem(position), position, getData(), getItemViewType(position - 1), getItemViewType(position + 1));
        }
        return itemView;
    }

    @Override
    public final int getItemViewType(int position) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "74fe91114ef6b0d93507ac9a9e6dd540", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "74fe91114ef6b0d93507ac9a9e6dd540", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // Out-of-range positions, such as the neighbours asked for at either end of the list, give
        // -1 instead of reading past the data.
        if (position >= getCount() || position < 0) {
            return -1;
        }
        OtaItem otaItem = (OtaItem) getItem(position);
        if (otaItem != null) {
            // The stored type is returned unchecked. It must stay within 0 to 5 to agree with
            // getViewTypeCount and the holder choice in getView.
            return otaItem.viewType;
        }
        return -1;
    }

    @Override
    public final int getViewTypeCount() {
        // Covers the types 0 through 5, each with its own holder in getView. A new row type needs
        // this count raised as well.
        return 6;
    }

    /**
     * Flattens the beans depth-first. For each non-null detail it emits an optional header, then
     * for each non-null rule: its title as type 0, each non-empty single description as type 2,
     * and for each non-null second-level rule its title as type 1 followed by one type 3 row per
     * non-null third-level rule. Empty titles and strings, and null entries, produce no row.
     */
    public static List<OtaItem> buildItems(List<INTLOtaDetailBean> list, boolean bigTag, boolean withHeader) {
        if (PatchProxy.isSupport(new Object[]{list, new Byte(bigTag ? (byte) 1 : (byte) 0), new Byte(withHeader ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "108518fdb1a6036b0e4acdb081ae6bdd", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list, new Byte(bigTag ? (byte) 1 : (byte) 0), new Byte(withHeader ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "108518fdb1a6036b0e4acdb081ae6bdd", new Class[]{List.class, Boolean.TYPE, Boolean.TYPE}, List.class);
        }
        // A null or empty input list returns this new list still empty. Example: withHeader true,
        // bigTag false, and one detail whose only rule has a title, two descriptions and one
        // titled second-level rule with two third-level rules yields the types 5, 0, 2, 2, 1, 3,
        // 3.
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                INTLOtaDetailBean iNTLOtaDetailBean = list.get(i);
                if (iNTLOtaDetailBean != null) {
                    // Without headers, the rows of consecutive details follow one another
                    // directly, and there are no type 5 rows for isRouteType to report.
                    if (withHeader) {
                        OtaItem otaItem = new OtaItem();
                        // Only header rows carry site and route. The text and thirdRule fields
                        // stay null.
                        otaItem.viewType = bigTag ? 4 : 5;
                        otaItem.site = iNTLOtaDetailBean.getSite();
                        otaItem.route = iNTLOtaDetailBean.getRouteInfo();
                        arrayList.add(otaItem);
                    }
                    List<INTLOtaDetailRuleBean> ruleInfoList = iNTLOtaDetailBean.getRuleInfoList();
                    if (!CollectionUtils.isEmpty(ruleInfoList)) {
                        for (int j = 0; j < ruleInfoList.size(); j++) {
                            INTLOtaDetailRuleBean iNTLOtaDetailRuleBean = ruleInfoList.get(j);
                            if (iNTLOtaDetailRuleBean != null) {
                                if (!TextUtils.isEmpty(iNTLOtaDetailRuleBean.getTitle())) {
                                    OtaItem otaItem2 = new OtaItem();
                                    otaItem2.viewType = 0;
                                    otaItem2.text = iNTLOtaDetailRuleBean.getTitle();
                                    arrayList.add(otaItem2);
                                }
                                List<String> singleDesc = iNTLOtaDetailRuleBean.getSingleDesc();
                                if (!CollectionUtils.isEmpty(singleDesc)) {
                                    for (String desc : singleDesc) {
                                        if (!TextUtils.isEmpty(desc)) {
                                            OtaItem otaItem3 = new OtaItem();
                                            otaItem3.viewType = 2;
                                            otaItem3.text = desc;
                                            arrayList.add(otaItem3);
                                        }
                                    }
                                }
                                List<INTLOtaDetailSecRuleBean> ruleSecondInfoList = iNTLOtaDetailRuleBean.getRuleSecondInfoList();
                                if (!CollectionUtils.isEmpty(ruleSecondInfoList)) {
                                    for (INTLOtaDetailSecRuleBean iNTLOtaDetailSecRuleBean : ruleSecondInfoList) {
                                        if (iNTLOtaDetailSecRuleBean != null) {
                                            if (!TextUtils.isEmpty(iNTLOtaDetailSecRuleBean.getTitle())) {
                                                OtaItem otaItem4 = new OtaItem();
                                                otaItem4.viewType = 1;
                                                otaItem4.text = iNTLOtaDetailSecRuleBean.getTitle();
                                                arrayList.add(otaItem4);
                                            }
                                            List<INTLOtaDetailThirdRuleBean> ruleThirdInfoList = iNTLOtaDetailSecRuleBean.getRuleThirdInfoList();
                                            if (!CollectionUtils.isEmpty(ruleThirdInfoList)) {
                                                for (INTLOtaDetailThirdRuleBean iNTLOtaDetailThirdRuleBean : ruleThirdInfoList) {
                                                    if (iNTLOtaDetailThirdRuleBean != null) {
                                                        OtaItem otaItem5 = new OtaItem();
                                                        otaItem5.viewType = 3;
                                                        // Type 3 rows keep the whole third-level bean
                                                        // instead of a string, so their text stays null.
                                                        otaItem5.thirdRule = iNTLOtaDetailThirdRuleBean;
                                                        arrayList.add(otaItem5);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return arrayList;
    }
}
