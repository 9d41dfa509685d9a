// Stand-in for the hot-patch runtime's redirect type: the host installs one in a class's static
// redirect field to replace that class's method bodies. No patch is ever installed here.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodId, Object[] args);

    Object accessDispatch(String methodId, Object[] args);
}
