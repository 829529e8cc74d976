/*
 * Runs the main screen: a side drawer with a custom header view and menu, plus one fragment
 * container, all driven by an injected presenter. The activity passes user actions to the
 * presenter, and the presenter calls back through the MainView methods. onCreate attaches and
 * initializes the presenter, builds the drawer, shows any error passed in the launching intent,
 * then binds the view. While the activity is started, two local broadcast receivers ask the
 * presenter to refresh state, menu or vehicle info. Fragments are found by the tags "MainFragment"
 * and "RsaFragment"; alertDialog keeps the latest dialog created here so onPause can dismiss it.
 */
package com.telmera.fsdapp.ui.main.activity

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.telmera.fsdapp.R
import app.dialog.DialogParams
import app.dialog.createDialog
import com.telmera.fsdapp.domain.userInfo.model.UserInfo
import app.platform.IntentHelper
import ti.MainContract as MainPresenter
import main.MainView
import com.telmera.fsdapp.presentation.main.contract.TooltipView
import com.telmera.fsdapp.ui.BaseActivity
import com.telmera.fsdapp.ui.call.fragment.MultiTypeCallDialogFragment
import app.ui.DrawerListenerAdapter
import com.telmera.fsdapp.ui.main.fragment.MainFragment
import com.telmera.fsdapp.ui.main.listener.OnBackPressedListener
import com.telmera.fsdapp.ui.main.view.NavigationHeaderView
import com.telmera.fsdapp.ui.main.view.NavigationHeaderView.ObdaBexState
import com.telmera.fsdapp.ui.model.ContactMethodUiModel
import com.telmera.fsdapp.ui.model.RsaInfoUiModel
import com.telmera.fsdapp.ui.model.ObdaBexInfoUiModel
import com.telmera.fsdapp.ui.rsa.fragment.RsaFragment
import com.telmera.fsdapp.ui.obdaBex.activity.VehicleListActivity
import com.telmera.fsdapp.web.openUrl
import kotlinx.android.synthetic.main.main_activity.*
import org.koin.android.ext.android.inject

/**
 * Acts as the MainView the presenter drives and as the listener for drawer menu selections.
 */
class MainActivity :
    BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener,
    MainView,
    u2.b {

    companion object {

        /**
         * Launches with no extras, so showErrorFromIntent creates no dialog.
         */
        fun start(context: Context) = IntentHelper.launchActivity(context, MainActivity::class.java)

        /**
         * errorRes must be a string resource id, because showErrorFromIntent passes it to
         * getString.
         */
        fun startWithError(context: Context, errorRes: Int) {
            val extras = Bundle()
            extras.putInt("errorMessage", errorRes)
            IntentHelper.launchActivity(context, MainActivity::class.java, extras)
        }
    }

    /**
     * Koin resolves this lazily on first access, which happens in init() during onCreate.
     */
    private val presenter: MainPresenter by inject()
    /**
     * Fires on "FEATURE_TOGGLES_UPDATED" while the activity is between onStart and onStop.
     */
    private val featureToggleReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.refreshState()
            presenter.refreshMenu()
        }
    }

    /**
     * Fires on "VEHICLE_ASSIGNMENT_INFO_UPDATED" and asks only for vehicle info to be reloaded.
     */
    private val obdaBexReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            presenter.refreshObdaBex()
        }
    }

    /**
     * Assigned in setupNavigationHeader during onCreate; any MainView callback touching it before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var navHeader: NavigationHeaderView
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        // init needs the inflated layout for the drawer and menu; bindView is called last, after
        // any intent error dialog is built.
        init()
        showErrorFromIntent()
        attachPresenter()
    }

    override fun onDestroy() {
        // Tears the presenter down before the activity's own destruction.
        presenter.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Dialogs built here set a dismissCallback that either clears this reference or restores
        // the content, so dismissing on pause leaves consistent state.
        alertDialog?.dismiss()
        // Restores the container so the activity does not come back stuck on the progress bar.
        showContent()
        // Pairs with u2.a.s(this) in onResume.
        u2.a.x()
    }

    override fun onResume() {
        super.onResume()
        u2.a.s(this)
    }

    override fun onStart() {
        super.onStart()
        checkPlayServices()
        // Receivers are registered here and removed in onStop, so broadcasts sent while stopped
        // are missed; the refreshState call right after catches up on them.
        registerReceivers()
        presenter.refreshState()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceivers()
    }

    /**
     * The first match wins: an open drawer is closed; otherwise any visible fragment implementing
     * OnBackPressedListener may consume the press. any stops at the first fragment that returns
     * true, and then My Jobs is re-checked in the menu.
     */
    override fun onBackPressed() {
        when {
            isDrawerOpen() -> closeDrawer()
            supportFragmentManager.fragments.any {
                it != null && it.isVisible && it is OnBackPressedListener && it.onBackPressed()
            } -> {
                navView.setCheckedItem(R.id.menu_myjobs)
            }
            else -> super.onBackPressed()
        }
    }

    override fun getActivity(): Activity = this

    private fun setupNavigation() {
        setupNavigationHeader()
        lockDrawer()
        setupDrawerListener()
        checkMenuItem(R.id.menu_myjobs)
    }

    /**
     * Example: with one back stack entry (an RsaFragment from addFragment), that entry is popped
     * and the main fragment shows again. With zero or several entries, an attached MainFragment is
     * left alone. Otherwise a found but detached instance is reused, or a new one is created, and
     * it replaces the container without a back stack entry.
     */
    override fun handleBackNavigation() {
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        if (backStackEntryCount == 1) {
            supportFragmentManager.popBackStack()
            return
        }
        val existingMainFragment = supportFragmentManager.findFragmentByTag("MainFragment")
        if (existingMainFragment?.isAdded == true) {
            return
        }
        val mainFragment = existingMainFragment ?: MainFragment()
        replaceFragment(mainFragment, "MainFragment")
    }

    override fun showMainScreen() {
        handleBackNavigation()
    }

    override fun refreshData() {
        clearOfflineNotificationSeen()
    }

    /**
     * Returns true for every id, including ones not listed, so the tapped item is always shown as
     * selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_help -> openHelpCenter()
            R.id.menu_logout -> onLogoutClicked()
            R.id.menu_myjobs -> onMyJobsClicked()
            R.id.menu_privacy_policy -> onPrivacyPolicyClicked()
            R.id.menu_feedback -> onFeedbackClicked()
            R.id.menu_rsa -> onRsaClicked()
        }
        return true
    }

    override fun updateMainFragment(visibility: Int) {
        // Requires a fragment tagged "MainFragment" that implements TooltipView; if it is missing
        // or of another type, the cast throws.
        val mainFragment = supportFragmentManager.findFragmentByTag("MainFragment") as TooltipView
        mainFragment.updateTooltip(visibility)
    }

    override fun closeDrawer() {
        drawerLayout?.closeDrawer(Gravity.START)
    }

    override fun openPrivacyPolicy() {
        openUrl(this, R.string.privacy_policy_url)
    }

    override fun showVersionInfo() = setVersionInfo()

    /**
     * The debug label is appended after the versionName with a space, via setVersionInfo.
     */
    override fun showDebugVersion() = setVersionInfo(getString(R.string.version_debug_label))

    override fun openHelpCenterUrl() {
        openUrl(this, R.string.help_center_url)
    }

    override fun showFeedbackToast() {
        val message = getString(R.string.event_feedback)
        u2.a.h(message)
    }

    /**
     * The contact methods go to the dialog through its factory; it is shown under the tag
     * "CallDialogFragment".
     */
    override fun showCallDialog(contactMethods: ArrayList<ContactMethodUiModel>) {
        val fragment = MultiTypeCallDialogFragment.newInstance(contactMethods)
        fragment.show(supportFragmentManager, "CallDialogFragment")
    }

    override fun resetNavHeader() {
        navHeader.resetObdaBex()
    }

    override fun showRsaMenu() {
        // RSA visibility and checkability of top_group change together; the last argument makes
        // the group's items exclusively checkable.
        navView.menu.setGroupCheckable(R.id.top_group, true, true)
        navView.menu.findItem(R.id.menu_rsa).isVisible = true
    }

    override fun hideRsaMenu() {
        navView.menu.setGroupCheckable(R.id.top_group, false, true)
        navView.menu.findItem(R.id.menu_rsa).isVisible = false
    }

    override fun clearUserHeader() {
        navHeader.showNoVehicleState()
    }

    override fun showOfflineLogoutDialog() {
        // The dismiss callback clears the reference so onPause does not dismiss a dialog that is
        // already gone.
        alertDialog = createDialog(
            this,
            DialogParams(
                title = R.string.offline_logout_title,
                message = getString(R.string.offline_logout_message),
                positiveButtonText = R.string.OK,
                dismissCallback = {
                    alertDialog = null
                }
            )
        )
        alertDialog?.show()
    }

    override fun cancelNotifications() {
        val notificationManager =
            ContextCompat.getSystemService(
                this,
                NotificationManager::class.java
            ) as NotificationManager
        // Clears every notification this app has posted, not just ones from this screen.
        notificationManager.cancelAll()
    }

    override fun showLogoutConfirmation() {
        // Only the positive button confirms the logout; cancel and any other dismissal go through
        // dismissCallback, which restores the content view.
        alertDialog = createDialog(
            this,
            DialogParams(
                title = R.string.still_uploading_logout_dialog_title,
                message = getString(R.string.still_uploading_logout_dialog_message),
                positiveButtonText = R.string.log_out,
                positiveCallback = {
                    presenter.onLogoutConfirmed()
                },
                negativeButtonText = R.string.cancel,
                dismissCallback = {
                    showContent()
                }
            )
        )
        alertDialog?.show()
    }

    override fun showLogoutError() {
        val snackBar = Snackbar.make(
            requireViewById<View>(android.R.id.content),
            R.string.logout_error_message,
            Snackbar.LENGTH_LONG
        )
        snackBar.setTextColor(ContextCompat.getColor(this, R.color.white))
        snackBar.setActionTextColor(ContextCompat.getColor(this, R.color.white))
        // The empty action body still gives an OK button, and tapping it dismisses the snackbar.
        snackBar.setAction(R.string.OK) { }
        snackBar.show()
    }

    override fun showUserInfo(userInfo: UserInfo?) {
        // A null userInfo leaves the header as it was instead of clearing it.
        userInfo?.let { navHeader.setUserInfo(userInfo) }
    }

    override fun showObdaBex(model: ObdaBexInfoUiModel) {
        navHeader.showVehicleAssigned(model)
    }

    override fun showRsaInfo(rsaInfoUiModel: RsaInfoUiModel?) {
        // A null model is ignored and no fragment is shown.
        if (rsaInfoUiModel == null) return
        val existingRsaFragment = supportFragmentManager.findFragmentByTag("RsaFragment")
        // An RsaFragment already attached is told to reload rather than stacked a second time.
        if (existingRsaFragment?.isAdded == true) {
            (existingRsaFragment as RsaFragment).loadData()
            return
        }
        val rsaFragment = existingRsaFragment ?: RsaFragment.newInstance(rsaInfoUiModel)
        // It is added above the main fragment with a back stack entry, so handleBackNavigation
        // pops it when it is the only entry.
        addFragment(rsaFragment, "RsaFragment")
    }

    /**
     * showContent and showProgress are opposites: exactly one of the progress bar and the
     * container is visible after either call.
     */
    override fun showContent() {
        progressBar.visibility = View.GONE
        fragmentContainer.visibility = View.VISIBLE
    }

    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
        fragmentContainer.visibility = View.GONE
    }

    fun getDrawer(): DrawerLayout = drawerLayout

    private fun init() {
        // attachView comes before initialize, so the presenter already holds the view when
        // initialize runs.
        presenter.attachView(this)
        initPresenter()
        setupNavigation()
        styleMenuItems()
    }

    private fun initPresenter() {
        presenter.initialize()
    }

    private fun checkPlayServices() {
        val error = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // 0 is ConnectionResult.SUCCESS; any other code offers Google's error dialog, with request
        // code 1.
        if (error != 0) {
            val errorDialog: Dialog? =
                GoogleApiAvailability.getInstance().getErrorDialog(this, error, 1)
            // getErrorDialog returns null for errors the user cannot resolve, so nothing is shown
            // then.
            errorDialog?.show()
        }
    }

    private fun isDrawerOpen() = drawerLayout.isDrawerOpen(Gravity.START)

    private fun openHelpCenter() {
        logClickEvent(R.string.event_help_center)
        presenter.onHelpCenterClicked()
    }

    private fun onMyJobsClicked() {
        logClickEvent(R.string.event_my_jobs_sidemenu)
        // My Jobs does not change fragments here; it only asks the presenter to refresh the
        // vehicle state.
        presenter.refreshObdaBexState()
    }

    private fun onPrivacyPolicyClicked() {
        logClickEvent(R.string.event_privacy_policy_click)
        presenter.trackPrivacyPolicy()
    }

    private fun onLogoutClicked() {
        logClickEvent(R.string.event_clicked_logout)
        presenter.onLogoutClicked()
    }

    private fun onFeedbackClicked() {
        logClickEvent(R.string.event_feedback)
        presenter.onFeedbackClicked()
    }

    private fun onRsaClicked() {
        logClickEvent(R.string.event_rsa_menu_item)
        presenter.onRsaClicked()
    }

    private fun openVehicleList() = VehicleListActivity.start(this)

    /**
     * The suffix goes after versionName and a space in the version_info string; if the package
     * lookup fails, the label is hidden but keeps its layout space.
     */
    private fun setVersionInfo(appVersion: String = "") = try {
        val info = packageManager.getPackageInfo(packageName, 0)
        versionInfo.text = getString(R.string.version_info, "${info.versionName} $appVersion")
    } catch (e: PackageManager.NameNotFoundException) {
        versionInfo.visibility = View.INVISIBLE
    }

    private fun registerReceivers() {
        // LocalBroadcastManager delivers only intents sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            featureToggleReceiver,
            IntentFilter("FEATURE_TOGGLES_UPDATED")
        )
        LocalBroadcastManager.getInstance(this).registerReceiver(
            obdaBexReceiver,
            IntentFilter("VEHICLE_ASSIGNMENT_INFO_UPDATED")
        )
    }

    private fun unregisterReceivers() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(featureToggleReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(obdaBexReceiver)
    }

    private fun styleMenuItems() {
        styleMenuItem(R.id.menu_help)
        styleMenuItem(R.id.menu_privacy_policy)
        styleMenuItem(R.id.menu_feedback)
    }

    private fun styleMenuItem(resId: Int) {
        val item = navView.menu.findItem(resId)
        // The span covers the whole title from 0 to its length, with no span flags.
        val title = SpannableString(item.title)
        val appearanceSpan =
            TextAppearanceSpan(this, R.style.body_small_text_style_interactive_reg)
        title.setSpan(appearanceSpan, 0, title.length, 0)
        item.title = title
    }

    private fun setupDrawerListener() {
        // Each time the drawer finishes opening, two presenter calls run in this order.
        drawerLayout.addDrawerListener(object : DrawerListenerAdapter() {
            override fun onDrawerOpened(drawerView: View) {
                presenter.onDrawerOpened()
                presenter.trackDrawerOpened()
            }
        })
    }

    private fun lockDrawer() {
        // While locked closed, a swipe cannot open the drawer, so it opens only from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Only the two listed states map to an event; other states return null, so logStateEvent logs
     * nothing for them.
     */
    private fun getVehicleMenuTitleRes(state: ObdaBexState): Int? =
        when (state) {
            ObdaBexState.VEHICLE_ASSIGNED -> R.string.event_unassign_vehicle_hamburger_menu
            ObdaBexState.NO_VEHICLE -> R.string.event_assign_vehicle_hamburger_menu
            else -> null
        }

    private fun setupNavigationHeader() {
        navView.setNavigationItemSelectedListener(this)
        // A null tint list keeps the menu icons in their own colors.
        navView.itemIconTintList = null
        navHeader = NavigationHeaderView(this)
        // Logs an event for the current header state, opens the vehicle list and closes the
        // drawer, in that order.
        navHeader.obdaBexButtonClickListener = { state ->
            logStateEvent(state)
            openVehicleList()
            closeDrawer()
        }
        navView.addHeaderView(navHeader)
    }

    private fun logStateEvent(obdaBexState: ObdaBexState) {
        getVehicleMenuTitleRes(obdaBexState)?.let { logClickEvent(it) }
    }

    private fun checkMenuItem(resId: Int) {
        navView?.setCheckedItem(resId)
    }

    private fun attachPresenter() {
        presenter.bindView(this)
    }

    private fun addFragment(fragment: Fragment, tag: String) {
        // The back stack entry is named with the same tag as the fragment.
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun replaceFragment(fragment: Fragment, tag: String) {
        // No back stack entry is added, so Back does not undo this replacement.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).commit()
    }

    private fun showErrorFromIntent() {
        intent.extras?.let {
            // The extra is read as an Int string resource id; without it no dialog is built.
            if (it.get("errorMessage") != null) {
                val error = it.get("errorMessage") as Int
                alertDialog = createDialog(
                    this,
                    DialogParams(
                        message = getString(error),
                        positiveButtonText = R.string.OK,
                        dismissCallback = {
                            alertDialog = null
                        }
                    )
                )
            }
        }

        alertDialog?.show()
    }
}
