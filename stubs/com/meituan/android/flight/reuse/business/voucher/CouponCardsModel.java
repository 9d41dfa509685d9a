// Stand-in for the maker's voucher library: the coupon model. On a request of its key (or a Bundle with the
// order JSON under "params_content_data" posted on it) it loads the coupons offered for the arrival city from
// coupons.json beside this class and publishes them, as a PandoraActiveResult, under its key. A coupon is usable
// when the order's total (flightInfo.totalPrice) reaches its minimum.
package com.meituan.android.flight.reuse.business.voucher;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.flight.reuse.business.voucher.active.FlightCoupon;
import com.meituan.android.flight.reuse.business.voucher.active.PandoraActiveResult;
import com.meituan.android.flight.reuse.business.voucher.view.ActiveBeen;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.hplus.ripper.model.RipperModel;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class CouponCardsModel implements RipperModel {
    public String arriveCode;
    private final String key;
    private RipperEventBus bus;
    private Subscription requests;
    private int orderAmount;

    public CouponCardsModel(String key, Context context, BlockHost host) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void setEventBus(RipperEventBus bus) {
        this.bus = bus;
        if (requests != null) {
            requests.unsubscribe();
        }
        requests = bus.getObservable(key, Bundle.class).subscribe(new Action1<Bundle>() {
            @Override
            public void call(Bundle bundle) {
                String order = bundle == null ? null : bundle.getString("params_content_data");
                orderAmount = order == null ? 0 : new JsonParser().parse(order).getAsJsonObject().getAsJsonObject("flightInfo").get("totalPrice").getAsInt();
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        if (bus == null) {
            return;
        }
        Observable.fromCallable(this::load)
                .subscribe(result -> bus.post(key, result), error -> bus.post(key, (Object) null));
    }

    private PandoraActiveResult load() throws Exception {
        PandoraActiveResult result = new PandoraActiveResult();
        result.data = new PandoraActiveResult.Data();
        try (InputStream in = CouponCardsModel.class.getResourceAsStream("coupons.json")) {
            JsonArray list = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            Gson gson = new Gson();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("arriveCode") && !o.get("arriveCode").getAsString().equals(arriveCode)) {
                    continue;
                }
                Class<? extends ActiveBeen.ActiveItem> type = o.get("activeType").getAsInt() == 0 ? FlightCoupon.class : ActiveBeen.ActiveItem.class;
                ActiveBeen.ActiveItem item = gson.fromJson(o, type);
                item.canUse = !(item instanceof FlightCoupon) || orderAmount >= ((FlightCoupon) item).minMoney;
                result.data.activeList.add(item);
            }
        }
        return result;
    }
}
