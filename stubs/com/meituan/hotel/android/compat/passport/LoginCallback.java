// Stand-in for the host's sign-in callback.
package com.meituan.hotel.android.compat.passport;

public interface LoginCallback {
    void onLoginResult(boolean success);
}
