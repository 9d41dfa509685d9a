// Stand-in for the host's woven system-service aspect: the module's woven code holds the advice
// body and only asks for the aspect instance.
package com.sankuai.meituan.aspect;

public final class SystemServiceAspect {
    private static final SystemServiceAspect INSTANCE = new SystemServiceAspect();

    public static SystemServiceAspect aspectOf() {
        return INSTANCE;
    }
}
