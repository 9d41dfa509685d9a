/*
 * Loads the full country list for the list page. loadData reads the bundled asset
 * trip_iflight_countrys.json, parses it with Gson into a FlightCityListInfo and publishes it
 * through setData. The Context kept by the constructor is the only state, and it is needed just
 * for that asset read. Each method first asks PatchProxy whether a redirect is registered; if one
 * is, it hands the call to accessDispatch and skips its own body.
 */
package com.meituan.android.intl.flight.business.country;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.meituan.android.flight.reuse.business.city.model.FlightCityListInfo;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.utils.AssetUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint({"CommitPrefEdits"})
public final class CountryListModel extends DataModel<TrafficCityListStyleData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Held so loadData can open the asset; it is assigned only when the constructor runs its own
    // body rather than a PatchProxy redirect.
    private Context context;

    public CountryListModel(String modelKey, Context context, Block block) {
        super(modelKey, block);
        if (PatchProxy.isSupport(new Object[]{modelKey, context, block}, this, changeQuickRedirect, false, "d7025f1fd5360dbadb9f994761290b42", 6917529027641081856L, new Class[]{String.class, Context.class, Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{modelKey, context, block}, this, changeQuickRedirect, false, "d7025f1fd5360dbadb9f994761290b42", new Class[]{String.class, Context.class, Block.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d1901dac7df45622bb14cd8edc59855", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d1901dac7df45622bb14cd8edc59855", new Class[0], Void.TYPE);
            return;
        }
        // The asset is re-read and re-parsed on every call rather than cached. The parsed
        // FlightCityListInfo is handed straight to setData, which the cast shows is accepted as
        // TrafficCityListStyleData.
        setData((FlightCityListInfo) new Gson().fromJson(AssetUtils.readAssetFile("trip_iflight_countrys.json", this.context), FlightCityListInfo.class));
    }
}
