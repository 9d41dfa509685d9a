/*
 * On each tap, logs a tracking event with a title. Then, if the activity's Chinese-name row exists
 * and is visible, it sends that row's current text to the activity's convertToPinyin.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.view.View;

import com.meituan.android.trafficayers.utils.EventTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Converts the Chinese name field to pinyin on click.
 */
public final class PinyinConvertClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity that supplies the Chinese-name row and performs the conversion.
     */
    public final FlightNewPassengerEditActivity this$0;

    public PinyinConvertClickListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "32d32681df26719c38c20aaad9df0240", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "32d32681df26719c38c20aaad9df0240", new Class[]{View.class}, Void.TYPE);
            // Ends the handler after a patch, so neither the tracking nor the conversion repeats.
            return;
        }
        EventTracker.trackClickWithTitle(this.this$0, "b_tb3hxk34", "c_o7wytsf6", "点击转拼音");
        // An absent or hidden Chinese name field is not converted,
        // though the click above is still tracked.
        if (FlightNewPassengerEditActivity.getChineseNameItem(this.this$0) != null && FlightNewPassengerEditActivity.getChineseNameItem(this.this$0).getVisibility() == View.VISIBLE) {
            // The row getter is called three times, which relies on it returning the same row each
            // time. The text is read at tap time, so later edits need another tap.
            FlightNewPassengerEditActivity.convertToPinyin(this.this$0, FlightNewPassengerEditActivity.getChineseNameItem(this.this$0).getRightEditText());
        }
    }
}
