/*
 * Builds the international flight OTA detail page as a container of blocks that share one
 * RipperEventBus. newInstance packs the query, round-trip flight info, flight type and tax flag
 * into the fragment arguments, and onCreate reads them back and stamps airport codes onto the
 * flight legs. onCreateView inflates the page layout, onViewCreated finds the LinearLayout that
 * getBlockContainers hands out, and createBlocks fills it with a header, a 4dp spacer and an OTA
 * list, each given the bus from getModel. Once the activity is created, the flight info is posted
 * on the bus, and OK results for request code 0 are posted back as change events.
 */
package com.meituan.android.intl.flight.business.ota.detail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.OtaQueryParams;
import com.meituan.android.intl.flight.business.ota.detail.block.header.OtaHeaderBlockBase;
import com.meituan.android.intl.flight.business.ota.detail.block.header.OtaHeaderBlock;
import com.meituan.android.intl.flight.business.ota.detail.block.list.FlightOtaListBlock;
import com.meituan.android.intl.flight.business.ota.detail.block.list.OtaListBlock;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.base.ripper.block.ViewBlock;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerFragment;
import com.meituan.android.trafficayers.utils.ScrollTouchHelper;
import com.meituan.android.trafficayers.views.ResponsiveScrollView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FlightINTLOtaFragment extends TrafficContainerFragment {

    /**
     * Robust hot-patch hook: in every method below, when PatchProxy.isSupport reports a patch for
     * that method's signature, the arguments go to PatchProxy.accessDispatch and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String className = FlightINTLOtaFragment.class.getCanonicalName();

    /**
     * Null until onViewCreated finds it; it is the only container getBlockContainers returns, so
     * every block is placed inside the scroll view.
     */
    private LinearLayout contentLayout;
    private OtaQueryParams query;
    private GoBackFlightInfo goBackFlightInfo;
    /**
     * Derived in onCreate from flightType; it stays false when the arguments are missing.
     */
    private boolean isOneWay;
    private boolean includeTax;
    private String flightType;

    /**
     * Android recreates fragments through this public no-argument constructor, so all page state
     * must come from the arguments Bundle rather than constructor parameters.
     */
    public FlightINTLOtaFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "683ba7109fdfbafafb69ec41b8eda334", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "683ba7109fdfbafafb69ec41b8eda334", new Class[0], Void.TYPE);
        } else {
            isOneWay = false;
            includeTax = false;
        }
    }

    public static FlightINTLOtaFragment newInstance(OtaQueryParams queryParams, GoBackFlightInfo goBackFlightInfo, String intl_flight_type, boolean includeTax) {
        // The boolean is boxed as a Byte of 1 or 0 because the patch dispatch takes an Object
        // array of arguments.
        if (PatchProxy.isSupport(new Object[]{queryParams, goBackFlightInfo, intl_flight_type, new Byte(includeTax ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "79a0af1eb56a309b682ecb897a4145c5", 4611686018427387904L, new Class[]{OtaQueryParams.class, GoBackFlightInfo.class, String.class, boolean.class}, FlightINTLOtaFragment.class)) {
            return (FlightINTLOtaFragment) PatchProxy.accessDispatch(new Object[]{queryParams, goBackFlightInfo, intl_flight_type, new Byte(includeTax ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "79a0af1eb56a309b682ecb897a4145c5", new Class[]{OtaQueryParams.class, GoBackFlightInfo.class, String.class, boolean.class}, FlightINTLOtaFragment.class);
        } else {
            FlightINTLOtaFragment fragment = new FlightINTLOtaFragment();
            Bundle bundle = new Bundle();
            // These keys must match the ones onCreate reads; the two Serializable values are
            // stored in the Bundle, so they survive the fragment being recreated.
            bundle.putString("intl_flight_type", intl_flight_type);
            bundle.putBoolean("FLIGHT_INTL_OTA_TAX", includeTax);
            bundle.putSerializable("arg_page_data", goBackFlightInfo);
            bundle.putSerializable("FLIGHT_INTL_OTA_QUERY_KEY", queryParams);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dd15423485169aa599e6d115d1ca5fc7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dd15423485169aa599e6d115d1ca5fc7", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // Without arguments (a fragment not built by newInstance), query, goBackFlightInfo and
            // flightType stay null and both flags stay false.
            if (getArguments() != null) {
                query = (OtaQueryParams) getArguments().getSerializable("FLIGHT_INTL_OTA_QUERY_KEY");
                goBackFlightInfo = (GoBackFlightInfo) getArguments().getSerializable("arg_page_data");
                // The return leg gets the forward leg's codes swapped: with departCode PEK and
                // arriveCode LHR, the forward leg becomes PEK to LHR and the backward leg LHR to
                // PEK. The backward leg is only set when a forward leg exists.
                if (goBackFlightInfo != null) {
                    if (goBackFlightInfo.getForward() != null) {
                        goBackFlightInfo.getForward().setDepartAirportCode(query.params.get("departCode"));
                        goBackFlightInfo.getForward().setArriveAirportCode(query.params.get("arriveCode"));
                        if (goBackFlightInfo.getBackward() != null) {
                            goBackFlightInfo.getBackward().setDepartAirportCode(query.params.get("arriveCode"));
                            goBackFlightInfo.getBackward().setArriveAirportCode(query.params.get("departCode"));
                        }
                    }
                }
                includeTax = getArguments().getBoolean("FLIGHT_INTL_OTA_TAX");
                flightType = getArguments().getString("intl_flight_type");
                // The constant is on the left, so a null flightType simply gives false; only the
                // strings "1" and "3" make the page one-way.
                isOneWay = "1".equals(flightType) || "3".equals(flightType);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d03d676b7d288ffcb1c065fa8b88a9c7", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d03d676b7d288ffcb1c065fa8b88a9c7", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            // With a null root, the view is returned unattached, and the container base is left to
            // place it.
            return (ViewGroup) View.inflate(getActivity(), R.layout.trip_iflight_fragment_internation_ota_detail, null);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "1d2defddcbe009133b08ad06c3254a94", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "1d2defddcbe009133b08ad06c3254a94", new Class[]{View.class, Bundle.class}, Void.TYPE);
        } else {
            super.onViewCreated(view, savedInstanceState);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_intl_ota_fragment);
            // The scroll view's touch listener only reports gesture start and end; it doesn't
            // consume anything.
            ResponsiveScrollView mScrollView = (ResponsiveScrollView) view.findViewById(R.id.sv_intl_ota_fragment);
            mScrollView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "f99a7919a17ad0480e724fc2f5a56678", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "f99a7919a17ad0480e724fc2f5a56678", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        // ACTION_DOWN marks the touch start. ACTION_MOVE is ignored. Every other
                        // action, including ones not listed, falls through to default and marks
                        // the touch end, so a cancelled gesture is still closed.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                ScrollTouchHelper.onTouchDown();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                break;
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_OUTSIDE:
                            default:
                                ScrollTouchHelper.onTouchUp();
                                break;
                        }
                        // Returning false lets the scroll view handle the event itself, so normal
                        // scrolling is unaffected.
                        return false;
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "48fc7198c137173efd81bab91b37439c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "48fc7198c137173efd81bab91b37439c", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onActivityCreated(savedInstanceState);
            if (getArguments() != null) {
                // Publishes the flight info read in onCreate under INTL_OTA_PAGE_DATA on the bus
                // the blocks were given. It reads the eventBus field directly rather than calling
                // getModel. The post is skipped when there are no arguments.
                eventBus.post("INTL_OTA_PAGE_DATA", goBackFlightInfo);
            }
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6d9364826aef21286e58930441a4786", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6d9364826aef21286e58930441a4786", new Class[0], Void.TYPE);
        } else {
            // Does nothing beyond the superclass call unless a patch is dispatched; the same holds
            // for onStop and onDestroy.
            super.onResume();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebc0bef28f6139adfc1700791dc1c6d6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebc0bef28f6139adfc1700791dc1c6d6", new Class[0], Void.TYPE);
        } else {
            super.onStop();
        }
    }

    @Override
    public final RipperEventBus getModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8cae67d3086eb041739bc8af5b1c0de", 4611686018427387904L, new Class[0], RipperEventBus.class)) {
            return (RipperEventBus) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8cae67d3086eb041739bc8af5b1c0de", new Class[0], RipperEventBus.class);
        } else {
            // The bus is created lazily on the first call, so every later caller, including each
            // block built in createBlocks, gets the same instance.
            if (eventBus == null) {
                eventBus = new RipperEventBus();
            }
            return eventBus;
        }
    }

    @Override
    public final List<ViewGroup> getBlockContainers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "562aeb228b02d2693527ead752120a0a", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "562aeb228b02d2693527ead752120a0a", new Class[0], List.class);
        } else {
            // Returns a one-element list holding contentLayout; called before onViewCreated, that
            // element is null.
            List<ViewGroup> containerList = new LinkedList<>();
            containerList.add(contentLayout);
            return containerList;
        }
    }

    @Override
    public final List<RipperBlock> createBlocks(ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "cd15932e8d134736ec0d1bfc1a93bb0b", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "cd15932e8d134736ec0d1bfc1a93bb0b", new Class[]{ViewGroup.class}, List.class);
        } else {
            List<RipperBlock> blocks = new ArrayList<>();
            // The order the blocks are added is the order they appear on screen: header, then a
            // full-width spacer, then the OTA list. The header and list wrappers both receive
            // getModel(), which is how their events reach each other and this fragment.
            blocks.add(new OtaHeaderBlockBase(new OtaHeaderBlock(getContext(), getChildFragmentManager(), flightType), getModel()));

            View verticalLine = new View(getContext());
            // The spacer is MATCH_PARENT wide and 4dp tall, converted to pixels for the current
            // display before being set.
            verticalLine.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(getContext(), 4.0F)));
            blocks.add(new ViewBlock(verticalLine));

            // Only the list block gets query and includeTax; both are set in onCreate, so the
            // values they hold at the moment this runs are the ones passed to the list.
            blocks.add(new FlightOtaListBlock(new OtaListBlock(getContext(), getChildFragmentManager(), flightType, query, includeTax), getModel()));
            return blocks;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "30184e5204200e72fedeec52784d3519", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "30184e5204200e72fedeec52784d3519", new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
            // This method returns right after a patched dispatch instead of using an else branch;
            // in both forms the body doesn't run once a patch handles the call.
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request code 0 are forwarded. The returned Intent goes on the
        // shared bus unchanged as OTA_INTL_CHANGE_EVENT. Cancelled results and any other request
        // code are ignored after the superclass has seen them.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    getModel().post("OTA_INTL_CHANGE_EVENT", data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1caf594c90648f862cf041d9af3e2488", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1caf594c90648f862cf041d9af3e2488", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
        }
    }
}
