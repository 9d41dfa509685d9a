// Stand-in for the host's user centre: the signed-in user of PassportManager (a local test user).
package com.meituan.hotel.android.compat.passport;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;

public final class UserCenter {
    private static final UserCenter INSTANCE = new UserCenter();

    public static class User implements Serializable {
        public long id;
        public String token;
    }

    public static UserCenter getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isLogin(Context context) {
        return PassportManager.getInstance(context).isLogin(context);
    }

    /** The signed-in user, or null when logged out. */
    public User getUser(Context context) {
        if (!isLogin(context)) {
            return null;
        }
        User user = new User();
        user.id = PassportManager.getInstance(context).getUserId(context);
        user.token = PassportManager.getInstance(context).getToken(context);
        return user;
    }

    public void login(Activity activity, LoginCallback callback) {
        PassportManager.getInstance(activity).login(activity, callback);
    }
}
