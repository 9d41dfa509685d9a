/*
 * Builds Intents for the route flight/internation_list and, as the list activity, wraps back-press
 * handling. createListIntent and createNearbyListIntent share createListBuilder, which fills in
 * route codes, names, dates and type and sends a page view; the nearby variant then adds
 * isNearbyAirline=true. The static initializer prepares a join-point description once.
 * onBackPressed turns that description into a join point and passes it to onBackPressedAdvice. The
 * advice clears the fragment manager's saved-state flag by reflection, then onBackPressedBody
 * calls the superclass back handler and tracks an event.
 */
package com.meituan.android.intl.flight.business.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.flight.reuse.model.FlightPageInfo;
import com.meituan.android.trafficayers.common.utils.UriUtils;
import com.meituan.android.trafficayers.utils.AnalyticsUtils;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import com.sankuai.meituan.aspect.AspectHelper;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlightInternationalListActivity extends BaseFlightInternationalListActivity {
    public static ChangeQuickRedirect patchRedirect3;
    /**
     * Filled once by initJoinPoints in the static initializer. onBackPressed hands it to
     * Factory.makeJP on every call, so it must be set before any back press.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;

    /**
     * Builds the plain list Intent. The page view is still sent on this path, because
     * createListBuilder sends it.
     */
    public static Intent createListIntent(Context context, FlightPageInfo pageInfo, String forwardDate, String backwardDate, String type) {
        return PatchProxy.isSupport(new Object[]{context, pageInfo, forwardDate, backwardDate, type}, (Object)null, patchRedirect3, true, "888ff228983f983948809c0c643dc6bd", 4611686018427387904L, new Class[]{Context.class, FlightPageInfo.class, String.class, String.class, String.class}, Intent.class) ? (Intent)PatchProxy.accessDispatch(new Object[]{context, pageInfo, forwardDate, backwardDate, type}, (Object)null, patchRedirect3, true, "888ff228983f983948809c0c643dc6bd", new Class[]{Context.class, FlightPageInfo.class, String.class, String.class, String.class}, Intent.class) : createListBuilder(context, pageInfo, forwardDate, backwardDate, type).build();
    }

    /**
     * Shares createListBuilder, so the parameters and page view match createListIntent; the only
     * addition is isNearbyAirline=true.
     */
    public static Intent createNearbyListIntent(Context context, FlightPageInfo pageInfo, String forwardDate, String backwardDate, String type, boolean isNearbyAirline) {
        if (PatchProxy.isSupport(new Object[]{context, pageInfo, forwardDate, backwardDate, type, new Byte((byte)1)}, (Object)null, patchRedirect3, true, "9e32a6fa2a5e28e2ce93ca90f3778796", 4611686018427387904L, new Class[]{Context.class, FlightPageInfo.class, String.class, String.class, String.class, Boolean.TYPE}, Intent.class)) {
            return (Intent)PatchProxy.accessDispatch(new Object[]{context, pageInfo, forwardDate, backwardDate, type, new Byte((byte)1)}, (Object)null, patchRedirect3, true, "9e32a6fa2a5e28e2ce93ca90f3778796", new Class[]{Context.class, FlightPageInfo.class, String.class, String.class, String.class, Boolean.TYPE}, Intent.class);
        } else {
            UriUtils.Builder builder = createListBuilder(context, pageInfo, forwardDate, backwardDate, type);
            builder.appendParam("isNearbyAirline", Boolean.valueOf(true));
            return builder.build();
        }
    }

    /**
     * Returns the builder before build() so callers can append more parameters. pageInfo must be
     * non-null because its fields are read directly.
     */
    private static UriUtils.Builder createListBuilder(Context context, FlightPageInfo pageInfo, String forwardDate, String backwardDate, String type) {
        if (PatchProxy.isSupport(new Object[]{context, pageInfo, forwardDate, backwardDate, type}, (Object)null, patchRedirect3, true, "4d26530e3689d7b090c6e705e246b65c", 4611686018427387904L, new Class[]{Context.class, FlightPageInfo.class, String.class, String.class, String.class}, UriUtils.Builder.class)) {
            return (UriUtils.Builder)PatchProxy.accessDispatch(new Object[]{context, pageInfo, forwardDate, backwardDate, type}, (Object)null, patchRedirect3, true, "4d26530e3689d7b090c6e705e246b65c", new Class[]{Context.class, FlightPageInfo.class, String.class, String.class, String.class}, UriUtils.Builder.class);
        } else {
            UriUtils.Builder builder = new UriUtils.Builder("flight/internation_list");
            builder.appendParam("arriveCode", pageInfo.arriveCode);
            builder.appendParam("departCode", pageInfo.departCode);
            builder.appendParam("arriveName", pageInfo.arriveName);
            builder.appendParam("departName", pageInfo.departName);
            builder.appendParam("forwardDate", forwardDate);
            builder.appendParam("backwardDate", backwardDate);
            builder.appendParam("type", type);
            // The page view is logged while the builder is created, with ListCell as the only page
            // element.
            ArrayList pageElements = new ArrayList();
            pageElements.add("ListCell");
            AnalyticsUtils.sendPageView("flight", context, "INTLFlightListPage", pageElements);
            return builder;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect3, false, "f988c6d192b48c95bfa37892f8289053", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect3, false, "f988c6d192b48c95bfa37892f8289053", new Class[0], Void.TYPE);
        } else {
            JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);  // JoinPoint： 当前切点的对象
            // The same join point is passed in both the JoinPoint and ProceedingJoinPoint
            // positions, and the advice reads the activity from it.
            onBackPressedAdvice(this, (JoinPoint)joinPoint, AspectHelper.aspectOf(), (ProceedingJoinPoint)joinPoint);
        }

    }

    /**
     * Holds the real back-press logic: it delegates to the superclass first and then tracks the
     * event. It runs only after the advice has adjusted the fragment state.
     */
    private static final void onBackPressedBody(FlightInternationalListActivity activity, JoinPoint joinPoint) {
        activity.callSuperOnBackPressed();
        // The event is tracked with no extra values map.
        EventTracker.trackEvent((Activity) activity, "b_d3enyf7t", "40006768", (Map)null);
    }

    // 编译器做的事情，方法的环绕
    private static final void onBackPressedAdvice(FlightInternationalListActivity AC, JoinPoint JP, AspectHelper aspectHelper, ProceedingJoinPoint joinPoint) {
        // 通过反射将 FragmentManagerImpl 的 mStateSaved 置为 false
        try {
            // Looks up the platform FragmentManagerImpl by class name. Clearing mStateSaved keeps
            // a back press that happens after onSaveInstanceState from tripping the manager's
            // state-loss check.
            Field field = Class.forName("android.app.FragmentManagerImpl").getDeclaredField("mStateSaved");
            field.setAccessible(true);
            // getFragmentManager returns the platform fragment manager, not the support one, which
            // matches the android.app class looked up above.
            field.set(((FragmentActivity)joinPoint.getThis()).getFragmentManager(), false);
        } catch (Throwable ignored) {
        }
        joinPoint.getArgs();
        // Runs whether the reflection succeeded or not, because any failure above is caught and
        // ignored.
        onBackPressedBody(AC, joinPoint);
    }

    static {
        // If a patch takes over the static initializer, initJoinPoints is skipped and
        // onBackPressedJoinPoint stays null unless the patch sets it.
        if (PatchProxy.isSupport(new Object[0], (Object)null, patchRedirect3, true, "a3094da3c5e787ec8dda51b78f79a92c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], (Object)null, patchRedirect3, true, "a3094da3c5e787ec8dda51b78f79a92c", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
        }

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FlightInternationalListActivity.java", FlightInternationalListActivity.class);
        // Describes onBackPressed as a method-execution join point on a public ("1") void method
        // with no parameters, declared in this class.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.meituan.android.intl.flight.business.list.FlightInternationalListActivity", "", "", "", "void"), 60);
    }

    /**
     * The constructor only runs the patch check and sets no state.
     */
    public FlightInternationalListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect3, false, "84a99837cd3aa0813138ae1fa4c96c15", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect3, false, "84a99837cd3aa0813138ae1fa4c96c15", new Class[0], Void.TYPE);
        }
    }

    /**
     * Gives the static body a route to super.onBackPressed, which a static method cannot call
     * directly.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
