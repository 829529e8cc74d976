/*
 * Keeps a count in the default shared preferences of how often the vehicle assignment tooltip was
 * presented. start adds one to the stored count, and getRemaining returns it, or 0 if nothing is
 * stored.
 */
package app.tooltip2

import android.content.Context
import app.platform.PreferencesCleaner
import app.session3.SessionTimer

class VehicleTooltipCounter(val context: Context) : SessionTimer {
    override fun start()
    {
        val preferences = PreferencesCleaner.instance.getDefaultPreferences(context)
        PreferencesCleaner.instance.putPreference(preferences, "vehicle_assignment_tooltip_times_presented", preferences.getInt("vehicle_assignment_tooltip_times_presented", 0)+1)
    }

    override fun getRemaining(): Int
    {
        return PreferencesCleaner.instance.getDefaultPreferences(context).getInt("vehicle_assignment_tooltip_times_presented", 0)
    }
}
