/*
 * Shows the international OTA change details by hosting one FlightINTLOtaChangeFragment inside a
 * base fragment layout. newIntent packs the dialog bean under "otaINTLDetailPageData" and sets
 * "otaIsINTL", and onCreate reads both extras back under the same keys for the fragment's factory.
 * Each method first asks PatchProxy whether a redirect is installed; if one is, the call is
 * dispatched there and the method's own body is skipped.
 */
package com.meituan.android.intl.flight.business.ota.detail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.ota.dialog.container.FlightINTLOtaChangeFragment;
import com.meituan.android.intl.flight.model.international.INTLOtaDialogBean;
import com.meituan.android.trafficayers.base.activity.TrafficBaseActivity;
import com.meituan.android.trafficayers.utils.ActivityLifecycleUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlightOtaChangeInfoActivity extends TrafficBaseActivity {
    public static ChangeQuickRedirect quickRedirect;

    public FlightOtaChangeInfoActivity() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "af4522c51e5159678fe020c2e74d4ace", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "af4522c51e5159678fe020c2e74d4ace", new Class[0], void.class);
        }
    }

    public static Intent newIntent(Context context, INTLOtaDialogBean intlOtaDialogBean) {
        if (PatchProxy.isSupport(new Object[]{context, intlOtaDialogBean}, null, quickRedirect, true, "bb81aaab4ef8fc1a3afdac87328a09ee", 4611686018427387904L, new Class[]{Context.class, INTLOtaDialogBean.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, intlOtaDialogBean}, null, quickRedirect, true, "bb81aaab4ef8fc1a3afdac87328a09ee", new Class[]{Context.class, INTLOtaDialogBean.class}, Intent.class);
        }
        // onCreate reads this bean with getSerializableExtra, so both key strings must stay
        // identical on each side.
        Intent intent = new Intent();
        intent.setClass(context, FlightOtaChangeInfoActivity.class);
        intent.putExtra("otaINTLDetailPageData", intlOtaDialogBean);
        // This factory always sends true. onCreate falls back to false only when an intent arrives
        // without this extra.
        intent.putExtra("otaIsINTL", true);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "3d3834de35104c05b3f459c7bb614f93", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "3d3834de35104c05b3f459c7bb614f93", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before the transaction, because the fragment is placed into
        // R.id.content from this layout.
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        if (getIntent() != null) {
            FlightINTLOtaChangeFragment newInstance = FlightINTLOtaChangeFragment.newInstance((INTLOtaDialogBean) getIntent().getSerializableExtra("otaINTLDetailPageData"), getIntent().getBooleanExtra("otaIsINTL", false));
            // replace swaps out whatever fragment is already in the container, so a recreated
            // activity does not stack a second one. commitAllowingStateLoss lets the commit go
            // through even after state has been saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, newInstance).commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "88cecc5eae34c8946a9bb9eb4160cc14", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "88cecc5eae34c8946a9bb9eb4160cc14", new Class[0], void.class);
            return;
        }
        super.onResume();
        // The activity class is reported to ActivityLifecycleUtils only after super.onResume has
        // run.
        ActivityLifecycleUtils.onResume(FlightOtaChangeInfoActivity.class);
    }

}
