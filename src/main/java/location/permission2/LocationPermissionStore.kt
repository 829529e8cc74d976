/*
 * Keeps location-permission request progress in the default shared preferences, and maps the
 * LocationTracker lifecycle calls onto four keys: a settings-visited flag, a next-check timestamp,
 * and fine and background request statuses. Statuses are stored as ints and read back through
 * LocationRequestStatus.getStatus; a missing key counts as NOT_ASKED. enable and resume move a
 * status forward one step per call, while stop, refresh and flush force DENIED or GRANTED. pause
 * and reset write a next-check time taken from DateHelper, and isPaused compares that time with
 * the current clock.
 */
package location.permission2

import android.content.Context
import com.telmera.fsdapp.data.location.model.LocationRequestStatus
import com.telmera.fsdapp.data.location.model.LocationRequestStatus.ASKED_ONCE
import com.telmera.fsdapp.data.location.model.LocationRequestStatus.ASKED_TWICE
import com.telmera.fsdapp.data.location.model.LocationRequestStatus.DENIED
import com.telmera.fsdapp.data.location.model.LocationRequestStatus.GRANTED
import com.telmera.fsdapp.data.location.model.LocationRequestStatus.NOT_ASKED
import app.common2.DateHelper
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.platform.PreferencesCleaner.instance as PreferenceHelper
import app.location.tracking.LocationTracker

class LocationPermissionStore(
    private val context: Context
) : LocationTracker, KoinComponent {

    /**
     * Resolved lazily through Koin when first read; only pause and reset use it.
     */
    val settings by inject<DateHelper>()

    override fun start() {
        // Clears the flag that isReady reads; disable sets it again.
        PreferenceHelper.putPreference(PreferenceHelper.getDefaultPreferences(context), GONE_TO_SETTINGS, false)
    }

    override fun stop() {
        setDenied(FINE_LOCATION_REQUESTED_STATUS)
    }

    override fun pause() {
        PreferenceHelper.putPreference(
            PreferenceHelper.getDefaultPreferences(context),
            NEXT_LOCATION_PERMISSION_CHECK_ALLOWED_TIME,
            settings.getTomorrowMillis()
        )
    }

    override fun resume() {
        // Background status: NOT_ASKED becomes ASKED_ONCE, GRANTED stays, and any other value
        // becomes DENIED, so the second call after NOT_ASKED already stores DENIED.
        val newStatus = when (getStatus()) {
            NOT_ASKED -> ASKED_ONCE.status
            GRANTED -> GRANTED.status
            else -> DENIED.status
        }
        PreferenceHelper.putPreference(
            PreferenceHelper.getDefaultPreferences(context),
            BACKGROUND_LOCATION_REQUESTED_STATUS,
            newStatus
        )
    }

    override fun getStatus(): LocationRequestStatus = getRequestStatus(BACKGROUND_LOCATION_REQUESTED_STATUS)

    override fun reset() {
        PreferenceHelper.putPreference(
            PreferenceHelper.getDefaultPreferences(context),
            NEXT_LOCATION_PERMISSION_CHECK_ALLOWED_TIME,
            settings.getInThreeDaysMillis()
        )
    }

    override fun refresh() {
        setDenied(BACKGROUND_LOCATION_REQUESTED_STATUS)
    }

    override fun isActive(): Boolean = isGranted(FINE_LOCATION_REQUESTED_STATUS)

    override fun enable() {
        // Fine status: NOT_ASKED goes to ASKED_ONCE and then to ASKED_TWICE. A third call from
        // ASKED_TWICE falls into else and stores DENIED. GRANTED is kept.
        val newStatus = when (getRequestStatus()) {
            NOT_ASKED -> ASKED_ONCE.status
            ASKED_ONCE -> ASKED_TWICE.status
            GRANTED -> GRANTED.status
            else -> DENIED.status
        }

        PreferenceHelper.putPreference(
            PreferenceHelper.getDefaultPreferences(context),
            FINE_LOCATION_REQUESTED_STATUS,
            newStatus
        )
    }

    override fun disable() {
        PreferenceHelper.putPreference(PreferenceHelper.getDefaultPreferences(context), GONE_TO_SETTINGS, true)
    }

    override fun flush() {
        setGranted(FINE_LOCATION_REQUESTED_STATUS)
    }

    // True once the stored next-check time has been reached (or none was stored).
    override fun isPaused(): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        val restrictedTime = PreferenceHelper.getDefaultPreferences(context)
            .getLong(NEXT_LOCATION_PERMISSION_CHECK_ALLOWED_TIME, -1L)

        // For example, once pause has stored a later time, this returns false until the clock
        // reaches that time.
        return currentTime >= restrictedTime
    }

    override fun getRequestStatus(): LocationRequestStatus = getRequestStatus(FINE_LOCATION_REQUESTED_STATUS)

    override fun isEnabled(): Boolean {
        // Only an explicit DENIED counts, so NOT_ASKED and the ASKED states give false.
        return isDenied(FINE_LOCATION_REQUESTED_STATUS) || isDenied(BACKGROUND_LOCATION_REQUESTED_STATUS)
    }

    override fun isReady(): Boolean =
        PreferenceHelper.getDefaultPreferences(context).getBoolean(GONE_TO_SETTINGS, false)

    fun getRequestStatus(preferenceName: String): LocationRequestStatus {
        // A missing key reads as NOT_ASKED's int, so a fresh install starts at NOT_ASKED for both
        // statuses.
        val status = PreferenceHelper.getDefaultPreferences(context).getInt(preferenceName, NOT_ASKED.status)
        return LocationRequestStatus.getStatus(status)
    }

    fun isDenied(preferenceName: String): Boolean = getRequestStatus(preferenceName) == DENIED

    fun isGranted(preferenceName: String): Boolean = getRequestStatus(preferenceName) == GRANTED

    /**
     * Overwrites whatever status is stored, with no check of the current step.
     */
    fun setDenied(preferenceName: String) {
        PreferenceHelper.putPreference(PreferenceHelper.getDefaultPreferences(context), preferenceName, DENIED.status)
    }

    fun setGranted(preferenceName: String) {
        PreferenceHelper.putPreference(PreferenceHelper.getDefaultPreferences(context), preferenceName, GRANTED.status)
    }

    companion object {
        /**
         * These key strings address values already saved in the default preferences, so renaming
         * one makes earlier values unreadable.
         */
        private const val GONE_TO_SETTINGS = "gone_to_settings"
        private const val NEXT_LOCATION_PERMISSION_CHECK_ALLOWED_TIME = "next_location_permission_check_allowed_time"
        private const val FINE_LOCATION_REQUESTED_STATUS = "fine_location_requested_status"
        private const val BACKGROUND_LOCATION_REQUESTED_STATUS = "background_location_requested_status"
    }
}
