/*
 * Opens the country picker. buildIntent assembles a CityPageConfig: a list style with a
 * hot-country header and no location row, plus a search hint. It serializes that config to JSON
 * with Gson and attaches it as param_city_config to a flight/countrylist URI intent.
 * BaseCityActivity then asks createFragment for its container, which here is a new
 * FlightCountryFragment.
 */
package com.meituan.android.intl.flight.business.country;

import android.content.Intent;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.business.city.activity.BaseCityActivity;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;
import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightCountryListActivity extends BaseCityActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FlightCountryListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ba02d5a1141bb69c792b7bb682b83e9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ba02d5a1141bb69c792b7bb682b83e9", new Class[0], Void.TYPE);
        }
    }

    /**
     * The passed config is not read here; a new FlightCountryFragment is returned whatever it
     * holds.
     */
    public final TrafficCityContainerFragment createFragment(CityPageConfig cityPageConfig) {
        if (PatchProxy.isSupport(new Object[]{cityPageConfig}, this, changeQuickRedirect, false, "ee35f0a9c8b66d5b48d208b8e003c2fd", 4611686018427387904L, new Class[]{CityPageConfig.class}, TrafficCityContainerFragment.class)) {
            return (TrafficCityContainerFragment) PatchProxy.accessDispatch(new Object[]{cityPageConfig}, this, changeQuickRedirect, false, "ee35f0a9c8b66d5b48d208b8e003c2fd", new Class[]{CityPageConfig.class}, TrafficCityContainerFragment.class);
        }
        return new FlightCountryFragment();
    }

    public static Intent buildIntent() {
        // Because the method is static, PatchProxy receives null as the target and true for the
        // static flag.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a50e71e9d529ba1040f289a26bb6622d", 4611686018427387904L, new Class[0], Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a50e71e9d529ba1040f289a26bb6622d", new Class[0], Intent.class);
        }
        CityPageConfig.ListStyleConfig listStyleConfig = new CityPageConfig.ListStyleConfig(false, true);
        listStyleConfig.hotHeaderText = "热门国家";
        listStyleConfig.hotTextForAlpha = "热门";
        // Turns off the located-city entry in the list.
        listStyleConfig.hasLocationCity = false;
        CityPageConfig.Builder configBuilder = new CityPageConfig.Builder();
        // The hint text names Chinese and English input, in line with CountrySearchModel, which
        // matches against both the Chinese and the English name as well as pinyin.
        configBuilder.searchConfig = new CityPageConfig.SearchConfig("中文/英文");
        configBuilder.listStyleConfig = listStyleConfig;
        UriUtils.Builder intentBuilder = new UriUtils.Builder("flight/countrylist");
        // The whole built config travels as one JSON string in a single URI parameter rather than
        // as separate extras.
        intentBuilder.appendParam("param_city_config", new Gson().toJson(configBuilder.build()));
        return intentBuilder.build();
    }
}
