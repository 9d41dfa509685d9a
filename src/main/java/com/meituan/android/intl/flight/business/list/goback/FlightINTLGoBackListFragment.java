/*
 * Shows the round-trip international flight list. It extends the shared list fragment with a
 * layout that holds departure and return date labels and a tappable date header, and it uses a
 * GoBackListPresenter as its presenter. The presenter pushes formatted dates into setDateTexts.
 * After showCityPair, the toolbar gets a go/back arrow and a mode label whose click opens the
 * inbound list through the presenter. A tap on the header view R.id.top reaches onClick, which
 * asks the presenter to open the go/back calendar. Each method first offers its call to PatchProxy
 * with the static quickRedirect, and when a replacement is supported the body below is skipped.
 */
package com.meituan.android.intl.flight.business.list.goback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.trafficayers.base.activity.ToolbarProvider;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class FlightINTLGoBackListFragment extends FlightBaseInternationalListFragment {
    /**
     * Every method in this class passes this static field to PatchProxy.isSupport and
     * accessDispatch.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Both date labels are found in onViewCreated and stay null until then, so setDateTexts must
     * not run before the view exists.
     */
    private TextView backDateView;
    private TextView goDateView;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, which is
     * why the URI goes in through newInstance instead.
     */
    public FlightINTLGoBackListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "b94f82a2b6531efbb9eb6607a80fc742", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "b94f82a2b6531efbb9eb6607a80fc742", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.trip_iflight_fragment_goback_list_layout;
    }

    /**
     * The launch URI is stored in the arguments bundle under "key_uri" rather than in a field, so
     * it is kept when the framework recreates the fragment.
     */
    public static Fragment newInstance(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, quickRedirect, true, "66ed6f174cb18ceb1666054502594da8", 4611686018427387904L, new Class[]{Uri.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{uri}, null, quickRedirect, true, "66ed6f174cb18ceb1666054502594da8", new Class[]{Uri.class}, Fragment.class);
        }
        FlightINTLGoBackListFragment flightINTLGoBackListFragment = new FlightINTLGoBackListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_uri", uri);
        flightINTLGoBackListFragment.setArguments(bundle);
        return flightINTLGoBackListFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, quickRedirect, false, "fb0b8f8511d8c673bfb412d4ce75d133", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, quickRedirect, false, "fb0b8f8511d8c673bfb412d4ce75d133", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The labels are bound before super.onViewCreated, so they are already set if anything the
        // base class triggers during that call reaches setDateTexts.
        this.goDateView = (TextView) view.findViewById(R.id.go_date);
        this.backDateView = (TextView) view.findViewById(R.id.back_date);
        // This fragment is the header's click listener, so a tap on the header lands in onClick
        // below.
        view.findViewById(R.id.top).setOnClickListener(this);
        super.onViewCreated(view, bundle);
        // Registers the header with Iceberg under a bid and the "traffic" channel, then gives it a
        // tag name for the same reporting.
        Iceberg.viewInfo(view.findViewById(R.id.top)).bid("b_epj6iiyg").channel("traffic");
        Iceberg.setTagName(view.findViewById(R.id.top), "FlightINTLGoBackListFragment_Calendar");
    }

    @Override
    public final void showCityPair(FlightPageInfo flightPageInfo) {
        if (PatchProxy.isSupport(new Object[]{flightPageInfo}, this, quickRedirect, false, "584c74ffc8a10c5a5e067bae0a8a7528", 4611686018427387904L, new Class[]{FlightPageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightPageInfo}, this, quickRedirect, false, "584c74ffc8a10c5a5e067bae0a8a7528", new Class[]{FlightPageInfo.class}, Void.TYPE);
            return;
        }
        super.showCityPair(flightPageInfo);
        // The host activity must implement ToolbarProvider; any other activity makes this cast
        // throw ClassCastException.
        Toolbar toolbar = ((ToolbarProvider) getActivity()).getToolbar();
        ((ImageView) toolbar.findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_iflight_title_goback_arrow_drawable);
        // The pattern panel and its label are hidden unless this page turns
        // them on.
        toolbar.findViewById(R.id.choose_pattern_panel).setVisibility(View.VISIBLE);
        TextView textView = (TextView) toolbar.findViewById(R.id.tv_goback_choose_pattern);
        textView.setVisibility(View.VISIBLE);
        textView.setText(R.string.trip_iflight_self_sel_model);
        // Clicks are ignored once the fragment is detached or its activity is finishing, so
        // neither the tracking call nor presenter.openInboundList runs against a screen that is
        // going away.
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "7b01b536a91c1e257c21edc890b41963", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "7b01b536a91c1e257c21edc890b41963", new Class[]{View.class}, Void.TYPE);
                } else if (FlightINTLGoBackListFragment.this.isAdded() && !FlightINTLGoBackListFragment.this.getActivity().isFinishing()) {
                    EventTracker.trackClick((Activity) FlightINTLGoBackListFragment.this.getActivity(), "b_6501m332", "40006768", (Map) null);
                    FlightINTLGoBackListFragment.this.presenter.openInboundList();
                }
            }
        });
    }

    @Override
    public final FlightIntlListBasePresenter createPresenter(Context context, FlightSearchParams flightSearchParams) {
        if (PatchProxy.isSupport(new Object[]{context, flightSearchParams}, this, quickRedirect, false, "6874e9a7e8c67e1618cac16a4cf203d4", 4611686018427387904L, new Class[]{Context.class, FlightSearchParams.class}, GoBackListPresenter.class)) {
            return (GoBackListPresenter) PatchProxy.accessDispatch(new Object[]{context, flightSearchParams}, this, quickRedirect, false, "6874e9a7e8c67e1618cac16a4cf203d4", new Class[]{Context.class, FlightSearchParams.class}, GoBackListPresenter.class);
        }
        // The presenter is created once and then cached, so later calls return the same instance
        // and ignore the context and search params passed in.
        if (this.presenter == null) {
            this.presenter = new GoBackListPresenter(context, flightSearchParams);
        }
        return (GoBackListPresenter) this.presenter;
    }

    @Override
    public final void setDateTexts(String[] strArr) {
        if (PatchProxy.isSupport(new Object[]{strArr}, this, quickRedirect, false, "1970ecef06f3c3efb54ce8c2f5a083cc", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr}, this, quickRedirect, false, "1970ecef06f3c3efb54ce8c2f5a083cc", new Class[]{String[].class}, Void.TYPE);
            return;
        }
        // Expects at least two entries: index 0 is the departure label and index 1 the return
        // label, in the order GoBackListPresenter.showDateTexts builds them.
        this.goDateView.setText(strArr[0]);
        this.backDateView.setText(strArr[1]);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "664c62d5c1d7dd9d314d022a965dd6d4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "664c62d5c1d7dd9d314d022a965dd6d4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // super.onClick runs first for any clicks the base class handles. After that, only the
        // header id goes on to onListDetached, which in GoBackListPresenter starts the go/back
        // calendar with request code 122.
        super.onClick(view);
        if (R.id.top == view.getId()) {
            this.presenter.onListDetached();
        }
    }
}
