// Stand-in for the host's debug panel: a screen that offers options there (null: none).
package com.meituan.android.trafficayers.debug;

import java.util.List;

public interface DebugOptionProvider {
    List<DebugOption> getDebugOptions();

    boolean onDebugOptionSelected(DebugOption option);
}
