/*
 * Click listener for the card expiry row. It bounds the picker between the current moment and
 * 2100-12-31, opens it on the row's current date or today, and passes the expiry row to the
 * activity's showDatePicker.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens the date picker for the expiry date item. The same argument order applies: earliest,
 * latest, date shown first, item.
 */
public final class ExpiryDatePickerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity this$0;

    public ExpiryDatePickerClickListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(View view) {
        long time;
        long shownDateMillis;
        long currentTimeMillis;
        long currentTimeMillis2;
        // When a patch is registered for onClick it runs instead and the picker is not opened
        // here.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "454919d02991c5724a72f5fe1bfa0f53", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "454919d02991c5724a72f5fe1bfa0f53", new Class[]{View.class}, Void.TYPE);
            return;
        }
        FlightNewPassengerEditActivity flightNewPassengerEditActivity = this.this$0;
        // The earliest selectable expiry is the current moment, so dates already past cannot be
        // picked.
        currentTimeMillis = System.currentTimeMillis();
        // Today from DateUtils, used only as the fallback shown date; the minimum above comes from
        // System.currentTimeMillis instead.
        time = DateUtils.getTodayMillis();
        String rightSelectText = FlightNewPassengerEditActivity.getExpiryDateItem(this.this$0).getRightSelectText();
        if (TextUtils.isEmpty(rightSelectText)) {
            // With an empty field the picker opens on today.
            shownDateMillis = time;
        } else {
            // A saved expiry is parsed with the same DateUtils.parseDate as the upper bound, so
            // editing starts from the old value.
            shownDateMillis = DateUtils.parseDate(rightSelectText).getTime();
        }
        // The date the picker shows first.
        long initialDateMillis = shownDateMillis;
        // Latest selectable date, 2100-12-31.
        currentTimeMillis2 = DateUtils.parseDate("2100-12-31").getTime();
        FlightNewPassengerEditActivity.showDatePicker(flightNewPassengerEditActivity, currentTimeMillis, currentTimeMillis2, initialDateMillis, FlightNewPassengerEditActivity.getExpiryDateItem(this.this$0));
    }
}
