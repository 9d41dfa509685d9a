// Stand-in for the host's crash report entry.
package com.meituan.checkexception.report.been;

public class ExceptionLog {
    public final String message;

    public ExceptionLog(String message) {
        this.message = message;
    }
}
