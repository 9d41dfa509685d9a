/*
 * Turns the add-info model into display items and per-passenger post data for the submit page.
 * setModel stores the model. When the model has add-info entries, it rebuilds productItems and
 * builds postDataList from the current passengers. It then posts that list on the event bus and
 * fills the baggage row's weight text from it. eventCenter must be set before setModel runs, since
 * buildPostDataList queries it and setModel posts on it. The view block then reads productItems
 * and postDataList to draw and gate its rows.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import android.text.TextUtils;

import com.meituan.android.flight.reuse.model.Desc;
import com.meituan.android.hplus.ripper.model.EventCenter;
import com.meituan.android.intl.flight.business.submit.addinfo.airlinexproduct.itemview.ProductItem;
import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.intl.flight.model.international.INTLAddInfo;
import com.meituan.android.trafficayers.base.ripper.block.RipperPresenter;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddInfoPresenter extends RipperPresenter<BaggageBuilder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One entry per eligible passenger. It is null, not empty, when no passenger list is available
     * at all.
     */
    public List<AddInfoPostData> postDataList;
    /**
     * Created empty so the block can iterate it before any model arrives. It is rebuilt on each
     * setModel whose model has entries.
     */
    public List<ProductItem> productItems;
    /** The page's bus, set by the view block that creates this presenter. */
    public EventCenter eventCenter;

    public AddInfoPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc9104aec4c6ee054ebc1076ad8551e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc9104aec4c6ee054ebc1076ad8551e4", new Class[0], Void.TYPE);
        } else {
            this.productItems = new ArrayList();
        }
    }

    @Override
    public final void setModel(BaggageBuilder baggageBuilder) {
        if (PatchProxy.isSupport(new Object[]{baggageBuilder}, this, changeQuickRedirect, false, "079d5e78c3f04e9f5987e798ca0d924c", 4611686018427387904L, new Class[]{BaggageBuilder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baggageBuilder}, this, changeQuickRedirect, false, "079d5e78c3f04e9f5987e798ca0d924c", new Class[]{BaggageBuilder.class}, Void.TYPE);
            return;
        }
        super.setModel(baggageBuilder);
        // A null model or an empty add-info list returns here. The items and post data from any
        // earlier model are left in place.
        if (baggageBuilder == null || CollectionUtils.isEmpty(baggageBuilder.addInfoList)) {
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c301be21e933fb22211946d20999981", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c301be21e933fb22211946d20999981", new Class[0], Void.TYPE);
        } else if (!CollectionUtils.isEmpty(getModel().addInfoList)) {
            // Cleared first so a new model replaces the old rows instead of adding to them.
            this.productItems.clear();
            ProductItem productItem = null;
            for (INTLAddInfo addInfo : getModel().addInfoList) {
                if (addInfo != null) {
                    productItem = new ProductItem();
                    // Only type 1 gets a subtitle, a dialog name, two description entries (product
                    // and after-sale) and an exposure event. Other types carry just title, tip and
                    // index.
                    if (addInfo.type == 1) {
                        EventTracker.trackEvent("b_wtifejib", "40000225", "行李额cell_view", null, "view");
                        productItem.subtitle = "点击购买托运行李额";
                        productItem.name = "行李额服务说明";
                        ArrayList descList = new ArrayList();
                        descList.add(buildDesc("产品说明", addInfo.productExplain));
                        descList.add(buildDesc("售后说明", addInfo.afterSaleExplain));
                        productItem.details = descList;
                    }
                    productItem.title = addInfo.name;
                    productItem.value = addInfo.recommendTip;
                    // The index holds the entry's type, which getBaggageItem(1) matches on later.
                    productItem.index = addInfo.type;
                    this.productItems.add(productItem);
                }
            }
        }
        // Posting and the weight text happen only for a non-null list. With no passengers, nothing
        // is posted.
        this.postDataList = buildPostDataList();
        if (this.postDataList != null) {
            this.eventCenter.post("ADDINFO_CHANGED_EVENT", this.postDataList);
            updateBaggagePriceText();
        }
    }

    private Desc buildDesc(String title, String content) {
        if (PatchProxy.isSupport(new Object[]{title, content}, this, changeQuickRedirect, false, "8dcd94ceab4bb65a7e0a44b5fa42b97f", 4611686018427387904L, new Class[]{String.class, String.class}, Desc.class)) {
            return (Desc) PatchProxy.accessDispatch(new Object[]{title, content}, this, changeQuickRedirect, false, "8dcd94ceab4bb65a7e0a44b5fa42b97f", new Class[]{String.class, String.class}, Desc.class);
        }
        Desc desc = new Desc();
        desc.setTitle(title);
        desc.setContent(content);
        return desc;
    }

    // First product item whose index matches the given type, or null.
    private ProductItem getBaggageItem(int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "9c48eb8f9bb5232ac83fb667e6d6d502", 4611686018427387904L, new Class[]{Integer.TYPE}, ProductItem.class)) {
            return (ProductItem) PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, "9c48eb8f9bb5232ac83fb667e6d6d502", new Class[]{Integer.TYPE}, ProductItem.class);
        }
        // The first match wins, so with two type-1 entries only the first one gets weight text.
        for (ProductItem productItem : this.productItems) {
            if (productItem.index == type) {
                return productItem;
            }
        }
        return null;
    }

    public final void updateBaggagePriceText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ade76b84643525057567d5b43874c512", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ade76b84643525057567d5b43874c512", new Class[0], Void.TYPE);
            return;
        }
        ProductItem baggageItem = getBaggageItem(1);
        if (baggageItem != null) {
            // Reset to an empty string first, so each call rebuilds the text instead of appending
            // to the previous result.
            baggageItem.text = "";
        }
        if (!CollectionUtils.isEmpty(this.postDataList)) {
            for (int i = 0; i < this.postDataList.size(); i++) {
                AddInfoPostData addInfoPostData = this.postDataList.get(i);
                if (!CollectionUtils.isEmpty(addInfoPostData.saleBaggageList)) {
                    for (int i2 = 0; i2 < addInfoPostData.saleBaggageList.size(); i2++) {
                        AddInfoPostData.SaleBaggage saleBaggage = addInfoPostData.saleBaggageList.get(i2);
                        // Every price of every sale baggage of every passenger is appended. For
                        // example, two passengers who both carry one sale baggage priced 20 KG and
                        // 30 KG give "20KG / 30KG / 20KG / 30KG".
                        for (int i3 = 0; i3 < saleBaggage.baggagePriceList.size(); i3++) {
                            AddInfoPostData.BaggagePrice baggagePrice = saleBaggage.baggagePriceList.get(i3);
                            if (baggageItem != null) {
                                // The first piece is added without a separator, so the text never
                                // starts with " / ".
                                if (TextUtils.isEmpty(baggageItem.text)) {
                                    baggageItem.text += baggagePrice.weight + baggagePrice.unit;
                                } else {
                                    baggageItem.text += " / " + baggagePrice.weight + baggagePrice.unit;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final List<AddInfoPostData> buildPostDataList() {
        List list;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9263c1704882f798c70b60099ea555ad", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9263c1704882f798c70b60099ea555ad", new Class[0], List.class);
        }
        // Passengers published on the bus take priority. The model's list from the price check is
        // used only when the bus returns none.
        List<PlanePassengerData> passengers = (List) this.eventCenter.query("PASSENGER_CHANGED_EVENT", List.class);
        if (passengers == null && getModel() != null) {
            passengers = getModel().passengerList;
        }
        if (!CollectionUtils.isEmpty(passengers)) {
            list = new ArrayList();
            for (PlanePassengerData planePassengerData : passengers) {
                // Passengers for which notINTLPassenger() is true are skipped and get no entry.
                if (!planePassengerData.notINTLPassenger()) {
                    AddInfoPostData addInfoPostData = new AddInfoPostData();
                    // With a virtual sid, that sid and "surname/givenname" are used. Otherwise the
                    // plain sid and name are used.
                    String sid = !TextUtils.isEmpty(planePassengerData.getVirtualSid()) ? planePassengerData.getVirtualSid() : planePassengerData.getSid();
                    String name = TextUtils.isEmpty(planePassengerData.getVirtualSid()) ? planePassengerData.getName() : planePassengerData.getSurname() + "/" + planePassengerData.getGivenname();
                    // A card type that fails to parse becomes 0.
                    addInfoPostData.initPassenger(sid, name, PhoneFormatUtils.parseInt(planePassengerData.getCardtype(), 0), planePassengerData.getCardNum());
                    // The sale baggage list is rebuilt for every passenger, and each passenger
                    // gets all of its entries, so every passenger carries the same baggage list.
                    getModel().buildSaleBaggages();
                    if (getModel().saleBaggageList != null) {
                        addInfoPostData.saleBaggageList.addAll(getModel().saleBaggageList);
                    }
                    list.add(addInfoPostData);
                }
            }
        } else {
            // Null rather than an empty list, which setModel relies on to skip posting.
            list = null;
        }
        return list;
    }
}
