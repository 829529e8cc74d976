/*
 * Bottom sheet dialog that shows a header, a body and two labelled buttons, and reports which
 * button was pressed to a Listener. Its text comes from a LocationPermissionBottomSheetData in the
 * fragment arguments, bound once the view exists. The buttons are wired whether or not that data
 * is present. Views are found through an id-keyed cache that is emptied when the view is
 * destroyed. The sheet cannot be cancelled, so it closes only when the listener reacts to a
 * button, as LocationPermissionHelperFragment does by dismissing it.
 */
package com.telmera.fsdapp.ui.locationpermission.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.constants.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmera.fsdapp.R;
import com.telmera.fsdapp.ui.locationpermission.model.LocationPermissionBottomSheetData;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Generic bottom sheet fragment for location permission handling
 */
public final class LocationPermissionBottomSheetFragment extends BottomSheetDialogFragment {
  public static final Companion companion = new Companion(null);
  public Listener listener;
  public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

  public interface Listener {
    void onNegativeClicked();

    void onPositiveClicked();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses and outside taps no longer close the sheet, so one of the two buttons must be
    // used.
    setCancelable(false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    // The key must match the one createBottomSheet uses; with no arguments or no data, the
    // layout's own texts stay.
    LocationPermissionBottomSheetData bottomSheetData = (LocationPermissionBottomSheetData) (bundle != null ? bundle.get("LocationPermissionBottomSheetFragmentData") : null);
    if (bottomSheetData != null) {
      bindContent(bottomSheetData);
    }
    bindButtons();
  }

  public final void bindContent(LocationPermissionBottomSheetData bottomSheetData) {
    ((TextView) getCachedView(ViewIds.location_bottom_sheet_header)).setText(bottomSheetData.getHeaderText());
    ((TextView) getCachedView(ViewIds.location_bottom_sheet_body)).setText(bottomSheetData.getBodyText());
    ((Button) getCachedView(ViewIds.positive_button)).setText(bottomSheetData.getPositiveButtonLabel());
    ((Button) getCachedView(ViewIds.negative_button)).setText(bottomSheetData.getNegativeButtonLabel());
  }

  public final void bindButtons() {
    final LocationPermissionBottomSheetFragment this_ = this;
    ((Button) getCachedView(ViewIds.positive_button)).setOnClickListener(v -> handlePositiveClick(this_, v));
    ((Button) getCachedView(ViewIds.negative_button)).setOnClickListener(v -> handleNegativeClick(this_, v));
  }

  /**
   * The clicked view is ignored; the fragment argument carries the sheet to notify.
   */
  public static final void handlePositiveClick(LocationPermissionBottomSheetFragment fragment, View it) {
    fragment.notifyPositive();
  }

  public static final void handleNegativeClick(LocationPermissionBottomSheetFragment fragment, View it) {
    fragment.notifyNegative();
  }

  public final void setListener(Listener listener) {
    this.listener = listener;
  }

  public void clearViewCache() {
    _$_findViewCache.clear();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.location_permission_bottom_sheet, container);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing after the view is gone keeps getCachedView from returning views of a destroyed
    // hierarchy when the view is created again.
    clearViewCache();
  }

  /** Finds a view in the fragment's root by id and keeps found views in the cache. */
  public View getCachedView(int id) {
    Map<Integer, View> cache = this._$_findViewCache;
    // Ids that found nothing are not stored, so they are looked up again on every call.
    View view = cache.get(id);
    if (view == null) {
      // Before onCreateView or after onDestroyView there is no root, and null is returned.
      View root = getView();
      if (root != null) {
        view = root.findViewById(id);
        if (view != null) {
          cache.put(id, view);
          return view;
        }
      }
      view = null;
    }
    return view;
  }

  public final Unit notifyNegative() {
    Listener it = this.listener;
    if (it != null) {
      it.onNegativeClicked();
      return Unit.INSTANCE;
    }
    // With no listener set, the click does nothing and null is returned instead of Unit.
    return null;
  }

  public final Unit notifyPositive() {
    Listener it = this.listener;
    if (it != null) {
      it.onPositiveClicked();
      return Unit.INSTANCE;
    }
    return null;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() {
    }
  }
}
