/*
 * Stores one long under a fixed key in the default shared preferences through PreferencesCleaner;
 * reading before anything has been stored returns -1.
 */
package app.technician

import android.content.Context
import app.platform.PreferencesCleaner

class TechnicianCheckPreference(private val context: Context) : TechnicianCheckDao {
    override var technicianCheck: Long
        get() {
            return PreferencesCleaner.instance.getDefaultPreferences(context).getLong(TECHNICIAN_PREF_TAG, PREF_DEFAULT)
        }
        set(value) {
            PreferencesCleaner.instance.putPreference(PreferencesCleaner.instance.getDefaultPreferences(context),
                    TECHNICIAN_PREF_TAG, value)
        }

        companion object {
            const val TECHNICIAN_PREF_TAG = "TECHNICIAN_CHECK_PREF"
            const val PREF_DEFAULT = -1L
        }
}
