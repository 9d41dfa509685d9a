// Stand-in for the host's city list: lists the cities of the stand-in data (stubs/flightapi/flight-data.json);
// a tap returns the city as ARG_RESULT_NAME / ARG_RESULT_CODE / ARG_RESULT_PINYIN / ARG_RESULT_IS_INTL.
package com.meituan.android.flight.reuse.business.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.trafficayers.common.utils.UriUtils;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FlightCityListActivity extends Activity {
    /** code: the city shown as chosen; arrive: picking the arrival city; international: open on cities abroad. */
    public static Intent newIntent(String code, boolean arrive, boolean international, boolean showInternational) {
        return new UriUtils.Builder("flight/city_list").appendParam("code", code).appendParam("arrive", arrive)
                .appendParam("international", international).build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsonObject data = new JsonParser().parse(new InputStreamReader(getClassLoader().getResourceAsStream("flightapi/flight-data.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        Set<String> domestic = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("domesticCities")) {
            domestic.add(e.getAsString());
        }
        final List<String[]> cities = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("cities").entrySet()) {
            cities.add(new String[]{e.getValue().getAsString(), e.getKey(), String.valueOf(!domestic.contains(e.getKey()))});
            names.add(e.getValue().getAsString() + " " + e.getKey());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] city = cities.get(position);
                setResult(RESULT_OK, new Intent().putExtra("ARG_RESULT_NAME", city[0]).putExtra("ARG_RESULT_CODE", city[1])
                        .putExtra("ARG_RESULT_PINYIN", city[1].toLowerCase()).putExtra("ARG_RESULT_IS_INTL", Boolean.parseBoolean(city[2])));
                finish();
            }
        });
        setContentView(list);
    }
}
