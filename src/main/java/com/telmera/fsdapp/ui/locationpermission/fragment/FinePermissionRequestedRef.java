package com.telmera.fsdapp.ui.locationpermission.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to onFinePermissionRequested. Invoking it casts the receiver, so the receiver
 * must be this fragment type.
 */
public final class FinePermissionRequestedRef extends FunctionReferenceImpl implements Function0<Unit> {
  public FinePermissionRequestedRef(Object receiver) {
    super(0, receiver, Android9LocationPermissionHelperFragment.class, "onFinePermissionRequested", "onFinePermissionRequested()V", 0);
  }

  @Override
  public Unit invoke() {
    ((Android9LocationPermissionHelperFragment) this.receiver).onFinePermissionRequested();
    return Unit.INSTANCE;
  }
}
