/*
 * Counts how many times the job details tooltip has been shown, kept as an Int in the default
 * preferences and exposed through SessionCounter.
 */
package app.tooltip2

import android.content.Context
import app.platform.PreferencesCleaner
import app.platform.get
import app.session3.SessionCounter

class JobDetailsTooltipPrefs(private val context: Context) : SessionCounter {
	override fun getCount() = PreferencesCleaner.instance.getDefaultPreferences(context).get<Int>(keyTimesPresented, defaultValue = 0)

	/**
	 * Reads the stored count, using 0 when nothing is stored yet, and writes it back plus one, so
	 * the first touch stores 1.
	 */
	override fun touch() {
		with (PreferencesCleaner.instance) {
			val preferences = getDefaultPreferences(context)
			putPreference(preferences, keyTimesPresented, preferences.get<Int>(keyTimesPresented, defaultValue = 0) + 1)
		}
	}

	companion object {
		private const val keyTimesPresented = "job_details_fab_tooltip_times_presented"
	}
}
