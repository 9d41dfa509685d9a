// Stand-in for the host's build flags: a release build.
package com.sankuai.meituan;

public final class AppConfig {
    public static boolean debug = false;

    private AppConfig() {
    }
}
