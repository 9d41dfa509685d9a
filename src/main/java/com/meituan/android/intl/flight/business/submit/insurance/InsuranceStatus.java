/*
 * Payload of the insurance change event. It combines two private facts fixed at construction,
 * whether insurance exists and whether it changed, with public flags that callers adjust
 * afterwards. isActive and shouldShow derive display decisions from them.
 */
package com.meituan.android.intl.flight.business.submit.insurance;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 保险变化事件数据.
 */
public class InsuranceStatus {
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean hasInsurance;
    private boolean hasChange;
    public boolean visible;
    public boolean enabled;
    public int totalPrice;
    public boolean checked;

    public InsuranceStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ede6c4aa655cb483b364a19e76a24b92", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ede6c4aa655cb483b364a19e76a24b92", new Class[0], Void.TYPE);
        } else {
            visible = true;
            enabled = true;
        }
    }

    /**
     * True only when insurance exists and is visible. The no-argument constructor leaves
     * hasInsurance false, so such an instance is never active.
     */
    public boolean isActive(){
        return visible && hasInsurance;
    }

    public InsuranceStatus(boolean hasInsurance, boolean hasChange) {
        if (PatchProxy.isSupport(new Object[]{(byte) (hasInsurance ? 1 : 0), (byte) (hasChange ? 1 : 0)}, this, changeQuickRedirect, false, "a7859cdf3cbc2ea5081c8f5d8924a8ec", 6917529027641081856L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (hasInsurance ? 1 : 0), (byte) (hasChange ? 1 : 0)}, this, changeQuickRedirect, false, "a7859cdf3cbc2ea5081c8f5d8924a8ec", new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
        } else {
            this.hasInsurance = hasInsurance;
            this.hasChange = hasChange;
            // Both constructors start with visible and enabled true, so the two private flags
            // decide the result until callers change them.
            visible = true;
            enabled = true;
        }
    }

    /**
     * Because && binds tighter than ||, this reads as active, or enabled with a change. No
     * insurance but changed and enabled gives true; unchanged and inactive gives false.
     */
    public final boolean shouldShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d123f10f9531f50fdabf5805bc7923a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d123f10f9531f50fdabf5805bc7923a", new Class[0], Boolean.TYPE);
        }
        return isActive() || enabled && hasChange;
    }
}
