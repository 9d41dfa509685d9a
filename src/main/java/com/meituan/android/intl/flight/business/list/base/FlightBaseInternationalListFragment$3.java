package com.meituan.android.intl.flight.business.list.base;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.flight.reuse.model.FlightCalenderResult;
import com.meituan.android.intl.flight.business.list.BaseFlightInternationalListActivity;
import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.intl.flight.business.list.single.FlightINTLSingleListFragment;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for the search-history list. It either reloads this fragment with the chosen
 * search or hands the entry to the activity.
 */
public final class FlightBaseInternationalListFragment$3 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightBaseInternationalListFragment fragment;

    public FlightBaseInternationalListFragment$3(FlightBaseInternationalListFragment flightInterListFragment) {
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
        FlightINTLHistoryItemBean flightInterHistoryItemBean = (FlightINTLHistoryItemBean) parent.getItemAtPosition(position);
        // Tracking fires on every click, before the null check, so empty positions are counted
        // too.
        EventTracker.trackClickWithLabel(this.fragment, "b_w8q7pjul", "40006768", "\u70b9\u51fb\u67d0\u4e00\u6761\u5386\u53f2\u8bb0\u5f55");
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
                    this.fragment.presenter.loadData();
                }
            } else if (flightInterHistoryItemBean.tripType == 1) {
                this.fragment.presenter.listState.applyHistory(flightInterHistoryItemBean);
                // Unlike the other branch, the single list also passes a null calendar result
                // before resetting.
                this.fragment.presenter.onCalendarResult((FlightCalenderResult) null);
                this.fragment.presenter.reset();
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
