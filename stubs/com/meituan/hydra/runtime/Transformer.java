// Stand-in for the host's inflater instrumentation (collects inflaters per class for view hooks): keeps nothing.
package com.meituan.hydra.runtime;

import android.view.LayoutInflater;

public final class Transformer {
    private Transformer() {
    }

    public static void collectInflater(String owner, LayoutInflater inflater) {
    }
}
