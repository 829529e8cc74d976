package ve;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

/**
 * The feature toggles as the app sees them (app/featuretoggle/FeatureToggleService).
 */
public interface FeatureToggleSource {
    boolean isFeatureEnabled(Feature feature);

    /** Fetches the toggles from the server and stores them. */
    void refreshFeatures();
}
