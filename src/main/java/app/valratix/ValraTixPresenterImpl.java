package app.valratix;

import app.featuretoggle.usecase.GetFeatureOverridesUseCase;
import app.featuretoggle.usecase.OverrideFeatureUseCase;
import app.featuretoggle.usecase.ResetFeatureOverridesUseCase;

import com.telmera.fsdapp.domain.featuretoggle.model.ValraTixModel;
import com.telmera.fsdapp.framework.featuretoggle.model.FeatureToggleModelMappersKt;
import com.telmera.fsdapp.ui.model.ValraTixUiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Presenter of the feature overrides screen. applyMode binds the view; reset (on every start) shows
 * the features; applyOverride sets or drops one override; attach (the reset button) drops them all.
 * The list is shown again after each change.
 */
public final class ValraTixPresenterImpl implements ValraTixPresenter {
    private final GetFeatureOverridesUseCase getFeatureOverrides;
    private final OverrideFeatureUseCase overrideFeature;
    private final ResetFeatureOverridesUseCase resetFeatureOverrides;
    private ValraTixView view;

    public ValraTixPresenterImpl(GetFeatureOverridesUseCase getFeatureOverrides, OverrideFeatureUseCase overrideFeature,
                                 ResetFeatureOverridesUseCase resetFeatureOverrides) {
        this.getFeatureOverrides = getFeatureOverrides;
        this.overrideFeature = overrideFeature;
        this.resetFeatureOverrides = resetFeatureOverrides;
    }

    @Override
    public void applyMode(ValraTixView mode) {
        this.view = mode;
    }

    @Override
    public void reset() {
        getFeatureOverrides.execute(Unit.INSTANCE, models -> {
            List<ValraTixUiModel> features = new ArrayList<>();
            for (ValraTixModel model : models) {
                features.add(FeatureToggleModelMappersKt.convertFeatureToggleOverrideGenericToUi(model));
            }
            if (view != null) {
                view.showFeatures(features);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void applyOverride(ValraTixUiModel valraTixUiModel) {
        overrideFeature.execute(FeatureToggleModelMappersKt.convertFeatureToggleOverrideUiToGeneric(valraTixUiModel), done -> {
            reset();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void attach() {
        resetFeatureOverrides.execute(Unit.INSTANCE, done -> {
            reset();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void destroy() {
        view = null;
    }
}
