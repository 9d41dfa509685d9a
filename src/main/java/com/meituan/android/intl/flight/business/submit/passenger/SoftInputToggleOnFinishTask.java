/*
 * Runs against a FlightNewPassengerEditActivity and, once that activity is finishing, looks up the
 * input method service and toggles the soft keyboard. The lookup goes through an AspectJ around
 * advice. run builds a JoinPoint from the static part ajc$tjp_0, and the advice reads that join
 * point's target and first argument. For any name except connectivity or wifi, the advice falls
 * back to getSystemService_aroundBody0, which makes the plain activity call. ajc$tjp_0 is shared
 * static state filled in by the class initializer, so it must exist before run is posted. Each
 * guarded method first asks PatchProxy.isSupport whether the call is redirected; if so,
 * PatchProxy.accessDispatch runs instead of the body.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspect.AspectHelper2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Posted task that toggles the soft keyboard, but only once the activity is finishing. A running
 * activity is left alone.
 */
public class SoftInputToggleOnFinishTask implements Runnable {
    /**
     * Not assigned anywhere in this class. It is passed to PatchProxy.isSupport in every guarded
     * method, which decides from it whether to hand the call to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Describes the getSystemService call site, and every JoinPoint built in run shares it. It
     * stays null until ajc$preClinit runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The activity whose finishing state gates run. It is also the target of the service lookup.
     */
    public final FlightNewPassengerEditActivity activity;

    static {
        // Builds ajc$tjp_0, which run needs. If a patch takes over the class initializer,
        // ajc$preClinit is skipped and ajc$tjp_0 stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "26e08e500557c9d75563eb69a990b816", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "26e08e500557c9d75563eb69a990b816", new Class[0], Void.TYPE);
        } else {
            ajc$preClinit();
        }
    }

    // Connectivity and wifi services are fetched from the application context; everything else goes to the original call.
    private static final Object getSystemService_aroundBody1$advice(SoftInputToggleOnFinishTask toggleTask, FlightNewPassengerEditActivity flightNewPassengerEditActivity, String serviceName, JoinPoint joinPoint, AspectHelper2 aspectHelper2, ProceedingJoinPoint proceedingJoinPoint) {
        // Only proceedingJoinPoint drives the redirect decision, through its target and first
        // argument. toggleTask, flightNewPassengerEditActivity and serviceName are passed on only
        // to the plain lookup at the end.
        Object service;
        // Calls on an Application, or calls with no arguments, skip the redirect and go straight
        // to the original lookup.
        if (proceedingJoinPoint != null && !(proceedingJoinPoint.getTarget() instanceof Application) && proceedingJoinPoint.getArgs() != null && proceedingJoinPoint.getArgs().length > 0) {
            if (proceedingJoinPoint.getArgs()[0] instanceof String) {
                String requestedName = (String) proceedingJoinPoint.getArgs()[0];
                // TextUtils.equals is null-safe, and the instanceof check already excludes a null
                // first argument, so no other name can match here.
                if (TextUtils.equals(requestedName, "connectivity") || TextUtils.equals(requestedName, "wifi")) {
                    service = null;
                    try {
                        Object target = proceedingJoinPoint.getTarget();
                        // The target is cast to Context. For the join point built in run, the
                        // target is the activity, which is a Context.
                        if (target != null && ((Context) target).getApplicationContext() != null) {
                            // If the target has no application context, this branch falls through
                            // to the original lookup below.
                            return ((Context) target).getApplicationContext().getSystemService(requestedName);
                        }
                    } catch (Exception unused) {
                        // A failing redirected lookup gives null without trying the original call.
                        return service;
                    }
                }
            }
        }
        // Reached for every name except connectivity and wifi, and also when a redirect target has
        // no application context.
        service = null;
        try {
            // Every name other than connectivity or wifi ends up here, including the input_method
            // lookup from run.
            service = getSystemService_aroundBody0(toggleTask, flightNewPassengerEditActivity, serviceName, proceedingJoinPoint);
        } catch (Throwable unused2) {
            // a failed lookup yields null
        }
        return service;
    }

    public SoftInputToggleOnFinishTask(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.activity = flightNewPassengerEditActivity;
    }

    /**
     * Must run before any JoinPoint is built, because Factory.makeJP in run reads ajc$tjp_0.
     */
    private static void ajc$preClinit() {
        // The Factory records a source file name and this class. The static part is then built
        // from those together with a method-call signature.
        Factory factory = new Factory("FlightNewPassengerEditActivity.java", SoftInputToggleOnFinishTask.class);
        // Describes a getSystemService(String) call on the activity that returns Object.
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "getSystemService", "com.meituan.android.intl.flight.business.submit.passenger.FlightNewPassengerEditActivity", "java.lang.String", "name", "", "java.lang.Object"), 325);
    }

    @Override // java.lang.Runnable
    public void run() {
        // When a redirect is installed, the whole body is skipped, including the isFinishing
        // check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b536d3dbdc63bd58e2e55e8cc672bb26", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b536d3dbdc63bd58e2e55e8cc672bb26", new Class[0], Void.TYPE);
        } else if (this.activity.isFinishing()) {
            // this is the calling object, the activity is the target, and "input_method" is the
            // single argument. The advice reads the target and argument back through getTarget and
            // getArgs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this.activity, "input_method");
            // input_method is not a redirected name, so this resolves through the activity's own
            // getSystemService.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService_aroundBody1$advice(this, this.activity, "input_method", joinPoint, AspectHelper2.aspectOf(), (ProceedingJoinPoint) joinPoint);
            // The lookup yields null when it throws, so the manager is checked before use.
            if (inputMethodManager != null) {
                // Only runs while the activity is finishing and a manager was found.
                inputMethodManager.toggleSoftInput(1, 1);
            }
        }
    }

    /**
     * The plain call that the advice falls back to. The joinPoint parameter is accepted but not
     * read.
     */
    private static final Object getSystemService_aroundBody0(SoftInputToggleOnFinishTask toggleTask, FlightNewPassengerEditActivity flightNewPassengerEditActivity, String serviceName, JoinPoint joinPoint) {
        return flightNewPassengerEditActivity.getSystemService(serviceName);
    }
}
