/*
 * Success handler for the pinyin conversion request. A response counts as a success only when
 * apiCode is "10000" and the result list is non-empty. In that case the list goes to the activity,
 * the results are shown and a shown flag is set. Any other response produces a message dialog.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.TextUtils;

import com.meituan.android.intl.flight.nethawk.bean.PinYinConvertResp;
import com.meituan.android.trafficayers.utils.CollectionUtils;
import com.meituan.android.trafficayers.utils.DialogUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles the pinyin conversion response.
 */
public final class PinyinConvertResponseAction implements Action1<PinYinConvertResp> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that receives the list and the flag and hosts any message dialog.
     */
    public final FlightNewPassengerEditActivity val$activity;

    public PinyinConvertResponseAction(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.val$activity = flightNewPassengerEditActivity;
    }

    /**
     * The response must not be null, because apiCode is read from it directly. Example: apiCode
     * "10000" with an empty list is treated as a failure and shows msg, or the fallback text.
     */
    public final void call(PinYinConvertResp pinYinConvertResp) {
        if (PatchProxy.isSupport(new Object[]{pinYinConvertResp}, this, changeQuickRedirect, false, "2870f1d2fb9dbadb24bce5dcf6c62c36", 4611686018427387904L, new Class[]{PinYinConvertResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pinYinConvertResp}, this, changeQuickRedirect, false, "2870f1d2fb9dbadb24bce5dcf6c62c36", new Class[]{PinYinConvertResp.class}, Void.TYPE);
        } else if ("10000".equals(pinYinConvertResp.apiCode) && !CollectionUtils.isEmpty(pinYinConvertResp.pinYinConvertResultList)) {
            // The list is stored before showPinyinResult is called, and the shown flag is set only
            // after the results are displayed.
            FlightNewPassengerEditActivity.setPinyinResultList(this.val$activity, pinYinConvertResp.pinYinConvertResultList);
            FlightNewPassengerEditActivity.showPinyinResult(this.val$activity);
            FlightNewPassengerEditActivity.setPinyinShown(this.val$activity, true);
        } else {
            // Shows the server's message, or a generic failure text when the message is empty.
            String message = pinYinConvertResp.msg;
            // Both null and "" trigger the fallback.
            if (TextUtils.isEmpty(message)) {
                message = "转换失败";
            }
            DialogUtils.showMessage(this.val$activity, message, true);
        }
    }
}
