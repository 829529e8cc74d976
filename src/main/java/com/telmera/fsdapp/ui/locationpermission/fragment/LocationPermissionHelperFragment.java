/*
 * Base fragment that asks for location permissions through a bottom sheet. showRequestSheet picks
 * the negative label from the request status. It then creates a
 * LocationPermissionBottomSheetFragment with the data as arguments, shows it, registers this
 * fragment as its listener and at once runs the on-requested callback. A positive click dismisses
 * the sheet and then runs the stored positive callback; permission results go to the subclass hook
 * onLocationPermissionResult. The tracker and the permission checker are resolved lazily from
 * Koin.
 */
package com.telmera.fsdapp.ui.locationpermission.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.data.location.model.LocationRequestStatus;
import com.telmera.fsdapp.ui.locationpermission.model.LocationPermissionBottomSheetData;

import app.location.tracking.LocationTracker;
import mb.PermissionUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LocationPermissionHelperFragment extends Fragment implements LocationPermissionBottomSheetFragment.Listener {
  public static final Companion companion = new Companion(null);
  public final Lazy locationStore$delegate;
  public final Lazy permissionChecker$delegate;
  public LocationPermissionBottomSheetFragment bottomSheet;
  /**
   * Set by showBottomSheet and run by onPositiveClicked; holds the action of the most recently
   * shown sheet.
   */
  public Function0<Unit> positiveCallback;
  public Map<Integer, View> _$_findViewCache;

  public abstract void onLocationPermissionResult(int requestCode, int[] grantResults);

  public abstract void requestLocationPermission();

  public LocationPermissionHelperFragment() {
    super();
    this._$_findViewCache = new LinkedHashMap<>();
    // SYNCHRONIZED makes each delegate resolve at most once, even if first read from several
    // threads; resolution happens on the first getter call, not here.
    LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
    this.permissionChecker$delegate = LazyKt.lazy(mode, new PermissionCheckerResolver(this, null, null));
    this.locationStore$delegate = LazyKt.lazy(mode, new LocationStoreResolver(this, null, null));
  }

  public final PermissionUtils getPermissionChecker() {
    return (PermissionUtils) this.permissionChecker$delegate.getValue();
  }

  public final LocationTracker getLocationStore() {
    return (LocationTracker) this.locationStore$delegate.getValue();
  }

  public final boolean shouldShowRationale(LocationRequestStatus status) {
    // Example: status ASKED_TWICE with a paused tracker gives true; DENIED gives false whatever
    // the tracker state.
    return status != LocationRequestStatus.DENIED && getLocationStore().isPaused();
  }

  public final void dismissBottomSheet() {
    LocationPermissionBottomSheetFragment locationPermissionBottomSheetFragment = this.bottomSheet;
    if (locationPermissionBottomSheetFragment != null) {
      locationPermissionBottomSheetFragment.dismiss();
    }
    // Cleared even when no sheet existed, so no dismissed sheet stays referenced.
    this.bottomSheet = null;
  }

  public final void createBottomSheet(LocationPermissionBottomSheetData bottomSheetData) {
    LocationPermissionBottomSheetFragment sheet = new LocationPermissionBottomSheetFragment();
    Bundle args = new Bundle();
    args.putParcelable("LocationPermissionBottomSheetFragmentData", bottomSheetData);
    sheet.setArguments(args);
    this.bottomSheet = sheet;
  }

  public final void showBottomSheet(LocationPermissionBottomSheetData bottomSheetData, Function0<Unit> positiveButtonCallback, Function0<Unit> onPermissionRequestedCallback) {
    this.positiveCallback = positiveButtonCallback;
    // With no fragment manager nothing is shown and the on-requested callback is not run, though
    // the positive callback is already stored.
    FragmentManager manager = getFragmentManager();
    if (manager != null) {
      createBottomSheet(bottomSheetData);
      LocationPermissionBottomSheetFragment locationPermissionBottomSheetFragment = this.bottomSheet;
      if (locationPermissionBottomSheetFragment != null) {
        locationPermissionBottomSheetFragment.show(manager, "LocationPermissionBottomSheetFragment");
      }
      LocationPermissionBottomSheetFragment locationPermissionBottomSheetFragment2 = this.bottomSheet;
      if (locationPermissionBottomSheetFragment2 != null) {
        // show() commits a transaction rather than building the view at once, so the listener is
        // in place before a button can be clicked.
        locationPermissionBottomSheetFragment2.setListener(this);
      }
      onPermissionRequestedCallback.invoke();
    }
  }

  public final void showRequestSheet(LocationRequestStatus requestStatus, LocationPermissionBottomSheetData bottomSheetData, Function0<Unit> positiveButtonCallback, Function0<Unit> onPermissionRequestedCallback) {
    // Example: ASKED_TWICE keeps no_thanks as the negative label; any other status replaces it
    // with notification_action_snooze_job_title. The data object is changed in place.
    bottomSheetData.setNegativeButtonLabel(requestStatus == LocationRequestStatus.ASKED_TWICE ? R.string.no_thanks : R.string.notification_action_snooze_job_title);
    showBottomSheet(bottomSheetData, positiveButtonCallback, onPermissionRequestedCallback);
  }

  public final void requestFineLocationPermission() {
    String[] permissions = {"android.permission.ACCESS_FINE_LOCATION"};
    requestPermissions(permissions, 4324);
  }

  public final void requestBackgroundLocationPermission() {
    String[] permissions = {"android.permission.ACCESS_BACKGROUND_LOCATION"};
    requestPermissions(permissions, 4325);
  }

  @Override
  public void onPositiveClicked() {
    // Dismissal comes first and clears bottomSheet, so a callback that shows a new sheet does not
    // have that new sheet dismissed by this click.
    dismissBottomSheet();
    Function0<Unit> it = this.positiveCallback;
    it.invoke();
  }

  @Override
  public void onNegativeClicked() {
    dismissBottomSheet();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Every result reaches the subclass hook; filtering by request code is left to the subclass.
    onLocationPermissionResult(requestCode, grantResults);
  }

  public void clearViewCache() {
    _$_findViewCache.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
