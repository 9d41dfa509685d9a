// Stand-in for the host's debug-build flag: this is not a debug build of the host.
package com.sankuai.meituan;

public final class DebugConfig {
    public static boolean debug = false;

    private DebugConfig() {
    }
}
