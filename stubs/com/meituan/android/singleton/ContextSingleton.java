// Stand-in for the host's context holder: answers the running application.
package com.meituan.android.singleton;

import android.app.ActivityThread;
import android.content.Context;

public final class ContextSingleton {
    private ContextSingleton() {
    }

    public static Context getInstance() {
        Context app = ApplicationSingleton.getInstance();
        return app != null ? app : ActivityThread.currentApplication();
    }
}
