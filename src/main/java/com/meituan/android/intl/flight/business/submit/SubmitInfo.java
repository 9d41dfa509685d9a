package com.meituan.android.intl.flight.business.submit;

import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.intl.flight.model.international.INTLOtaSiteResBean;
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
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;
    public String fifthValue;
    public String sixthValue;
    public String seventhValue;
    public String eighthValue;
    public boolean flag;
    public String ninthValue;
    /**
     * Package-private; code outside this class's package writes it only through setFingerprint.
     */
    String fingerprint;
    public String tenthValue;
    public int number;
    public String eleventhValue;
    public String twelfthValue;
    public String thirteenthValue;
    public GoBackFlightInfo goBackFlightInfo;
    public String fourteenthValue;
    public List<INTLOtaSiteResBean.SiteInfo> siteInfos;
    public List<INTLOtaSiteResBean.SiteInfo> otherSiteInfos;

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
