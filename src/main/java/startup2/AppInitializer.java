/*
 * Discovers and runs startup initializers. discoverAndInitialize reads the metadata of the
 * InitializationProvider registered for this package. discoverInitializers loads as a class each
 * metadata key whose value equals the startup marker string and keeps those implementing
 * Initializer, then initializes every discovered class. doInitialize builds each initializer
 * through its no-argument constructor, initializes its dependencies first, and caches the result
 * of create in values. Discovery and lookups run under the shared LOCK, and getInstance keeps a
 * single instance.
 */
package startup2;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.tracing.Trace;

public final class AppInitializer {

  public static final Object LOCK = new Object();

  /**
   * Volatile so the unsynchronized first check in getInstance sees a fully constructed instance.
   */
  public static volatile AppInitializer instance;

  public final Context context;
  public final Set<Class<? extends Initializer<?>>> discovered;

  /**
   * Maps an initializer class to what its create returned; a present key means that class is done,
   * even if the stored value is null.
   */
  public final Map<Class<?>, Object> values;

  public AppInitializer(@NonNull Context context) {
    // Keeps only the application context, so the long-lived instance does not hold the narrower
    // context it was given.
    this.context = context.getApplicationContext();
    discovered = new HashSet<>();
    values = new HashMap<>();
  }

  @NonNull
  public static AppInitializer getInstance(@NonNull Context context) {
    // Only the first caller's context is used; contexts passed on later calls are ignored.
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  @SuppressWarnings("ConstantConditions")
  public void discoverAndInitialize() {
    try {
      Trace.beginSection("Startup");
      ComponentName provider = new ComponentName(context.getPackageName(),
          InitializationProvider.class.getName());
      ProviderInfo providerInfo =
          context.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA);
      Bundle metadata = providerInfo.metaData;
      discoverInitializers(metadata);
    } catch (PackageManager.NameNotFoundException exception) {
      throw new StartupException(exception);
    } finally {
      Trace.endSection();
    }
  }

  public void discoverInitializers(Bundle metadata) {
    String startup = context.getString(StartupResources.androidx_startup);
    if (metadata != null) {
      synchronized (LOCK) {
        try {
          Class<?> clazz;
          boolean assignableFrom;
          Set<Class<?>> initializing = new HashSet<>();
          Set<String> keys = metadata.keySet();
          for (String key : keys) {
            String value = metadata.getString(key, null);
            // Keys whose value is not the marker string are skipped, and matching classes that do
            // not implement Initializer are dropped silently.
            if (startup.equals(value)) {
              clazz = Class.forName(key);
              assignableFrom = Initializer.class.isAssignableFrom(clazz);
              if (assignableFrom) {
                discovered.add(((Class<? extends Initializer<?>>) clazz));
              }
            }
          }
          // Covers classes found in earlier calls as well; those already in values just return
          // their cached result.
          for (Class<? extends Initializer<?>> component : discovered) {
            doInitialize(component, initializing);
          }
        } catch (ClassNotFoundException exception) {
          throw new StartupException(exception);
        }
      }
    }
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public <T> T getInitialized(@NonNull Class<? extends Initializer<?>> component) {
    synchronized (LOCK) {
      Object value = values.get(component);
      if (value == null) {
        // Each lazy request starts with an empty cycle-tracking set.
        value = doInitialize(component, new HashSet<>());
      }
      return (T) value;
    }
  }

  public <T> T getInitializedOf(@NonNull Class<? extends Initializer<T>> clazz) {
    return getInitialized(clazz);
  }

  @SuppressWarnings("TryFinallyCanBeTryWithResources")
  public final <T> T doInitialize(
      @NonNull Class<? extends Initializer<?>> component,
      @NonNull Set<Class<?>> initializing
  ) {
    boolean isTracingEnabled = Trace.isEnabled();
    try {
      if (isTracingEnabled) {
        String tag = component.getSimpleName();
        Trace.beginSection(tag);
      }
      // Example: A depends on B and B depends on A; A is added, B is added, then B's dependency A
      // is found in the set and this throws.
      if (initializing.contains(component)) {
        String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
        throw new IllegalStateException(message);
      }
      Object result;
      if (!values.containsKey(component)) {
        // The component stays in the set only while its dependencies and create run, and is
        // removed after it succeeds.
        initializing.add(component);
        try {
          Class<? extends Object> clazz = component;
          Constructor<? extends Object> constructor = clazz.getDeclaredConstructor();
          Object instance = constructor.newInstance();
          Initializer<?> initializer = (Initializer<?>) instance;
          // Every class in this list is initialized before this component's own create(context) runs.
          List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
          if (!dependencies.isEmpty()) {
            for (Class<? extends Initializer<?>> dependency : dependencies) {
              if (!values.containsKey(dependency)) {
                doInitialize(dependency, initializing);
              }
            }
          }
          result = initializer.create(context);
          initializing.remove(component);
          values.put(component, result);
        } catch (Throwable exception) {
          throw new StartupException(exception);
        }
      } else {
        result = values.get(component);
      }
      // Unchecked cast; a caller expecting the wrong type fails with ClassCastException at its own
      // assignment.
      return (T) result;
    } finally {
      Trace.endSection();
    }
  }

  /**
   * Reflects only classes found through manifest metadata, not ones initialized lazily through
   * getInitialized.
   */
  public boolean isDiscovered(@NonNull Class<? extends Initializer<?>> component) {
    return discovered.contains(component);
  }

}
