/*
 * Lazy initializer for a FileNameResolver: invoke looks up the Koin scope of the stored Android
 * component and returns the FileNameResolver definition that matches the stored qualifier and
 * parameters.
 */
package com.telmera.fsdapp.ui.attachments.activity;

import android.content.ComponentCallbacks;

import mb.FileNameResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class UserInfoProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $this_inject;
    public final Function0 $parameters;
    public final Qualifier $qualifier;

    /**
     * AddSignatureActivity passes null for both the qualifier and the parameters, so the default
     * FileNameResolver definition is fetched without arguments, and only when the wrapping Lazy is
     * first read.
     */
    public UserInfoProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(FileNameResolver.class), this.$qualifier, this.$parameters);
    }
}
