/*
 * Base activity that ties the status bar and a one-time offline dialog to connectivity changes. On
 * resume it registers itself with the injected ConnectivityObserver and starts it, and on pause it
 * stops it. An offline event tints the status bar and shows a full-screen OfflineDialogFragment.
 * The dialog is skipped once the "offline_notification_seen" preference is true or while a dialog
 * is already tracked. Dismissal sets that flag, and clearOfflineNotificationSeen resets it. It
 * also offers snackbar and click-logging helpers for subclasses.
 */
package com.telmera.fsdapp.ui

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import analytics.Analytics
import app.analytics3.EventType
import app.contacts.ui.ContactIndexListener
import mb.ConnectivityObserver
import app.network.NetworkStateListener
import app.platform.PreferencesCleaner
import app.platform.StatusBarStyler
import com.google.android.material.snackbar.Snackbar
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.common.offline.OfflineDialogFragment
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity(), NetworkStateListener, ContactIndexListener {

    /**
     * Koin resolves this lazily on first access, which happens in onResume.
     */
    private val connectivityMonitor by inject<ConnectivityObserver>()
    protected val analyticsTracker by inject<Analytics>()

    // The same tracker under the name the contact and technician lists use.
    protected fun getAnalytics(): Analytics = analyticsTracker

    protected fun getStatusBarColorRes() = R.color.colorPrimaryDark
    private fun getOfflineStatusBarColor() = R.color.offline_status_bar_color

    override fun showOfflineIndicator() {
        applyStatusBarColor(getOfflineStatusBarColor())
        // The null check keeps repeated offline events from stacking a second dialog before the
        // first is dismissed.
        if (isOfflineNotificationSeen().not() && offlineDialogFragment == null) {
            showOfflineDialog()
        }
    }

    override fun applyDefaultStatusBar() {
        applyStatusBarColor(getStatusBarColorRes())
    }

    /**
     * Here the index is treated as a string resource id and shown as a snackbar.
     */
    override fun onIndexSelected(index: Int) {
        showSnackbar(index)
    }

    protected fun logClickEvent(res: Int) {
        // The resource is resolved to text first, so the logged label follows the current locale.
        analyticsTracker.logEvent(EventType.CLICK, getString(res))
    }

    protected fun applyStatusBarColor(@ColorRes colorRes: Int) {
        StatusBarStyler.instance.applyStatusBarColor(window, this, colorRes)
    }

    private fun showOfflineDialog() {
        offlineDialogFragment = OfflineDialogFragment.newInstance().apply {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        }
        offlineDialogFragment?.show(
            supportFragmentManager,
            "offline_dialog_fragment"
        )
    }

    protected fun showSnackbar(
        stringIndex: Int
    ) {
        // The snackbar is anchored to the first child of the content view. Before setContentView
        // there is no child, and Snackbar.make cannot find a parent.
        Snackbar.make(
            findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0),
            getString(stringIndex),
            Snackbar.LENGTH_LONG
        )
            .setActionTextColor(ContextCompat.getColor(this, R.color.white))
            .setAction(
                resources.getString(R.string.OK)
            ) { /* no-op */ }
            .show()
    }

    companion object {}

    override fun onPause() {
        // Stopping here means no offline events arrive while the activity is in the background.
        connectivityMonitor.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        connectivityMonitor.apply {
            // The listener is added before start, so the first state report reaches this activity.
            addListener(this@BaseActivity)
            start()
        }
    }

    /**
     * This is non-null only while a dialog is shown and not yet dismissed.
     */
    private var offlineDialogFragment: OfflineDialogFragment? = null
    private fun isOfflineNotificationSeen(): Boolean {
        return PreferencesCleaner.instance.getDefaultPreferences(this)
            .getBoolean("offline_notification_seen", false)
    }

    override fun onOfflineDialogDismissed() {
        PreferencesCleaner.instance.putPreference(
            PreferencesCleaner.instance.getDefaultPreferences(this),
            "offline_notification_seen",
            true
        )
        // This clears the guard, but the flag is now true, so no further dialog appears until
        // clearOfflineNotificationSeen runs.
        offlineDialogFragment = null
    }

    fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Resetting the flag lets the next offline event show the dialog again.
     */
    fun clearOfflineNotificationSeen() {
        PreferencesCleaner.instance.putPreference(
            PreferencesCleaner.instance.getDefaultPreferences(this),
            "offline_notification_seen",
            false
        )
    }
}
