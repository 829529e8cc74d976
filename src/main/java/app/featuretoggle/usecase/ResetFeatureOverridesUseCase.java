package app.featuretoggle.usecase;

import app.featuretoggle.data.FeatureOverrideStore;

import kotlin.Unit;

import usecase.UseCase;

/**
 * Drops every override, so each feature is read from its toggle or default again.
 */
public final class ResetFeatureOverridesUseCase extends UseCase<Unit, Unit> {
    private final FeatureOverrideStore overrides;

    public ResetFeatureOverridesUseCase(FeatureOverrideStore overrides) {
        this.overrides = overrides;
    }

    @Override
    public Unit execute(Unit params) {
        overrides.clear();
        return Unit.INSTANCE;
    }
}
