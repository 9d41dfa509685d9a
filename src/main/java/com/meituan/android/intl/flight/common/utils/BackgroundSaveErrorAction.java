/*
 * Rx error callback for the background save that logs the target file path. It neither deletes a
 * partial file nor changes the stored url.
 */
package com.meituan.android.intl.flight.common.utils;

import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BackgroundSaveErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Path captured when the save is scheduled, so the log names the file that was being written.
     */
    public final String filePath;

    public BackgroundSaveErrorAction(String filePath) {
        this.filePath = filePath;
    }

    public final void call(Throwable throwable) {
        if(PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "f0d5bc837f467d3de9ea8a84718728c5", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "f0d5bc837f467d3de9ea8a84718728c5", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The throwable's own message is not included in the log.
            ExceptionLogger.error("Throwable saveBitmapToFile path " + this.filePath);
        }
    }
}
