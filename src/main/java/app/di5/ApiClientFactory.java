/*
 * Builds a BackgroundQueueAdapter, served as SessionState, around the WorkQueue resolved from the
 * calling scope. ModuleDefinition registers it with the Factory kind, so each lookup of
 * SessionState gets a new adapter.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.background.BackgroundQueueAdapter;
import app.callbacks.SessionState;
import workqueue.WorkQueue;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApiClientFactory extends Lambda<SessionState>
        implements Function2<Scope, ParametersHolder, SessionState> {

    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        // Arity 2 matches invoke's two inputs, the receiving Scope and the lookup parameters.
        super(2);
    }

    @Override
    public final SessionState invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // WorkQueue is looked up with no qualifier and no parameters. If no loaded definition
        // provides it, Koin fails the lookup and no adapter is built.
        return new BackgroundQueueAdapter(
                (WorkQueue) $this$factory.get(Reflection.getOrCreateKotlinClass(WorkQueue.class), null, null));
    }
}
