// Stand-in for the host's response check: a bean that says whether its answer code is a success.
package com.meituan.checkexception;

public interface CheckableResponse {
    boolean isCodeSuccess();

    boolean isSkipCheck();
}
