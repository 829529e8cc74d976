package app.featuretoggle.usecase;

import com.telmera.fsdapp.domain.featuretoggle.model.Feature;

import usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import ve.FeatureToggleSource;

/**
 * Use case that answers whether one Feature is enabled. It only null-checks its parameter and
 * passes the Feature to the FeatureToggleSource given at construction.
 */
public final class IsFeatureEnabledUseCase extends UseCase<Boolean, Feature> {

    public final FeatureToggleSource featureToggleRepository;

    public IsFeatureEnabledUseCase(FeatureToggleSource featureToggleRepository) {
        Intrinsics.checkNotNullParameter(featureToggleRepository, "featureToggleRepository");
        this.featureToggleRepository = featureToggleRepository;
    }

    @Override
    public Boolean execute(Feature params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The result is returned as a Boolean because the generic UseCase result type must be a
        // reference type.
        return featureToggleRepository.isFeatureEnabled(params);
    }
}
