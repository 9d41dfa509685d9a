/*
 * Failure handler for the pinyin conversion request. Whatever the error, it shows the same fixed
 * message dialog over the activity it was built with.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles an error raised while converting to pinyin.
 */
public final class PinyinConvertErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity the message dialog is shown on. It is fixed at construction.
     */
    public final FlightNewPassengerEditActivity val$activity;

    public PinyinConvertErrorAction(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.val$activity = flightNewPassengerEditActivity;
    }

    /**
     * As an Action1<Throwable>, it fits the error slot of an rx subscription, where it runs once
     * with the error.
     */
    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "14ee76780b7517dede999d7f80cd2d7c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "14ee76780b7517dede999d7f80cd2d7c", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The throwable is not inspected. Every error shows the same generic failure text as
            // an unsuccessful response.
            DialogUtils.showMessage(this.val$activity, "转换失败", true);
        }
    }
}
