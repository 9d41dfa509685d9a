// Stand-in for the host's sign-in service: starts logged out; login signs in a local test user at
// once and succeeds.
package com.meituan.hotel.android.compat.passport;

import android.app.Activity;
import android.content.Context;

public final class PassportManager {
    public static final long TEST_USER_ID = 10001L;
    private static final PassportManager INSTANCE = new PassportManager();
    private boolean loggedIn;

    public static PassportManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        return loggedIn;
    }

    public String getToken(Context context) {
        return loggedIn ? "token-" + TEST_USER_ID : null;
    }

    public long getUserId(Context context) {
        return loggedIn ? TEST_USER_ID : -1L;
    }

    public void login(Activity activity, LoginCallback callback) {
        loggedIn = true;
        if (callback != null) {
            callback.onLoginResult(true);
        }
    }

    public void logout() {
        loggedIn = false;
    }
}
