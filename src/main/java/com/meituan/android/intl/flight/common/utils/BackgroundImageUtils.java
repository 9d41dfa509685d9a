/*
 * Static helpers that cache flight-page background images on disk and their urls in shared
 * preferences. saveBackgroundBitmap maps a bgType to a file under Glide's photo cache directory
 * through getBackgroundFilePath, then writes on the io scheduler through BackgroundSaveAction,
 * which calls saveBackgroundUrl only after a successful write. getHomeBackgroundUrl and
 * getListBackgroundUrl read those urls back. The file name depends only on bgType, so each type
 * has a single file that every new save overwrites. calculateInSampleSize serves the decoder in
 * BackgroundFileLoader.
 */
package com.meituan.android.intl.flight.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.trafficayers.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public final class BackgroundImageUtils {
    /**
     * Redirect hook consulted by the methods here and by the decode step in BackgroundFileLoader.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 通过背景类型生成 file 文件名称进而存储背景图 bitmap 到 file，存储成功后缓存背景图 url
     *
     * @param bitmap  背景图 bitmap
     * @param context Context
     * @param bgType  背景类型
     * @param bgUrl   背景图网址 url
     */
    public static void saveBackgroundBitmap(final Bitmap bitmap, final Context context, final String bgType, final String bgUrl) {
        if(PatchProxy.isSupport(new Object[]{bitmap, context, bgType, bgUrl}, null,changeQuickRedirect, true, "27003a5fac51803c6fda57d2072b328e", 4611686018427387904L, new Class[]{Bitmap.class, Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bitmap, context, bgType, bgUrl}, null, changeQuickRedirect, true, "27003a5fac51803c6fda57d2072b328e", new Class[]{Bitmap.class, Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The path is computed on the caller's thread; only the write moves to the io thread.
        final String backgroundFilePath = getBackgroundFilePath(context, bgType);
        // Observable.just emits the single path. BackgroundSaveAction receives it, and an error
        // escaping that action goes to BackgroundSaveErrorAction, which only logs the path.
        // Nothing is observed back on the caller's thread, so callers get no completion signal.
        Observable.just(backgroundFilePath).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new BackgroundSaveAction(bitmap, context, bgUrl, bgType), new BackgroundSaveErrorAction(backgroundFilePath));
    }

    /**
     * All useful members are static; the constructor only consults the redirect hook.
     */
    public BackgroundImageUtils() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10d8b65d8f5d4f22942b612410f0569f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10d8b65d8f5d4f22942b612410f0569f", new Class[0], Void.TYPE);
        }
    }

    /**
     * 根据传入字符串的 hashCode 生成 file 名称，结合缓存 path
     */
    public static String getBackgroundFilePath(@NonNull Context context, String key) {
        if(PatchProxy.isSupport(new Object[]{context, key}, null, changeQuickRedirect, true, "09aa84056adbdde7312f628015b602da", 4611686018427387904L, new Class[]{Context.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, key}, null, changeQuickRedirect, true, "09aa84056adbdde7312f628015b602da", new Class[]{Context.class, String.class}, String.class);
        }
        // A null or empty key leaves the suffix empty, so every such key shares the single file
        // named bg_.
        String suffix = "";
        if (!TextUtils.isEmpty(key)) {
            // Example: key "ab" has hashCode 97*31+98 = 3105, giving bg_3105. Keys with equal hash
            // codes share one file, and a negative hash keeps its minus sign in the name.
            suffix = suffix + key.hashCode();
        }
        // String.valueOf turns the cache directory File into its path string before the file name
        // is appended.
        return String.valueOf(com.bumptech.glide.Glide.getPhotoCacheDir(context)) + "/bg_" + suffix;
    }

    /**
     * 缓存带有 "FLIGHT_HOME_BG_TYPE" "FLIGHT_LIST_BG_TYPE" 标记的背景图 url
     */
    public static void saveBackgroundUrl(Context context, String url, String bgType) {
        if(PatchProxy.isSupport(new Object[]{context, url, bgType}, null, changeQuickRedirect, true, "a36f378390be58b01811935fa79fd290", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, bgType}, null, changeQuickRedirect, true, "a36f378390be58b01811935fa79fd290", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else if (context != null) {
            // One editor batches the possible writes. apply updates the in-memory values at once
            // and writes to disk later, so a read right after already sees the new url.
            SharedPreferences.Editor edit = SharedPreferencesUtils.getSharedPreferences(context).edit();
            // A bgType other than the two known ones writes nothing. A null url removes the key.
            if ("FLIGHT_HOME_BG_TYPE".equals(bgType)) {
                edit.putString("sp_flight_home_bg_url", url);
            }
            if ("FLIGHT_LIST_BG_TYPE".equals(bgType)) {
                edit.putString("sp_flight_list_bg_url", url);
            }
            edit.apply();
        }
    }

    /**
     * 获取缓存背景图 url
     */
    public static String getHomeBackgroundUrl(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "375f67ae5eb27c610a896ab63b5c5291", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "375f67ae5eb27c610a896ab63b5c5291", new Class[]{Context.class}, String.class);
        } else if (context != null) {
            // An empty string means nothing is cached for the home page; null is returned only for
            // a null context.
            return SharedPreferencesUtils.getSharedPreferences(context).getString("sp_flight_home_bg_url", "");
        } else {
            return null;
        }
    }

    /**
     * 获取缓存背景图 url
     */
    public static String getListBackgroundUrl(Context context) {
        if(PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d5ee6f5288cff19c52287324cf00525d", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d5ee6f5288cff19c52287324cf00525d", new Class[]{Context.class}, String.class);
        } else if (context != null) {
            // Same contract as getHomeBackgroundUrl, but for the list page key.
            return SharedPreferencesUtils.getSharedPreferences(context).getString("sp_flight_list_bg_url", "");
        } else {
            return null;
        }
    }

    /**
     * Doubles the sample size from 1 while the height and width, each divided by it, both still
     * exceed the request, so it stops at the first power of two where either side fits. Example: a
     * 3000 wide by 4000 high image against 1080x1920 goes 1 → 2 (4000>1920 and 3000>1080) → 4
     * (2000>1920 and 1500>1080), then stops because 1000 is not above 1920, so the result is 4.
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize; if (PatchProxy.isSupport(new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)}, null, changeQuickRedirect, true, "336680c722d84c83a25c58203d6752e8", 4611686018427387904L, new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) { return ((Integer) PatchProxy.accessDispatch(new Object[]{options, new Integer(reqWidth), new Integer(reqHeight)}, null, changeQuickRedirect, true, "336680c722d84c83a25c58203d6752e8", new Class[]{BitmapFactory.Options.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int height = options.outHeight;
        int width = options.outWidth;
        // Both branches start at 1, so an image no larger than the request on either side decodes
        // at full size.
        if (height > reqHeight || width > reqWidth) { inSampleSize = 1; while (height / inSampleSize > reqHeight && width / inSampleSize > reqWidth) {
                inSampleSize *= 2;
            }
        } else { inSampleSize = 1;
        } return inSampleSize;
    }
}
