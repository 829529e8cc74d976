package app.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's date texts: one ISO 8601 form in UTC, "2024-03-05T14:30:00Z", for what goes to the
 * server, the work inputs, the database and the preferences. DateHelper.parseDate reads the same
 * form back, so the two must keep the same pattern. Days are the device's local days.
 */
object DateFormatter {
    private const val ISO_8601 = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    // A new formatter per call: SimpleDateFormat is not thread-safe.
    private fun iso8601() = SimpleDateFormat(ISO_8601, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmStatic
    fun format(date: Date): String = iso8601().format(date)

    @JvmStatic
    fun formatDate(dateValue: Date): String = format(dateValue)

    @JvmStatic
    fun formatForDatabase(date: Date): String = format(date)

    @JvmStatic
    fun formatDateToISO8601(date: Date): String = format(date)

    /**
     * The date back from its text; null when the text is empty or in another form.
     */
    @JvmStatic
    fun parseDate(dateText: String): Date? =
        try {
            iso8601().parse(dateText)
        } catch (e: ParseException) {
            null
        }

    /**
     * The day of the date, as its first instant: dates of one local day give equal Dates.
     */
    @JvmStatic
    fun parseDate(date: Date): Date = startOfDay(date)

    @JvmStatic
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    @JvmStatic
    fun endOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }.time

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
