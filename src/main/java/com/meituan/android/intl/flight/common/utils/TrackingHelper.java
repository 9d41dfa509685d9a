/*
 * Reports exposure and click events for views to ViewTracker, tagging each event with the caller's
 * bid, a fixed cid and the channel "traffic". Two cid values are used: reportImpression and
 * reportTap share one, and reportClick and reportView share the other. setViewBid and setClickBid
 * delegate to reportView and reportClick. Each of the four report methods first checks PatchProxy
 * and skips its own event when a redirect applies.
 */
package com.meituan.android.intl.flight.common.utils;

import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.ViewTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrackingHelper {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The constructor only runs the redirect check, since every other member is static.
     */
    public TrackingHelper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ed1975a5be810bee9688d397e3bacd1f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ed1975a5be810bee9688d397e3bacd1f", new Class[0], Void.TYPE);
        }
    }

    public static void reportImpression(View view, String bid) {
        if (PatchProxy.isSupport(new Object[]{view, bid}, null, patchRedirect, true, "a64cbaee469a8b950c915b851a56eec3", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bid}, null, patchRedirect, true, "a64cbaee469a8b950c915b851a56eec3", new Class[]{View.class, String.class}, Void.TYPE);
        } else {
            // viewEvent starts an exposure event for the view, and the chained calls fill in bid,
            // cid and channel in that order.
            ViewTracker.viewEvent(view).bid(bid).cid("40006768").channel("traffic");
        }
    }

    public static void reportTap(View view, String bid) {
        if (PatchProxy.isSupport(new Object[]{view, bid}, null, patchRedirect, true, "98673ee31d2953ec0180830bb7d9f6f5", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bid}, null, patchRedirect, true, "98673ee31d2953ec0180830bb7d9f6f5", new Class[]{View.class, String.class}, Void.TYPE);
        } else {
            // Uses the same cid as reportImpression, but builds a click event instead of an
            // exposure event.
            ViewTracker.clickEvent(view).bid(bid).cid("40006768").channel("traffic");
        }
    }

    public static void reportClick(View view, String bid) {
        if (PatchProxy.isSupport(new Object[]{view, bid}, null, patchRedirect, true, "2164183a4d170eb3647ba94f88057fe8", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bid}, null, patchRedirect, true, "2164183a4d170eb3647ba94f88057fe8", new Class[]{View.class, String.class}, Void.TYPE);
        } else {
            // A click event under the second cid, which reportView shares.
            ViewTracker.clickEvent(view).bid(bid).cid("c_ugoquhdc").channel("traffic");
        }
    }

    public static void reportView(View view, String bid) {
        if (PatchProxy.isSupport(new Object[]{view, bid}, null, patchRedirect, true, "f0ce9b57470319b1116df460c04ccc7f", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bid}, null, patchRedirect, true, "f0ce9b57470319b1116df460c04ccc7f", new Class[]{View.class, String.class}, Void.TYPE);
        } else {
            // An exposure event under the same cid as reportClick, unlike reportImpression.
            ViewTracker.viewEvent(view).bid(bid).cid("c_ugoquhdc").channel("traffic");
        }
    }

    /** The view's exposure is reported under bid (as reportView). */
    public static void setViewBid(View view, String bid) {
        // There is no redirect check here; the one inside reportView applies.
        reportView(view, bid);
    }

    /** The view's taps are reported under bid (as reportClick). */
    public static void setClickBid(View view, String bid) {
        // There is no redirect check here; the one inside reportClick applies.
        reportClick(view, bid);
    }
}
