package app.featuretoggle;

import app.featuretoggle.data.FeatureOverrideStore;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import datasource.FeatureModelSource;

import featuretoggle.FeatureToggleRepository;

import ve.FeatureToggleSource;

/**
 * The feature toggles as the app sees them: an override set on the feature overrides screen, else
 * the toggle stored from the server, else the feature's default. A refresh stores what the server
 * gives for the enabled features.
 */
public final class FeatureToggleService implements FeatureToggleSource {
    private final FeatureModelSource remoteSource;
    private final FeatureToggleRepository repository;
    private final FeatureOverrideStore overrides;

    public FeatureToggleService(FeatureModelSource remoteSource, FeatureToggleRepository repository, FeatureOverrideStore overrides) {
        this.remoteSource = remoteSource;
        this.repository = repository;
        this.overrides = overrides;
    }

    @Override
    public boolean isFeatureEnabled(Feature feature) {
        Boolean override = overrides.getOverride(feature);
        return override != null ? override : repository.isEnabled(feature);
    }

    @Override
    public void refreshFeatures() {
        repository.updateFeatures(remoteSource.fetchFeatureModels());
    }
}
