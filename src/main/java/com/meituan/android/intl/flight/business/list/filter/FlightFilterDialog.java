/*
 * Shows the filter sections in a pinned-header list and reports selection changes through
 * FilterSelectionListener. setModel stores the FilterModel, sets the clear button's enabled state
 * from it, and creates a FlightFilterAdapter on the first call only, later calls just refreshing
 * it. Option taps come back through the adapter's OptionSelectListener, while the clear button
 * deselects every option directly on the model. After either change the list is invalidated and
 * returned to the first row and pixel offset recorded by the scroll listener. initViews must run
 * before setModel, because bindData enables or disables clearButton, which initViews looks up.
 */
package com.meituan.android.intl.flight.business.list.filter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.meituan.android.flight.reuse.mvp.model.BaseModel;
import com.meituan.android.flight.reuse.mvp.view.BaseView;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.model.bean.filter.OptionItem;
import com.meituan.android.intl.flight.model.bean.filter.SectionItem;
import com.meituan.android.trafficayers.business.calendar.adapter.PinnedHeaderListView;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightFilterDialog extends BaseView implements AbsListView.OnScrollListener, FlightFilterAdapter.OptionSelectListener {
    public static ChangeQuickRedirect patchRedirect;

    private TextView clearButton;

    private PinnedHeaderListView listView;

    private FlightFilterAdapter adapter;

    /**
     * Index of the first visible row, recorded only when scrolling comes to rest.
     */
    private int firstVisiblePosition;

    /**
     * Pixel top of the first visible child, used with firstVisiblePosition in setSelectionFromTop.
     */
    private int firstVisibleOffset;

    private FilterModel filterModel;

    /**
     * Set by the owner; while it is null, selection changes are not reported.
     */
    public FilterSelectionListener selectionListener;

    public FlightFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6c2f55720cf7537168fb1e0d8b62261c", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6c2f55720cf7537168fb1e0d8b62261c", new Class[0], void.class);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.trip_iflight_dialog_filter2;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ee7c801438fe5fb05106556cfe509d56", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ee7c801438fe5fb05106556cfe509d56", new Class[0], void.class);
            return;
        }

        super.initViews();
        // rootView is available here only after super.initViews has run.
        clearButton = (TextView) rootView.findViewById(R.id.clear);
        // Clearing deselects every option and then tells the outside listener, like a selection.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "", new Class[]{View.class}, void.class);
                    return;
                }
                clearSelection();
                if (null != selectionListener) {
                    // Passing null as the option tells the listener the change came from clearing,
                    // with no single option behind it.
                    selectionListener.onSelectionChanged(filterModel, null);
                }
            }
        });
    }

    @Override
    public final void setModel(BaseModel model) {
        if (PatchProxy.isSupport(new Object[]{model}, this, patchRedirect, false, "4002a8059c9922e0a2a6b1e0f3f63ac5", 4611686018427387904L, new Class[]{BaseModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{model}, this, patchRedirect, false, "4002a8059c9922e0a2a6b1e0f3f63ac5", new Class[]{BaseModel.class}, void.class);
            return;
        }

        super.setModel(model);
        filterModel = (FilterModel) model;

        listView = (PinnedHeaderListView) rootView.findViewById(R.id.listview);

        bindData((FilterModel) model);
        listView.setOnScrollListener(this);
        // The adapter is created once and keeps the section list of the model it was built with;
        // later calls only notify it, so they redraw that same list.
        if (null == adapter) {
            adapter = new FlightFilterAdapter(getContext(), (FilterModel) model, this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void bindData(final FilterModel settings) {
        if (PatchProxy.isSupport(new Object[]{settings}, this, patchRedirect, false, "28d9f1e262548de12ad87ccf0f560c24", 4611686018427387904L, new Class[]{FilterModel.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{settings}, this, patchRedirect, false, "28d9f1e262548de12ad87ccf0f560c24", new Class[]{FilterModel.class}, void.class);
            return;
        }
        // The clear button is enabled exactly when settings.hasSelectedOption() reports true.
        clearButton.setEnabled(settings.hasSelectedOption());
    }

    @SuppressLint("NewApi")
    public final void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2ded16033fb9a16d4a2e682d583f66a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2ded16033fb9a16d4a2e682d583f66a", new Class[0], void.class);
            return;
        }
        FilterModel model = filterModel;
        // The model's own patch hook is checked; otherwise the model is cleared inline below.
        if (PatchProxy.isSupport(new Object[0], model, FilterModel.patchRedirect, false, "cd63bbc8814c591cf9540d36c3507e9a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], model, FilterModel.patchRedirect, false, "cd63bbc8814c591cf9540d36c3507e9a", new Class[0], void.class);
        } else {
            // Every selected option in every section is deselected, and sections with null options
            // are skipped.
            if (model.sections == null) {
                ExceptionLogger.log("FilterModel sections is null!");
            } else {
                // Sections whose option list is null are skipped.
                for (SectionItem section : model.sections) {
                    if (section.getOptions() != null) {
                        for (OptionItem option : section.getOptions()) {
                            if (option.isSelected()) {
                                option.setSelected(false);
                            }
                        }
                    }
                }
            }
        }
        // Nothing can be selected after clearing, so the button is disabled directly rather than
        // through bindData.
        clearButton.setEnabled(false);
        // Invalidation makes the list rebuild every row, and the next line returns it to the last
        // recorded row and offset.
        adapter.notifyDataSetInvalidated();
        listView.setSelectionFromTop(firstVisiblePosition, firstVisibleOffset);
    }

    @SuppressLint("NewApi")
    @Override
    public final void onOptionSelected(OptionItem selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, this, patchRedirect, false, "512ac2f095c4b91a4340e787806c6181", 4611686018427387904L, new Class[]{OptionItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, patchRedirect, false, "512ac2f095c4b91a4340e787806c6181", new Class[]{OptionItem.class}, void.class);
        } else {
            // bindData runs first so the clear button reflects the new state, for example becoming
            // disabled when the last selected option was just deselected.
            bindData(filterModel);
            adapter.notifyDataSetInvalidated();
            listView.setSelectionFromTop(firstVisiblePosition, firstVisibleOffset);
            if (null != selectionListener) {
                selectionListener.onSelectionChanged(filterModel, selected);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (PatchProxy.isSupport(new Object[]{absListView, new Integer(scrollState)}, this, patchRedirect, false, "42f8154b4f634a8f2ed32ac71d2c8aa4", 4611686018427387904L, new Class[]{AbsListView.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{absListView, new Integer(scrollState)}, this, patchRedirect, false, "42f8154b4f634a8f2ed32ac71d2c8aa4", new Class[]{AbsListView.class, int.class}, void.class);
            return;
        }

        // The row index is taken only once scrolling is idle, but the offset is updated on every
        // state change. For example, coming to rest with row 3 at top -40 saves 3 and -40, later
        // restored with setSelectionFromTop(3, -40).
        if (scrollState == SCROLL_STATE_IDLE) {
            firstVisiblePosition = listView.getFirstVisiblePosition();
        }
        View c = listView.getChildAt(0);
        // An empty list has no child at index 0, so the offset falls back to 0.
        firstVisibleOffset = (c == null) ? 0 : c.getTop();
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    /**
     * 筛选item选择监听者
     */
    public interface FilterSelectionListener {
        /**
         * Receives the dialog's model together with the tapped option, or null when the clear
         * button was used.
         */
        void onSelectionChanged(FilterModel filterModel, OptionItem selected);
    }
}
