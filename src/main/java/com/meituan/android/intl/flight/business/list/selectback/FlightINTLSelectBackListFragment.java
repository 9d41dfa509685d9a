/*
 * Shows the list of return flights once an outbound flight has been chosen, on top of the shared
 * international list fragment. It uses its own layout and hides the single-trip row. It shows a
 * summary row for the outbound flight when the presenter calls showGoBackDate, and it locks the
 * go-date in the toolbar header. The presenter is created once and then reused, and newInstance
 * packs the page URI and an optional GoBackFlightInfo into the arguments. Each method with a
 * PatchProxy check first asks whether a patch is registered on patchRedirect; if one is, the call
 * is handed to it and the body below is skipped.
 */
package com.meituan.android.intl.flight.business.list.selectback;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.list.FlightSearchParams;
import com.meituan.android.intl.flight.business.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.intl.flight.business.list.base.FlightIntlListBasePresenter;
import com.meituan.android.intl.flight.model.bean.ShowInfo;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.base.activity.ToolbarProvider;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FlightINTLSelectBackListFragment extends FlightBaseInternationalListFragment {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect patchRedirect;

    public FlightINTLSelectBackListFragment() {
        // The public no-argument constructor lets Android recreate the fragment after process
        // death, so all inputs must travel through the arguments Bundle set in newInstance rather
        // than through constructor parameters.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d538c05bdcda56ae9743e343b816fdb1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d538c05bdcda56ae9743e343b816fdb1", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final int getLayoutId() {
        // This screen uses its own layout variant instead of the base list layout; onViewCreated
        // and showGoBackDate look up single_layout, go_back_layout and go_date_info_text in it by
        // id.
        return R.layout.trip_iflight_fragment_list_layout_b;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, patchRedirect, false, "27cf24244a97ae6d02fba7c40a53c746", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, patchRedirect, false, "27cf24244a97ae6d02fba7c40a53c746", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The base class sets up the shared list views first; only after that is this screen's own
        // visibility change applied.
        super.onViewCreated(view, bundle);
        // GONE, so the single-trip row takes up no space on this screen.
        view.findViewById(R.id.single_layout).setVisibility(View.GONE);
    }

    /**
     * Left empty, so this screen never draws a calendar price strip, and any list and index sent
     * here are ignored.
     */
    @Override
    public final void showCalendarPrices(List<ShowInfo> list, int selectedIndex) {
    }

    /**
     * Left empty, so the lowest price that arrives here changes nothing on this screen.
     */
    @Override
    public final void setSelectedTab(int lowestPrice) {
    }

    @Override
    public final void showGoBackDate(String goDateText) {
        if (PatchProxy.isSupport(new Object[]{goDateText}, this, patchRedirect, false, "e5fc974af81748a8b9e528fed3bab4fb", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goDateText}, this, patchRedirect, false, "e5fc974af81748a8b9e528fed3bab4fb", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The row starts hidden and only appears once the presenter has an
        // outbound flight to describe. This must only be called while the view exists, because
        // getView() is used directly.
        getView().findViewById(R.id.go_back_layout).setVisibility(View.VISIBLE);
        ((TextView) getView().findViewById(R.id.go_date_info_text)).setText(goDateText);
    }

    /**
     * The presenter is built only on the first call, and later calls return the stored instance
     * even when given different search params. The presenter gets getContext() rather than the
     * context argument, and the cast relies on this.presenter having been created here.
     */
    @Override
    public final FlightIntlListBasePresenter createPresenter(Context context, FlightSearchParams flightSearchParams) {
        if (PatchProxy.isSupport(new Object[]{context, flightSearchParams}, this, patchRedirect, false, "d056143507a278240a760219024257b9", 4611686018427387904L, new Class[]{Context.class, FlightSearchParams.class}, FlightINTLSelectBackListPresenter.class)) {
            return (FlightINTLSelectBackListPresenter) PatchProxy.accessDispatch(new Object[]{context, flightSearchParams}, this, patchRedirect, false, "d056143507a278240a760219024257b9", new Class[]{Context.class, FlightSearchParams.class}, FlightINTLSelectBackListPresenter.class);
        }
        if (this.presenter == null) {
            this.presenter = new FlightINTLSelectBackListPresenter(getContext(), flightSearchParams);
        }
        return (FlightINTLSelectBackListPresenter) this.presenter;
    }

    /**
     * Static factory. The URI is always stored under key_uri, even when it is null, while
     * EXTRA_FLIGHT_INFO is only added when a flight is given. Code that reads the arguments must
     * therefore treat a missing key as having no outbound flight. The patch check passes null as
     * the target and true because the method is static.
     */
    public static Fragment newInstance(Uri uri, GoBackFlightInfo goBackFlightInfo) {
        if (PatchProxy.isSupport(new Object[]{uri, goBackFlightInfo}, null, patchRedirect, true, "647b47924730da3e61754053c72acfb5", 4611686018427387904L, new Class[]{Uri.class, GoBackFlightInfo.class}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{uri, goBackFlightInfo}, null, patchRedirect, true, "647b47924730da3e61754053c72acfb5", new Class[]{Uri.class, GoBackFlightInfo.class}, Fragment.class);
        }
        Fragment flightINTLSelectBackListFragment = new FlightINTLSelectBackListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_uri", uri);
        if (goBackFlightInfo != null) {
            bundle.putSerializable("EXTRA_FLIGHT_INFO", goBackFlightInfo);
        }
        flightINTLSelectBackListFragment.setArguments(bundle);
        return flightINTLSelectBackListFragment;
    }

    /**
     * The base header is filled first, and then the toolbar arrow is swapped for the
     * outbound-arrow drawable. The cast requires the host activity to implement ToolbarProvider,
     * or a ClassCastException is thrown.
     */
    @Override
    public final void showCityPair(FlightPageInfo flightPageInfo) {
        if (PatchProxy.isSupport(new Object[]{flightPageInfo}, this, patchRedirect, false, "ea3b809fafc4b47c7728299c27cf4503", 4611686018427387904L, new Class[]{FlightPageInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flightPageInfo}, this, patchRedirect, false, "ea3b809fafc4b47c7728299c27cf4503", new Class[]{FlightPageInfo.class}, Void.TYPE);
            return;
        }
        super.showCityPair(flightPageInfo);
        ((ImageView) ((ToolbarProvider) getActivity()).getToolbar().findViewById(R.id.to_icon)).setImageResource(R.drawable.trip_iflight_title_go_arrow_drawable);
        // INVISIBLE: the go-date view keeps its layout space but is hidden and not
        // clickable, so the outbound date cannot be changed from this header.
        this.goDateView.setVisibility(View.INVISIBLE);
        this.goDateView.setEnabled(false);
    }

    /**
     * Width of one list item: screen width minus itemSpacing on both sides minus 31dp. For
     * example, a 1080 px wide screen with itemSpacing 24 at density 3 (31dp = 93 px) gives 1080 -
     * 48 - 93 = 939. It returns 0 while the fragment has no context, for example when it is
     * detached.
     */
    @Override
    public final int getItemWidth() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fbf6813a2b2cee0802b84125c5ce2aa2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fbf6813a2b2cee0802b84125c5ce2aa2", new Class[0], Integer.TYPE)).intValue();
        }
        Context context = getContext();
        if (context != null) {
            return DisplayUtils.getScreenWidth(context) - (this.itemSpacing * 2) - DisplayUtils.dp2px(context, 31.0f);
        }
        return 0;
    }
}
