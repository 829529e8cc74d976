package ac;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

/**
 * The value of a feature that no stored toggle decides (app/featuretoggle/data/DefaultFeatureToggleProvider).
 */
public interface FeatureDefaultsProvider {
    boolean isEnabledByDefault(Feature feature);
}
