// Stand-in for the host's trip debug panel: its switch is stored in the "trip_debug" preferences.
package com.meituan.tripdebug;

import android.content.Context;

public final class TripDebugUtils {
    private TripDebugUtils() {
    }

    public static boolean isSwitchOn(Context context) {
        return context.getSharedPreferences("trip_debug", Context.MODE_PRIVATE).getBoolean("switch", false);
    }
}
