/*
 * Takes the date chosen in a DatePickerDialog and formats it as year-month-day using the
 * DecimalFormat it was given. It writes that text into the row it was given and then tells the
 * activity a field changed. The caller chooses the format pattern and the target row, so the same
 * class can serve several date rows.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.DecimalFormat;

/**
 * Date listener that writes the picked date into one passenger row as year-month-day.
 */
public final class PassengerItemDateSetListener implements DatePickerDialog.OnDateSetListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FlightNewPassengerEditActivity activity;
    /**
     * Applied to month and day only; the year is appended as a plain int.
     */
    public final DecimalFormat format;
    /**
     * The row that receives the text. It may be null, in which case the picked date is dropped.
     */
    public final PassengerItemLayout layout;

    public PassengerItemDateSetListener(FlightNewPassengerEditActivity flightNewPassengerEditActivity, DecimalFormat decimalFormat, PassengerItemLayout passengerItemLayout) {
        this.activity = flightNewPassengerEditActivity;
        this.format = decimalFormat;
        this.layout = passengerItemLayout;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        if (PatchProxy.isSupport(new Object[]{datePicker, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, "d10a9c1bbee3793fabd540d9d5dfe7e8", 4611686018427387904L, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{datePicker, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, "d10a9c1bbee3793fabd540d9d5dfe7e8", new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // For a format built with the pattern "00", month 11 and day 9 end the text with "-12-09".
        StringBuilder sb = new StringBuilder("");
        // DatePicker months start at 0, hence the +1: month=2 is written as format(3). The pattern of
        // format decides how month and day are padded.
        sb.append(year).append("-").append(this.format.format(month + 1)).append("-").append(this.format.format(dayOfMonth));
        // With no layout, nothing is written and no change is reported.
        if (this.layout != null) {
            this.layout.setRightSelectText(sb.toString());
            // Called only after the text is set, so the activity sees the new value when it
            // reacts.
            FlightNewPassengerEditActivity.onFieldChanged(this.activity);
        }
    }
}
