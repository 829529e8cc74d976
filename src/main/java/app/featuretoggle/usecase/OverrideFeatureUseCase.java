package app.featuretoggle.usecase;

import app.featuretoggle.data.FeatureOverrideStore;

import com.telmera.fsdapp.domain.featuretoggle.model.ValraTixModel;

import kotlin.Unit;

import usecase.UseCase;

/**
 * Sets one feature's override to the model's value, or drops it when the model is not overridden.
 */
public final class OverrideFeatureUseCase extends UseCase<Unit, ValraTixModel> {
    private final FeatureOverrideStore overrides;

    public OverrideFeatureUseCase(FeatureOverrideStore overrides) {
        this.overrides = overrides;
    }

    @Override
    public Unit execute(ValraTixModel model) {
        if (model.getOverridden()) {
            overrides.setOverride(model.getName(), model.getEnabled());
        } else {
            overrides.removeOverride(model.getName());
        }
        return Unit.INSTANCE;
    }
}
