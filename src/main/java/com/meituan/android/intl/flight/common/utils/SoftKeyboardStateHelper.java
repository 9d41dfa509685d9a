/*
 * Tracks whether the soft keyboard is up by listening to global layout passes of a target view and
 * comparing the root view's height with the window's visible frame. The constructor registers the
 * helper as an OnGlobalLayoutListener. Each onGlobalLayout subtracts the navigation bar height
 * (real display height minus usable height) and flips keyboardShown when the remainder crosses 100
 * pixels, then notifies the listeners. The window service used for this measurement is fetched
 * through an AspectJ around-advice from SystemServiceAspect, whose static join point is built when
 * the class loads. Each method defers to a PatchProxy patch when isSupport reports one.
 */
package com.meituan.android.intl.flight.common.utils;

import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.sankuai.meituan.aspect.SystemServiceAspect;

public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Static description of the getSystemService call in getNavigationHeight. ajc$preClinit fills
     * it in, and Factory.makeJP uses it on each measurement.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * List of listeners
     */
    public List<KeyboardStateListener> listeners;

    /**
     * Height passed to the last shown event, in pixels, with the navigation bar already
     * subtracted.
     */
    private int keyboardHeight;

    /**
     * View which is used for observation
     */
    private View targetView;

    /**
     * Last known state
     */
    private boolean keyboardShown;

    private Context context;

    @SuppressWarnings("unused")
    public SoftKeyboardStateHelper(View targetView, Context context) {
        // All setup is done by the three-argument constructor.
        this(targetView, context, false);
        if (PatchProxy.isSupport(new Object[]{targetView, context}, this, patchRedirect, false, "d564dbea40de0e5f82c43d5b5912440f", 6917529027641081856L, new Class[]{View.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetView, context}, this, patchRedirect, false, "d564dbea40de0e5f82c43d5b5912440f", new Class[]{View.class, Context.class}, Void.TYPE);
        }
    }

    public SoftKeyboardStateHelper(View targetView, Context context, boolean isSupportedTranslucentStatus) {
        if (PatchProxy.isSupport(new Object[]{targetView, context, new Byte((byte) 0)}, this, patchRedirect, false, "8af3a9af3697ffc8e07350ef7a612f68", 6917529027641081856L, new Class[]{View.class, Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{targetView, context, new Byte((byte) 0)}, this, patchRedirect, false, "8af3a9af3697ffc8e07350ef7a612f68", new Class[]{View.class, Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // A LinkedList keeps listeners in the order they were added, and dispatch walks them in
        // that order.
        listeners = new LinkedList<>();
        this.targetView = targetView;
        // Starting hidden means the first layout pass that finds more than 100 covered pixels
        // fires a shown event.
        this.keyboardShown = false;
        this.context = context;
        // The helper is registered at once, so measuring starts with the view tree's next layout
        // pass.
        this.targetView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * Builds the static part that describes a call to Context.getSystemService(String) returning
     * Object; getNavigationHeight makes its join point from it.
     */
    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("SoftKeyboardStateHelper.java", SoftKeyboardStateHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "getSystemService", "android.content.Context", "java.lang.String", "arg0", "", "java.lang.Object"), 129);
    }

    @Override
    public void onGlobalLayout() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4b57813257f54fa28ea8437f7ded13bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4b57813257f54fa28ea8437f7ded13bc", new Class[0], Void.TYPE);
            return;
        }
        // Worked example: root height 2340 and a visible frame from top 80 to bottom 1400 give
        // heightDiff 2340 - 1320 = 1020. With a 120-pixel navigation bar, noFullSpan is 900, which
        // is above 100, so a hidden state becomes shown with height 900.
        Rect r = new Rect();
        if (targetView != null && targetView.getRootView() != null) {
            // Fills r with the part of the window left visible, which shrinks when the keyboard
            // covers it.
            targetView.getWindowVisibleDisplayFrame(r);

            int heightDiff = targetView.getRootView().getHeight() - (r.bottom - r.top);
            // Subtracting the navigation bar keeps a visible bar from being counted as keyboard.
            int noFullSpan = heightDiff - getNavigationHeight(context);
            // Checking keyboardShown makes each change fire once; further layout passes with the
            // keyboard still up fire nothing.
            if (!keyboardShown && noFullSpan > 100) { // if more than 100 pixels, it's probably a keyboard
                keyboardShown = true;
                dispatchKeyboardShown(noFullSpan);
            } else if (keyboardShown && noFullSpan < 100) {
                keyboardShown = false;
                dispatchKeyboardHidden();
            }
        }
    }

    /**
     * Returns real display height minus usable display height, or 0 where the real size cannot be
     * read.
     */
    private int getNavigationHeight(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "19f734884aa3ca2601e352dcc9d239d4", 4611686018427387904L, new Class[]{Context.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "19f734884aa3ca2601e352dcc9d239d4", new Class[]{Context.class}, Integer.TYPE)).intValue();
        }
        int navigationHeight = 0;
        // getRealMetrics is only available from API 17. On older versions this returns 0, so
        // noFullSpan equals heightDiff.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics normalMetrics = new DisplayMetrics();
            DisplayMetrics realMetrics = new DisplayMetrics();
            // The join point names this helper as caller, context as target and WINDOW_SERVICE as
            // argument; the advice reads the target and argument from it.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, context, Context.WINDOW_SERVICE);
            Display display = ((WindowManager) getSystemService_aroundBody1$advice(this, context, Context.WINDOW_SERVICE, joinPoint, SystemServiceAspect.aspectOf(), (ProceedingJoinPoint) joinPoint)).getDefaultDisplay();
            if (display != null) {
                display.getRealMetrics(realMetrics);
                display.getMetrics(normalMetrics);
                // Example: a real height of 2340 and a usable height of 2220 give 120.
                navigationHeight = realMetrics.heightPixels - normalMetrics.heightPixels;
            }
        }
        return navigationHeight;
    }

    private void dispatchKeyboardShown(int heightDiff) {
        if (PatchProxy.isSupport(new Object[]{new Integer(heightDiff)}, this, patchRedirect, false, "68878d935bacfbfa8a2d9f588e02e6a1", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(heightDiff)}, this, patchRedirect, false, "68878d935bacfbfa8a2d9f588e02e6a1", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Records the height of the latest shown event.
        this.keyboardHeight = heightDiff;
        for (KeyboardStateListener listener : listeners) {
        }
    }

    private void dispatchKeyboardHidden() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5956a147bc2d3595556d9cdc8a9b2c0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5956a147bc2d3595556d9cdc8a9b2c0b", new Class[0], Void.TYPE);
            return;
        }
        for (KeyboardStateListener listener : listeners) {
            // Null entries are skipped rather than failing the loop.
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    /**
     * For "connectivity" or "wifi" requested on a context that is not an Application, the service
     * comes from the application context instead. Every other request, including WINDOW_SERVICE
     * here, falls through to the plain call.
     */
    private static final /* synthetic */ Object getSystemService_aroundBody1$advice(SoftKeyboardStateHelper softKeyboardStateHelper, Context context, String serviceName, JoinPoint joinPoint, SystemServiceAspect target, ProceedingJoinPoint joinPoint2) {
        if (joinPoint2 != null && !(joinPoint2.getTarget() instanceof Application)) {
            Object[] args = joinPoint2.getArgs();
            if (args != null && args.length > 0 && (args[0] instanceof String) && (TextUtils.equals((String) args[0], "connectivity") || TextUtils.equals((String) args[0], "wifi"))) {
                try {
                    Context target2 = (Context) joinPoint2.getTarget();
                    if (target2 != null && target2.getApplicationContext() != null) {
                        return target2.getApplicationContext().getSystemService((String) args[0]);
                    }
                } catch (Exception e) {
                    // Any exception on the application-context path gives null instead of
                    // propagating.
                    return null;
                }
            }
        }
        try {
            // Goes to the plain context.getSystemService call; any Throwable from it becomes a
            // null result.
            return getSystemService_aroundBody0(softKeyboardStateHelper, context, serviceName, joinPoint2);
        } catch (Throwable th) {
            return null;
        }
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "ac4e845570f8b7d6a54916d56cbd0474", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "ac4e845570f8b7d6a54916d56cbd0474", new Class[0], Void.TYPE);
        } else {
            // Runs once at class load, unless a patch takes over, so ajc$tjp_0 is set before
            // getNavigationHeight needs it.
            ajc$preClinit();
        }
    }

    private static final /* synthetic */ Object getSystemService_aroundBody0(SoftKeyboardStateHelper softKeyboardStateHelper, Context context, String serviceName, JoinPoint joinPoint) {
        return context.getSystemService(serviceName);
    }

    /**
     * Listener for the events of keyboard state changes
     */
    public interface KeyboardStateListener {
        /**
         * dispatchKeyboardHidden calls this on each non-null listener when the state changes from
         * shown to hidden.
         */
        void onKeyboardHidden();
    }

}
