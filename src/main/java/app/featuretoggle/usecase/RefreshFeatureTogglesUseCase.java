package app.featuretoggle.usecase;

import kotlin.Unit;

import usecase.UseCase;

import kotlin.jvm.internal.Intrinsics;

import ve.FeatureToggleSource;

/**
 * Use case that tells the FeatureToggleSource to refresh its feature toggles. It takes and returns
 * Unit because it needs no input and produces no value.
 */
public final class RefreshFeatureTogglesUseCase extends UseCase<Unit, Unit> {

    public final FeatureToggleSource featureToggleRepository;

    public RefreshFeatureTogglesUseCase(FeatureToggleSource featureToggleRepository) {
        Intrinsics.checkNotNullParameter(featureToggleRepository, "featureToggleRepository");
        this.featureToggleRepository = featureToggleRepository;
    }

    @Override
    public Unit execute(Unit params) {
        // execute delegates to refresh and then returns the Unit singleton to satisfy the generic
        // result type.
        refresh(params);
        return Unit.INSTANCE;
    }

    public void refresh(Unit params) {
        // The null check lives in refresh, so callers that skip execute and call refresh directly
        // are still checked.
        Intrinsics.checkNotNullParameter(params, "params");
        featureToggleRepository.refreshFeatures();
    }
}
