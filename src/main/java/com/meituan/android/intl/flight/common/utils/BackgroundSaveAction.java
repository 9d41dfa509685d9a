/*
 * Rx action, run on the io scheduler, that writes the held bitmap to the emitted path as a JPEG at
 * quality 100. Only when the write completes without an exception does it record url for bgType
 * through BackgroundImageUtils.saveBackgroundUrl. A null bitmap or an empty path skips everything,
 * so no url is recorded.
 */
package com.meituan.android.intl.flight.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileOutputStream;

import rx.functions.Action1;

public final class BackgroundSaveAction implements Action1<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Bitmap bitmap;
    public final Context context;
    public final String url;
    public final String bgType;

    public BackgroundSaveAction(Bitmap bitmap, Context context, String url, String bgType) {
        this.bitmap = bitmap;
        this.context = context;
        this.url = url;
        this.bgType = bgType;
    }

    public final void call(String path) {
        if(PatchProxy.isSupport(new Object[]{path}, this, changeQuickRedirect, false, "8c4a3432f105c1186122d98d65a88493", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, this, changeQuickRedirect, false, "8c4a3432f105c1186122d98d65a88493", new Class[]{String.class}, Void.TYPE);
        } else if(this.bitmap != null && !TextUtils.isEmpty(path)) {
            ExceptionLogger.info("saveBitmapToFile path " + path);
            File file = new File(path);
            try {
                // createNewFile returns false for an existing file, and that result is ignored;
                // the stream opened next truncates and overwrites the file.
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // JPEG drops any alpha channel; quality 100 keeps the most detail at the largest
                // file size.
                this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                // Recording the url after close ties the stored url to a completely written file.
                BackgroundImageUtils.saveBackgroundUrl(this.context, this.url, this.bgType);
            } catch (Exception e) {
                // Exceptions are caught here, so they never reach BackgroundSaveErrorAction, and
                // the previously stored url is left unchanged.
                e.printStackTrace();
            }
        }
    }
}
