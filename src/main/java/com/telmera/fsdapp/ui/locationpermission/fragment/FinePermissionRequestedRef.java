/*
 * Zero-argument callback that casts its receiver to Android9LocationPermissionHelperFragment and
 * calls onFinePermissionRequested; showBottomSheet invokes it right after showing the sheet,
 * before any button is pressed.
 */
package com.telmera.fsdapp.ui.locationpermission.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinePermissionRequestedRef extends Lambda<Unit> implements Function0<Unit> {
  private final Object receiver;

  public FinePermissionRequestedRef(Object receiver) {
    super(0);
    this.receiver = receiver;
  }

  @Override
  public Unit invoke() {
    ((Android9LocationPermissionHelperFragment) this.receiver).onFinePermissionRequested();
    return Unit.INSTANCE;
  }
}
