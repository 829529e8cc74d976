package featuretoggle;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.domain.featuretoggle.model.FeatureModel;

import java.util.List;

/**
 * The stored feature toggles (app/featureflags/FeatureToggleRepositoryImpl).
 */
public interface FeatureToggleRepository {
    boolean isEnabled(Feature feature);

    void updateFeatures(List<FeatureModel> features);
}
