/*
 * Builds the Intent for the route flight/internation_back_list through a UriUtils builder.
 * createBackListIntent is the public entry point. It calls buildBackListIntent with type "3",
 * which copies the arrive and depart codes and names from FlightPageInfo and adds both dates, the
 * tax flag as 1 or 0, and one filterCarriers parameter per carrier. Building the Intent also sends
 * an INTLFlightListPage page view as a side effect. When a GoBackFlightInfo is given, it travels
 * with the Intent as the EXTRA_FLIGHT_INFO extra.
 */
package com.meituan.android.intl.flight.business.list;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlightInternationalBackListActivity extends BaseFlightInternationalListActivity {
    public static ChangeQuickRedirect patchRedirect2;

    /**
     * pageInfo must be non-null because its fields are read directly. The page view is logged on
     * every call, even if the returned Intent is never started.
     */
    private static Intent buildBackListIntent(Context context, FlightPageInfo pageInfo, String forwardDate, String backwardDate, String type, boolean hasTax, List<String> filterCarriers) {
        if (PatchProxy.isSupport(new Object[]{context, pageInfo, forwardDate, backwardDate, type, new Byte((byte)(hasTax ? 1 : 0)), filterCarriers}, (Object)null, patchRedirect2, true, "b407802e3b0ce653308db1d2e1de68d5", 4611686018427387904L, new Class[]{Context.class, FlightPageInfo.class, String.class, String.class, String.class, Boolean.TYPE, List.class}, Intent.class)) {
            return (Intent)PatchProxy.accessDispatch(new Object[]{context, pageInfo, forwardDate, backwardDate, type, new Byte((byte)(hasTax ? 1 : 0)), filterCarriers}, (Object)null, patchRedirect2, true, "b407802e3b0ce653308db1d2e1de68d5", new Class[]{Context.class, FlightPageInfo.class, String.class, String.class, String.class, Boolean.TYPE, List.class}, Intent.class);
        } else {
            UriUtils.Builder builder = new UriUtils.Builder("flight/internation_back_list");
            builder.appendParam("arriveCode", pageInfo.arriveCode);
            builder.appendParam("departCode", pageInfo.departCode);
            builder.appendParam("arriveName", pageInfo.arriveName);
            builder.appendParam("departName", pageInfo.departName);
            builder.appendParam("forwardDate", forwardDate);
            builder.appendParam("backwardDate", backwardDate);
            builder.appendParam("type", type);
            // The boolean is sent as a number, so true gives hasTax=1 and false gives hasTax=0.
            builder.appendParam("hasTax", Integer.valueOf(hasTax ? 1 : 0));
            // When CollectionUtils reports the list empty, no filter is added. Otherwise the key
            // repeats once per carrier: two carriers give two filterCarriers parameters with one
            // value each.
            if (!CollectionUtils.isEmpty(filterCarriers)) {
                Iterator iterator = filterCarriers.iterator();

                while(iterator.hasNext()) {
                    String carrier = (String)iterator.next();
                    builder.appendParam("filterCarriers", carrier);
                }
            }

            // ListCell is the only page element reported with this page view.
            ArrayList pageElements = new ArrayList();
            pageElements.add("ListCell");
            AnalyticsUtils.sendPageView("flight", context, "INTLFlightListPage", pageElements);
            return builder.build();
        }
    }

    /**
     * Callers cannot choose the list type, because it is fixed below. Dates and carriers are
     * passed through unchanged.
     */
    public static Intent createBackListIntent(Context context, GoBackFlightInfo flightInfo, FlightPageInfo pageInfo, String forwardDate, String backwardDate, boolean hasTax, List<String> filterCarriers) {
        if (PatchProxy.isSupport(new Object[]{context, flightInfo, pageInfo, forwardDate, backwardDate, new Byte((byte)(hasTax ? 1 : 0)), filterCarriers}, (Object)null, patchRedirect2, true, "daed4e7bc29efb915f0ea315fbaa4b44", 4611686018427387904L, new Class[]{Context.class, GoBackFlightInfo.class, FlightPageInfo.class, String.class, String.class, Boolean.TYPE, List.class}, Intent.class)) {
            return (Intent)PatchProxy.accessDispatch(new Object[]{context, flightInfo, pageInfo, forwardDate, backwardDate, new Byte((byte)(hasTax ? 1 : 0)), filterCarriers}, (Object)null, patchRedirect2, true, "daed4e7bc29efb915f0ea315fbaa4b44", new Class[]{Context.class, GoBackFlightInfo.class, FlightPageInfo.class, String.class, String.class, Boolean.TYPE, List.class}, Intent.class);
        } else {
            // The back list is always requested with type "3".
            Intent intent = buildBackListIntent(context, pageInfo, forwardDate, backwardDate, "3", hasTax, filterCarriers);
            // A null flightInfo leaves the extra unset instead of storing a null value under
            // EXTRA_FLIGHT_INFO.
            if (flightInfo != null) {
                intent.putExtra("EXTRA_FLIGHT_INFO", flightInfo);
            }

            return intent;
        }
    }

    /**
     * The constructor only runs the patch check and sets no state of its own.
     */
    public FlightInternationalBackListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect2, false, "f32a34291f13f76a92195006f4839533", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect2, false, "f32a34291f13f76a92195006f4839533", new Class[0], Void.TYPE);
        }
    }
}
