/*
 * Picasso target that saves a downloaded background without touching any view. A loaded bitmap
 * goes to BackgroundImageUtils.saveBackgroundBitmap, which writes it to a file keyed by bgType and
 * records url only after the write succeeds. A failed load clears the url stored for bgType. Both
 * callbacks reuse the context, bgType and url fixed at construction.
 */
package com.meituan.android.intl.flight.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BackgroundContextTarget implements Target {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final String bgType;
    public final String url;

    public BackgroundContextTarget(Context context, String bgType, String url) {
        this.context = context;
        this.bgType = bgType;
        this.url = url;
    }

    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // When PatchProxy finds a redirect registered in changeQuickRedirect for this method,
        // accessDispatch receives the call and the body below is skipped. Both loaded and failed
        // callbacks start with this guard.
        if(PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "1514af6fe35b72f86878730edebe12f6", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "1514af6fe35b72f86878730edebe12f6", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
            return;
        }
        ExceptionLogger.info("onBitmapLoaded from " + loadedFrom);
        // The save runs on the io scheduler, so this callback returns before the file exists.
        BackgroundImageUtils.saveBackgroundBitmap(bitmap, this.context, this.bgType, this.url);
    }

    public final void onBitmapFailed(Drawable drawable) {
        if(PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "78b5ff5038a22b1dc65438446345701f", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "78b5ff5038a22b1dc65438446345701f", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        ExceptionLogger.error("onBitmapFailed FAILED");
        // putString with a null value removes the key, so later getHomeBackgroundUrl or
        // getListBackgroundUrl reads fall back to the empty default. A bgType other than the two
        // known ones writes nothing.
        BackgroundImageUtils.saveBackgroundUrl(this.context, null, this.bgType);
    }

    /**
     * Nothing is displayed while loading, so the placeholder is ignored.
     */
    public final void onPrepareLoad(Drawable drawable) {
    }
}
