/*
 * Sends a passport photo to the passport-scan endpoint and reports the result through a
 * ResultCallback. uploadScanImage compresses the bitmap to JPEG, wraps the bytes as a multipart
 * file part, and runs the request on the io scheduler with results delivered on the main thread.
 * One static subscription is shared by all calls: starting an upload cancels any pending one, and
 * either callback clears it again through cancelRequest. Results use code 0 with the response on
 * success, and -1 with a Throwable or a message string on failure.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.content.Context;
import android.graphics.Bitmap;

import com.meituan.android.intl.flight.common.utils.ResultCallback;
import com.meituan.android.intl.flight.model.international.INTLIDScanResponse;
import com.meituan.android.intl.flight.retrofit.FlightRetrofit;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.MultipartBody;
import com.sankuai.meituan.retrofit2.RequestBodyBuilder;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 护照扫描结果请求
 */
public final class PassportScanner {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the single pending scan request, or null when none is pending; each new upload
     * replaces it, so only the latest request's callbacks can still fire.
     */
    private static Subscription subscription;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "14be650187bf669f3f008f9e1b90e2b3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "14be650187bf669f3f008f9e1b90e2b3", new Class[0], Void.TYPE);
        } else {
            subscription = null;
        }
    }

    public PassportScanner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61cade3651605c2bfdc5d5c53a7f09bc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61cade3651605c2bfdc5d5c53a7f09bc", new Class[0], Void.TYPE);
        }
    }

    /**
     * With a non-null resultCallback, each call reports once unless a later upload cancels it
     * first: a null bitmap or empty compression output reports -1 synchronously, otherwise the
     * network result arrives later on the main thread.
     */
    public static void uploadScanImage(Context context, Bitmap bitmap, final ResultCallback resultCallback) {
        if (PatchProxy.isSupport(new Object[]{context, bitmap, resultCallback}, null, changeQuickRedirect, true, "df1d35c57ef9771ad35cf78447ac2135", 4611686018427387904L, new Class[]{Context.class, Bitmap.class, ResultCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, bitmap, resultCallback}, null, changeQuickRedirect, true, "df1d35c57ef9771ad35cf78447ac2135", new Class[]{Context.class, Bitmap.class, ResultCallback.class}, Void.TYPE);
            return;
        }
        if (bitmap != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                // Quality is 75 on the 0 to 100 scale; an exception here is only logged, and the
                // size check below then decides whether anything was written.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
            if (byteArrayOutputStream.size() > 0) {
                // The bytes go as form field "file" named image.jpg with type image/jpg; hashMap
                // stays empty, so no other parameters are sent.
                MultipartBody.Part formData = MultipartBody.Part.createFormData("file", "image.jpg", RequestBodyBuilder.build(byteArrayOutputStream.toByteArray(), "image/jpg"));
                // Cancelling before assigning the new subscription unsubscribes any earlier
                // upload, so its callbacks never reach its own resultCallback.
                cancelRequest();
                subscription = FlightRetrofit.getInstance(context).passportScan(hashMap, formData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<INTLIDScanResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(INTLIDScanResponse iNTLIDScanResponse) {
                        if (PatchProxy.isSupport(new Object[]{iNTLIDScanResponse}, this, changeQuickRedirect, false, "ae04a7a7339b75481df18732df055e6f", 4611686018427387904L, new Class[]{INTLIDScanResponse.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{iNTLIDScanResponse}, this, changeQuickRedirect, false, "ae04a7a7339b75481df18732df055e6f", new Class[]{INTLIDScanResponse.class}, Void.TYPE);
                            return;
                        }
                        // The shared field is cleared before reporting, so a callback that starts
                        // another upload does not have that new request cancelled by this cleanup.
                        PassportScanner.cancelRequest();
                        if (resultCallback != null) {
                            resultCallback.onResult(0, iNTLIDScanResponse);
                        }
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public final void call(Throwable th) {
                        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "5d827277140f3d6f625de94c1a201ea7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "5d827277140f3d6f625de94c1a201ea7", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Same order as the success path: clear the shared field first, then
                        // report -1 with the Throwable.
                        PassportScanner.cancelRequest();
                        if (resultCallback != null) {
                            resultCallback.onResult(-1, th);
                        }
                    }
                });
            } else if (resultCallback != null) {
                // Compression produced no bytes, so no request is sent and the failure is reported
                // right away.
                resultCallback.onResult(-1, "图片压缩失败");
            }
        } else if (resultCallback != null) {
            // A null bitmap is rejected before any compression or network work.
            resultCallback.onResult(-1, "图片不能为空！！！");
        }
    }

    public static void cancelRequest() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6bc8739bee8a15ea750063e989c19406", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6bc8739bee8a15ea750063e989c19406", new Class[0], Void.TYPE);
            return;
        }
        // Only a live subscription is unsubscribed; the field is nulled either way, so repeated
        // calls, or calls with nothing pending, change nothing further.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }
}
