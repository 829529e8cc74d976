/*
 * Decides, on each requestLocationPermission call, whether to show a sheet asking for fine
 * location or a sheet that leads to the app settings. It also routes permission results by request
 * code to separate foreground and background handlers. Progress is kept in locationStore, which is
 * updated before and after each sheet or request so a later call can see what was already asked.
 * permissionChecker answers what is granted. A granted fine request leads straight into the
 * background request, and denials end in a shared denied state that onStop clears.
 */
package com.telmera.fsdapp.ui.locationpermission.fragment

import android.Manifest
import android.os.Build
import android.view.View
import app.platform.IntentHelper
import com.telmera.fsdapp.R
import com.telmera.fsdapp.ui.locationpermission.model.LocationPermissionBottomSheetData

/**
 * Location permission flow for Android 10 (API 29) and newer: requests fine location first, then background
 * location, and offers the app settings when the permission has to be changed there.
 */
class Android10PlusLocationPermissionHelperFragment : LocationPermissionHelperFragment() {

    /**
     * Request codes other than these two are ignored.
     */
    override fun onLocationPermissionResult(requestCode: Int, grantResults: IntArray) {
        // 4324: fine location request, 4325: background location request
        when (requestCode) {
            4324 -> handleForegroundPermissionResult(grantResults)
            4325 -> handleBackgroundPermissionResult(grantResults)
        }
    }

    override fun requestLocationPermission() {
        // Nothing is shown while background location is held or the store reports a request in
        // progress.
        if (permissionChecker.hasBackgroundLocationPermission() || locationStore.isRequestInProgress()) return

        // Once fine location is granted or was already asked for, only the settings sheet is
        // offered, so the allow sheet appears only on a first attempt.
        if (permissionChecker.hasFineLocationPermission() || locationStore.wasFineLocationRequested()) {
            showSettingsDialogIfNeeded()
        } else {
            showAllowLocationDialog()
        }
    }

    private fun handleForegroundPermissionResult(grantResults: IntArray) {
        if (permissionChecker.areAllGranted(grantResults)) {
            locationStore.onFineLocationGranted()
            onLocationPermissionGranted()
        } else {
            showPermissionDeniedState()
        }
    }

    private fun onLocationPermissionGranted() {
        // The store is marked before the background request. The clear and finish calls run as
        // soon as requestBackgroundLocationPermission returns, and the background result arrives
        // later through onLocationPermissionResult.
        locationStore.onBackgroundRequestStarted()
        requestBackgroundLocationPermission()
        locationStore.clearRequestedFlag()
        locationStore.finishFlow()
    }

    private fun handleBackgroundPermissionResult(grantResults: IntArray) {
        // Only API 29 exactly takes the rationale-based branch. API 30 and newer rely on the
        // store's record of whether background location was requested.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            handleBackgroundPermissionAndroid10(grantResults)
        } else {
            handleBackgroundPermissionDefault(grantResults)
        }
    }

    private fun handleBackgroundPermissionAndroid10(grantResults: IntArray) {
        if (permissionChecker.areAllGranted(grantResults)) return

        // With the fragment detached there is no activity to query, so the denial is dropped
        // without marking the denied state.
        val activity = activity ?: return
        val shouldShowRationale = permissionChecker.shouldShowPermissionRationale(
            activity,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        )

        // A denial that still allows a rationale leaves state untouched, and only a denial without
        // one is recorded.
        if (!shouldShowRationale) {
            showPermissionDeniedState()
        }
    }

    private fun handleBackgroundPermissionDefault(grantResults: IntArray) {
        if (permissionChecker.areAllGranted(grantResults)) return

        // A refusal counts only when the store says background location was requested; otherwise
        // it is ignored.
        if (locationStore.wasBackgroundLocationRequested()) {
            showPermissionDeniedState()
        }
    }

    private fun onBackgroundPermissionRequested() {
        locationStore.clearRequestedFlag()
        locationStore.finishFlow()
    }

    private fun showPermissionDeniedState() {
        locationStore.onPermissionDenied()
        locationStore.markPermissionDenied()
    }

    private fun showAllowLocationDialog() {
        // The store's fine-request status is passed to shouldShowRationale as the request code.
        // When that returns false, no sheet appears and nothing is recorded.
        val requestCode = locationStore.fineRequestStatus()

        if (shouldShowRationale(requestCode)) {
            val data = createAllowLocationSheetData()
            // The first callback requests fine location, and the second records in the store that
            // the request was sent.
            showRequestSheet(
                requestCode,
                data,
                { requestFineLocationPermission() },
                { onFinePermissionRequested() },
            )
        }
    }

    private fun onFinePermissionRequested() {
        locationStore.onFineRequestSent()
        locationStore.clearFineFlag()
    }

    /**
     * No negative label is given, so the data class default applies.
     */
    private fun createAllowLocationSheetData() = LocationPermissionBottomSheetData(
        headerText = R.string.allow_location_access_header,
        bodyText = R.string.android_10_11_location_permission_message,
        positiveButtonLabel = R.string.allow,
    )

    private fun showSettingsDialogIfNeeded() {
        if (shouldShowRationale(locationStore.backgroundRequestStatus())) {
            showSettingsDialog()
        }
    }

    private fun showSettingsDialog() {
        val data = LocationPermissionBottomSheetData(
            headerText = R.string.update_location_settings_header,
            bodyText = R.string.android_10_11_location_permission_message,
            positiveButtonLabel = R.string.update_settings,
            negativeButtonLabel = R.string.no_thanks,
        )
        // The background request is marked as started before the sheet shows, whichever button is
        // chosen afterwards.
        locationStore.onBackgroundRequestStarted()
        showBottomSheet(
            data,
            { openLocationPermissionSettings() },
            { onBackgroundPermissionRequested() },
        )
    }

    private fun openLocationPermissionSettings() {
        // Without an activity nothing happens: the flow is not finished and the sheet stays open.
        val activity = activity ?: return
        locationStore.finishFlow()
        dismissBottomSheet()
        IntentHelper.openAppSettings(activity)
    }

    override fun onStop() {
        super.onStop()
        // The denied flag is cleared on every stop, so it lasts only until the fragment next
        // stops.
        locationStore.clearPermissionDeniedFlag()
    }

    private val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views are dropped once the view hierarchy is destroyed.
        clearViewCache()
    }
}
