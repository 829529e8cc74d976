/*
 * Contract for the feature-flag store: report whether a Feature is enabled, save a batch of
 * feature records, and fetch one record by name.
 */
package app.featuretoggle.data;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.framework.featuretoggle.model.FeatureDbModel;

import java.util.List;

public interface FeatureToggleStore {

    boolean isEnabled(Feature feature);

    void saveFeatures(List<FeatureDbModel> features);

    FeatureDbModel getFeatureByName(String name);
}
