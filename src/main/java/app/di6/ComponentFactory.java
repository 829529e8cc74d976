/*
 * Koin factory for the ContactApi singleton: given the resolving scope, it builds a
 * SessionIdGenerator from the Android application that ModuleExtKt.androidApplication returns for
 * that scope.
 */
package app.di6;

import api.ContactApi;
import app.session.SessionIdGenerator;
import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ComponentFactory extends Lambda<ContactApi> implements Function2<Scope, ParametersHolder, ContactApi> {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    /**
     * Passing 2 to Lambda records the arity of invoke: the scope and the ParametersHolder that
     * Koin supplies.
     */
    public ComponentFactory() {
        super(2);
    }

    @Override
    public final ContactApi invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");


        // Returns SessionIdGenerator as the ContactApi implementation, built from the result of
        // ModuleExtKt.androidApplication on this scope.
        return new SessionIdGenerator(ModuleExtKt.androidApplication($this$single));
    }
}
