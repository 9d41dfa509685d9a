/*
 * Hosts the passport camera screen: createIntent packs the outbound and return dates and the
 * phone-requirement flag into extras, and onCreate reads them back under the same keys and passes
 * them to INTLCameraPassportFragment inside R.id.content. Missing extras fall back to -1 for both
 * dates and false for the flag.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class INTLCameraPassportActivity extends TrafficBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public INTLCameraPassportActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "346dab5073e37d1559b51db30b98af77", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "346dab5073e37d1559b51db30b98af77", new Class[0], void.class);
        }
    }

    /**
     * Builds an explicit intent for this activity; the three extra keys must match those read in
     * onCreate, or the fragment gets the defaults instead.
     */
    public static Intent createIntent(Context context, long forwardDate, long backwardDate, boolean isReqPhone) {
        // When PatchProxy reports a redirect for this method, accessDispatch produces the intent
        // and the body below is skipped; the boolean reaches it boxed as a Byte of 1 or 0.
        if (PatchProxy.isSupport(new Object[]{context, new Long(forwardDate), new Long(backwardDate), Byte.valueOf(isReqPhone ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "8f810d7b9d0114fedb97adc695a2f707", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, new Long(forwardDate), new Long(backwardDate), Byte.valueOf(isReqPhone ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "8f810d7b9d0114fedb97adc695a2f707", new Class[]{Context.class, Long.TYPE, Long.TYPE, Boolean.TYPE}, Intent.class);
        }
        Intent intent = new Intent();
        intent.setClass(context, INTLCameraPassportActivity.class);
        intent.putExtra("forwardDate", forwardDate);
        intent.putExtra("backwardDate", backwardDate);
        intent.putExtra("isReqPhone", isReqPhone);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6677f9fe57c8565d359292ac31eb3107", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6677f9fe57c8565d359292ac31eb3107", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(bundle);
        // A second redirect check guards only the page-name step, so a patch can replace the
        // statistics reset while layout and fragment setup still run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "341962e7097d6fc664f443299fc455c8", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "341962e7097d6fc664f443299fc455c8", new Class[0], void.class);
        } else {
            Statistics.resetPageName(AppUtil.generatePageInfoKey(this), "c_8wc7r2a2");
        }
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        // A fresh fragment replaces whatever R.id.content holds, including one restored after
        // recreation; commitAllowingStateLoss lets the commit proceed even after state was saved,
        // though the change is then missing from that saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, INTLCameraPassportFragment.newInstance(getIntent().getLongExtra("forwardDate", -1L), getIntent().getLongExtra("backwardDate", -1L), getIntent().getBooleanExtra("isReqPhone", false))).commitAllowingStateLoss();
    }
}
