// Stand-in for the host's aspect (woven around back presses and system services); the module calls its advice itself.
package com.sankuai.meituan.aspect;

public final class AspectHelper {
    private static final AspectHelper INSTANCE = new AspectHelper();

    private AspectHelper() {
    }

    public static AspectHelper aspectOf() {
        return INSTANCE;
    }
}
