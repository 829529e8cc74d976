/*
 * Shows a fine-location sheet only when fine location is not yet granted and shouldShowRationale
 * accepts the tracker's request status. The sheet's positive button runs FineLocationRequestRef,
 * which requests fine location. Showing the sheet runs FinePermissionRequestedRef, which pauses
 * and then enables the tracker. A result under this request code with any permission not granted
 * stops the tracker.
 */
package com.telmera.fsdapp.ui.locationpermission.fragment;

import android.view.View;

import com.telmera.fsdapp.R;
import com.telmera.fsdapp.data.location.model.LocationRequestStatus;
import com.telmera.fsdapp.ui.locationpermission.model.LocationPermissionBottomSheetData;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Android9LocationPermissionHelperFragment extends LocationPermissionHelperFragment {
  /**
   * Matches the code that requestFineLocationPermission passes to requestPermissions, so results
   * from other requests, such as the background one, are ignored.
   */
  private static final int FINE_LOCATION_REQ_CODE = 4324;

  public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

  @Override
  public void requestLocationPermission() {
    if (getPermissionChecker().hasFineLocationPermission()) {
      return;
    }
    LocationRequestStatus status = getLocationStore().getRequestStatus();
    if (shouldShowRationale(status)) {
      showPermissionSheet(status);
    }
  }

  @Override
  public void onLocationPermissionResult(int requestCode, int[] grantResults) {
    if (requestCode != FINE_LOCATION_REQ_CODE) {
      return;
    }
    if (!getPermissionChecker().allGranted(grantResults)) {
      onLocationPermissionDenied();
    }
  }

  public final void onFinePermissionRequested() {
    getLocationStore().pause();
    getLocationStore().enable();
  }

  public final void showPermissionSheet(LocationRequestStatus status) {
    // Unless the status is ASKED_TWICE, showRequestSheet replaces the no_thanks negative label
    // given here.
    showRequestSheet(status, new LocationPermissionBottomSheetData(R.string.allow_location_access_header, R.string.android_9_location_permission_message, R.string.allow, R.string.no_thanks), new FineLocationRequestRef(this), new FinePermissionRequestedRef(this));
  }

  public final void onLocationPermissionDenied() {
    getLocationStore().stop();
  }

  @Override
  public void clearViewCache() {
    _$_findViewCache.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }
}
