/*
 * Persistence for feature records: save one, or look up its enabled flag or whole record by name.
 */
package app.featureflags;

import com.telmera.fsdapp.framework.featuretoggle.model.FeatureDbModel;

public interface FeatureDbDao {

    void saveFeature(FeatureDbModel featureDbModel);

    Boolean getEnabledByName(String featureName);

    FeatureDbModel getFeatureByName(String featureName);
}
