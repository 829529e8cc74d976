/*
 * Process-wide map from class keys to providers, kept in insertion order.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderRegistry {

    public static final ProviderRegistry INSTANCE = new ProviderRegistry();

    public static final Map<Class<?>, Provider<?>> providers = new LinkedHashMap<>();

    public final Map<Class<?>, Provider<?>> getProviders() {
        // Returns the shared static map itself, so one caller's puts and removes change what every
        // other caller sees.
        return providers;
    }

}
