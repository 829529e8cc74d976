/*
 * Tracks the job status tooltip for SessionClock by keeping a date string and a shown-count in the
 * default preferences. Dates are written with DateFormatter and read back with the injected
 * DateHelper, so the two must agree on the format.
 */
package app.tooltip2

import android.content.Context
import app.common.DateFormatter
import app.common2.DateHelper
import app.platform.PreferencesCleaner
import app.platform.get
import app.session3.SessionClock
import java.util.Date

class JobStatusTooltipPrefs(private val context: Context, private val dateUtils: DateHelper) : SessionClock {

	override fun getExpiry() = dateFromString( defaultPreferences.get<String>(keyDatePresented) )

	override fun setExpiry(date: Date) {
		PreferencesCleaner.instance.putPreference(defaultPreferences, keyDatePresented, date.dateToString())
	}

	override fun getTimeout() = defaultPreferences.get<Int>(keyTimesPresented, defaultValue = 0)

	override fun refresh() {
		// The store is fetched once for both the read and the write, and the stored count, or 0,
		// is written back plus one.
		with(defaultPreferences) { PreferencesCleaner.instance.putPreference(this, keyTimesPresented, get<Int>(keyTimesPresented, defaultValue = 0) + 1) }
	}

	private fun Date.dateToString() = DateFormatter.formatDate(dateValue = this)

	/**
	 * An empty string maps to null rather than being parsed.
	 */
	private fun dateFromString(dateAsString: String) = if (dateAsString.isNotEmpty()) dateUtils.parseDate(dateAsString) else null

	/**
	 * Fetched again on every access rather than cached.
	 */
	private val defaultPreferences get() = PreferencesCleaner.instance.getDefaultPreferences(context)

	companion object {
		private const val keyDatePresented ="job_status_tooltip_date_presented"
		private const val keyTimesPresented ="job_status_tooltip_times_presented"
	}
}
