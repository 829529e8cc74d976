/*
 * Zero-argument callback, stored as the sheet's positive-button action, that casts its receiver to
 * Android9LocationPermissionHelperFragment and calls requestFineLocationPermission on it.
 */
package com.telmera.fsdapp.ui.locationpermission.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FineLocationRequestRef extends Lambda<Unit> implements Function0<Unit> {
  private final Object receiver;

  public FineLocationRequestRef(Object receiver) {
    super(0);
    this.receiver = receiver;
  }

  @Override
  public Unit invoke() {
    ((Android9LocationPermissionHelperFragment) this.receiver).requestFineLocationPermission();
    return Unit.INSTANCE;
  }
}
