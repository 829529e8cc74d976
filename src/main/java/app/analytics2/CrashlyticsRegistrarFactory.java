/*
 * Adapts a CrashlyticsRegistrar into a ComponentFactory. When the container asks for an instance,
 * instantiate passes the stored registrar and that container to the registrar's static a method
 * and returns whatever it produces.
 */
package app.analytics2;

import com.google.firebase.crashlytics.CrashlyticsRegistrar;

import app.components.ComponentContainer;
import app.components.ComponentFactory;

public final class CrashlyticsRegistrarFactory implements ComponentFactory {
  public final CrashlyticsRegistrar registrar;

  public CrashlyticsRegistrarFactory(CrashlyticsRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * Static shorthand for the constructor, typed as the ComponentFactory interface.
   */
  public static ComponentFactory createFactory(CrashlyticsRegistrar registrar) {
    return new CrashlyticsRegistrarFactory(registrar);
  }

  @Override
  public Object instantiate(ComponentContainer container) {
    return CrashlyticsRegistrar.a(registrar, container);
  }
}
