package featuretoggle;

/**
 * Holds the context the toggle code was given (app/featureflags/FeatureToggleContext).
 */
public interface ContextProvider {
}
