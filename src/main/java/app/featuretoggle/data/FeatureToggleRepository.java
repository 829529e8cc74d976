/*
 * Decides whether a Feature is on by looking up its stored flag in the DAO and, if no flag is
 * stored, asking the defaults provider. It also saves feature records and fetches one record by
 * name. Both collaborators are passed to the constructor and kept for the repository's lifetime.
 */
package app.featuretoggle.data;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.framework.featuretoggle.model.FeatureDbModel;

import java.util.Iterator;
import java.util.List;

import app.featureflags.FeatureDbDao;

import ac.FeatureDefaultsProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureToggleRepository implements FeatureToggleStore {

    public final FeatureDbDao dao;

    public final FeatureDefaultsProvider defaultsProvider;

    public FeatureToggleRepository(FeatureDbDao featureToggleDao, FeatureDefaultsProvider defaultsProvider) {
        Intrinsics.checkNotNullParameter(featureToggleDao, "featureToggleDao");
        Intrinsics.checkNotNullParameter(defaultsProvider, "defaultsProvider");
        this.dao = featureToggleDao;
        this.defaultsProvider = defaultsProvider;
    }

    @Override
    public boolean isEnabled(Feature feature) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        // The lookup key is the feature's API key, not the enum name.
        Boolean enableStatus = dao.getEnabledByName(feature.getApiKey());
        // Only a null result, meaning nothing is stored, falls back to the default, so a stored
        // false wins. For example, if DefaultFeatureToggleProvider supplies the defaults,
        // CONTACT_HISTORY with a stored false returns false even though its default is true.
        return (enableStatus != null) ? enableStatus.booleanValue() : defaultsProvider.isEnabledByDefault(feature);
    }

    @Override
    public void saveFeatures(List<FeatureDbModel> features) {
        Intrinsics.checkNotNullParameter(features, "features");

        // Records are saved one DAO call at a time in list order; an empty list saves nothing.
        Iterator<FeatureDbModel> it = features.iterator();
        while (it.hasNext()) {
            FeatureDbModel feature = it.next();
            dao.saveFeature(feature);
        }
    }

    @Override
    public FeatureDbModel getFeatureByName(String featureName) {
        Intrinsics.checkNotNullParameter(featureName, "featureName");
        return dao.getFeatureByName(featureName);
    }
}
