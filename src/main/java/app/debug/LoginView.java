package app.debug;

/**
 * The debug hooks the app gives the login library (feature/override/ValraTixManager): the debug
 * menu check, and reset, which opens the feature override screen.
 */
public interface LoginView extends FeatureDebugHelper {

    void reset();
}
