/*
 * Searches the same bundled country asset by keyword. The constructor parses
 * trip_iflight_countrys.json once and flattens every per-letter group of its character-to-city map
 * into cityList. FlightCountryFragment writes the package-private keyword field directly, and
 * loadData then scans cityList against it and publishes either a FlightSearchCityResult or null.
 * The keyword therefore has to be assigned before loadData runs, and the country list is built
 * once per instance rather than on each search.
 */
package com.meituan.android.intl.flight.business.country;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.flight.reuse.business.city.model.FlightCity;
import com.meituan.android.flight.reuse.business.city.model.FlightCityListInfo;
import com.meituan.android.flight.reuse.business.city.model.FlightSearchCityResult;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.utils.AssetUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CountrySearchModel extends DataModel<ISearchResultData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flattened copy of every country from the asset; it is filled in the constructor and only
     * read afterwards.
     */
    private List<FlightCity> cityList;
    /**
     * Package-private so that FlightCountryFragment.setKeyword can assign it; a null or empty
     * value yields no matches.
     */
    String keyword;

    public CountrySearchModel(String modelKey, Context context, Block block) {
        super(modelKey, block);
        if (PatchProxy.isSupport(new Object[]{modelKey, context, block}, this, changeQuickRedirect, false, "ea990f22c8903780863c57734980a618", 6917529027641081856L, new Class[]{String.class, Context.class, Block.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{modelKey, context, block}, this, changeQuickRedirect, false, "ea990f22c8903780863c57734980a618", new Class[]{String.class, Context.class, Block.class}, Void.TYPE);
            return;
        }
        FlightCityListInfo flightCityListInfo = (FlightCityListInfo) new Gson().fromJson(AssetUtils.readAssetFile("trip_iflight_countrys.json", context), FlightCityListInfo.class);
        // Skipped when Gson returns null, which leaves cityList unassigned.
        if (flightCityListInfo != null && CollectionUtils.isEmpty(this.cityList)) {
            this.cityList = new ArrayList();
            // Concatenates the groups in the map's own iteration order, so search results follow
            // that order; nothing here sorts them.
            for (Map.Entry<String, List<FlightCity>> entry : flightCityListInfo.getCharCityMap().entrySet()) {
                this.cityList.addAll(entry.getValue());
            }
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6be0b3aed4a37d54c77c6c22afc86afd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6be0b3aed4a37d54c77c6c22afc86afd", new Class[0], Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8de74fc48eb122f175b7fd7b12919f65", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8de74fc48eb122f175b7fd7b12919f65", new Class[0], Void.TYPE);
        } else {
            ArrayList arrayList = new ArrayList();
            // A country matches when its pinyin, English name or Chinese name contains the keyword
            for (int i = 0; i < this.cityList.size(); i++) {
                FlightCity flightCity = this.cityList.get(i);
                // String.contains is case-sensitive and the keyword is not trimmed. For a country
                // whose English name is China, "Chi" matches but "chi" and " Chi" do not. The
                // empty-keyword test sits inside the loop, so an empty keyword still walks the
                // whole list but adds nothing.
                if (!TextUtils.isEmpty(this.keyword) && (flightCity.getCityPinyin().contains(this.keyword) || flightCity.getCountryEName().contains(this.keyword) || flightCity.getCityName().contains(this.keyword))) {
                    // Only the Chinese name and the city code are carried into the result; pinyin
                    // and the English name serve just for matching.
                    FlightSearchCityResult.FlightSearchCity flightSearchCity = new FlightSearchCityResult.FlightSearchCity();
                    flightSearchCity.setName(flightCity.getCityName());
                    flightSearchCity.setCityCode(flightCity.getCityCode());
                    arrayList.add(flightSearchCity);
                }
            }
            if (arrayList.size() > 0) {
                FlightSearchCityResult flightSearchCityResult = new FlightSearchCityResult();
                flightSearchCityResult.setCities(arrayList);
                // The result records the keyword it was built for.
                flightSearchCityResult.setWord(this.keyword);
                setData(flightSearchCityResult);
                return;
            }
            // Null, rather than an empty result, signals both "no match" and "no keyword".
            setData((ISearchResultData) null);
        }
    }
}
