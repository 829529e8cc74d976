package app.featuretoggle.usecase;

import app.featuretoggle.data.FeatureOverrideStore;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;
import com.telmera.fsdapp.domain.featuretoggle.model.ValraTixModel;

import featuretoggle.FeatureToggleRepository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import usecase.UseCase;

/**
 * Every feature, in declaration order, with the value the app reads and whether an override sets
 * it.
 */
public final class GetFeatureOverridesUseCase extends UseCase<List<ValraTixModel>, Unit> {
    private final FeatureToggleRepository repository;
    private final FeatureOverrideStore overrides;

    public GetFeatureOverridesUseCase(FeatureToggleRepository repository, FeatureOverrideStore overrides) {
        this.repository = repository;
        this.overrides = overrides;
    }

    @Override
    public List<ValraTixModel> execute(Unit params) {
        List<ValraTixModel> models = new ArrayList<>();
        for (Feature feature : Feature.values()) {
            Boolean override = overrides.getOverride(feature);
            boolean enabled = override != null ? override : repository.isEnabled(feature);
            models.add(new ValraTixModel(feature, enabled, override != null));
        }
        return models;
    }
}
