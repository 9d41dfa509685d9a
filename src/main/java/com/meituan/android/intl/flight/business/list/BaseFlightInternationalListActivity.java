/*
 * Hosts one international flight list screen and swaps in one of four list fragments chosen by the
 * "type" query parameter of the intent's data URI. onCreate and onNewIntent both call
 * initFragment, which reads the date-scroll preference and then calls loadFragment to replace the
 * content container. openFromHistory builds a new list URI from a history item and sends it
 * through the same loadFragment path. The back press goes through AspectJ advice from AspectHelper
 * before reaching the body, which lets the current fragment take the press when it asks to.
 * currentFragment is the state that loading and back handling share.
 */
package com.meituan.android.intl.flight.business.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.base.FlightBackgroundActivity;
import com.meituan.android.intl.flight.business.list.base.FlightBaseInternationalListFragment;
import com.meituan.android.intl.flight.business.list.bean.FlightINTLHistoryItemBean;
import com.meituan.android.intl.flight.business.list.goback.FlightINTLGoBackListFragment;
import com.meituan.android.intl.flight.business.list.selectback.FlightINTLSelectBackListFragment;
import com.meituan.android.intl.flight.business.list.selectgo.FlightINTLSelectGoListFragment;
import com.meituan.android.intl.flight.business.list.single.FlightINTLSingleListFragment;
import com.meituan.android.intl.flight.model.bean.goback.GoBackFlightInfo;
import com.meituan.android.trafficayers.common.utils.intent.IntentBuilder;
import com.meituan.android.trafficayers.utils.ActivityUtils;
import com.meituan.android.trafficayers.utils.PreferenceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper;

import java.lang.reflect.Field;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseFlightInternationalListActivity extends FlightBackgroundActivity {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set only by loadFragment; back handling reads it to decide whether the shown list fragment
     * gets the back press.
     */
    private Fragment currentFragment;

    /**
     * Mirrors the "INTL_DATE_SCROLL" preference after initFragment runs, and becomes true once
     * enableDateScroll is called.
     */
    public boolean dateScrollEnabled;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Layout used for this screen's toolbar.
     */
    public final int getToolbarLayout() {
        return R.layout.trip_iflight_toolbar_intl_list;
    }

    static {
        // When PatchProxy reports support, the work goes to accessDispatch and ajc$preClinit is
        // skipped; otherwise it creates the static join-point part that onBackPressed needs.
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Wraps this call in a join point built from the static part set up in ajc$preClinit, then
        // hands it to the around advice together with the AspectHelper aspect instance.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
        onBackPressed_aroundBody1$advice(this, joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onBackPressed_aroundBody1$advice(BaseFlightInternationalListActivity baseFlightInternationalListActivity, JoinPoint joinPoint, AspectHelper aspectHelper, ProceedingJoinPoint proceedingJoinPoint) {
        // Clears the fragment manager's saved-state flag so the back press is not rejected after state was saved.
        try {
            // Works on the platform fragment manager from getFragmentManager, not the support
            // manager that loadFragment uses. Any reflection failure is caught and ignored, so the
            // back press still goes on.
            Field declaredField = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            declaredField.setAccessible(true);
            declaredField.set(((FragmentActivity) proceedingJoinPoint.getThis()).getFragmentManager(), Boolean.valueOf(false));
        } catch (Throwable ignored) {
        }
        proceedingJoinPoint.getArgs();
        // The real back handling runs only after the state flag has been reset.
        onBackPressed_aroundBody0(baseFlightInternationalListActivity, proceedingJoinPoint);
    }

    private static final void onBackPressed_aroundBody0(BaseFlightInternationalListActivity baseFlightInternationalListActivity, JoinPoint joinPoint) {
        // Default back handling runs unless currentFragment is a
        // FlightBaseInternationalListFragment that is added and answers true to
        // shouldInterceptBackPressed; only then does the fragment handle the press itself.
        if (baseFlightInternationalListActivity.currentFragment == null || !(baseFlightInternationalListActivity.currentFragment instanceof FlightBaseInternationalListFragment) || !baseFlightInternationalListActivity.currentFragment.isAdded() || !((FlightBaseInternationalListFragment) baseFlightInternationalListActivity.currentFragment).shouldInterceptBackPressed()) {
            // A static method cannot call super directly, so it goes through the private forwarder
            // at the end of the class.
            baseFlightInternationalListActivity.super$onBackPressed();
        } else {
            ((FlightBaseInternationalListFragment) baseFlightInternationalListActivity.currentFragment).onInterceptBackPressed();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseFlightInternationalListActivity.java", BaseFlightInternationalListActivity.class);
        // Records the signature of onBackPressed as a method-execution join point; the join point
        // at the top of onBackPressed depends on this value.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.intl.flight.business.list.BaseFlightInternationalListActivity", "", "", "", "void"), 89);
    }

    public BaseFlightInternationalListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Starts false until initFragment loads the saved preference.
        this.dateScrollEnabled = false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, quickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // This layout supplies the R.id.content container that loadFragment replaces, so it must
        // be set before initFragment runs.
        setContentView(R.layout.trip_traffic_activity_base_fragment);
        initFragment();
        setBackgroundResource(R.drawable.trip_iflight_info_list_background);
        ActivityUtils.onActivityCreate(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, quickRedirect, false, "", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // initFragment reads getIntent(), so the new intent must be stored first or the previous
        // URI would be loaded again.
        setIntent(intent);
        initFragment();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        ActivityUtils.onPageResume(BaseFlightInternationalListActivity.class);
    }

    private void initFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Reads the flag that enableDateScroll saves, so a fresh launch keeps date scrolling
        // enabled once it has been turned on.
        this.dateScrollEnabled = PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue() : PreferenceUtils.getBoolean(this, "INTL_DATE_SCROLL");
        // With no data URI, no fragment is loaded and currentFragment keeps whatever it held
        // before.
        if (getIntent() != null && getIntent().getData() != null) {
            loadFragment(getIntent().getData().getQueryParameter("type"), getIntent().getData());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reports the menu as shown without adding any items.
        return true;
    }

    private void loadFragment(String type, Uri uri) {
        if (PatchProxy.isSupport(new Object[]{type, uri}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{String.class, Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, uri}, this, quickRedirect, false, "", new Class[]{String.class, Uri.class}, Void.TYPE);
            return;
        }
        // "0" gives the single list, "1" the go-back list, "2" the select-go list, and "3" the
        // select-back list, which also needs the GoBackFlightInfo stored under the
        // "EXTRA_FLIGHT_INFO" extra. Any other type leaves currentFragment unchanged.
        if ("0".equals(type)) {
            this.currentFragment = FlightINTLSingleListFragment.newInstance(uri);
        } else if ("1".equals(type)) {
            this.currentFragment = FlightINTLGoBackListFragment.newInstance(uri);
        } else if ("2".equals(type)) {
            this.currentFragment = FlightINTLSelectGoListFragment.newInstance(uri);
        } else if ("3".equals(type)) {
            this.currentFragment = FlightINTLSelectBackListFragment.newInstance(uri, (GoBackFlightInfo) getIntent().getSerializableExtra("EXTRA_FLIGHT_INFO"));
        }
        if (this.currentFragment != null) {
            // commitAllowingStateLoss lets the replace go through even after instance state has
            // been saved, as can happen when onNewIntent arrives.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, this.currentFragment).commitAllowingStateLoss();
        }
    }

    public final void openFromHistory(boolean refresh, FlightINTLHistoryItemBean flightINTLHistoryItemBean) {
        if (PatchProxy.isSupport(new Object[]{new Byte(refresh ? (byte) 1 : 0), flightINTLHistoryItemBean}, this, quickRedirect, false, "", 4611686018427387904L, new Class[]{Boolean.TYPE, FlightINTLHistoryItemBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(refresh ? (byte) 1 : 0), flightINTLHistoryItemBean}, this, quickRedirect, false, "", new Class[]{Boolean.TYPE, FlightINTLHistoryItemBean.class}, Void.TYPE);
            return;
        }
        // Builds a list URI with the same query keys the fragments get from a normal launch.
        IntentBuilder intentBuilder = new IntentBuilder("flight/internation_list");
        intentBuilder.appendParam("arriveCode", flightINTLHistoryItemBean.arrCityCode);
        intentBuilder.appendParam("departCode", flightINTLHistoryItemBean.dptCityCode);
        intentBuilder.appendParam("arriveName", flightINTLHistoryItemBean.arrCityName);
        intentBuilder.appendParam("departName", flightINTLHistoryItemBean.dptCityName);
        intentBuilder.appendParam("forwardDate", flightINTLHistoryItemBean.dptDate);
        intentBuilder.appendParam("backwardDate", flightINTLHistoryItemBean.retDate);
        // tripType 1 maps to type "0" (single list) and any other value maps to "1" (go-back
        // list); for example, tripType 2 loads the go-back list.
        String type = flightINTLHistoryItemBean.tripType == 1 ? "0" : "1";
        intentBuilder.appendParam("type", type);
        // Loads the fragment in place without starting an activity, so the activity's own intent
        // stays the same.
        loadFragment(type, intentBuilder.build().getData());
    }

    public final void enableDateScroll() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        this.dateScrollEnabled = true;
        // Saves the flag so later initFragment calls read true; this class only ever writes true
        // to this preference.
        PreferenceUtils.setBoolean(this, "INTL_DATE_SCROLL", true);
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
