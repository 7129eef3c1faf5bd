package com.symevel.realinkapp.utils;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * The time picker of the facility booking screen: a TimePickerDialog that reports the picked
 * hour and minute to its listener.
 */
public class CustomTimePickerDialog extends TimePickerDialog {

    public CustomTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay,
                                  int minute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }
}
