/*
 * Models one passenger's value-added baggage choices for posting: identity and document fields
 * plus a list of SaleBaggage, one per trip segment, each holding the chosen BaggagePrice items.
 * isSamePassenger matches this entry to a PlanePassengerData, and isSameSegment finds a segment by
 * its uniqueKey. getSelectedBaggageProducts flattens the chosen prices by direction, and
 * getBaggageTitle picks a display title. Fields marked transient are for local matching and
 * display, and serializers that honour the modifier leave them out of the posted data.
 */
package com.meituan.android.intl.flight.business.submit.addinfo;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.intl.flight.model.bean.PlanePassengerData;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AddInfoPostData {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 乘机人信息
    public transient String id;
    public String passengerName;// 姓名
    public int cardType;// 证件类型
    public String cardNum;// 证件号
    public List<SaleBaggage> saleBaggageList;

    /**
     * Matched against the passenger id in isSamePassenger, separately from id.
     */
    public transient String groupId;
    /**
     * Direction filters for getSelectedBaggageProducts; any value other than GO or BACK behaves
     * like ALL.
     */
    public static final int ALL = 3;
    public static final int GO = 1;
    public static final int BACK = 2;

    public AddInfoPostData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e3ee0de58e08bd9de63b0aff8bc302e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e3ee0de58e08bd9de63b0aff8bc302e", new Class[0], Void.TYPE);
            return;
        }
        // Starts empty so the lookups and loops below can iterate without a null check.
        saleBaggageList = new ArrayList<>();
    }

    /**
     * 同一个乘机人，可以对应不同的行程，由行程号区分，行程号uniqueKey相同的是同一行程
     *
     * @param uniqueKey addinfo segment level uniqueKey
     * @return null or saleBaggage
     */
    public SaleBaggage isSameSegment(String uniqueKey) {
        if (PatchProxy.isSupport(new Object[]{uniqueKey}, this, changeQuickRedirect, false, "99a697254069d5285eb180cd806c41d8", 4611686018427387904L, new Class[]{String.class}, SaleBaggage.class)) {
            return (SaleBaggage) PatchProxy.accessDispatch(new Object[]{uniqueKey}, this, changeQuickRedirect, false, "99a697254069d5285eb180cd806c41d8", new Class[]{String.class}, SaleBaggage.class);
        }
        // Returns the first entry whose uniqueKey equals the argument, or null if none does;
        // TextUtils.equals treats two nulls as equal, so a null key finds an entry whose uniqueKey
        // is null.
        SaleBaggage saleBaggage = null;
        for (SaleBaggage s : saleBaggageList) {
            if (TextUtils.equals(s.uniqueKey, uniqueKey)) {
                saleBaggage = s;
                break;
            }
        }

        return saleBaggage;
    }

    /**
     * 判断是否是同一个乘机人
     *
     * @param data PlanePassengerData
     * @return Boolean
     */
    public boolean isSamePassenger(PlanePassengerData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2db6e9559e7f1903957cf61dba715d5b", 4611686018427387904L, new Class[]{PlanePassengerData.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2db6e9559e7f1903957cf61dba715d5b", new Class[]{PlanePassengerData.class}, Boolean.TYPE);
        }
        // && binds tighter than ||, so there are three alternatives: id equals the virtual sid, id
        // equals the sid, or groupId equals the passenger id, and each needs both sides non-empty
        // so two empty ids never match. Example: id "A", empty virtual sid and sid "A" gives true
        // through the second clause.
        boolean result = !TextUtils.isEmpty(id) && !TextUtils.isEmpty(data.getVirtualSid())
                && TextUtils.equals(id, data.getVirtualSid()) ||
                !TextUtils.isEmpty(id) && !TextUtils.isEmpty(data.getSid()) && TextUtils.equals(id, data.getSid()) ||
                !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(data.getPassengerId()) && TextUtils.equals(groupId, data.getPassengerId());

        return result;
    }

    /**
     * 获取用户选中的行李
     *
     * @param type AddInfoPostData.GO or AddInfoPostData.BACK or AddInfoPostData.ALL
     * @return selected baggage prices
     */
    public List<BaggagePrice> getSelectedBaggageProducts(int type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "1c230fc7a45b440f9a89e0fd3aa500ac", 4611686018427387904L, new Class[]{Integer.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "1c230fc7a45b440f9a89e0fd3aa500ac", new Class[]{Integer.TYPE}, List.class);
        }
        // Always returns a new list, never null; it is empty when nothing is selected.
        List<BaggagePrice> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(saleBaggageList)) {
            for (SaleBaggage item : saleBaggageList) {
                // This brace-less if governs the whole direction chain, so segments with no chosen
                // prices are skipped. Example: a forward segment with two prices and a return
                // segment with one yield 2 for GO, 1 for BACK and 3 for ALL.
                if (!CollectionUtils.isEmpty(item.baggagePriceList))
                    if (type == GO) {
                        if (item.isForward) {
                            list.addAll(item.baggagePriceList);
                        }

                    } else if (type == BACK) {
                        if (!item.isForward) {
                            list.addAll(item.baggagePriceList);
                        }

                    } else {
                        list.addAll(item.baggagePriceList);
                    }
            }

        }
        return list;
    }

    /**
     * addinfo title
     *
     * @return String
     */
    public String getBaggageTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc09c88882e56080f3b2caf3ca19a320", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc09c88882e56080f3b2caf3ca19a320", new Class[0], String.class);
        }
        // Returns the name of the first segment whose name is non-empty, or an empty string when
        // no segment has one.
        String name = "";
        for (SaleBaggage item : saleBaggageList) {
            if (!TextUtils.isEmpty(item.name)) {
                return item.name;
            }
        }

        return name;
    }

    /**
     * save passenger data
     *
     * @param id       id
     * @param name     name
     * @param cardType cardType
     * @param cardNum  cardNum
     */
    public void initPassenger(String id, String name, int cardType, String cardNum) {
        if (PatchProxy.isSupport(new Object[]{id, name, cardType, cardNum}, this, changeQuickRedirect, false, "3c347d86644ddba3d046d5bec79cff5a", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{id, name, cardType, cardNum}, this, changeQuickRedirect, false, "3c347d86644ddba3d046d5bec79cff5a", new Class[]{String.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Only the identity fields are replaced; saleBaggageList and groupId stay as they were.
        this.id = id;
        this.passengerName = name;
        this.cardType = cardType;
        this.cardNum = cardNum;
    }

    @Keep
    public static class SaleBaggage {
        public transient String name; // 行李标题
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<BaggagePrice> baggagePriceList;// 该行程里选中的行李产品
        public String uniqueKey; // 行程号
        public transient boolean isForward; // 是否是去程

        public SaleBaggage(String key) {
            // The price list starts empty, and a segment may stay with no prices, which
            // getSelectedBaggageProducts skips.
            this.baggagePriceList = new ArrayList<>();
            this.uniqueKey = key;
        }
    }

    @Keep
    public static class BaggagePrice {

        public static ChangeQuickRedirect changeQuickRedirect;
        public int price;    // 行李价格
        public int count;    // 行李数量
        public int weight;   // 行李重量
        public transient String unit;
        public transient String name;
        public transient String id;
    }
}
