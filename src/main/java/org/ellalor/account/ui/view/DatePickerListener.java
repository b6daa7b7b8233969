/*
 * Handles the birthday picker's chosen date. It writes the date into the activity's editable user
 * copy, then asks the activity to save the profile with tag 315.
 */
package org.ellalor.account.ui.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A birthday was picked: saved to the profile as MM/dd/yyyy. */
final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    private final ProfileCenterActivity activity;
    private final Calendar calendar;

    DatePickerListener(ProfileCenterActivity activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (activity.editedUser == null) return;
        // The picker's month is zero-based, as Calendar.set expects, so it passes through
        // unchanged. For example, picking 5 March 2001 arrives as month 2 and is formatted as
        // 03/05/2001.
        calendar.set(year, month, dayOfMonth);
        activity.editedUser.mBirthyDate = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(calendar.getTime());
        activity.saveProfile(true, 315);
    }
}
