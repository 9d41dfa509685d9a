// Stand-in for the host's user centre (compat entry): sign-in state and token of PassportManager.
package com.meituan.hotel.android.compat.passport;

import android.content.Context;

public final class UserCenterCompat {
    private static final UserCenterCompat INSTANCE = new UserCenterCompat();

    public static UserCenterCompat getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        return PassportManager.getInstance(context).isLogin(context);
    }

    public String getToken(Context context) {
        return PassportManager.getInstance(context).getToken(context);
    }
}
