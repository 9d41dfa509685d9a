// Stand-in for the host's woven aspect: the module's woven code only asks for its instance and
// does the lookup itself.
package com.sankuai.meituan.aspect;

public final class AspectHelper2 {
    private static final AspectHelper2 INSTANCE = new AspectHelper2();

    public static AspectHelper2 aspectOf() {
        return INSTANCE;
    }
}
