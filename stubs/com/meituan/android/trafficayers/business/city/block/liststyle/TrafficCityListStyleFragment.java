// Stand-in for the maker's city-list framework: the list of a city page: it loads the list model
// (createListModel(LIST_KEY, block)) and shows the hot items under their header, then each group
// under its letter; a letter index on the right scrolls to a section; a tap on an item picks it.
package com.meituan.android.trafficayers.business.city.block.liststyle;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.block.BlockHost;
import com.meituan.android.hplus.ripper.model.DataModel;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.trafficayers.business.city.activity.BaseCityActivity;
import com.meituan.android.trafficayers.business.city.bean.ICityData;
import com.meituan.android.trafficayers.business.city.bean.list.TrafficCityListStyleData;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.controller.CityListController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

public abstract class TrafficCityListStyleFragment extends Fragment implements BlockHost {
    /** Bus key of the list model's data. */
    public static final String LIST_KEY = "city_list_data";
    private final RipperEventBus bus = new RipperEventBus();
    private Block block;
    private ListView listView;
    private LinearLayout index;
    /** The rows: a String is a section header, an ICityData an item. */
    private final List<Object> rows = new ArrayList<>();

    /** The list model: it publishes the TrafficCityListStyleData under key. */
    public abstract DataModel<TrafficCityListStyleData> createListModel(String key, Block block);

    public abstract CityListController createController();

    @Override
    public RipperEventBus getEventBus() {
        return bus;
    }

    @Override
    public <T> Observable.Transformer<T, T> avoidStateLoss() {
        return bus.avoidStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        listView = new ListView(getContext());
        listView.setId(android.R.id.list);
        root.addView(listView, new LinearLayout.LayoutParams(0, -1, 1f));
        index = new LinearLayout(getContext());
        index.setOrientation(LinearLayout.VERTICAL);
        root.addView(index, new LinearLayout.LayoutParams(-2, -1));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ICityData city = (ICityData) rows.get(position);
                CityListController controller = createController();
                if ((controller == null || !controller.onCityPicked(city)) && getActivity() instanceof BaseCityActivity) {
                    ((BaseCityActivity) getActivity()).onCityPicked(city);
                }
            }
        });
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        block = new Block(getContext());
        block.performAttach(this, getContext());
        block.subscribe(LIST_KEY, TrafficCityListStyleData.class, new Action1<TrafficCityListStyleData>() {
            @Override
            public void call(TrafficCityListStyleData data) {
                show(data);
            }
        });
        bus.registerModel(createListModel(LIST_KEY, block));
        bus.post(LIST_KEY);
    }

    private void show(TrafficCityListStyleData data) {
        CityPageConfig.ListStyleConfig style = null;
        if (getArguments() != null) {
            CityPageConfig config = new Gson().fromJson(getArguments().getString(BaseCityActivity.PARAM_CITY_CONFIG), CityPageConfig.class);
            style = config != null ? config.listStyleConfig : null;
        }
        rows.clear();
        index.removeAllViews();
        if (data != null && (style == null || style.hasHot) && data.getHotCities() != null && !data.getHotCities().isEmpty()) {
            addSection(style != null && style.hotHeaderText != null ? style.hotHeaderText : "热门",
                    style != null && style.hotTextForAlpha != null ? style.hotTextForAlpha : "热门", data.getHotCities());
        }
        if (data != null && data.getCharCityMap() != null) {
            for (Map.Entry<String, ? extends List<? extends ICityData>> group : data.getCharCityMap().entrySet()) {
                addSection(group.getKey(), group.getKey(), group.getValue());
            }
        }
        listView.setAdapter(new Rows());
    }

    private void addSection(String header, String label, List<? extends ICityData> cities) {
        final int position = rows.size();
        rows.add(header);
        rows.addAll(cities);
        TextView letter = new TextView(getContext());
        letter.setText(label);
        letter.setGravity(Gravity.CENTER);
        letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.setSelection(position);
            }
        });
        index.addView(letter);
    }

    @Override
    public void onDestroy() {
        if (block != null) {
            block.performDestroy();
        }
        bus.destroy();
        super.onDestroy();
    }

    private final class Rows extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.get(position) instanceof ICityData;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return isEnabled(position) ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView != null ? (TextView) convertView : new TextView(parent.getContext());
            Object row = rows.get(position);
            boolean item = row instanceof ICityData;
            text.setText(item ? ((ICityData) row).getCityName() : (String) row);
            text.setPadding(32, item ? 24 : 8, 32, item ? 24 : 8);
            text.setBackgroundColor(item ? Color.WHITE : Color.LTGRAY);
            return text;
        }
    }
}
