// Stand-in for the host's application holder: the running Application, set when the app starts.
package com.meituan.android.singleton;

import android.app.Application;

public final class ApplicationSingleton {
    private static Application application;

    private ApplicationSingleton() {
    }

    public static void bindInstance(Application app) {
        application = app;
    }

    public static Application getInstance() {
        return application;
    }
}
