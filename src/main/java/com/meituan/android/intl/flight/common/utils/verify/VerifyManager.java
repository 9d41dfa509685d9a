/*
 * Validates form inputs held in VerifyLayout containers against registered rules. register and
 * registerValidator map each layout to a VerifyValidator and, optionally, a VerifyCallback, in
 * LinkedHashMaps that keep registration order. verifyAll and verifyAllLayouts run checkLayout on
 * every registered layout, while verifyLayout and verifyLayoutStrict check a single one.
 * checkLayout reads the text of the layout's first two children, asks the validator for an error
 * message, and either shows that message or clears the error and runs the callback. getInstance
 * hands out one shared instance, so registrations build up until clearAll empties both maps.
 */
package com.meituan.android.intl.flight.common.utils.verify;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.VerifyLayout;
import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.android.trafficayers.common.ExceptionLogger;
import com.meituan.checkexception.report.CatReportUtil;
import com.meituan.checkexception.report.been.ExceptionLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VerifyManager {

    public static ChangeQuickRedirect patchRedirect;
    private static VerifyManager instance;
    /**
     * Chooses which pair of tracking identifiers and page names checkLayout reports when
     * forceErrorMessage is set.
     */
    public boolean roundTrip;
    /**
     * 校验规则
     */
    private LinkedHashMap<VerifyLayout, VerifyValidator> validators;
    /**
     * 校验成功的回调
     */
    private LinkedHashMap<VerifyLayout, VerifyCallback> callbacks;

    /**
     * The constructor is public, so instances apart from the shared one can also be made; each
     * starts with empty maps.
     */
    public VerifyManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4146b08cd11365df0f9b92d3f5bdb596", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4146b08cd11365df0f9b92d3f5bdb596", new Class[0], Void.TYPE);
            return;
        }
        validators = new LinkedHashMap<>();
        callbacks = new LinkedHashMap<>();
    }

    public static VerifyManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "30ae25fdf6c735e5f7d4d8e245f386df", 4611686018427387904L, new Class[0], VerifyManager.class)) {
            return (VerifyManager) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "30ae25fdf6c735e5f7d4d8e245f386df", new Class[0], VerifyManager.class);
        }
        // Creates the shared instance on the first call; later calls return the same object.
        if (instance == null) {
            instance = new VerifyManager();
        }
        return instance;
    }

    public void register(VerifyLayout layout, VerifyValidator validator, VerifyCallback callback) {
        if (PatchProxy.isSupport(new Object[]{layout, validator, callback}, this, patchRedirect, false, "870a9d5b34c1970c41e3b40f2ba8a90b", 4611686018427387904L, new Class[]{VerifyLayout.class, VerifyValidator.class, VerifyCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout, validator, callback}, this, patchRedirect, false, "870a9d5b34c1970c41e3b40f2ba8a90b", new Class[]{VerifyLayout.class, VerifyValidator.class, VerifyCallback.class}, Void.TYPE);
            return;
        }
        // Registering an existing layout again replaces its validator and callback but keeps its
        // original place in iteration order.
        this.validators.put(layout, validator);
        callbacks.put(layout, callback);
    }

    public void registerValidator(VerifyLayout layout, VerifyValidator validator) {
        if (PatchProxy.isSupport(new Object[]{layout, validator}, this, patchRedirect, false, "49f03b9c9b0681b3e7b9e375573ee4cb", 4611686018427387904L, new Class[]{VerifyLayout.class, VerifyValidator.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{layout, validator}, this, patchRedirect, false, "49f03b9c9b0681b3e7b9e375573ee4cb", new Class[]{VerifyLayout.class, VerifyValidator.class}, Void.TYPE);
            return;
        }
        // Any callback already registered for this layout stays in place.
        this.validators.put(layout, validator);
    }

    public boolean verifyAll(boolean strictCheck) {
        if (PatchProxy.isSupport(new Object[]{new Byte(strictCheck ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c7de772ea8700757bc238f08a2887fdb", 4611686018427387904L, new Class[]{Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(strictCheck ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "c7de772ea8700757bc238f08a2887fdb", new Class[]{Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Same as verifyAllLayouts with forceShowError true, which also sends a tracking event for
        // each failure.
        return verifyAllLayouts(strictCheck, true);
    }

    public boolean verifyAllLayouts(boolean strictCheck, boolean forceShowError) {
        if (PatchProxy.isSupport(new Object[]{new Byte(strictCheck ? (byte) 1 : (byte) 0), new Byte(forceShowError ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "561da53bc4db253e7f3fbe94cf4712f8", 4611686018427387904L, new Class[]{Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Byte(strictCheck ? (byte) 1 : (byte) 0), new Byte(forceShowError ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "561da53bc4db253e7f3fbe94cf4712f8", new Class[]{Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        boolean allPass = true;
        // The loop walks a copy, so a callback that registers or clears layouts during it cannot
        // disturb iteration. With no layouts the result is true.
        LinkedHashMap<VerifyLayout, VerifyValidator> validatorMap = validators != null ? new LinkedHashMap<>(validators) : new LinkedHashMap<>();
        for (VerifyLayout veifyLayout : validatorMap.keySet()) {
            // findErrorFirst stays true only while nothing has failed and strictCheck is set, so
            // under a strict check only the first failing layout takes focus. Example: A passes
            // and B and C fail; A and B get true and C gets false, so B alone requests focus.
            boolean result = checkLayout(veifyLayout, strictCheck, allPass && strictCheck, forceShowError);
            // Once allPass is false it stays false, but the loop goes on so every later layout
            // still shows or clears its own error.
            if (allPass) {
                allPass = result;
            }
        }
        return allPass;
    }

    /**
     * 校验一个VerifyLayout
     */
    private boolean checkLayout(VerifyLayout verifyLayout, boolean strictChecked, boolean findErrorFirst, boolean forceErrorMessage) {
        if (PatchProxy.isSupport(new Object[]{verifyLayout, new Byte(strictChecked ? (byte) 1 : (byte) 0), new Byte(findErrorFirst ? (byte) 1 : (byte) 0), new Byte(forceErrorMessage ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "51fa1dc0f05ff8accc51ebfc8c6d2070", 4611686018427387904L, new Class[]{VerifyLayout.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{verifyLayout, new Byte(strictChecked ? (byte) 1 : (byte) 0), new Byte(findErrorFirst ? (byte) 1 : (byte) 0), new Byte(forceErrorMessage ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "51fa1dc0f05ff8accc51ebfc8c6d2070", new Class[]{VerifyLayout.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        try {
            // A missing or hidden input, or a layout with no validator, counts as passing and its
            // error state is left untouched.
            if (verifyLayout.getChildAt(0) == null || !verifyLayout.getChildAt(0).isShown() || validators == null || validators.get(verifyLayout) == null) {
                return true;
            }
            String target;
            // An input that is not a TextView is validated as an empty string.
            if (verifyLayout.getChildAt(0) instanceof TextView) {
                target = ((TextView) verifyLayout.getChildAt(0)).getText().toString();
            } else {
                target = "";
            }
            // The second child is cast to TextView and its text becomes the validator's third
            // argument. If it is some other view, the ClassCastException reaches the catch below
            // and the layout passes.
            TextView textView = (TextView) verifyLayout.getChildAt(1);
            String errorMessage = validators.get(verifyLayout).validate(target, strictChecked, textView.getText().toString());
            // A null or empty message means the input passed; any other text is the error to show.
            if (!TextUtils.isEmpty(errorMessage)) {
                // An "ignore_verify" reply fails the layout without focusing the input, tracking
                // or showing an error.
                if (errorMessage.equals("ignore_verify")) {
                    return false;
                }
                // Focuses the input and puts the cursor after its last character.
                if (findErrorFirst && verifyLayout.getChildAt(0) instanceof EditText) {
                    EditText inputEditText = (EditText) verifyLayout.getChildAt(0);
                    ((EditText) verifyLayout.getChildAt(0)).requestFocus();
                    inputEditText.setSelection(target.length());
                }
                // Only the tracking event depends on forceErrorMessage; the error is shown in
                // either case.
                if (forceErrorMessage) {
                    Map<String, String> trackInfo = new HashMap<>();
                    trackInfo.put("error", errorMessage);
                    EventTracker.track(roundTrip ? "0102101134" : "0102101133", roundTrip ? "国内往返订单填写页-机票" : "国内订单填写页-机票", "点击提交订单-客户端拦截明细", trackInfo);
                }
                verifyLayout.showError(errorMessage);
                if (callbacks != null && callbacks.get(verifyLayout) != null) {
                    callbacks.get(verifyLayout);
                }
            } else {
                // On success the error is cleared and the callback, if one is set, runs on every
                // passing check, not only when the state changes.
                verifyLayout.clearError();
                if (callbacks != null && callbacks.get(verifyLayout) != null) {
                    callbacks.get(verifyLayout).onSuccess();
                }
            }
            // Returns true exactly when the message was null or empty.
            return TextUtils.isEmpty(errorMessage);
        } catch (Exception e) {
            // Any exception is logged and reported through CatReportUtil under
            // "verifyVerifyLayout", and the layout is treated as passing.
            ExceptionLogger.log(e);
            CatReportUtil.report(VerifyManager.class, "verifyVerifyLayout", new ExceptionLog(e.toString()));
            return true;
        }
    }

    /**
     * 对Layout进行校验
     */
    public boolean verifyLayout(VerifyLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, patchRedirect, false, "be862088841618dd7c868c08594a61bb", 4611686018427387904L, new Class[]{VerifyLayout.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{layout}, this, patchRedirect, false, "be862088841618dd7c868c08594a61bb", new Class[]{VerifyLayout.class}, Boolean.TYPE)).booleanValue();
        }
        // Non-strict check with no focus change and no tracking event.
        return checkLayout(layout, false, false, false);

    }

    /**
     * 对Layout进行校验
     */
    public boolean verifyLayoutStrict(VerifyLayout layout, boolean forceErrorMessage) {
        if (PatchProxy.isSupport(new Object[]{layout, new Byte((byte) 1)}, this, patchRedirect, false, "06fa80853c74661c26c9f9b8c79666d4", 4611686018427387904L, new Class[]{VerifyLayout.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{layout, new Byte((byte) 1)}, this, patchRedirect, false, "06fa80853c74661c26c9f9b8c79666d4", new Class[]{VerifyLayout.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // Strict check with no focus change and no tracking event.
        return checkLayout(layout, true, false, false);

    }

    /**
     * 清空所有校验信息
     */
    public void clearAll() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a559dc2b72369baf451f296e1d3aa89b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a559dc2b72369baf451f296e1d3aa89b", new Class[0], Void.TYPE);
            return;
        }
        // Emptying both maps means verifyAll no longer checks any earlier layout.
        if (validators != null) {
            validators.clear();
        }
        if (callbacks != null) {
            callbacks.clear();
        }
    }
}
