// Stand-in for the maker's city-list framework: the page that hosts a city (or country) picker.
// It reads the URI parameter "param_city_config" (CityPageConfig as JSON), shows the fragment of
// createFragment(config), and when an item is picked finishes with RESULT_OK and these extras:
//   RESULT_CITY_NAME ("city_name"): the picked item's name (ICityData.getCityName());
//   RESULT_CITY_CODE ("city_code"): the picked item's code (ICityData.getCityCode()).
package com.meituan.android.trafficayers.business.city.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.fragment.TrafficCityContainerFragment;

public abstract class BaseCityActivity extends AppCompatActivity {
    public static final String PARAM_CITY_CONFIG = "param_city_config";
    public static final String RESULT_CITY_NAME = "city_name";
    public static final String RESULT_CITY_CODE = "city_code";

    public abstract TrafficCityContainerFragment createFragment(CityPageConfig cityPageConfig);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Uri uri = getIntent().getData();
        String json = uri != null ? uri.getQueryParameter(PARAM_CITY_CONFIG) : null;
        CityPageConfig config = json != null ? new Gson().fromJson(json, CityPageConfig.class) : new CityPageConfig();
        TrafficCityContainerFragment fragment = createFragment(config);
        Bundle args = new Bundle();
        args.putString(PARAM_CITY_CONFIG, new Gson().toJson(config));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }

    /** Returns city to the caller and closes the page. */
    public void onCityPicked(ICityData city) {
        Intent data = new Intent();
        data.putExtra(RESULT_CITY_NAME, city.getCityName());
        data.putExtra(RESULT_CITY_CODE, city.getCityCode());
        setResult(RESULT_OK, data);
        finish();
    }
}
