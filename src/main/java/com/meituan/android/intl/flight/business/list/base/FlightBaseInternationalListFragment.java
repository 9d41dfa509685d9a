/*
 * Drives a flight results screen: onViewCreated reads the search from the arguments' Uri, binds
 * the views, then creates the presenter, attaches it and starts loading. From then on the
 * presenter calls back into the view methods, and user actions (retry, sort, filter, row and
 * history taps) go back to the presenter. Flight rows and nearby-route rows are kept in two fields
 * that showRows always merges into one adapter list, and showError switches between the progress,
 * list and error layers. The history overlay fades in through a nested animator listener that owns
 * the animating flag, and onDestroy fires the destroyed subject that ends every stream passed
 * through bindToLifecycle.
 */
package com.meituan.android.intl.flight.business.list.base;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.flight.reuse.adapter.BaseListAdapter;
import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.BaseFlightInternationalListActivity;
import com.meituan.android.intl.flight.business.list.FlightListContract;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.adapter.FlightINTLHistoryAdapter;
import com.meituan.android.intl.flight.business.list.adapter.IntlFlightListAdapter2;
import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryBean;
import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.intl.flight.business.list.filter.FilterModel;
import com.meituan.android.intl.flight.business.list.filter.FlightFilterDialog;
import com.meituan.android.intl.flight.business.list.single.FlightINTLSingleListFragment;
import com.meituan.android.intl.flight.business.list.sort.FlightSortBottomDialog;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.android.intl.flight.model.bean.filter.OptionItem;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.FLightINTLListResult;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesResponse;
import com.meituan.android.intl.flight.nethawk.bean.NearRoutesView;
import com.meituan.android.trafficayers.base.activity.ToolbarProvider;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * The page of one flight list type. It reads the search from the URI in its arguments, hands it to
 * the presenter its subclass creates, and shows what the presenter reports: the flights, the empty
 * and error states, the city pair in the toolbar, the sort sheet, the filter panel and the search
 * history. Subclasses add the date strip or the date header.
 */
public abstract class FlightBaseInternationalListFragment extends Fragment implements FlightListContract.FlightListView,
        View.OnClickListener, FlightSortBottomDialog.OnSortSelectedListener, FlightFilterDialog.FilterSelectionListener,
        BaseListAdapter.OnItemClickListener<GoBackFlightInfo> {
    /**
     * Every method below first asks PatchProxy about changeQuickRedirect; when it reports support,
     * accessDispatch supplies the result and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public so HistoryItemClickListener can drive it. It is null until onViewCreated creates it,
     * which is why onDestroy null-checks it.
     */
    public FlightIntlListBasePresenter presenter;
    /**
     * Lives in the activity's toolbar, not this fragment's layout, and is found in onViewCreated.
     */
    protected TextView goDateView;
    /**
     * 15dp in pixels, e.g. 30 px at density 2. It is set in onViewCreated for subclasses' use.
     */
    protected int itemSpacing;
    protected View toolbarActionView;
    /**
     * Width of the toolbar's right panel as measured in showCityPair; 0 if the toolbar has not
     * been laid out yet.
     */
    protected int toolbarSideWidth;
    /**
     * Emits once in onDestroy. A PublishSubject does not replay, so only streams subscribed before
     * then are cut off.
     */
    private final PublishSubject<Object> destroyed = PublishSubject.create();
    private IntlFlightListAdapter2 adapter;
    private RecyclerView listView;
    private View progressView;
    private View errorLayout;
    private TextView errorText;
    private ImageView errorImage;
    private View retryButton;
    private TextView tipsView;
    private View loadingMore;
    private View bottomBar;
    private View sortButton;
    private View filterButton;
    private View filterPanel;
    private FlightFilterDialog filterDialog;
    private View historyLayout;
    private FlightINTLHistoryAdapter historyAdapter;
    /**
     * True from the start of a history fade-in until it ends or is cancelled; showHistoryView
     * ignores calls while it is set.
     */
    private boolean animating;
    private boolean filterSelected;
    /**
     * The last state passed to showError (0 to 3), read by hasNoResult.
     */
    private int errorState;
    /**
     * The sort row last chosen, starting at 0; it is passed back in so the sort sheet reopens with
     * that row marked.
     */
    private int sortIndex;
    /**
     * The flight half of the merged rows, replaced by showFlightList and cleared by showNearRoutes
     * when the search found no flights.
     */
    private List<GoBackFlightInfo> shownFlights;
    /**
     * The nearby-route half of the merged rows, always appended after the flights.
     */
    private List<GoBackFlightInfo> nearItems;

    public abstract int getLayoutId();

    /**
     * Called once, at the end of onViewCreated after every view is bound, with the parsed search.
     * The result must be non-null because attachView is called on it immediately.
     */
    public abstract FlightIntlListBasePresenter createPresenter(Context context, FlightSearchParams params);

    /**
     * Static accessor so HistoryFadeInListener can reach the private overlay view.
     */
    public static View getAnimatedView(FlightBaseInternationalListFragment fragment) {
        return fragment.historyLayout;
    }

    /**
     * Static setter for the private flag, used only by HistoryFadeInListener's callbacks.
     */
    public static void setAnimating(FlightBaseInternationalListFragment fragment, boolean animating) {
        fragment.animating = animating;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Parsed first because the adapter needs the trip type and the presenter needs the whole
        // search.
        FlightSearchParams params = readSearchParams();
        this.itemSpacing = DisplayUtils.dp2px(getContext(), 15.0f);
        this.listView = (RecyclerView) view.findViewById(R.id.list);
        this.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive later through showRows. The flag is true
        // only for tripType 1.
        this.adapter = new IntlFlightListAdapter2(null, getContext(), params.tripType == 1);
        this.adapter.setOnItemClickListener(this);
        this.listView.setAdapter(this.adapter);
        this.progressView = view.findViewById(R.id.progress);
        this.errorLayout = view.findViewById(R.id.error_layout);
        this.errorText = (TextView) view.findViewById(R.id.error_text);
        this.errorImage = (ImageView) view.findViewById(R.id.error_image);
        this.retryButton = view.findViewById(R.id.retry);
        this.tipsView = (TextView) view.findViewById(R.id.tips_text);
        this.loadingMore = view.findViewById(R.id.loading_more);
        this.bottomBar = view.findViewById(R.id.bottom_bar);
        this.sortButton = view.findViewById(R.id.sort);
        this.filterButton = view.findViewById(R.id.filter);
        this.filterPanel = view.findViewById(R.id.filter_panel);
        this.historyLayout = view.findViewById(R.id.history_layout);
        this.historyAdapter = new FlightINTLHistoryAdapter(getContext());
        ListView historyList = (ListView) view.findViewById(R.id.history_list);
        historyList.setAdapter(this.historyAdapter);
        // The listener holds this fragment so that it can reach the presenter, the activity and
        // hideHistoryView.
        historyList.setOnItemClickListener(new HistoryItemClickListener(this));
        this.retryButton.setOnClickListener(this);
        this.sortButton.setOnClickListener(this);
        this.filterButton.setOnClickListener(this);
        view.findViewById(R.id.filter_done).setOnClickListener(this);
        this.historyLayout.setOnClickListener(this);
        // The host activity must implement ToolbarProvider, or this cast throws
        // ClassCastException.
        Toolbar toolbar = ((ToolbarProvider) getActivity()).getToolbar();
        this.goDateView = (TextView) toolbar.findViewById(R.id.toolbar_date);
        this.toolbarActionView = toolbar.findViewById(R.id.toolbar_history);
        this.toolbarActionView.setOnClickListener(this);
        // The presenter is created only after every view field is set, so callbacks made during
        // attach and load find them bound.
        this.presenter = createPresenter(getContext(), params);
        this.presenter.attachView(this);
        // attachView must come first so that results from loadData have a view to report to.
        this.presenter.loadData();
        this.presenter.reset();
    }

    /** The search of the URI in the arguments ("key_uri"), and the chosen outbound flight if any. */
    private FlightSearchParams readSearchParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], FlightSearchParams.class)) {
            return (FlightSearchParams) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], FlightSearchParams.class);
        }
        FlightSearchParams params = new FlightSearchParams();
        // The arguments must carry a Uri under "key_uri"; without it the next getQueryParameter
        // call throws NullPointerException.
        Uri uri = getArguments().getParcelable("key_uri");
        params.cityPair = new FlightPageInfo(uri.getQueryParameter("departCode"), uri.getQueryParameter("departName"), uri.getQueryParameter("arriveCode"), uri.getQueryParameter("arriveName"));
        params.departDate = uri.getQueryParameter("forwardDate");
        params.returnDate = uri.getQueryParameter("backwardDate");
        // A missing or empty "type" gives 0 and "1" gives 1; a non-numeric value makes parseInt
        // throw NumberFormatException.
        params.tripType = TextUtils.isEmpty(uri.getQueryParameter("type")) ? 0 : Integer.parseInt(uri.getQueryParameter("type"));
        // The outbound list's tax display and chosen airlines seed the return list's filter.
        params.dateChanged = "1".equals(uri.getQueryParameter("hasTax"));
        // Collects every repeated value, e.g. filterCarriers=A&filterCarriers=B gives [A, B]; an
        // absent parameter gives an empty list.
        params.preferredAirports = uri.getQueryParameters("filterCarriers");
        // Null when no flight was passed, as on a first leg's list.
        params.selectedFlight = (GoBackFlightInfo) getArguments().getSerializable("EXTRA_FLIGHT_INFO");
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results go on to the presenter unchanged, after the superclass has seen them.
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Fired before the presenter is destroyed, so bound streams stop before the presenter
        // tears down.
        this.destroyed.onNext(null);
        if (this.presenter != null) {
            this.presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int id = view.getId();
        if (id == R.id.retry) {
            // Retry runs the presenter's reset, the same call made at the end of onViewCreated.
            this.presenter.reset();
        } else if (id == R.id.sort) {
            // Sort options come from the presenter on every open, so the sheet reflects the
            // current result set.
            FlightSortBottomDialog.newInstance(this.presenter.getSortOptions(), getContext(), this.sortIndex).show(getChildFragmentManager(), "sort");
        } else if (id == R.id.filter) {
            // The filter view is built into filter_container only once; later opens reuse it and
            // only reload the model.
            if (this.filterDialog == null) {
                this.filterDialog = new FlightFilterDialog();
                // getView is non-null here because clicks arrive only while the view exists.
                this.filterDialog.createView((ViewGroup) getView().findViewById(R.id.filter_container));
                this.filterDialog.selectionListener = this;
            }
            // The presenter's current filter is set on every open, so the panel always reflects
            // its latest state.
            this.filterDialog.setModel(this.presenter.getFilter());
            this.filterPanel.setVisibility(View.VISIBLE);
        } else if (id == R.id.filter_done) {
            this.filterPanel.setVisibility(View.GONE);
        } else if (id == R.id.toolbar_history) {
            showHistoryView();
        } else if (id == R.id.history_layout) {
            // Tapping the overlay's own background closes it; taps on list rows go to
            // HistoryItemClickListener instead.
            hideHistoryView();
        }
    }

    @Override
    public void onItemClick(View view, GoBackFlightInfo item, int position) {
        if (PatchProxy.isSupport(new Object[]{view, item, position}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, item, position}, this, changeQuickRedirect, false, "", new Class[]{View.class, GoBackFlightInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The recommendation card searches its cheaper date; every other row goes to the presenter.
        if (item.getRecommend() != null && item.getForward() == null) {
            // The card's forward date string is converted to epoch milliseconds before it reaches
            // the presenter.
            this.presenter.onDelayChanged(DateUtils.parseDate(item.getRecommend().getForwardDate()).getTime());
        } else {
            this.presenter.onFlightItemClick(view, item, position);
        }
    }

    @Override
    public void onSortSelected(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Stored before the presenter re-sorts so the next sheet opens on this row.
        this.sortIndex = index;
        this.presenter.setSortType(index);
    }

    @Override
    public void onSelectionChanged(FilterModel filterModel, OptionItem selected) {
        if (PatchProxy.isSupport(new Object[]{filterModel, selected}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{FilterModel.class, OptionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{filterModel, selected}, this, changeQuickRedirect, false, "", new Class[]{FilterModel.class, OptionItem.class}, Void.TYPE);
            return;
        }
        // The transfer options inside the model's sections are adjusted for the selected option
        // before the whole model goes to the presenter.
        FilterModel.updateTransferOptions(filterModel.sections, selected);
        this.presenter.applyFilter(filterModel);
    }

    public final void showHistoryView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // A second tap during a running fade is dropped so the animation does not restart from
        // alpha 0.
        if (this.animating) {
            return;
        }
        // Fades alpha from 0 to 1 over 200 ms; the listener makes the view visible on the first
        // frame.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this.historyLayout, "alpha", 0.0f, 1.0f);
        animator.setDuration(200);
        animator.addListener(new HistoryFadeInListener(this));
        animator.start();
    }

    public final void hideHistoryView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Hides at once with no animation and leaves the animating flag untouched.
        this.historyLayout.setVisibility(View.GONE);
    }

    public final boolean shouldInterceptBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The activity calls this first and, on true, calls onInterceptBackPressed instead of
        // leaving the page.
        return this.historyLayout.getVisibility() == View.VISIBLE || isFilterShowing();
    }

    public final void onInterceptBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // One back press closes both overlays, whichever was open.
        hideHistoryView();
        this.filterPanel.setVisibility(View.GONE);
    }

    /** The width left to the toolbar's city pair (0: no limit). */
    public int getItemWidth() {
        return 0;
    }

    @Override
    public void showCityPair(FlightPageInfo pageInfo) {
        if (PatchProxy.isSupport(new Object[]{pageInfo}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{FlightPageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageInfo}, this, changeQuickRedirect, false, "", new Class[]{FlightPageInfo.class}, Void.TYPE);
            return;
        }
        Toolbar toolbar = ((ToolbarProvider) getActivity()).getToolbar();
        TextView depart = (TextView) toolbar.findViewById(R.id.toolbar_depart);
        TextView arrive = (TextView) toolbar.findViewById(R.id.toolbar_arrive);
        depart.setText(pageInfo.departName);
        arrive.setText(pageInfo.arriveName);
        // getWidth returns 0 until the toolbar has been laid out.
        this.toolbarSideWidth = toolbar.findViewById(R.id.toolbar_right_panel).getWidth();
        // A limit of 300 px gives each city name at most 150 px; the default of 0 leaves both
        // unbounded.
        if (getItemWidth() > 0) {
            depart.setMaxWidth(getItemWidth() / 2);
            arrive.setMaxWidth(getItemWidth() / 2);
        }
        // The date comes from the presenter's list state, not the Uri, so it follows later date
        // changes.
        this.goDateView.setText(getString(R.string.trip_iflight_list_depart_date, this.presenter.listState.params.departDate));
    }

    /**
     * These callbacks do nothing here; subclasses with a date strip or date header override them.
     */
    @Override
    public void showCalendarPrices(List<ShowInfo> showInfos, int selectedIndex) {
    }

    @Override
    public void setSelectedTab(int lowestPrice) {
    }

    @Override
    public void setDateTexts(String[] dateTexts) {
    }

    @Override
    public void showGoBackDate(String goDateText) {
    }

    @Override
    public void showListResult(FLightINTLListResult listResult) {
    }

    @Override
    public void showFlightList(List<GoBackFlightInfo> flights, boolean running, boolean resort) {
        if (PatchProxy.isSupport(new Object[]{flights, running, resort}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flights, running, resort}, this, changeQuickRedirect, false, "", new Class[]{List.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Nearby routes are dropped so that a new flight list never carries routes from an earlier
        // search.
        this.shownFlights = flights;
        this.nearItems = null;
        showRows();
    }

    /** The recommendation card, when the presenter has one, is shown after the second flight. */
    @Override
    public void showFlightDetail(GoBackFlightInfo recommendItem, boolean running) {
        if (PatchProxy.isSupport(new Object[]{recommendItem, running}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{GoBackFlightInfo.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendItem, running}, this, changeQuickRedirect, false, "", new Class[]{GoBackFlightInfo.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The card is read from presenter.getSelectedFlight inside showRows, so the presenter must
        // hold it before this call.
        showRows();
    }

    /** Nearby routes follow the flights; with no flights they are the list, under the server's banner. */
    public void showNearRoutes(NearRoutesResponse nearRoutes, FLightINTLListResult listResult, String errMsg, boolean needRetry) {
        if (PatchProxy.isSupport(new Object[]{nearRoutes, listResult, errMsg, needRetry}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{NearRoutesResponse.class, FLightINTLListResult.class, String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{nearRoutes, listResult, errMsg, needRetry}, this, changeQuickRedirect, false, "", new Class[]{NearRoutesResponse.class, FLightINTLListResult.class, String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Each nearby route is wrapped in an otherwise empty GoBackFlightInfo so the same adapter
        // can render it.
        List<GoBackFlightInfo> nearItems = new ArrayList<>();
        if (nearRoutes.nearRouteViews != null) {
            for (NearRoutesView nearRouteView : nearRoutes.nearRouteViews) {
                GoBackFlightInfo item = new GoBackFlightInfo();
                item.nearRouteView = nearRouteView;
                nearItems.add(item);
            }
        }
        // A null result and a result with an empty flight list count the same.
        boolean noFlights = listResult == null || CollectionUtils.isEmpty(listResult.getFlights());
        // With no routes and no flights the empty screen shows errMsg, or the default text when
        // errMsg is empty. With no routes but some flights, nothing changes.
        if (nearItems.isEmpty()) {
            if (noFlights) {
                showError(2);
                showTip(TextUtils.isEmpty(errMsg) ? getString(R.string.trip_iflight_empty_flight_list_default) : errMsg);
            }
            return;
        }
        // Routes but no flights: the flight rows are cleared and the list layer is shown with the
        // routes alone.
        if (noFlights) {
            this.shownFlights = null;
            showError(1);
            // The banner goes under errMsg on a second line; an empty errMsg leaves the banner
            // alone.
            showTextAt(TextUtils.isEmpty(errMsg) ? nearRoutes.noSearchResultBanner : errMsg + "\n" + nearRoutes.noSearchResultBanner, 0);
        }
        this.nearItems = nearItems;
        showRows();
    }

    private void showRows() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The list is rebuilt from scratch on every call, so the order is always flights, then the
        // card, then routes.
        List<GoBackFlightInfo> rows = new ArrayList<>();
        if (this.shownFlights != null) {
            rows.addAll(this.shownFlights);
            GoBackFlightInfo recommendItem = this.presenter.getSelectedFlight();
            if (recommendItem.getRecommend() != null && !rows.isEmpty()) {
                // The card goes at index 2, e.g. after the second of five flights, or at the end
                // when there is only one.
                rows.add(Math.min(2, rows.size()), recommendItem);
            }
        }
        if (this.nearItems != null) {
            rows.addAll(this.nearItems);
        }
        this.adapter.setData(rows);
    }

    /** The rows shown now (flights, recommendation card, nearby routes). */
    public final List<GoBackFlightInfo> getShownRows() {
        // Reads back the adapter's data, which is the list last built by showRows.
        return this.adapter.getData();
    }

    @Override
    public void showNotice(String notice) {
        // Notices use the tips line with no icon.
        showTextAt(notice, 0);
    }

    @Override
    public void showPayload(Object payload) {
        if (PatchProxy.isSupport(new Object[]{payload}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payload}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Only history payloads are handled; any other payload type is ignored.
        if (payload instanceof FlightINTLHistoryBean) {
            this.historyAdapter.setData(((FlightINTLHistoryBean) payload).userSearchHistory);
        }
    }

    @Override
    public void showTags(String[] tags) {
        // Tags are joined with two spaces, e.g. ["A", "B"] becomes "A  B", and shown without an
        // icon.
        showTextAt(TextUtils.join("  ", tags), 0);
    }

    @Override
    public void showTextAt(String text, int iconRes) {
        if (PatchProxy.isSupport(new Object[]{text, iconRes}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, iconRes}, this, changeQuickRedirect, false, "", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.tipsView.setText(text);
        // An iconRes of 0 puts no drawable on the left.
        this.tipsView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        // Empty or null text hides the tips line instead of leaving a blank row.
        this.tipsView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTip(String tip) {
        // Writes to the error screen's text, not the tips line.
        this.errorText.setText(tip);
    }

    @Override
    public boolean isFilterShowing() {
        return this.filterPanel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void updateFilter(FilterModel filterModel) {
        // Before the filter panel is first opened there is no dialog to update; the onClick
        // handler loads the model on open instead.
        if (this.filterDialog != null) {
            this.filterDialog.setModel(filterModel);
        }
    }

    @Override
    public void setBottomBarVisible(boolean visible) {
        this.bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** True while prices are shown with tax (the "不含税价" option is not chosen). */
    @Override
    public void setFilterVisible(boolean withTax) {
        // The adapter is rebound only when the flag actually flips, so repeated calls with the
        // same value cost nothing.
        if (this.adapter.showTotalPrice != withTax) {
            this.adapter.showTotalPrice = withTax;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLoading(boolean loading) {
        this.loadingMore.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Sorting and filtering work once results are shown. */
    @Override
    public void setRefreshing(boolean refreshing) {
        // The same flag enables or disables both the sort and filter buttons.
        this.sortButton.setEnabled(refreshing);
        this.filterButton.setEnabled(refreshing);
    }

    /** Whether some filter option narrows the list. */
    @Override
    public void setSwipeEnabled(boolean enabled) {
        // The filter button's selected state mirrors the flag, and isSwipeEnabled returns it.
        this.filterSelected = enabled;
        this.filterButton.setSelected(enabled);
    }

    @Override
    public boolean isSwipeEnabled() {
        return this.filterSelected;
    }

    /** The error screen is up. */
    @Override
    public boolean hasNoResult() {
        // Only state 3 counts; the empty state 2 does not.
        return this.errorState == 3;
    }

    @Override
    public void onRefreshComplete() {
        // Shows the tips line whatever text it holds, even empty.
        this.tipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Each wrapped stream completes when destroyed emits, so no result reaches the
                // view after onDestroy.
                return observable.takeUntil(FlightBaseInternationalListFragment.this.destroyed);
            }
        };
    }

    @Override
    public void showDialog(String title, String message, int type, DialogInterface.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{title, message, type, onClickListener}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, String.class, Integer.TYPE, DialogInterface.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title, message, type, onClickListener}, this, changeQuickRedirect, false, "", new Class[]{String.class, String.class, Integer.TYPE, DialogInterface.OnClickListener.class}, Void.TYPE);
            return;
        }
        // The dialog cannot be dismissed by back or an outside tap; the reload button is the only
        // way out, and it runs the given listener.
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.trip_iflight_list_reload, onClickListener).show();
    }

    /** 0 loading, 1 the list, 2 empty (tip), 3 error (message and retry). */
    @Override
    public void showError(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Exactly one of progress, list and error layer is visible: 0 shows progress, 1 the list,
        // 2 or 3 the error layout.
        this.errorState = state;
        this.progressView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        this.listView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        this.errorLayout.setVisibility(state >= 2 ? View.VISIBLE : View.GONE);
        // The tips line is hidden outside the list state; showNearRoutes restores it after calling
        // showError(1).
        if (state != 1) {
            this.tipsView.setVisibility(View.GONE);
        }
        // State 2 fixes the empty image and hides retry; state 3 keeps whatever showMessage last
        // set.
        if (state == 2) {
            this.errorImage.setImageResource(R.drawable.trip_iflight_empty_default_2);
            this.retryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message, int imageRes, boolean retry) {
        if (PatchProxy.isSupport(new Object[]{message, imageRes, retry}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message, imageRes, retry}, this, changeQuickRedirect, false, "", new Class[]{String.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Fills the error layout only; the caller must also call showError with 3 for it to
        // appear.
        this.errorText.setText(message);
        this.errorImage.setImageResource(imageRes);
        this.retryButton.setVisibility(retry ? View.VISIBLE : View.GONE);
    }

    /**
     * Subclassed so Gson can read the List<String> element type at runtime, which List.class alone
     * loses to erasure.
     */
    public static final class StringListTypeToken extends TypeToken<List<String>> {
        /**
         * Held only as a reference; nothing in this class reads it.
         */
        public final FlightBaseInternationalListFragment fragment;

        public StringListTypeToken(FlightBaseInternationalListFragment flightInterListFragment) {
            this.fragment = flightInterListFragment;
        }
    }

    /**
     * Click handler for the search-history list. It either reloads this fragment with the chosen
     * search or hands the entry to the activity.
     */
    public static final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The list this listener was built for; every branch acts on it.
         */
        public final FlightBaseInternationalListFragment fragment;

        public HistoryItemClickListener(FlightBaseInternationalListFragment flightInterListFragment) {
            this.fragment = flightInterListFragment;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // When PatchProxy has a patch for this method, the patch runs instead and the body below
            // is skipped.
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "55248c30c11128172b159c101799294e", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "55248c30c11128172b159c101799294e", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            // Whatever the history adapter holds at that position, cast to a history entry.
            FlightINTLHistoryItemBean flightInterHistoryItemBean = (FlightINTLHistoryItemBean) parent.getItemAtPosition(position);
            // Tracking fires on every click, before the null check, so empty positions are counted
            // too.
            EventTracker.trackClickWithLabel(this.fragment, "b_w8q7pjul", "40006768", "\u70b9\u51fb\u67d0\u4e00\u6761\u5386\u53f2\u8bb0\u5f55");
            // Positions whose adapter item is null skip straight to closing the overlay.
            if (flightInterHistoryItemBean != null) {
                // A history entry of the other trip type is opened through the activity, otherwise this list reloads
                if (!(this.fragment instanceof FlightINTLSingleListFragment)) {
                    // The single list reloads itself only for tripType 1, so every other fragment
                    // passes tripType 1 entries to the activity.
                    if (flightInterHistoryItemBean.tripType == 1) {
                        ((BaseFlightInternationalListActivity) this.fragment.getActivity()).openFromHistory(false, flightInterHistoryItemBean);
                    } else {
                        // The list state must be set before reset and reload, or the reload would
                        // repeat the old search.
                        this.fragment.presenter.listState.applyHistory(flightInterHistoryItemBean);
                        this.fragment.presenter.reset();
                        // Loading runs after reset, so it starts from a cleared list state.
                        this.fragment.presenter.loadData();
                    }
                } else if (flightInterHistoryItemBean.tripType == 1) {
                    // This branch is reached only by the single list, and only for tripType 1.
                    this.fragment.presenter.listState.applyHistory(flightInterHistoryItemBean);
                    // Unlike the other branch, the single list also passes a null calendar result
                    // before resetting.
                    this.fragment.presenter.onCalendarResult((FlightCalenderResult) null);
                    this.fragment.presenter.reset();
                    // As in the other branch, the load follows the reset.
                    this.fragment.presenter.loadData();
                } else {
                    ((BaseFlightInternationalListActivity) this.fragment.getActivity()).openFromHistory(true, flightInterHistoryItemBean);
                }
            }
            // The history view closes on every click, including null items and hand-offs to the
            // activity.
            this.fragment.hideHistoryView();
        }
    }

    /**
     * Keeps the fragment's animating flag true only while the animator runs.
     */
    public static final class HistoryFadeInListener implements Animator.AnimatorListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final FlightBaseInternationalListFragment fragment;

        public HistoryFadeInListener(FlightBaseInternationalListFragment flightInterListFragment) {
            this.fragment = flightInterListFragment;
        }

        @Override
        public final void onAnimationStart(Animator animation) {
            // When PatchProxy has a patch for this callback, the patch runs instead and the body below
            // is skipped.
            if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "62ba9cc405d6cf600e4b060bc0ec37eb", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "62ba9cc405d6cf600e4b060bc0ec37eb", new Class[]{Animator.class}, Void.TYPE);
                return;
            }
            // The view shows from the first frame. Nothing here hides it again
            // at the end.
            FlightBaseInternationalListFragment.getAnimatedView(this.fragment).setVisibility(View.VISIBLE);
            // Setting the flag here blocks showHistoryView from starting a second fade.
            FlightBaseInternationalListFragment.setAnimating(this.fragment, true);
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "c688d25a0810841a460bc2e07725fc09", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "c688d25a0810841a460bc2e07725fc09", new Class[]{Animator.class}, Void.TYPE);
                return;
            }
            // Clearing the flag lets the next showHistoryView call start a new fade.
            FlightBaseInternationalListFragment.setAnimating(this.fragment, false);
        }

        /**
         * Cancel clears the flag too; otherwise a cancelled animation would leave it stuck at true.
         */
        @Override
        public final void onAnimationCancel(Animator animation) {
            if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "4ec48e6327daf0e1689aa1c02c187ba8", 4611686018427387904L, new Class[]{Animator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "4ec48e6327daf0e1689aa1c02c187ba8", new Class[]{Animator.class}, Void.TYPE);
                return;
            }
            FlightBaseInternationalListFragment.setAnimating(this.fragment, false);
        }

        /**
         * Repeats leave the flag unchanged, so it stays true until end or cancel.
         */
        @Override
        public final void onAnimationRepeat(Animator animation) {
        }
    }
}
