/*
 * Holds one process-wide Stack of PageStack objects, created in the static initializer and exposed
 * as a public static field. clearStack empties it, except when PatchProxy.isSupport reports a
 * patch through patchRedirect; then accessDispatch runs instead and the stack is left as it is.
 */
package com.meituan.android.intl.flight.common.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Stack;

public final class PageStack {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 页面调用栈
     */
    public static final Stack<PageStack> pageStack;

    static {
        pageStack = new Stack<>();
    }

    /**
     * 清除堆栈
     */
    public static void clearStack() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "99c0110c6951880e7a1133dacc26e38f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "99c0110c6951880e7a1133dacc26e38f", new Class[0], void.class);
            return;
        }
        pageStack.clear();
    }
}
