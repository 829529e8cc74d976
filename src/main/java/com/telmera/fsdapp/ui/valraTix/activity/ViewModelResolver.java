/*
 * Lazy initializer used by ValraTixActivity: on first access it asks the Koin scope of the given
 * component for a ValraTixPresenter, passing the stored qualifier and parameter supplier, and
 * casts the result.
 */
package com.telmera.fsdapp.ui.valraTix.activity;

import android.content.ComponentCallbacks;

import app.valratix.ValraTixPresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ViewModelResolver extends Lambda<ValraTixPresenter> implements Function0<ValraTixPresenter> {
  public final Qualifier $qualifier;
  public final ComponentCallbacks $this_viewModel;
  public final Function0 $parameters;

  public ViewModelResolver(ComponentCallbacks receiver, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.$this_viewModel = receiver;
    this.$qualifier = qualifier;
    this.$parameters = parameters;
  }

  @Override
  public final ValraTixPresenter invoke() {
    ComponentCallbacks receiver = this.$this_viewModel;
    Qualifier qualifier = this.$qualifier;
    // The activity passes a null qualifier and null parameters, so the default ValraTixPresenter
    // definition is used.
    return (ValraTixPresenter) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(receiver).get(Reflection.getOrCreateKotlinClass(ValraTixPresenter.class), qualifier, this.$parameters);
  }
}
