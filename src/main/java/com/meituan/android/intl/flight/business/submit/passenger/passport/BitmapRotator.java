package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Tool to rotate bitmap
 */
public final class BitmapRotator {

    public static ChangeQuickRedirect changeQuickRedirect;

    public BitmapRotator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d0a79c77e1cbee8bcf22d98d104d38c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d0a79c77e1cbee8bcf22d98d104d38c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Rotates by the given degrees about the origin, and the result takes the rotated bounds: 400x300 at
     * 90 gives 300x400. The source is not recycled here. A null bitmap throws at getWidth.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(degrees)}, null, changeQuickRedirect, true, "298a9ff11326aef9bca80a41e8f19c9a", 4611686018427387904L, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(degrees)}, null, changeQuickRedirect, true, "298a9ff11326aef9bca80a41e8f19c9a", new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        }
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degrees);
        // Filtering is off. This loses nothing at multiples of 90 degrees but leaves jagged edges
        // at other angles.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }
}
