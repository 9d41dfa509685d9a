/*
 * Base activity that paints its window with an image from a URL stored under the list type
 * FLIGHT_LIST_BG_TYPE. setBackgroundResource reads the saved list URL and hands it to
 * setBackgroundByUrl. That method shows the fallback drawable for an empty URL, loads a saved file
 * on the io scheduler when it matches the URL, or else downloads the image with Picasso into a
 * BackgroundImageTarget. Subclasses also get the Trip_INTL_FlightInfoList theme.
 */
package com.meituan.android.intl.flight.base;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.BackgroundErrorAction;
import com.meituan.android.intl.flight.common.utils.BackgroundFileLoader;
import com.meituan.android.intl.flight.common.utils.BackgroundImageTarget;
import com.meituan.android.intl.flight.common.utils.BackgroundImageUtils;
import com.meituan.android.intl.flight.common.utils.BackgroundSuccessAction;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 需要带背景
 */
public abstract class FlightBackgroundActivity extends TrafficBaseActivity {
    /**
     * Shared by every method of this class: when PatchProxy.isSupport finds a patch for a method
     * through it, accessDispatch runs in place of that method's body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public FlightBackgroundActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f7ef1d315f2f03144fb6f1b63b3e46f1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "f7ef1d315f2f03144fb6f1b63b3e46f1", new Class[0], Void.TYPE);
        }
    }

    /**
     * Unless patched, this uses the URL saved for the list type, with trip_iflight_bg_traffic_home
     * as the fallback drawable.
     */
    public final void setBackgroundResource(@DrawableRes int resid) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resid)}, this, patchRedirect, false, "6b9a44c77ee4140f55314cfdf65dae9e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resid)}, this, patchRedirect, false, "6b9a44c77ee4140f55314cfdf65dae9e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            setBackgroundByUrl(BackgroundImageUtils.getListBackgroundUrl(this), R.drawable.trip_iflight_bg_traffic_home);
        }
    }

    public final void setBackgroundByUrl(String imageUrl, @DrawableRes int resId) {
        // The first redirect can replace this whole method. The second lets a patch on
        // BackgroundImageUtils take over the work for this activity, URL, fallback and list type.
        if (PatchProxy.isSupport(new Object[]{imageUrl, new Integer(resId)}, this, patchRedirect, false, "45ab903cd45a05e04b10561f64d2c4ad", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl, new Integer(resId)}, this, patchRedirect, false, "45ab903cd45a05e04b10561f64d2c4ad", new Class[]{String.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[]{this, imageUrl, new Integer(resId), "FLIGHT_LIST_BG_TYPE"}, null, BackgroundImageUtils.changeQuickRedirect, true, "55ff78fcd9715276cbdb5dda34a0a9f4", 4611686018427387904L, new Class[]{Activity.class, String.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this, imageUrl, new Integer(resId), "FLIGHT_LIST_BG_TYPE"}, null, BackgroundImageUtils.changeQuickRedirect, true, "55ff78fcd9715276cbdb5dda34a0a9f4", new Class[]{Activity.class, String.class, Integer.TYPE, String.class}, Void.TYPE);
        } else if (getWindow() != null) {
            // Nothing happens when getWindow() is null. A null or empty URL needs no download: it
            // is handed to saveBackgroundUrl under the list type and the fallback drawable is
            // shown at once.
            if (TextUtils.isEmpty(imageUrl)) {
                BackgroundImageUtils.saveBackgroundUrl(this, imageUrl, "FLIGHT_LIST_BG_TYPE");
                if (getWindow() != null) {
                    getWindow().setBackgroundDrawableResource(resId);
                }
            } else {
                // The cached file path and the URL compared with it are both looked up by the list
                // type.
                String filePath = BackgroundImageUtils.getBackgroundFilePath(this, "FLIGHT_LIST_BG_TYPE");
                String cachedUrl = "";
                // The type is the constant FLIGHT_LIST_BG_TYPE, so only the second branch matches
                // and cachedUrl is the stored list URL.
                if ("FLIGHT_HOME_BG_TYPE".equals("FLIGHT_LIST_BG_TYPE")) {
                    cachedUrl = BackgroundImageUtils.getHomeBackgroundUrl(this);
                } else if ("FLIGHT_LIST_BG_TYPE".equals("FLIGHT_LIST_BG_TYPE")) {
                    cachedUrl = BackgroundImageUtils.getListBackgroundUrl(this);
                }
                // 0: the cached file belongs to the same url
                int urlChanged = !TextUtils.isEmpty(imageUrl) && imageUrl.equals(cachedUrl) ? 0 : 1;
                File file = new File(filePath);
                // The file is reused only if it exists, has at least one byte and the stored URL
                // equals imageUrl. A stored URL that differs gives urlChanged 1 and forces a
                // download even when the file is present.
                if (file.exists() && file.length() > 0L && urlChanged == 0) {
                    ExceptionLogger.log("setWindowBackgroundByUrl file exist");
                    // The file is read on the io scheduler, and the success and
                    // error actions are observed on the main thread.
                    Observable.create(new BackgroundFileLoader(this, filePath)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BackgroundSuccessAction(this), new BackgroundErrorAction());
                } else {
                    // Picasso downloads imageUrl and hands the bitmap to BackgroundImageTarget
                    // together with the list type, URL and resId. If loading fails, the target
                    // gets the resId error drawable instead.
                    RequestCreator creator = Picasso.with(this).load(imageUrl);
                    creator.error(resId);
                    creator.into(new BackgroundImageTarget(this, "FLIGHT_LIST_BG_TYPE", imageUrl, resId));
                }
            }
        }
    }

    @Override
    public int getThemeStyle() {
        // Every subclass gets this style unless it overrides the method again.
        return R.style.Trip_INTL_FlightInfoList;
    }
}
