/*
 * Formats and computes dates for display using the device's locale settings and default time zone,
 * through Android's DateFormat and DateUtils and java.util.Calendar. Every display formatter turns
 * a null date into an empty string instead of throwing. parseDate reads UTC timestamps and lets
 * parse failures escape unchecked. isSameDay goes through toCalendar, so it compares in the
 * default zone with milliseconds dropped.
 */
package app.platform;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.common2.DateHelper;

public final class DateFormatter implements DateHelper {
    public final Context context;

    public DateFormatter(Context context) {
        this.context = context;
    }

    @Override
    public String formatIsoDate(Date date) {
        if (date == null) {
            return "";
        } else {
            // Uses the device's time format, following its 12/24-hour setting, so the output holds
            // only the time of day.
            return DateFormat.getTimeFormat(context).format(date);
        }
    }

    @Override
    public String formatMonthYear(Date date) {
        if (date == null) {
            return "";
        } else {
            // Outputs a full date in the locale's short numeric format.
            return DateFormat.getDateFormat(context).format(date);
        }
    }

    @Override
    public String formatDateRange(Date start, Date end) {
        if (start == null || end == null) {
            return "";
        }
        // Both ends go through formatIsoDate, so a range shows two times of day, e.g. "09:00 -
        // 17:30" on a 24-hour device, without dates.
        return formatIsoDate(start) + " - " + formatIsoDate(end);
    }

    @Override
    public String formatDisplayDate(Date date) {
        if (date == null) {
            return "";
        } else {
            // Uses the locale's medium date format, longer than the numeric short format of
            // formatMonthYear.
            return DateFormat.getMediumDateFormat(context).format(date);
        }
    }

    @Override
    public String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);
        // The offset is taken at the current instant, so any daylight-saving shift in effect now
        // is included.
        int offsetInMillis = tz.getOffset(cal.getTimeInMillis());

        // Hours and minutes are made absolute so the sign is added once. +19800000 ms gives 5 and
        // 330 % 60 = 30, i.e. +05:30. -12600000 ms gives -3 and -210 % 60 = -30, which become
        // -03:30.
        String offset =
            String.format(
                Locale.US,
                "%02d:%02d",
                Math.abs(offsetInMillis / 3600000),
                Math.abs((offsetInMillis / 60000) % 60)
            );
        // A zero offset counts as positive, giving +00:00.
        offset = (offsetInMillis >= 0 ? "+" : "-") + offset;

        return offset;
    }

    @Override
    public String formatDate(Date date) {
        if (date == null) {
            return "";
        } else {
            // Shows weekday, date and year with an abbreviated month, in the device's locale.
            return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                    | DateUtils.FORMAT_ABBREV_MONTH);
        }
    }

    @Override
    public String formatTime(Date date) {
        if (date == null) {
            return "";
        } else {
            // Shows the time plus a numeric date that includes the year.
            return DateUtils.formatDateTime(context, date.getTime(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NUMERIC_DATE
                    | DateUtils.FORMAT_SHOW_YEAR);
        }
    }


    @Override
    public boolean isSameDay(Date dateToCompare, Date dateComparedTo) {
        Calendar first = toCalendar(dateToCompare);
        Calendar second = toCalendar(dateComparedTo);
        // ERA and YEAR are compared with DAY_OF_YEAR because the day number alone repeats every
        // year.
        return first.get(Calendar.ERA) == second.get(Calendar.ERA)
            && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
            && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public long getInThreeDaysMillis() {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        // add(DATE) moves by calendar days, rolling month and year over, e.g. from the 30th of a
        // 31-day month to the 2nd.
        now.add(Calendar.DATE, 3);
        return now.getTimeInMillis();
    }

    @Override
    public long getTomorrowMillis() {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        // Same steps as getInThreeDaysMillis, with one day instead of three.
        now.add(Calendar.DATE, 1);
        return now.getTimeInMillis();
    }

    @Override
    public Date parseDate(String dateString) {
        // 'T' and 'Z' are literal text, so only seconds-precision strings ending in Z parse;
        // fractional seconds or a numeric offset fail.
        SimpleDateFormat format = new SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.getDefault()
        );
        // The literal Z carries no zone, so UTC is set explicitly.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date parse;
        try {
            parse = format.parse(dateString);
        } catch (ParseException e) {
            // The ParseException leaves unchecked, so bad input throws instead of returning null.
            throw rethrow(e);
        }
        return parse;
    }

    @Override
    public Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Zeroing milliseconds makes calendars from times within the same second compare equal.
        calendar.clear(Calendar.MILLISECOND);
        return calendar;
    }

    @Override
    public int daysBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();
        // convert truncates toward zero: 47 hours gives 1, a 23-hour daylight-saving day gives 0,
        // and an end before the start gives a negative count.
        return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
