package com.meituan.android.intl.flight.business.submit;

import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Error callback of the fingerprint fetch. It only reports the error, so any earlier fingerprint
 * value is left as it was.
 */
public final class SubmitInfo$2 implements rx.functions.Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final SubmitInfo submitInfo;

    public SubmitInfo$2(SubmitInfo submitInfo) {
        this.submitInfo = submitInfo;
    }

    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "6457892d37bca5eff99eca63b74593bf", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "6457892d37bca5eff99eca63b74593bf", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // There is no separator: a message "timeout" gives "fingerprint errortimeout", and a
            // null message gives "fingerprint errornull".
            CatReportUtil.report(SubmitInfo.class, new ExceptionLog("fingerprint error" + throwable.getMessage()));
        }

    }
}
