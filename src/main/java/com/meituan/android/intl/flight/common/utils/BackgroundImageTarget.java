/*
 * Picasso target that shows a downloaded image as an activity's window background and stores it
 * for reuse. On success the bitmap is set on the window and passed to
 * BackgroundImageUtils.saveBackgroundBitmap, which writes a bgType-keyed file and then records
 * url. On failure the window falls back to defaultBackgroundResId and the url stored for bgType is
 * cleared. A null or windowless activity skips only the window step; the storage step still runs.
 */
package com.meituan.android.intl.flight.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BackgroundImageTarget implements Target {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final String bgType;
    public final String url;
    /**
     * Drawable resource applied to the window when the download fails.
     */
    public final int defaultBackgroundResId;

    public BackgroundImageTarget(Activity activity, String bgType, String url, int defaultBackgroundResId) {
        this.activity = activity;
        this.bgType = bgType;
        this.url = url;
        this.defaultBackgroundResId = defaultBackgroundResId;
    }

    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        // A redirect registered for this method takes the call through accessDispatch and skips
        // the body. Each of the three callbacks starts with this guard.
        if(PatchProxy.isSupport(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "461c149127e35ffc77c2fbc27c6effee", 4611686018427387904L, new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, loadedFrom}, this, changeQuickRedirect, false, "461c149127e35ffc77c2fbc27c6effee", new Class[]{Bitmap.class, Picasso.LoadedFrom.class}, Void.TYPE);
            return;
        }
        ExceptionLogger.info("onBitmapLoaded from setWindowBackgroundByUrl" + loadedFrom);
        // The null checks cover a missing activity or one without a window; saveBackgroundBitmap
        // below runs either way.
        if (this.activity != null && this.activity.getWindow() != null) {
            this.activity.getWindow().setBackgroundDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
        }
        BackgroundImageUtils.saveBackgroundBitmap(bitmap, this.activity, this.bgType, this.url);
    }

    public final void onBitmapFailed(Drawable drawable) {
        if(PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "d3b4bfa053f074b929fadc8092058b45", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "d3b4bfa053f074b929fadc8092058b45", new Class[]{Drawable.class}, Void.TYPE);
            return;
        }
        ExceptionLogger.error("onBitmapFailed setWindowBackgroundByUrl FAILED");
        if (this.activity != null && this.activity.getWindow() != null) {
            // The fallback is shown only on failure, so the window keeps its previous background
            // while the download is pending.
            this.activity.getWindow().setBackgroundDrawableResource(this.defaultBackgroundResId);
        }
        // A null url removes the stored key, so the next read returns the empty default.
        BackgroundImageUtils.saveBackgroundUrl(this.activity, null, this.bgType);
    }

    public final void onPrepareLoad(Drawable drawable) {
        if(PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "29f2e1dec255fb08aa272f6b25480e1f", 4611686018427387904L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "29f2e1dec255fb08aa272f6b25480e1f", new Class[]{Drawable.class}, Void.TYPE);
        } else {
            // Only logged; the window keeps its current background until a result arrives.
            ExceptionLogger.info("onPrepareLoad setWindowBackgroundByUrl Prepare Load");
        }
    }
}
