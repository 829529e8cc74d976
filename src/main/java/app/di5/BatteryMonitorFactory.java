/*
 * Builds a BroadcastEnabler, served as ReceiverRegistrar, from the Android context and the
 * LocalBroadcastManager in the scope. As a Factory it makes a new enabler on each lookup, while
 * the broadcast manager inside it is the shared singleton.
 */
package app.di5;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.platform.BroadcastEnabler;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.koin.android.ext.koin.ModuleExtKt;
import util.media.ReceiverRegistrar;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class BatteryMonitorFactory extends Lambda<ReceiverRegistrar>
        implements Function2<Scope, ParametersHolder, ReceiverRegistrar> {

    public static final BatteryMonitorFactory INSTANCE = new BatteryMonitorFactory();

    public BatteryMonitorFactory() {
        super(2);
    }

    @Override
    public final ReceiverRegistrar invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext throws if Koin was started without an Android context. The manager comes
        // from PermissionCheckerSingleton, so this call may first create that singleton.
        return new BroadcastEnabler(ModuleExtKt.androidContext($this$factory),
                (LocalBroadcastManager) $this$factory.get(Reflection.getOrCreateKotlinClass(LocalBroadcastManager.class), null, null));
    }
}
