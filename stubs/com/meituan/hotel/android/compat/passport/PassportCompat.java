// Stand-in for the host's account helper: the signed-in user's id, from the sign-in stand-in.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public final class PassportCompat {
    private static final PassportCompat INSTANCE = new PassportCompat();

    public static PassportCompat getInstance(Context context) {
        return INSTANCE;
    }

    public long getUserId(Context context) {
        return PassportManager.getInstance(context).getUserId(context);
    }
}
