/*
 * Lazy initializer used by LocationPermissionHelperFragment: on first access it asks the Koin
 * scope of the given component for a PermissionUtils, passing the stored qualifier and parameter
 * supplier, and casts the result.
 */
package com.telmera.fsdapp.ui.locationpermission.fragment;

import android.content.ComponentCallbacks;

import mb.PermissionUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class PermissionCheckerResolver extends Lambda<PermissionUtils> implements Function0<PermissionUtils> {
  public final Qualifier $qualifier;
  public final ComponentCallbacks $this_inject;
  public final Function0 $parameters;

  public PermissionCheckerResolver(ComponentCallbacks receiver, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.$this_inject = receiver;
    this.$qualifier = qualifier;
    this.$parameters = parameters;
  }

  @Override
  public final PermissionUtils invoke() {
    ComponentCallbacks receiver = this.$this_inject;
    Qualifier qualifier = this.$qualifier;
    // The helper passes a null qualifier and null parameters, so the default PermissionUtils
    // definition is used.
    return (PermissionUtils) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(receiver).get(Reflection.getOrCreateKotlinClass(PermissionUtils.class), qualifier, this.$parameters);
  }
}
