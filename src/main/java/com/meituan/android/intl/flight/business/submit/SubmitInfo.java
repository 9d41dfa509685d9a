/*
 * Holds the state of one flight order submission: route cities and codes, outbound and return
 * dates, price and site identifiers, trip type, the user, the chosen go/back flight and two site
 * lists. It is Serializable, so the whole object can be passed along as one value. The three
 * nested types are pieces for an RxJava 1 pipeline around the device fingerprint:
 * FingerprintOnSubscribe emits it, FingerprintStoreAction writes an emitted value into the
 * SubmitInfo it was built with, and FingerprintErrorAction reports a failure. Where a method
 * begins with PatchProxy.isSupport, a true result hands the call to PatchProxy.accessDispatch and
 * the body below it does not run.
 */
package com.meituan.android.intl.flight.business.submit;

import android.content.Context;

import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaSiteResBean;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SubmitInfo implements Serializable {
    public static ChangeQuickRedirect patchRedirect;
    public String departCity;
    public String arriveCity;
    public String departCode;
    public String arriveCode;
    public String forwardDate;
    public String backwardDate;
    public String priceId;
    public String siteNo;
    public boolean roundTrip;
    public String type;
    /**
     * Package-private and null until a value is stored through setFingerprint, which
     * FingerprintStoreAction uses.
     */
    String fingerprint;
    public String campaignType;
    public int loginMode;
    public String combineType;
    public UserCenter.User user;
    public GoBackFlightInfo goBackFlightInfo;
    public List<INTLOtaSiteResBean.SiteInfo> siteInfos;
    public List<INTLOtaSiteResBean.SiteInfo> otherSiteInfos;
    /** Tracking of the reimbursement tick: off when set; label and value of the tracked event. */
    public boolean trackingDisabled;
    public String trackLabel;
    public String trackValue;

    /**
     * Static helper that writes the fingerprint of the given instance and returns the same string,
     * so a caller can store the value and use it in one expression.
     */
    public static String setFingerprint(SubmitInfo submitInfo, String fingerprint) {
        submitInfo.fingerprint = fingerprint;
        return fingerprint;
    }

    public SubmitInfo() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "52e387f821f7ed38dc8a38b3fe13b5be", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "52e387f821f7ed38dc8a38b3fe13b5be", new Class[0], Void.TYPE);
            return;
        }
        // Both lists start empty so callers can add sites without a null check; when the
        // PatchProxy branch is taken, the constructor returns first and the lists stay null unless
        // the dispatched code sets them.
        this.siteInfos = new ArrayList();
        this.otherSiteInfos = new ArrayList();
    }

    /**
     * Success callback: each emitted string overwrites the fingerprint of the captured SubmitInfo,
     * so if several values arrive, the last one wins.
     */
    public static final class FingerprintStoreAction implements rx.functions.Action1<String> {
        public static ChangeQuickRedirect patchRedirect;
        public final SubmitInfo submitInfo;

        public FingerprintStoreAction(SubmitInfo submitInfo) {
            this.submitInfo = submitInfo;
        }

        public final void call(String value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "9f2834316793d19f4d39f54e05c76158", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "9f2834316793d19f4d39f54e05c76158", new Class[]{String.class}, Void.TYPE);
            } else {
                SubmitInfo.setFingerprint(this.submitInfo, value);
            }

        }
    }

    public static final class FingerprintErrorAction implements rx.functions.Action1<Throwable> {
        public static ChangeQuickRedirect patchRedirect;
        public final SubmitInfo submitInfo;

        public FingerprintErrorAction(SubmitInfo submitInfo) {
            this.submitInfo = submitInfo;
        }

        public final void call(Throwable throwable) {
            if (PatchProxy.isSupport(new Object[]{throwable}, this, patchRedirect, false, "6457892d37bca5eff99eca63b74593bf", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{throwable}, this, patchRedirect, false, "6457892d37bca5eff99eca63b74593bf", new Class[]{Throwable.class}, Void.TYPE);
            } else {
                // The message is appended right after "fingerprint error" with no separator, and a
                // null message shows up as the text null.
                CatReportUtil.report(SubmitInfo.class, new ExceptionLog("fingerprint error" + throwable.getMessage()));
            }

        }
    }

    public static final class FingerprintOnSubscribe implements rx.Observable.OnSubscribe<String> {
        public static ChangeQuickRedirect patchRedirect;
        public final Context context;
        public final SubmitInfo submitInfo;

        public FingerprintOnSubscribe(SubmitInfo submitInfo, Context context) {
            this.submitInfo = submitInfo;
            this.context = context;
        }

        public final void call(Subscriber<? super String> subscriber) {
            if (PatchProxy.isSupport(new Object[]{subscriber}, this, patchRedirect, false, "1abb8c338813d16943b92385e01d03a9", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{subscriber}, this, patchRedirect, false, "1abb8c338813d16943b92385e01d03a9", new Class[]{Subscriber.class}, Void.TYPE);
            } else {
                // Emits exactly one value, the provider's current fingerprint for this context,
                // and then completes, so a subscriber sees a single onNext followed by
                // onCompleted.
                subscriber.onNext(FingerprintProvider.getInstance(this.context).getFingerprint());
                subscriber.onCompleted();
            }

        }
    }
}
