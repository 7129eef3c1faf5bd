/*
 * Static helpers for building calendars, counting whole years between dates and formatting dates
 * as display strings. The calendar builders default to UTC. isSameDay, getCalendarCurrentTimezone
 * and the SimpleDateFormat methods use the device's default zone instead, so the same instant can
 * fall on different days depending on which helper reads it. Each formatter creates a new
 * SimpleDateFormat per call.
 */
package com.symevel.realinkapp.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This Class is used to get the all type of format Time of Time at a time.
 */

public class DateUtils {

    private static final String TIME_FROMAT_24H = "HH:mm";

    private static final String TIME_FROMAT_12H = "hh:mm a";

    private static final String TRAINING_DATE_FORMAT = "d MMMM yyyy";

    private static final String CHAT_DIALOG_DATE_TIME_FORMAT = "MMM d";

    private static final String GAME_INVITE_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    private DateUtils() {
    }

    /**
     * Uses a minimum resolution of one minute, so spans shorter than that are not expressed in
     * seconds.
     */
    public static String getTimeAgo(long time) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     *
     * @param startDate DoB-date
     *
     * @param endDate today-date
     * @return int year
     */

    public static int getDiffYears(Date startDate, Date endDate) {
        // Both dates are read as UTC calendars, so the year, month and day compared below are UTC
        // fields.
        Calendar startCalendar = getCalendar(startDate);
        Calendar endCalendar = getCalendar(endDate);

        int diff = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
        // Takes one year off when the end's month and day come before the start's; e.g. a start on
        // 15 June and an end on 10 June thirty years later gives 30, then the months are equal and
        // 15 > 10, so the result is 29.
        if (startCalendar.get(Calendar.MONTH) > endCalendar.get(Calendar.MONTH)
                || (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)
                && startCalendar.get(Calendar.DATE) > endCalendar.get(Calendar.DATE))) {
            diff--;
        }

        return diff;
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    public static Calendar getCalendarCurrentTimezone() {
        return Calendar.getInstance();
    }

    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar getCalendar(long millis, @Nullable TimeZone timeZone) {
        // A null zone falls back to UTC, not to the device's zone.
        TimeZone tZone = timeZone != null ? timeZone : TimeZone.getTimeZone("UTC");

        Calendar calendar = Calendar.getInstance(tZone);
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static Date getTodayDate() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * Keeps the date's UTC calendar day and sets hour, minute and second in UTC; the milliseconds
     * carried by the input date are left as they were.
     */
    public static long getMillis(Date date, int hour, int minute, int seconds) {

        Calendar calendar = DateUtils.getCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, seconds);

        return calendar.getTimeInMillis();
    }

    public static String getTrainingTime(Context context, @NonNull Date date) {
        String timeFormat = null;
        // Follows the device's 24-hour setting, so 13:05 prints as 13:05, or as 01:05 with the
        // locale's PM marker.
        if (DateFormat.is24HourFormat(context)) {
            timeFormat = TIME_FROMAT_24H;
            SimpleDateFormat trainingTimeSDF = new SimpleDateFormat(timeFormat, Locale.getDefault());
            return trainingTimeSDF.format(date);
        } else {
            timeFormat = TIME_FROMAT_12H;
            SimpleDateFormat trainingTimeSDF = new SimpleDateFormat(timeFormat, Locale.getDefault());
            return trainingTimeSDF.format(date);
        }

    }

    public static String getTrainingDate(@NonNull Date date) {
        return new SimpleDateFormat(TRAINING_DATE_FORMAT, Locale.getDefault()).format(date);
    }

    public static String getGameInviteDateTime(@NonNull Date date) {
        return new SimpleDateFormat(GAME_INVITE_DATE_TIME_FORMAT, Locale.getDefault()).format(date);
    }

    public static String getChatDialogDate(@NonNull Date date) {
        return new SimpleDateFormat(CHAT_DIALOG_DATE_TIME_FORMAT, Locale.getDefault()).format(date);
    }

    /**
     * Compares year and day-of-year in the device zone; two instants on the same UTC day can still
     * differ here when the local midnight falls between them.
     */
    public static boolean isSameDay(long date1, long date2) {
        Calendar calendar1 = getCalendar(date1, TimeZone.getDefault());
        Calendar calendar2 = getCalendar(date2, TimeZone.getDefault());
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    public static String getFormatedDate(Date date) {
        // Twelve-hour time with its marker directly after the minutes, then a dash and two-digit
        // day, month and year; e.g. 14:05 gives 02:05PM in English followed by the date part.
        SimpleDateFormat s = new SimpleDateFormat("hh:mma - dd/MM/yy", Locale.getDefault());
        return s.format(date);
    }

    public static void getTimeDifference(Date date) {
        Date todayDate = getTodayDate();

        long millisecondDifference = todayDate.getTime() - date.getTime();

        long daysdiff = (millisecondDifference - (int) (millisecondDifference / (1000 * 60 * 60 * 24))
                * (1000 * 60 * 60 * 24));

        int hour = (int) (daysdiff / (1000 * 60 * 60));
        int min = (int) (daysdiff - (1000 * 60 * 60 * hour)) / (1000 * 60);
    }

    public static String getSimpleDate() {
        // hh without an AM/PM marker means 02:00 and 14:00 produce the same text; uses the default
        // zone and locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss");
        return dateFormat.format(new java.util.Date());
    }
}
