/*
 * Click listener for the birthday row. It works out the date the picker first shows from the row's
 * current text, bounds the choice between 1900-01-02 and today, and hands all three values and the
 * birthday row to the activity's showDatePicker.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.text.TextUtils;
import android.view.View;

import com.meituan.android.trafficayers.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Opens the date picker for the birthday item.
 */
public final class BirthdayPickerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity this$0;

    public BirthdayPickerClickListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity) {
        this.this$0 = flightNewPassengerEditActivity;
    }

    @Override
    public final void onClick(View view) {
        long time;
        long shownDateMillis;
        long currentTimeMillis;
        long time2;
        // When a patch is registered for onClick it runs in place of the code below, and the
        // method returns at once.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "03b6fe32d518f122c1b4ff7cd0383bc8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "03b6fe32d518f122c1b4ff7cd0383bc8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        FlightNewPassengerEditActivity flightNewPassengerEditActivity = this.this$0;
        // Date shown first when the field is still empty.
        time = DateUtils.parseDate("1980-01-01").getTime();
        String rightSelectText = FlightNewPassengerEditActivity.getBirthdayItem(this.this$0).getRightSelectText();
        // An empty or null text falls back to 1980-01-01 rather than today, so an unfilled
        // birthday does not open on the current year.
        if (TextUtils.isEmpty(rightSelectText)) {
            shownDateMillis = time;
        } else {
            // The stored text goes through the same DateUtils.parseDate as the fixed dates, so a
            // value written in the form 1980-01-01 opens the picker on that day.
            shownDateMillis = DateUtils.parseDate(rightSelectText).getTime();
        }
        long initialDateMillis = shownDateMillis;
        // Despite its name, this holds the earliest selectable date, 1900-01-02. The latest is
        // today, so a future birthday cannot be picked.
        currentTimeMillis = DateUtils.parseDate("1900-01-02").getTime();
        // Today, from DateUtils, is passed as the picker's maximum.
        time2 = DateUtils.getTodayMillis();
        // Arguments are the earliest date, the latest date, the date shown first, then the item
        // the picker is for.
        FlightNewPassengerEditActivity.showDatePicker(flightNewPassengerEditActivity, currentTimeMillis, time2, initialDateMillis, FlightNewPassengerEditActivity.getBirthdayItem(this.this$0));
    }
}
