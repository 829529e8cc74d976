package app.common2;

import java.util.Calendar;
import java.util.Date;

/**
 * Clock, time zone, formatting and day arithmetic behind one interface. getTomorrowMillis and
 * getInThreeDaysMillis give the current time with hour and minute set to 0, one and three days on.
 */
public interface DateHelper {
    String getTimeZoneId();

    long getInThreeDaysMillis();

    long getTomorrowMillis();

    String formatDate(Date date);

    String formatTime(Date date);

    String formatDisplayDate(Date date);

    String formatMonthYear(Date date);

    String formatDateRange(Date date, Date date2);

    String formatIsoDate(Date date);

    int daysBetween(Date date, Date date2);

    Date parseDate(String date);

    Calendar toCalendar(Date date);

    boolean isSameDay(Date date, Date date2);
}
