/*
 * Limits the height that a CeilingLayoutManager reports when it measures, and passes the width
 * through unchanged. Subclasses supply the ceiling through getMaxHeight. It is queried on every
 * measurement, so the limit may differ between passes.
 */
package com.meituan.android.intl.flight.business.submit.price.detail;

import com.meituan.hotel.android.compat.template.base.CeilingLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class FlightCellingLayoutManager extends CeilingLayoutManager {
    public static ChangeQuickRedirect patchRedirect;

    public FlightCellingLayoutManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c61a0e94c647ec234053a877c1db1c3d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c61a0e94c647ec234053a877c1db1c3d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Ceiling in pixels for the measured height, consulted on each setMeasuredDimension call.
     */
    public abstract int getMaxHeight();

    // Measured height never exceeds getMaxHeight().
    @Override
    public void setMeasuredDimension(int width, int height) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, patchRedirect, false, "4f3ac7276eed7cdb7c3f9b941b192262", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(width), Integer.valueOf(height)}, this, patchRedirect, false, "4f3ac7276eed7cdb7c3f9b941b192262", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Example: with a ceiling of 1200, a requested height of 1500 is reported as 1200,
            // while 900 passes through as 900.
            super.setMeasuredDimension(width, height > getMaxHeight() ? getMaxHeight() : height);
        }
    }
}
