package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaSiteResBean;
import com.meituan.hotel.android.compat.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Order-submission state. Serializable, so every non-transient field here, including both site
 * lists, goes into the serialized form.
 */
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
     * Package-private; code outside this class's package writes it only through setFingerprint.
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
     * Static so the fingerprint callbacks can write the field; returns its argument unchanged.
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
        // When PatchProxy dispatches, the return above skips these lines and both lists stay null.
        this.siteInfos = new ArrayList();
        this.otherSiteInfos = new ArrayList();
    }
}
