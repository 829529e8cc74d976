/*
 * Holds the string resource id whose text AppInitializer compares against metadata values to mark
 * startup initializers.
 */
package startup2;

public final class StartupResources {

  public static final int androidx_startup;

  static {
      int id = 2131820592;
      androidx_startup = id;
  }
}
