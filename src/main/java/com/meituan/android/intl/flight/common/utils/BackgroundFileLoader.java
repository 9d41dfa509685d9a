/*
 * Observable source that decodes a cached background image file into a BitmapDrawable for an
 * activity. On subscription it reads the file's bounds, takes a power-of-two sample size from
 * BackgroundImageUtils.calculateInSampleSize measured against the screen size, decodes at RGB_565
 * and emits the drawable once. The shown code calls only onNext and never calls onCompleted or
 * onError itself.
 */
package com.meituan.android.intl.flight.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class BackgroundFileLoader implements Observable.OnSubscribe<BitmapDrawable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final String filePath;

    public BackgroundFileLoader(Activity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    public final void call(Subscriber<? super BitmapDrawable> subscriber) {
        if(PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "5ff3dba428427e22d78ab04e4d5b96ea", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "5ff3dba428427e22d78ab04e4d5b96ea", new Class[]{Subscriber.class}, Void.TYPE);
        } else {
            Activity context = this.activity;
            String path = this.filePath;
            Bitmap bitmap;
            // This decode is routed through BackgroundImageUtils' redirect hook as if it were a
            // method of that class, so a redirect registered there replaces this step too.
            if (PatchProxy.isSupport(new Object[]{context, path}, null, BackgroundImageUtils.changeQuickRedirect, true, "39676112f70bf3073b6fcab383ed1181", 4611686018427387904L, new Class[]{Context.class, String.class}, Bitmap.class)) {
                bitmap = (Bitmap) PatchProxy.accessDispatch(new Object[]{context, path}, null, BackgroundImageUtils.changeQuickRedirect, true, "39676112f70bf3073b6fcab383ed1181", new Class[]{Context.class, String.class}, Bitmap.class);
            } else {
                // Read the image size first, then decode a down-sampled RGB_565 bitmap fitting the screen
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills
                // outWidth and outHeight, which the sample-size calculation reads.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                int inSampleSize = BackgroundImageUtils.calculateInSampleSize(options, DisplayUtils.getScreenWidth(context), DisplayUtils.getScreenHeight(context));
                options.inJustDecodeBounds = false;
                options.inSampleSize = inSampleSize;
                // RGB_565 takes 2 bytes per pixel instead of 4, halving memory for a screen-sized
                // image at the cost of any alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeFile(path, options);
            }
            // If the file is missing or cannot be decoded, decodeFile returns null and a
            // BitmapDrawable wrapping null is still emitted.
            subscriber.onNext(new BitmapDrawable(this.activity.getResources(), bitmap));
        }
    }
}
