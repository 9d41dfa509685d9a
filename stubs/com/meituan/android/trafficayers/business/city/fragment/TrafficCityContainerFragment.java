// Stand-in for the maker's city-list framework: a city page's body: a search field on top and, below
// it, the list fragment (createListFragment()) while the field is empty; while it holds text, the rows
// that the search model (createModel(SEARCH_KEY, block)) answers, or a no-match line.
package com.meituan.android.trafficayers.business.city.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.meituan.android.trafficayers.business.city.bean.result.IBaseSearchResultItem;
import com.meituan.android.trafficayers.business.city.bean.result.ISearchResultData;
import com.meituan.android.trafficayers.business.city.config.CityPageConfig;
import com.meituan.android.trafficayers.business.city.controller.CityContainerController;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public abstract class TrafficCityContainerFragment extends Fragment implements BlockHost {
    /** Bus key of the search model's results. */
    public static final String SEARCH_KEY = "city_search_result";
    private final RipperEventBus bus = new RipperEventBus();
    private Block block;
    private View listFrame;
    private View searchFrame;
    private ListView resultList;
    private TextView noMatch;
    private final List<IBaseSearchResultItem> resultItems = new ArrayList<>();

    /** The list shown while the search field is empty. */
    public abstract Fragment createListFragment();

    /** A fragment shown in place of the built-in result rows while searching (null: the built-in rows). */
    public abstract Fragment createSearchFragment();

    /** The search model: it publishes an ISearchResultData (null: no match) under key. */
    public abstract DataModel<ISearchResultData> createModel(String key, Block block);

    public abstract CityContainerController createController();

    /** The text of the search field, set before each search. */
    public void setKeyword(String keyword) {
    }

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
        CityPageConfig config = getArguments() == null ? null
                : new Gson().fromJson(getArguments().getString(BaseCityActivity.PARAM_CITY_CONFIG), CityPageConfig.class);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(getContext());
        search.setId(android.R.id.edit);
        search.setSingleLine();
        if (config != null && config.searchConfig != null) {
            search.setHint(config.searchConfig.hint);
        }
        root.addView(search, new LinearLayout.LayoutParams(-1, -2));
        listFrame = new FrameLayout(getContext());
        listFrame.setId(android.R.id.widget_frame);
        root.addView(listFrame, new LinearLayout.LayoutParams(-1, 0, 1f));
        resultList = new ListView(getContext());
        resultList.setId(android.R.id.list);
        root.addView(resultList, new LinearLayout.LayoutParams(-1, 0, 1f));
        searchFrame = new FrameLayout(getContext());
        searchFrame.setId(android.R.id.custom);
        root.addView(searchFrame, new LinearLayout.LayoutParams(-1, 0, 1f));
        noMatch = new TextView(getContext());
        noMatch.setId(android.R.id.empty);
        noMatch.setText("没有找到匹配的结果");
        root.addView(noMatch, new LinearLayout.LayoutParams(-1, -2));
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ICityData city = resultItems.get(position).convertToCity();
                CityContainerController controller = createController();
                if ((controller == null || !controller.onCityPicked(city)) && getActivity() instanceof BaseCityActivity) {
                    ((BaseCityActivity) getActivity()).onCityPicked(city);
                }
            }
        });
        showSearch(false, false);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        block = new Block(getContext());
        block.performAttach(this, getContext());
        // The search model exists from the start, so the keyword set before each search reaches it.
        createModel(SEARCH_KEY, block);
        block.subscribe(SEARCH_KEY, ISearchResultData.class, new Action1<ISearchResultData>() {
            @Override
            public void call(ISearchResultData data) {
                showResult(data);
            }
        });
        if (savedInstanceState == null) {
            Fragment list = createListFragment();
            if (list != null) {
                if (list.getArguments() == null) {
                    list.setArguments(getArguments());
                }
                getChildFragmentManager().beginTransaction().add(android.R.id.widget_frame, list).commit();
            }
            Fragment searchFragment = createSearchFragment();
            if (searchFragment != null) {
                getChildFragmentManager().beginTransaction().add(android.R.id.custom, searchFragment).commit();
            }
        }
    }

    /** Runs the search model for keyword; an empty keyword shows the list again. */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showSearch(false, false);
            return;
        }
        setKeyword(keyword);
        DataModel<ISearchResultData> model = createModel(SEARCH_KEY, block);
        bus.registerModel(model);
        bus.post(SEARCH_KEY);
    }

    private void showResult(ISearchResultData data) {
        resultItems.clear();
        List<String> rows = new ArrayList<>();
        if (data != null && data.getResultItems() != null) {
            for (IBaseSearchResultItem item : data.getResultItems()) {
                resultItems.add(item);
                List<String> gray = item.getGrayInfo();
                rows.add(gray == null || gray.isEmpty() ? item.getTitle() : item.getTitle() + "  " + TextUtils.join(" ", gray));
            }
        }
        resultList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        showSearch(true, rows.isEmpty());
    }

    private void showSearch(boolean searching, boolean empty) {
        boolean ownRows = getChildFragmentManager().findFragmentById(android.R.id.custom) == null;
        listFrame.setVisibility(searching ? View.GONE : View.VISIBLE);
        resultList.setVisibility(searching && ownRows && !empty ? View.VISIBLE : View.GONE);
        searchFrame.setVisibility(searching && !ownRows ? View.VISIBLE : View.GONE);
        noMatch.setVisibility(searching && empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        if (block != null) {
            block.performDestroy();
        }
        bus.destroy();
        super.onDestroy();
    }
}
