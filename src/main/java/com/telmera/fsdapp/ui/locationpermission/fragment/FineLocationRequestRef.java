package com.telmera.fsdapp.ui.locationpermission.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to requestFineLocationPermission. Invoking it casts the receiver, so the
 * receiver must be this fragment type.
 */
public final class FineLocationRequestRef extends FunctionReferenceImpl implements Function0<Unit> {
  public FineLocationRequestRef(Object receiver) {
    super(0, receiver, Android9LocationPermissionHelperFragment.class, "requestFineLocationPermission", "requestFineLocationPermission()V", 0);
  }

  @Override
  public Unit invoke() {
    ((Android9LocationPermissionHelperFragment) this.receiver).requestFineLocationPermission();
    return Unit.INSTANCE;
  }
}
