/*
 * Koin definition lambda that builds the FsdIotGatewayDataProvider binding as an
 * IotGatewayDataProvider from the Android context plus device, dispatcher and permission helpers
 * held in the scope.
 */
package app.di7;

import app.common.IotGatewayDataProvider;

import dispatchers.DispatcherProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import org.koin.android.ext.koin.ModuleExtKt;

import app.common.api.DeviceUtils;
import app.common.api.FsdIotGatewayDataProvider;
import mb.PermissionUtils;

public final class ObdaBexServiceDefinition extends Lambda<FsdIotGatewayDataProvider> implements Function2<Scope, ParametersHolder, FsdIotGatewayDataProvider> {
    public static final ObdaBexServiceDefinition INSTANCE = new ObdaBexServiceDefinition();

    public ObdaBexServiceDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final FsdIotGatewayDataProvider invoke(Scope factory, ParametersHolder it) {
        // androidContext throws unless the Android context was registered when Koin started;
        // DeviceUtils and PermissionUtils have no binding in AppModuleDefinitions and must come
        // from another loaded module, while DispatcherProvider is the singleton registered there.
        return new IotGatewayDataProvider(ModuleExtKt.androidContext(factory), (DeviceUtils) factory.get(Reflection.getOrCreateKotlinClass(DeviceUtils.class), null, null), (DispatcherProvider) factory.get(Reflection.getOrCreateKotlinClass(DispatcherProvider.class), null, null), (PermissionUtils) factory.get(Reflection.getOrCreateKotlinClass(PermissionUtils.class), null, null));
    }
}
