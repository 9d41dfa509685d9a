// Stand-in for the host's debug panel: one option a screen offers there.
package com.meituan.android.trafficayers.debug;

public class DebugOption {
    public String name;
}
